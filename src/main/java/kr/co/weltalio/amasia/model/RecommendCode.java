/*
 * Holds a recommend code with a count and a pin amount, read through getters.
 */
package kr.co.weltalio.amasia.model;

public class RecommendCode {
    private String code;
    private int count;
    private int pin;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getPin() {
        return pin;
    }
}
