package kr.co.weltalio.amasia.model;

/**
 * One star package from the startup price list; the price is in pins.
 */
public class PurchaseStarModel {
    private String name;
    private int star;
    private int price;
    private int bonus;

    public int getBonus() {
        return bonus;
    }

    public int getPrice() {
        return price;
    }

    public int getStar() {
        return star;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
