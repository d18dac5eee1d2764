/*
 * Wraps a server reply in a success flag, error text, a typed payload and a raw server timestamp
 * string. The time getters pass that string through DateFormats helpers to produce a day of month,
 * a locally converted "dd" day or epoch milliseconds.
 */
package kr.co.weltalio.amasia.network;

import kr.co.weltalio.amasia.util.DateFormats;

public class AMResponse<T> {
    public boolean success;

    public String errMessage;

    public T data;

    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public String getServerTimeDay() {
        return DateFormats.getDayOfMonth(serverTime);
    }

    public String getServerTimeDayFix() {
        return DateFormats.convertUtcToLocal(serverTime, "dd");
    }

    public long getServerTimeMiils() {
        return DateFormats.parseUtcToLocalMillis(serverTime);
    }
}
