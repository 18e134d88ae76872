package model;

import controller.level.Exit;
import controller.level.Room;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomDAO implements DAO<Room> {
	//FIELDS____________________________________________________________________
	private DB db = new DB(DB.DBType.DEFAULT);
	
	public RoomDAO() throws SQLException{
		
	}
	
	//METHODS__________________________________________________________________
	
	/*
	 * method to retrieve a room from the database
	 * @param int ID of room
	 * return Room object
	 */
	@Override
	public Room getByID(int id) throws SQLException {
		db.setConnection();
		String sql = "Select roomName, description, roomVisited FROM Room where roomID = ?";
		// The same params map is reused for all three queries below, since each binds the room ID
		// at position 1.
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		Room room = new Room();
		// With no matching room, the Room keeps its default name, description and visited flag.
		while(results.next()) {
			room.setName(results.getString(1));
			room.setDescription(results.getString(2));
			room.setVisited(results.getBoolean(3));
		}
		List<Exit> exits = new ArrayList<>();
		//get the exits;
		sql = "Select destinationID, direction from RoomExit where locationID = ?";
		results = db.query(params, sql);
		while(results.next()) {
			Exit e = new Exit();
			e.buildExit(results.getInt(1), results.getString(2));
			exits.add(e);
		}
		
		//adds the exits to the room
		room.setExits(exits);
		
		//gets the items from the database
		sql = "Select itemID from RoomItem where roomID = ?";
		results = db.query(params, sql);
		if(results.isBeforeFirst()) {
			while(results.next()) {
				room.addItem(results.getInt(1));
			}
		}
		
		//get the enemies from the database
		sql = "Select enemyID from RoomEnemy where roomID = ?";
		results = db.query(params, sql);
		// Only the first enemy row is used, so a room holds at most one enemy.
		if(results.isBeforeFirst()) {
			results.next();
			room.setEnemy(results.getInt(1));
		}
		
		db.close();
		return room;
	}

	/*
	 * method to update a rooms visited flag on the database
	 * @param Room instance that needs to be updated
	 * no return
	 */
	@Override
	public void update(Room r) throws SQLException {
		db.setConnection();
		// Rows are matched by roomName, not roomID, so every room sharing that name gets the flag.
		String sql = "UPDATE Room SET roomVisited = ? WHERE roomName = ?";
		Map<Integer, Object> params = new HashMap<>();
		// The visited flag is stored as 1 or 0 instead of a boolean.
		int visited = 0;
		if(r.isVisited()) {
			visited = 1;
		}
		params.put(1, visited);
		params.put(2, r.getName());
		db.update(params, sql);
		db.close();
	}

	/*
	 * method to put an item into a room, or take it out of it, on the database
	 * @param int ID of room, int ID of item, true to put the item in
	 * no return
	 */
	public void updateItem(int roomID, int itemID, boolean inRoom) throws SQLException {
		db.setConnection();
		String sql = "DELETE FROM RoomItem WHERE roomID = ? AND itemID = ?";
		if(inRoom) {
			sql = "INSERT INTO RoomItem (roomID, itemID) VALUES (?, ?)";
		}
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, roomID);
		params.put(2, itemID);
		db.update(params, sql);
		db.close();
	}

}
