package controller.item;

import controller.entity.DAMAGETYPE;

import java.sql.SQLException;

import model.ArmorDAO;

/**
 * ARMOR CLASS: This class contains all fields needed for an Armor object, and all methods for modifying and accessing those fields
 */

public class Armor extends Item {
    /**
     * These defaults apply to both constructors and stay until setByID overwrites them with stored
     * values.
     */
    private int durability = 20; //current durability of armor
    private int dmgReceived = 6;
    private int armorReduction = 6;
    private DAMAGETYPE armorType = DAMAGETYPE.PHYSICAL;


    public Armor(String name, String description) {
        super(name, description);
    }
    /**
     * Used when no stored armor is available. It keeps the defaults: 20 durability, 6 damage
     * received, 6 reduction, physical type.
     */
    public Armor() {
        super("Generic Armor", "The armor you wear when the database doesn't work");
    }

    /**
     * Getters and Setters of the class
     */


    public int getDurability() {
        return durability;
    }

    public void setDurability(int durability) {
        this.durability = durability;
    }

    public int getDmgReceived() {
        return dmgReceived;
    }

    public void setDmgReceived(int dmgReceived) { this.dmgReceived = dmgReceived; }

    /**
     * Armor reduction getter and Setter
     */
    public int getArmorReduction() {
        return armorReduction;
    }

    public void setArmorReduction(int armorReduction) {
        this.armorReduction = armorReduction;
    }


    /**
     * Armor Type getter and Setter
     */
    public DAMAGETYPE getArmorType() {
        return armorType;
    }

    public void setArmorType(DAMAGETYPE armorType) {
        this.armorType = armorType;
    }

    @Override
    public void use() {
    }

    @Override
    public void setByID(int id) throws SQLException {
        // Copies every field from the loaded armor into this object, so references already held
        // see the stored values.
        Armor a = new ArmorDAO().getByID(id);
        this.name = a.name;
        this.description = a.description;
        this.armorType = a.armorType;
        this.durability = a.durability;
        this.dmgReceived = a.dmgReceived;
        this.armorReduction = a.armorReduction;
    }

}
