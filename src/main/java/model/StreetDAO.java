package model;

import controller.level.Exit;
import controller.level.Street;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreetDAO implements DAO<Street> {
	//FIELDS__________________________________________________________________
	private DB db = new DB(DB.DBType.DEFAULT);
	
	public StreetDAO() throws SQLException {}
	
	/*
	 * method to retrieve a street information from database
	 * @param int ID of the street
	 * return Street object
	 */
	@Override
	public Street getByID(int id) throws SQLException {
		db.setConnection();
		String sql = "";
		// Street 6 has no levels, so its query leaves out the Level join and the level column.
		if(id == 6) {
			sql = "Select s.streetName, s.description From Street s where streetID = ?";
		}else {
			// Rows are ordered by levelID so the street's level list comes out in ascending order.
			sql = "Select s.streetName, s.description, l.levelID From Street s JOIN " + 
				"Level l USING(streetID) where streetID = ? order by levelID";
		}
		//query the street from the database
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		results.next();
		Street street = new Street(results.getString(1), results.getString(2));
		
		//add levels
		List<Integer> levels = new ArrayList<>();
		// Levels are read only for ids below 6. The do-while starts on the row already reached by
		// the next() call above.
		if(id<6) {
			do {
				levels.add(results.getInt(3));
			}while(results.next());
			street.setLevels(levels);
		}
		//add exits
		sql = "Select destinationID, direction from StreetExit where streetID = ?";
		results = db.query(params, sql);
		//iterate for each exit found and add to the list of exits
		List<Exit> exits = new ArrayList<>();
		while(results.next()) {
			Exit e = new Exit();
			e.buildExit(results.getInt(1), results.getString(2));
			exits.add(e);
		}
		//add the exits to the street
		street.setExits(exits);
		
		db.close();
		return street;
	}
	@Override
	public void update(Street t) {
		
	}

}
