package controller.item;

import controller.entity.DAMAGETYPE;

import java.sql.SQLException;

/**
 * Fields keep their defaults unless set: physical type, regular and special damage 5, durability
 * 30 from either constructor.
 */
public class Weapon extends Item {
    private DAMAGETYPE weaponType = DAMAGETYPE.PHYSICAL; //Physical, holy, scientific damage..
    private int regularDamage = 5; //regular damage
    private int durability; //remaining durability of the weapon
    private int specialDamage = 5; //special damage

    /**
     * Constructor Weapon, sets name, description and durability
     * note: default value for weapon and
     * fallback value when database fails
     */
    public Weapon() {
        super("Generic Weapon", "A weapon you use when the database fails");
        this.durability = 30;
    }

    public Weapon(String name, String description) {
        super(name, description);
        this.durability = 30;
    }

    public DAMAGETYPE getWeaponType() {
        return weaponType;
    }

    public int getRegularDamage() {
        return regularDamage;
    }

    public int getDurability() {
        return durability;
    }

    public int getSpecialDamage() {
        return specialDamage;
    }

    public void setWeaponType(DAMAGETYPE weaponType) {
        this.weaponType = weaponType;
    }

    public void setRegularDamage(int regularDamage) {
        this.regularDamage = regularDamage;
    }

    public void setDurability(int durability) {
        this.durability = durability;
    }

    public void setSpecialDamage(int specialDamage) {
        this.specialDamage = specialDamage;
    }

    @Override
    public void use(){
    }

    @Override
    public void setByID(int id) throws SQLException {
        // takes the values of the default weapon; the id is not looked up
        Weapon w = new Weapon();
        this.name = w.name;
        this.description = w.description;
        this.weaponType = w.weaponType;
        this.regularDamage = w.regularDamage;
        this.specialDamage = w.specialDamage;
        this.durability = w.durability;
    }

}
