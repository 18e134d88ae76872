/*
 * Builds a MemoryOrb from an item row joined to its consumable and orb rows in the default
 * database; update does nothing.
 */
package model;

import controller.item.MemoryOrb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class OrbDAO implements DAO<MemoryOrb> {
	//FIELDS_____________________________________________________________
	private DB db = new DB(DB.DBType.DEFAULT);
	
	/*
	 * method to retrieve a MemoryOrb information from database
	 * @param int ID of the MemoryOrb
	 * return MemoryOrb object
	 */
	@Override
	public MemoryOrb getByID(int id) throws SQLException {
		db.setConnection();
		String sql = "Select I.itemName, I.description, C.charges, O.stamina, O.health, O.attack "
				+ "FROM Item I JOIN Consumable C USING(itemID) JOIN Orbs O USING(consumableID)"
				+ " where itemID = ?";
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		MemoryOrb m = new MemoryOrb();
		// With no matching rows the setters are never called, and a blank MemoryOrb is still
		// returned.
		if(results.isBeforeFirst()) {
			// Each row overwrites every field, so if several rows match, the last one decides the
			// result.
			while(results.next()) {
				m.setName(results.getString(1));
				m.setDescription(results.getString(2));
				m.setCharges(results.getInt(3));
				m.setStaminaBoost(results.getInt(4));
				m.setHealthBoost(results.getInt(5));
				m.setAttackBoost(results.getInt(6));
			}
		}
		// The connection is closed before returning, so every call reopens it through
		// setConnection.
		db.close();
		return m;
	}

	@Override
	public void update(MemoryOrb t) throws SQLException {}


}
