/*
 * Describes one payment or pin transaction tagged with the app name from UserSession. It formats
 * its UTC creation time for display and maps its type code to a localized label.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import app.session.UserSession;

import java.io.Serializable;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;

public class PaymentModel implements Serializable {
    private String app, type, createdAt;
    private int pin;
    private String userId;
    private String description;

    /**
     * Each constructor stamps app with UserSession.appName; createdAt stays null after
     * construction, so getDay falls back to today.
     */
    public PaymentModel() {
        pin = 0;
        app = UserSession.appName;
    }

    public PaymentModel(String userId, String type, int pin, String description) {
        this.pin = 0;
        app = UserSession.appName;
        this.userId = userId;
        this.type = type;
        this.pin = pin;
        this.description = description;
    }

    public PaymentModel(String type, int pin) {
        this.type = type;
        this.pin = pin;
        this.app = UserSession.appName;
    }

    // Getters and Setters [region]

    public String getApp() {
        return app;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Day of month as two digits; with no createdAt it uses the current local date, so a record
     * without a timestamp read on the 5th shows 05.
     */
    public String getDay()
    {
        return createdAt == null ? DateFormats.formatNow("dd") : DateFormats.convertUtcToLocal(createdAt, "dd");
    }

    public String getCreatedDate()
    {
        return DateFormats.convertUtcToLocal(createdAt, DateFormats.getShortDatePattern());
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public String getType() {
        return type;
    }

    /**
     * Maps the known type codes to their string resources; any other code gets the generic etc
     * label. type must be non-null for the switch.
     */
    public String getTypeString(Context c) {
        int rid;
        switch (type) {
            case "iab": rid = R.string.payment_type_iab; break;
            case "chat": rid = R.string.payment_type_chat; break;
            case "star": rid = R.string.payment_type_star; break;
            case "album": rid = R.string.payment_type_album; break;
            case "multi_msg": rid = R.string.payment_type_multi_msg; break;
            case "exchange": rid = R.string.payment_type_exchange; break;
            case "coufun": rid = R.string.payment_type_coufun; break;
            case "recommend": rid = R.string.payment_type_recommend; break;
            default: rid = R.string.payment_type_etc; break;
        }
        return c.getString(rid);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
