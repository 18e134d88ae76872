/*
 * Resolves an item ID to its concrete kind by trying the type-specific DAOs in a fixed order,
 * healing, buff, armor, weapon, then memory orb, and returning the first that produces an object.
 * Each check swallows SQLException and reports empty, so a failed lookup just moves on to the next
 * kind. The sub-DAOs open their own connections; this class opens its connection at the start of
 * getByID and closes it on each return path.
 */
package model;

import controller.item.Armor;
import controller.item.Buff;
import controller.item.Healing;
import controller.item.Item;
import controller.item.MemoryOrb;
import controller.item.Weapon;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Loads items of any kind by ID, trying each item type in turn
 */
public class ItemDAO implements DAO<Item>{

    private DB db;

    public ItemDAO() throws SQLException {
        db = new DB(DB.DBType.DEFAULT);
    }

    @Override
    public Item getByID(int id) throws SQLException {
        db.setConnection();

        // ID 1 short-circuits to a fixed Weapon built in code, with no query.
        if(id == 1){
            db.close();
            return new Weapon("Dad's Note", "Idk they don't evey add anything");
        }
        // Order matters: the first check that yields an object wins, so reordering these calls
        // changes what type an ID resolves to.
        Optional<Healing> healing = checkHealing(id);

        if(healing.isPresent()){
            db.close();
            return healing.get();
        }

        Optional<Buff> buff = checkBuff(id);

        if(buff.isPresent()) {
            db.close();
            return buff.get();
        }
        Optional<Armor> armor = checkArmor(id);

        if(armor.isPresent()){
            db.close();
            return armor.get();
        }

        Optional<Weapon> weapon = checkWeapon(id);

        if(weapon.isPresent()){
            db.close();
            return weapon.get();
        }

        Optional<MemoryOrb> orb = checkOrb(id);

        db.close();
        // If the orb lookup fails too, the Optional is empty and get throws NoSuchElementException
        // rather than SQLException.
        return orb.get();
    }

    /**
     * Any SQLException from the sub-DAO becomes an empty Optional; ofNullable also maps a null
     * result to empty.
     */
    private Optional<Healing> checkHealing(int id) {
        try {
            return Optional.ofNullable(new HealingDAO().getByID(id));
        } catch (SQLException e) {
        }
        return Optional.empty();
    }

    private Optional<Buff> checkBuff(int id) {
        try {
            return Optional.ofNullable(new BuffDAO().getByID(id));
        } catch (SQLException e) {
        }
        return Optional.empty();
    }

    private Optional<Armor> checkArmor(int id) {
        try {
            return Optional.ofNullable(new ArmorDAO().getByID(id));
        } catch (SQLException e) {
        }
        return Optional.empty();
    }

    private Optional<Weapon> checkWeapon(int id) {
        try {
            return Optional.ofNullable(new WeaponDAO().getByID(id));
        } catch (SQLException e) {
        }
        return Optional.empty();
    }

    private Optional<MemoryOrb> checkOrb(int id) {
        try {
            return Optional.ofNullable(new OrbDAO().getByID(id));
        } catch (SQLException e) {
        }
        return Optional.empty();
    }

    public String getNameByID(int id) throws SQLException {
        db.setConnection();

        String sql = "Select itemName from Item where itemID = ?";
        Map<Integer, Object> params = new HashMap<>();
        params.put(1, id);

        ResultSet results = db.query(params, sql);
        // next is unchecked, so an unknown ID makes getString throw SQLException to the caller.
        results.next();

        String name = results.getString(1);

        db.close();
        return name;
    }

    @Override
    public void update(Item t) throws SQLException {
        db.setConnection();
        String sql = "UPDATE Item SET itemName = ?, description = ? WHERE itemName = ?";
        db.close();
    }
}
