package model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the save entries for one account from the ACCOUNT database.
 */
public class SavesDB {
	//FIELDS____________________________________________________________________
	private List<Save> saves = new ArrayList<>();
	private DB db;
	private ResultSet results;
	
	//GETTERS/SETTERS___________________________________________________________
	public List<Save> getSaves() {
		return saves;
	}
	//METHODS___________________________________________________________________
	/*
	 * method to load all saves associated with the given account into the list of saves
	 * @param int the accountID to search for saves by
	 * no return
	 */
	public void loadSaves(int id) throws SQLException {
		// A new DB is created on each call. setConnection returns the same DB, which allows the
		// chaining.
		db = new DB(DB.DBType.ACCOUNT).setConnection();
		String sql = "Select * From Saves where accountID = ?";
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		results = db.query(params, sql);
		//iterate through each row returned and add the save to the list
		while(results.next()) {
			String saveName = results.getString("saveName");
			String fileName = results.getString("saveFile");
			String date = results.getString("date");
			String time = results.getString("time");
			Save save = new Save(saveName, fileName, date, time);
			// The list is never cleared, so loading again appends duplicate entries.
			saves.add(save);
		}
		db.close();
	}
	
	/*
	 * method to point the SAVE database at the file of the listed save with the given name
	 * @param String the name of the save
	 * return whether a listed save has that name
	 */
	public boolean setGamePath(String saveName) {
		for(Save save : saves) {
			if(save.getName().equals(saveName)) {
				new DB(DB.DBType.SAVE).setGamePath(save.getFileName());
				return true;
			}
		}
		return false;
	}
	
	//INNER CLASS________________________________________________________________
	public class Save{
		private String name;
		private String fileName;
		private String date;
		private String time;
		
		public Save(String name, String fileName, String date, String time) {
			this.name = name;
			this.time = time;
			this.date = date;
			this.fileName = fileName;
		}
		public String getName() {
			return name;
		}
		public String getDate() {
			return date;
		}
		public String getTime() {
			return time;
		}
		public String getFileName() {
			return fileName;
		}
		
		
		
	}
	
}
