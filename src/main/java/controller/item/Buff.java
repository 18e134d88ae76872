package controller.item;

import controller.entity.DAMAGETYPE;

import java.sql.SQLException;

import model.BuffDAO;

/**
 * BUFF CLASS: This class contains all fields needed for an Buff object, and all methods for modifying and accessing those fields
 */

public class Buff extends Consumable {
    /**
     * Defaults of physical type and amount 5 stay until set by hand or loaded by setByID.
     */
    private DAMAGETYPE buffType = DAMAGETYPE.PHYSICAL;
    private int buffAmount = 5;

    public Buff(String name, String description) {
        super(name, description);
    }

    public Buff(){}

    /**
     * Get buff type and amount
     */

    protected DAMAGETYPE getBuffType() {
        return buffType;
    }

    protected int getBuffAmount() {
        return buffAmount;
    }


    /**
     * Manual Set buff methods,
     * used when buffs are created manually instead of being retrieved from DB
     */

    public void setDmgType(DAMAGETYPE type) {
        this.buffType = type;
    }

    public void setBuffAmount(int amount) {
        this.buffAmount = amount;
    }


    @Override
    public void use() {
        useCharge();
    }

    /**
     * Set all field values based on buff with given id
     * @param id the buff id
     */
    @Override
    public void setByID(int id) throws SQLException {
        // Charges are copied from the stored buff together with type and amount.
        Buff b = new BuffDAO().getByID(id);
        this.name = b.getName();
        this.description = b.getDescription();
        this.charges = b.getCharges();
        this.buffAmount = b.getBuffAmount();
        this.buffType = b.getBuffType();
    }
}
