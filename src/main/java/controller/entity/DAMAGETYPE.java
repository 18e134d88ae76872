package controller.entity;

/**
 * Weapons Dealing Damage Types: Science, Physical, Holy
 */

public enum DAMAGETYPE {
    /**
     * One set of types shared by enemy weaknesses, player buffs, armor and weapons.
     */
    SCIENCE,
    HOLY,
    PHYSICAL;
}
