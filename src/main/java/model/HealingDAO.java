/*
 * Loads a healing consumable from the save database by joining Item, Consumable and Healing,
 * filling a new Healing with name, description, charges and healing amount.
 */
package model;

import controller.item.Healing;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class HealingDAO implements DAO<Healing>{

    /**
     * SAVE resolves to the static path set through setGamePath, so that must be set before any
     * lookup.
     */
    private DB db = new DB(DB.DBType.SAVE);
    private Map<Integer, Object> params;

    @Override
    public Healing getByID(int id) throws SQLException {
        db.setConnection();

        String sql = "Select I.itemName, I.description, C.charges, H.healingAmount " +
                "FROM Item I JOIN Consumable C USING(itemID) " +
                "JOIN Healing H USING(consumableID) where itemID = ?";

        params = new HashMap<>();
        params.put(1, id);
        ResultSet results = db.query(params, sql);

        Healing h = new Healing();

        //with no row the reads throw, so ItemDAO goes on to the next kind of item
        results.next();
        h.setName(results.getString(1));
        h.setDescription(results.getString(2));
        h.setCharges(results.getInt(3));
        // Column 4, healingAmount, becomes the item's health boost.
        h.setHealthBoost(results.getInt(4));
        db.close();

        return h;
    }

    @Override
    public void update(Healing t) throws SQLException {
        db.setConnection();
        db.close();
    }
}
