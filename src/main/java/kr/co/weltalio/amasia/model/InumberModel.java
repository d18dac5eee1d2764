/*
 * Read-only coupon record with no setters or constructor, so its values come from outside this
 * class. Unset strings read null and unset ints read 0.
 */
package kr.co.weltalio.amasia.model;

/**
 * One gift coupon that can be bought with pins.
 */
public class InumberModel {
    private String couponId;
    private String couponName;
    private String imageUrl;
    private int sellPrice;
    private int useTerm;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public int getUseTerm() {
        return useTerm;
    }
}
