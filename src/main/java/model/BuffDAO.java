/*
 * Loads a buff consumable from the save database, joining Item, Consumable and Buffs, then builds
 * a Buff from name, description, charges, effect amount and damage type.
 */
package model;

import controller.entity.DAMAGETYPE;
import controller.item.Buff;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class BuffDAO implements DAO<Buff>{

    /**
     * SAVE connects to the static path set through setGamePath, so that path must be set before
     * getByID runs.
     */
    private DB db = new DB(DB.DBType.SAVE);
    private Map<Integer, Object> params;

    @Override
    public Buff getByID(int id) throws SQLException {
        db.setConnection();

        String sql = "Select i.itemName, i.description, c.charges, b.buffEffect, b.buffType " +
                "FROM Item i JOIN Consumable c USING(itemID) " +
                "JOIN Buffs b USING(consumableID) where itemID = ?";

        params = new HashMap<>();
        params.put(1,id);
        ResultSet results = db.query(params, sql);
        // next is not checked; with no row the getString call throws SQLException, which ItemDAO
        // treats as not a buff.
        results.next();

        String name = results.getString(1);
        String description = results.getString(2);

        Buff b = new Buff(name, description);
        b.setCharges(results.getInt(3));

        String buffType = results.getString(5);
        // Upper-casing lets stored type text in any case match the DAMAGETYPE constants.
        buffType = buffType.toUpperCase();
        DAMAGETYPE type = DAMAGETYPE.valueOf(buffType);

        b.setDmgType(type);
        b.setBuffAmount(results.getInt(4));
        db.close();

        return b;
    }

    @Override
    public void update(Buff t) throws SQLException {
        db.setConnection();
        db.close();
    }
}
