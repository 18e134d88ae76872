/*
 * Implements the DAO contract for companions with a handle on the default game database.
 */
package model;

import controller.entity.Companion;

import java.sql.SQLException;

public class CompanionDAO implements DAO<Companion> {
    private DB db = new DB(DB.DBType.DEFAULT);

    @Override
    public Companion getByID(int id) throws SQLException {
        return null;
    }

    @Override
    public void update(Companion t) throws SQLException {

    }
}
