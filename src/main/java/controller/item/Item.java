package controller.item;

import java.sql.SQLException;

/**
 * Base of every item a player can hold: a name and a description
 */
public abstract class Item {
    protected String name;
    protected String description;

    public Item() {}

    public Item(String name, String description) {
        this.name = name;
        this.description = description;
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

    public abstract void use();

    /**
     * Loads the item's fields from the DB
     *
     * @param id item ID
     */
    public abstract void setByID(int id) throws SQLException;
}
