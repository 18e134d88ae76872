/*
 * Reads an enemy from the default game database, joining Entity and Enemy on entityID and copying
 * name, description, health, damage range, weakness and boss flag into a new Enemy.
 */
package model;

import controller.entity.DAMAGETYPE;
import controller.entity.Enemy;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class EnemyDAO implements DAO<Enemy> {

    private DB db;

    public EnemyDAO() throws SQLException {
        this.db = new DB(DB.DBType.DEFAULT);
    }

    @Override
    public Enemy getByID(int id) throws SQLException {
        db.setConnection();
        String sql = "SELECT E.name, E.description, E.health, EN.maxDmg, EN.minDmg, EN.weakness, EN.isBoss " +
                     "From Entity E JOIN Enemy EN USING(entityID) where entityID = ?";

        Map<Integer, Object> params = new HashMap<>();
        params.put(1, id);

        ResultSet result = db.query(params, sql);
        // next is not checked, so an id with no row makes the following reads throw SQLException,
        // which Room.buildEnemy passes up.
        result.next();

        Enemy e = new Enemy();
        //starts at 1
        e.setName(result.getString(1));
        e.setDescription(result.getString(2));
        e.updateHealth(result.getInt(3));
        e.setMaxDamage(result.getInt(4));
        e.setMinDamage(result.getInt(5));
        // Weakness text is not case-folded, unlike BuffDAO, so it must match a DAMAGETYPE constant
        // exactly or valueOf throws.
        DAMAGETYPE weakness = DAMAGETYPE.valueOf(result.getString(6));
        e.setWeakness(weakness);
        e.setBoss(result.getBoolean(7));

        db.close();

        return e;
    }

    @Override
    public void update(Enemy t) {
    }
}
