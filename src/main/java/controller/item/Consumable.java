package controller.item;

/**
 * An item that is used up a charge at a time
 */
public abstract class Consumable extends Item {
    protected int charges;

    public Consumable() {}

    public Consumable(String name, String description) {
        super(name, description);
    }

    public int getCharges() {
        return charges;
    }

    public void setCharges(int charges) {
        this.charges = charges;
    }

    /**
     * Uses up one charge
     */
    public void useCharge() {
        charges--;
    }
}
