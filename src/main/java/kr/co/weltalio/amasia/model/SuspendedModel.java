/*
 * Holds the details of a suspended account. getUntil formats the UTC end time in a Korean
 * date-time pattern on every call, and isValid checks whether the suspension is still in force at
 * a given local time.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import kr.co.weltalio.amasia.util.DateFormats;

/**
 *
 * 계정 일시정지시 정지 계정 정보
 *
 */
public class SuspendedModel implements Serializable {
    private String message1, message2, until;
    private int day;


    public SuspendedModel(String message1, String message2, int day, String until) {
        this.message1 = message1;
        this.message2 = message2;
        this.day = day;
        this.until = until;
    }

    public int getDay() { return day; }
    public String getMessage1() {
        return message1;
    }
    public String getMessage2() {
        return message2;
    }
    public String getUntil() {
        return DateFormats.convertUtcToLocal(until, DateFormats.getKoreanDateTimePattern());
    }

    /**
     * True only strictly before the end time; at exactly that millisecond, or any time after it,
     * it returns false.
     */
    public boolean isValid(long localTimeMillis) {
        return localTimeMillis < DateFormats.parseUtcToLocalMillis(until);
    }
}
