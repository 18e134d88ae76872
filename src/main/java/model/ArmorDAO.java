/*
 * Reads one armor item from the default game database by joining Item and Armor on itemID, copying
 * name, description, type and the three numeric stats into a new Armor.
 */
package model;

import controller.entity.DAMAGETYPE;
import controller.item.Armor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ArmorDAO implements DAO<Armor> {
    private DB db = new DB(DB.DBType.DEFAULT);

    @Override
    public Armor getByID(int id) throws SQLException {
        db.setConnection();

        String sql = "Select I.itemName, I.description, A.armorType, A.durability, A.dmgTaken, A.armorReduction " +
                     "FROM Item I JOIN Armor A USING(itemID) where itemID = ?";

        Map<Integer, Object> params = new HashMap<>();
        params.put(1, id);
        ResultSet results = db.query(params, sql);

        Armor a = new Armor();

        // isBeforeFirst is true only when rows came back, so an unknown id skips the reads and
        // returns an Armor with unset fields instead of throwing.
        if(results.isBeforeFirst()){
            results.next();
            a.setName(results.getString(1));
            a.setDescription(results.getString(2));
            // The stored armor type must match a DAMAGETYPE constant exactly, or valueOf throws
            // IllegalArgumentException.
            a.setArmorType(DAMAGETYPE.valueOf(results.getString(3)));
            a.setDurability(results.getInt(4));
            a.setDmgReceived(results.getInt(5));
            a.setArmorReduction(results.getInt(6));
        }
        db.close();
        return a;
    }

    @Override
    public void update(Armor t) throws SQLException {
    }
}
