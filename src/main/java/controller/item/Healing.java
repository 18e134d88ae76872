package controller.item;

import java.sql.SQLException;

import model.HealingDAO;

/**
 * HEALING CLASS: This class contains all fields needed for an Healing object, and all methods for modifying and accessing those fields
 */

public class Healing extends Consumable {
    private int healthBoost;

    public Healing(String name, String description) {
        super(name, description);
    }

    /**
     * Leaves healthBoost at 0 until setHealthBoost or setByID gives it a value.
     */
    public Healing() {}

    /**
     * Getter and setter for health boost
     */

    public int getHealthBoost() {
        return healthBoost;
    }
    public void setHealthBoost(int healthBoost) {
        this.healthBoost = healthBoost;
    }

    @Override
    public void use() {
        useCharge();
    }

    @Override
    public void setByID(int id) throws SQLException {
        Healing h = new HealingDAO().getByID(id);
        this.healthBoost = h.getHealthBoost();
        this.name = h.getName();
        this.description = h.getDescription();
        this.charges = h.getCharges();
    }
}
