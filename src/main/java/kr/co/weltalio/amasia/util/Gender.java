package kr.co.weltalio.amasia.util;

/**
 *  gender enum type
 */
public enum Gender {
    MALE, FEMALE;

    public static Gender fromCode(String code) {
        // Only an exact "M" or "F" maps; any other code returns null, and a null code throws.
        if(code.equals("M")) return MALE;
        else if(code.equals("F")) return FEMALE;
        else return null;
    }

    public Gender opposite() {
        return this == MALE ? FEMALE : MALE;
    }

    /**
     * Represent as single char string
     * @return String represent gender/normally 'M','F'
     */
    @Override
    public String toString() {
        return this == MALE ? "M" : "F";
    }
}
