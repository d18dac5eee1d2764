/*
 * Holds one notification message from the server; getCreatedAt converts its UTC timestamp to a
 * local month-day string on every call rather than storing the result.
 */
package kr.co.weltalio.amasia.model;

import kr.co.weltalio.amasia.util.DateFormats;

/**
 *
 * 서버에서 받은 알림 객체
 *
 */

public class PushModel {

    private String message, createdAt;

    public String getCreatedAt() {
        return DateFormats.convertUtcToLocal(createdAt, DateFormats.getMonthDayPattern());
    }

    public String getMessage() {
        return message;
    }
}
