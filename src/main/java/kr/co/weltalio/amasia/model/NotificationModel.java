/*
 * Holds a server notification whose type string is turned into a NotificationType on each getType
 * call; for suspensions, getSuspendedModel parses message as JSON and combines it with the until
 * value.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationModel implements Serializable {
    public enum NotificationType {
        SUSPENDED, GRADE_CHANGED, DELETED_ALBUM, DELETED_PROFILE_IMAGE, DELETED_PROFILE_BG, SUBSCRIPTION_EXPIRED, SUBSCRIPTION_EXTENDED;

        /**
         * Exact, case-sensitive match on the constant names; any other string returns null, so
         * callers of getType must handle null. str must be non-null for the switch.
         */
        public static NotificationType byString(String str) {
            switch (str) {
                case "SUSPENDED": return SUSPENDED;
                case "GRADE_CHANGED": return GRADE_CHANGED;
                case "DELETED_ALBUM": return DELETED_ALBUM;
                case "DELETED_PROFILE_IMAGE": return DELETED_PROFILE_IMAGE;
                case "DELETED_PROFILE_BG": return DELETED_PROFILE_BG;
                case "SUBSCRIPTION_EXPIRED": return SUBSCRIPTION_EXPIRED;
                case "SUBSCRIPTION_EXTENDED": return SUBSCRIPTION_EXTENDED;
                default: return null;
            }
        }
    }

    private String type;
    private String until;
    private boolean isRead;
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Returns null unless the type is SUSPENDED, and also when message lacks message1, message2 or
     * an integer day; until is passed through as stored.
     */
    public SuspendedModel getSuspendedModel() {
        if (getType() != NotificationType.SUSPENDED) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(message);
            String msg1 = data.getString("message1");
            String msg2 = data.getString("message2");
            int day = data.getInt("day");
            return new SuspendedModel(msg1, msg2, day, until);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public NotificationType getType() {
        return NotificationType.byString(type);
    }
}
