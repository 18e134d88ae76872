package model;

import java.sql.SQLException;

/**
 * Generic interface for each game object
 *
 * @param <T> type of game object accessed
 */
public interface DAO<T> {
    T getByID(int id) throws SQLException;
    void update(T t) throws SQLException;
}
