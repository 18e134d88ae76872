package controller.entity;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.Random;

import model.EnemyDAO;

/**
 * ENEMY CLASS: This class contains all fields needed for an Enemy object, and all methods for modifying and accessing those fields
 */

public class Enemy extends Entity {
    private int maxDamage; //maximum attack damage
    private int minDamage;//minimum attack damage
    private boolean isBoss; //is boss, if not -> is regular enemy
    /**
     * Stays null when no weakness is set or loaded, so readers of getWeakness must handle null.
     */
    private DAMAGETYPE weakness; //a weakness, if any, to a certain type of damage.

    public Enemy() {}

    public Enemy(String name, int health) {
        super(name, health);
    }
    /**
     * Sets only the damage range; isBoss stays false and weakness stays null.
     */
    public Enemy(int maxDmg, int minDmg) {//CONSTRUCTOR ENEMY
        this.maxDamage = maxDmg;
        this.minDamage = minDmg;
    }

    /**
     * Get attack, return actual attack damage
     * @return randomly determined attack damage
     */
    public int getAttack() {
        // The bounds are inclusive: with 10 and 5, nextInt(6) gives 0 to 5, plus 5 gives 5 to 10.
        Random rand = new Random();

        //initializes damage to a random integer between maxDamage and minDamage
        int damage = rand.nextInt((maxDamage - minDamage) + 1) + minDamage;

        return damage; //return randomly generated damage
    }

    public int getMaxDmg() { return this.maxDamage; }

    public int getMinDmg() { return this.minDamage; }

    public DAMAGETYPE getWeakness() { return this.weakness; }

    public boolean isBoss() { return this.isBoss; }

    public void setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public void setMinDamage(int minDamage) {
        this.minDamage = minDamage;
    }

    public void setBoss(boolean isBoss) {
        this.isBoss = isBoss;
    }

    public void setWeakness(DAMAGETYPE weakness) {
        this.weakness = weakness;
    }

    @Override
    protected void update() throws SQLException {
        new EnemyDAO().update(this);
    }

    @Override
    protected void setByID(int id) throws SQLException, GameException {
        // Loads the stored enemy and copies its fields into this object instead of replacing it,
        // so references already held see the loaded values.
        Enemy e = new EnemyDAO().getByID(id);
        this.setName(e.getName());
        this.updateHealth(e.getHealth());
        this.setDescription(e.getDescription());
        this.maxDamage = e.getMaxDmg();
        this.minDamage = e.getMinDmg();
        this.isBoss = e.isBoss();
        this.weakness = e.getWeakness();
    }
}
