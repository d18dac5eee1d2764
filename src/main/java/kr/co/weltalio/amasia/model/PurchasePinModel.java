/*
 * Mutable price list entry filled field by field through setters; only bonus, pin and price can be
 * read back from it.
 */
package kr.co.weltalio.amasia.model;

/**
 * One pin package from the startup price list.
 */
public class PurchasePinModel {
    /**
     * id and name have setters but no getters, so nothing outside this class can read them.
     */
    private String id;
    private String name;
    private int price;
    private int pin;
    private int bonus;

    public int getBonus() {
        return bonus;
    }

    public int getPin() {
        return pin;
    }

    public int getPrice() {
        return price;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
