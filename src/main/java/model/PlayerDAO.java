package model;

import controller.entity.Player;
import controller.entity.Score;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerDAO implements DAO<Player> {
	//FIELDS________________________________________________________________
	private DB db = new DB(DB.DBType.DEFAULT);
	
	public PlayerDAO() throws SQLException {}
	
	//METHODS_______________________________________________________________
	
	/*
	 * Method to retrieve the most recently created player from database
	 * @param int ID of the player (replaced by the highest entityID)
	 * return Player object
	 */
	@Override
	public Player getByID(int id) throws SQLException {
		// The id argument is ignored here. It is replaced by the highest entityID, so this always
		// loads the most recently created player.
		db.setConnection();
		String sql = "SELECT MAX(entityID) FROM Entity";
		id = db.maxCount(sql);
		sql = "SELECT E.name, E.health, P.streetID, P.levelID, P.roomID, P.stamina, P.dmg"
				+ " FROM Entity E JOIN Player P USING(entityID) where entityID = ?";
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		results.next();
		Player p = new Player(results.getString(1));
		p.updateHealth(results.getInt(2));
		p.setCurrStreet(results.getInt(3));
		p.setCurrLevel(results.getInt(4));
		p.setCurrRoom(results.getInt(5));
		p.setStamina(results.getInt(6));
		p.setDamage(results.getInt(7));
		
		// This connection is closed first because addItems opens and closes its own.
		db.close();
		addItems(p, id);
		return p;
	}
	
	/*
	 * Method to retrieve player's items from database and adds them to player's inventory
	 * @param Player object to save items on, int ID of the player
	 * no return
	 */
	private void addItems(Player p, int id) throws SQLException {
		db.setConnection();
		String sql = "Select itemID from PlayerItem where playerID = ?";
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		// The inventory is set only when the player owns items. Otherwise it keeps whatever the
		// Player constructor gave it.
		if(results.isBeforeFirst()) {
			List<Integer> ids = new ArrayList<>();
			while(results.next()) {
				ids.add(results.getInt(1));
			}
			p.setInventory(ids);
		}
		db.close();
	}

	/*
	 * method to add a new player to database
	 * @param Player Object
	 * no return
	 */
	public void createPlayer(Player p) throws SQLException {
		db.setConnection();
		//create the entity
		String sql = "SELECT MAX(entityID) from Entity";
		// The new ID is one above the current highest entityID (e.g. 41 gives 42). It is reused as
		// both key columns of Player and as the PlayerItem owner.
		int nextID = db.maxCount(sql) + 1;
		sql = new StringBuilder("INSERT INTO Entity Values(").append(nextID).append(", ?, ?, ?)").toString();
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, p.getName());
		params.put(2, p.getDescription());
		params.put(3, p.getHealth());
		
		db.update(params, sql);
		//create the player
		sql = new StringBuilder("INSERT INTO Player VALUES(").append(nextID)
				.append(", ").append(nextID).append(", ?, ?, ?, ?, ?)").toString();
		// Placeholders are filled by position, so this order must follow the Player table's
		// columns. It differs from the read order used in getByID.
		params = new HashMap<>();
		params.put(1, p.getCurrStreet());
		params.put(2, p.getCurrLevel());
		params.put(3, p.getStamina());
		params.put(4, p.getDamage());
		params.put(5, p.getCurrRoom());
		db.update(params, sql);
		//create the player's score
		Score s = p.getScore();
		sql = "INSERT INTO Score VALUES(?, ?, ?, ?, ?, ?)";
		params = new HashMap<>();
		// The first Score column is always written as 0 rather than the new player's ID.
		params.put(1, 0);
		params.put(2, s.getScore());
		params.put(3, s.getEnemiesKilled());
		params.put(4, s.getBossesKilled());
		params.put(5, s.getRoomsVisited());
		params.put(6, s.getPuzzlesSolved());
		db.update(params, sql);
		//give the player item 1
		sql = "INSERT INTO PlayerItem VALUES(?, 1)";
		params = new HashMap<>();
		params.put(1, nextID);
		db.update(params, sql);
		
		db.close();
	}

	@Override
	public void update(Player p){}

}
