package controller.entity;

import customExceptions.GameException;

import java.sql.SQLException;

/**
 * Base of every living thing in the game: a name, a description and health
 */
public abstract class Entity {
    private String name;
    private String description;
    private int health;

    public Entity() {}

    public Entity(String name, int health) {
        this.name = name;
        this.health = health;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHealth() {
        return health;
    }

    public void updateHealth(int health) {
        this.health = health;
    }

    /**
     * Saves the entity to the DB
     */
    protected abstract void update() throws SQLException;

    /**
     * Loads the entity's fields from the DB
     *
     * @param id entity ID
     */
    protected abstract void setByID(int id) throws SQLException, GameException;
}
