package kr.co.weltalio.amasia.model;

import java.util.List;

public class InumberList {
    private List<InumberModel> coufuns;
    /** The pins the user already spent on coupons in the current period. */
    private int pin;

    public List<InumberModel> getCoufuns() {
        return coufuns;
    }

    public int getPin() {
        return pin;
    }
}
