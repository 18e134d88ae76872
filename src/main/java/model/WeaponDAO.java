/*
 * Builds a Weapon from an item row joined to its weapon row in the default database, turning the
 * stored type text into a DAMAGETYPE constant; update does nothing.
 */
package model;

import controller.entity.DAMAGETYPE;
import controller.item.Weapon;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class WeaponDAO implements DAO<Weapon> {
	//FIELDS_____________________________________________________________
	private DB db = new DB(DB.DBType.DEFAULT);

	//METHODS___________________________________________________________
	/*
	 * method to retrieve a Weapon from the database
	 * @params id the id of the weapon needing to be found
	 * return Weapon object created
	 */
	@Override
	public Weapon getByID(int id) throws SQLException {
		db.setConnection();
		String sql = "Select I.itemName, I.description, W.weaponType, W.regularDmg, W.durability, W.specialDmg "
				+ "FROM Item I JOIN Weapon W USING(itemID) where itemID = ?";
		Map<Integer, Object> params = new HashMap<>();
		params.put(1, id);
		ResultSet results = db.query(params, sql);
		Weapon w = new Weapon();
		// With no matching row the setters are skipped and a blank Weapon is returned.
		if(results.isBeforeFirst()) {
			// Only the first row is read, so any further matches are ignored.
			results.next();
			w.setName(results.getString(1));
			w.setDescription(results.getString(2));
			// valueOf needs the stored text to match a DAMAGETYPE constant name exactly, or it
			// throws IllegalArgumentException.
			w.setWeaponType(DAMAGETYPE.valueOf(results.getString(3)));
			// Indices follow the SELECT list: 4 is regular damage, 5 durability, 6 special damage.
			w.setDurability(results.getInt(5));
			w.setRegularDamage(results.getInt(4));
			w.setSpecialDamage(results.getInt(6));
		}
		db.close();
		return w;
	}

	@Override
	public void update(Weapon t) throws SQLException {
		
	}

	
}
