// Stand-in for Adobe AIR's com.adobe.fre.FREObject: wraps one ActionScript value.
package com.adobe.fre;

/**
 * Getters check only the value's Java type; unlike AIR, they never throw FREWrongThreadException
 * or FREInvalidObjectException.
 */
public class FREObject {
    private final Object value;

    protected FREObject(Object value) {
        this.value = value;
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        if (value instanceof String) {
            return (String) value;
        }
        throw new FRETypeMismatchException();
    }

    public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new FRETypeMismatchException();
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        throw new FRETypeMismatchException();
    }
}
