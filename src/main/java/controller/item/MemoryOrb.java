/*
 * Holds health, stamina and attack boosts for a consumable orb. The named constructor sets each
 * boost to 5, while the no-argument constructor leaves all three at 0. setByID loads an orb
 * through OrbDAO and copies its name, description, charges and boosts into this object.
 */
package controller.item;

import java.sql.SQLException;

import model.OrbDAO;

public class MemoryOrb extends Consumable {
    private int healthBoost;
    private int staminaBoost;
    private int attackBoost;

    public MemoryOrb() {}

    public MemoryOrb(String name, String description) {
        super(name, description);
        this.healthBoost = 5;
        this.attackBoost = 5;
        this.staminaBoost = 5;
    }

    public int getHealthBoost() {
        return healthBoost;
    }

    public int getStaminaBoost() {
        return staminaBoost;
    }

    public int getAttackBoost() {
        return attackBoost;
    }

    public void setHealthBoost(int healthBoost) {
        this.healthBoost = healthBoost;
    }

    public void setStaminaBoost(int staminaBoost) {
        this.staminaBoost = staminaBoost;
    }

    public void setAttackBoost(int attackBoost) {
        this.attackBoost = attackBoost;
    }

    /**
     * Unlike Buff and Healing, use here does not call useCharge, so using an orb leaves its
     * charges unchanged.
     */
    @Override
    public void use(){
    }

    @Override
    public void setByID(int id) throws SQLException {
        MemoryOrb m = new OrbDAO().getByID(id);
        this.name = m.name;
        this.description = m.description;
        this.charges = m.charges;
        this.healthBoost = m.healthBoost;
        this.staminaBoost = m.staminaBoost;
        this.attackBoost = m.attackBoost;
    }
}
