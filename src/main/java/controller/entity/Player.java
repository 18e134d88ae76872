/*
 * Holds a player's progress and combat stats on top of the Entity base: score, stamina, attack
 * damage, an inventory of item ids, a position given as level, street and room, and an optional
 * damage-type buff with its amount. setByID loads a copy through PlayerDAO and copies its fields
 * into this object, while update passes this object to PlayerDAO to be saved. A null activeBuff
 * means the player has no buff, so getActiveBuff throws and getBuffAmount reports 0 in that case.
 */
package controller.entity;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.PlayerDAO;

/**
 * This class is a subclass of the entity class
 * It handles the player's unique fields and methods
 */
public class Player extends Entity {

    private Score score = new Score();
    private int stamina = 1;
    private int damage = 5;
    private List<Integer> inventory = new ArrayList<>();
    private int currLevel;
    private int currStreet = 1;
    private int currRoom;
    private DAMAGETYPE activeBuff;
    private int buffAmount;

    /**
     * Player object constructor, specifying starting values for a new player
     * @param username - the player's username
     */
    public Player(String username) {
        // A new player starts with 10 health, passed to Entity, and at level 1, street 1, room 1,
        // with no buff.
        super(username, 10);
        this.currLevel = 1;
        this.currRoom = 1;
        this.activeBuff = null;
    }


    @Override
    protected void setByID(int id) throws SQLException, GameException {
        Player p = new PlayerDAO().getByID(id);
        this.setName(p.getName());
        this.updateHealth(p.getHealth());
        this.score = p.getScore();
        this.stamina = p.getStamina();
        this.damage = p.getDamage();
        this.inventory = p.getInventory();
        this.currLevel = p.getCurrLevel();
        this.currStreet = p.getCurrStreet();
        this.currRoom = p.getCurrRoom();
        //the field itself, since getActiveBuff throws when there is no buff
        this.activeBuff = p.activeBuff;
        this.buffAmount = p.getBuffAmount();
    }

    @Override
    protected void update() throws SQLException {
        new PlayerDAO().update(this);
    }

    public Score getScore() {
        return score;
    }


    public int getStamina() {
        return stamina;
    }


    public int getDamage() {
        return damage;
    }


    public List<Integer> getInventory() {
        return inventory;
    }

    /**
     * At most 10 ids are held; with 10 already stored, the next add throws and leaves the list
     * unchanged. The same id may be added more than once.
     */
    public void addToInventory(int id) throws GameException {
        if(inventory.size() >= 10) {
            throw new GameException("Inventory full. Can't grab new item");
        }
        inventory.add(id);
    }

    /**
     * Integer.valueOf selects remove(Object), so this removes the first entry equal to the id x
     * rather than the entry at index x; an id that is not held leaves the list unchanged.
     */
    public void removeItem(int x) {
        inventory.remove(Integer.valueOf(x));
    }

    public int getCurrLevel() {
        return currLevel;
    }

    public int getCurrRoom() {
        return currRoom;
    }

    public DAMAGETYPE getActiveBuff() throws GameException {
        if(activeBuff == null) {
            throw new GameException("You have no buff");
        }
        return activeBuff;
    }

    /**
     * The stored amount only counts while a buff type is set, so an amount of 5 with a null
     * activeBuff returns 0.
     */
    public int getBuffAmount() {
        if(activeBuff == null) {
            return 0;
        }
        return buffAmount;
    }

    public int getCurrStreet() {
        return currStreet;
    }

    public void setCurrStreet(int currStreet) {
        this.currStreet = currStreet;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public void setStamina(int stamina) {
        this.stamina = stamina;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public void setInventory(List<Integer> inventory) {
        this.inventory = inventory;
    }

    public void setCurrRoom(int currRoom) {
        this.currRoom = currRoom;
    }

    public void setActiveBuff(DAMAGETYPE activeBuff) {
        this.activeBuff = activeBuff;
    }

    public void setBuffAmount(int buffAmount) {
        this.buffAmount = buffAmount;
    }

    public void setCurrLevel(int currLevel) {
        this.currLevel = currLevel;
    }
}
