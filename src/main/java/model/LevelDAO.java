/*
 * Loads a level from the default database by joining the level to its rooms, so each row repeats
 * the level's name beside one room ID; update does nothing.
 */
package model;

import controller.level.Level;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelDAO implements DAO<Level> {
	//FIELDS________________________________________________________________
	private DB db = new DB(DB.DBType.DEFAULT);
	
	public LevelDAO() throws SQLException {}
	
	/*
	 * method to retrieve a level information from database
	 * @param int ID of the level
	 * return Level object
	 */
	@Override
	public Level getByID(int id) throws SQLException {
		db.setConnection();
		String sql = "Select l.name, r.roomID From Level l JOIN Room r USING(levelID) WHERE levelID = ?";
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		Level level = new Level();
		// The first row is read before the loop, so the level must have at least one room; the
		// name comes from that row only.
		results.next();
		level.setName(results.getString(1));
		List<Integer> rooms = new ArrayList<>();
		// A do-while keeps the already-read first row, so rows (Hall,3),(Hall,4) give rooms [3,4].
		do {
			rooms.add(results.getInt(2));
		}while(results.next());
		level.setRooms(rooms);
		db.close();
		return level;
	}

	@Override
	public void update(Level t) {}

}
