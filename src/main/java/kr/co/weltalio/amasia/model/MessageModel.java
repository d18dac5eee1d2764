/*
 * Represents one chat message whose raw type string and sender decide how it is shown. getType
 * combines the type with isMy, which compares senderId to the session user, to yield a
 * MessageType. Media messages keep a JSON payload in message, and the getters parse it on each
 * call, falling back to empty or zero on bad JSON. Instances come from server JSON, from
 * PublishPostModel posts or from clone, and createAdminMessage builds the JSON for a guide
 * message. Voice durations can be shifted with addVoiceTime and restored with resetVoiceTime.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;
import kr.co.weltalio.amasia.util.Gender;

import app.session.UserSession;

public class MessageModel implements Serializable, Cloneable {

    public static String TYPE_TEXT = "text";
    public static String TYPE_PHOTO = "photo";
    public static String TYPE_VOICE = "voice";
    public static String TYPE_VIDEO = "video";
    public static String TYPE_SYSTEM_STAR = "system_star";
    public static String TYPE_SYSTEM_UNLOCK = "system_unlock";
    public static String TYPE_SYSTEM_PIN = "system_pin";
    public static String TYPE_SYSTEM_ALBUM_BUY = "system_album_buy";
    public static String TYPE_EMOTICON = "emoticon";

    public enum PhotoStatus { READY, EXPIRED }
    public enum VoiceStatus { READY, PLAYING, MUTE, EXPIRED }
    /**
     * Constant order matters: byOrdinalNum maps integers back to these constants by declaration
     * position.
     */
    public enum MessageType {
        MY, MY_PHOTO, MY_VOICE,
        YOUR, YOUR_PHOTO, YOUR_VOICE,
        SYSTEM_STAR, SYSTEM_UNLOCK, SYSTEM_PIN,
        SYSTEM_ALBUM_BUY, MY_VIDEO, YOUR_VIDEO,
        MY_EMOTICON, YOUR_EMOTICON, SYSTEM_UNSUPPORTED
    }
    /**
     * Maps 0 through 13 to the constant with that ordinal; any other value, including 14 and
     * negatives, yields SYSTEM_UNSUPPORTED.
     */
    public static MessageType byOrdinalNum(int ordinalNum) {
        switch (ordinalNum) {
            case 0: return MessageType.MY;
            case 1: return MessageType.MY_PHOTO;
            case 2: return MessageType.MY_VOICE;
            case 3: return MessageType.YOUR;
            case 4: return MessageType.YOUR_PHOTO;
            case 5: return MessageType.YOUR_VOICE;
            case 6: return MessageType.SYSTEM_STAR;
            case 7: return MessageType.SYSTEM_UNLOCK;
            case 8: return MessageType.SYSTEM_PIN;
            case 9: return MessageType.SYSTEM_ALBUM_BUY;
            case 10: return MessageType.MY_VIDEO;
            case 11: return MessageType.YOUR_VIDEO;
            case 12: return MessageType.MY_EMOTICON;
            case 13: return MessageType.YOUR_EMOTICON;
            default: return MessageType.SYSTEM_UNSUPPORTED;
        }
    }

    protected String id;
    /**
     * For text this is the text itself; for photo, voice and video it is a JSON payload read by
     * the getters below.
     */
    protected String message;
    protected String type;
    protected String createdTime;
    protected String senderId;
    protected String receiverId;
    protected String channelId;
    protected boolean isRead;
    protected boolean isExpired;

    protected String translatedText;
    /**
     * Null until set, or until getVoiceStatus lazily stores READY.
     */
    protected VoiceStatus voiceStatus;

    // 기존에 음성메시지 시간의 변경을 하기 위해 사용.
    protected String originalVoiceMessage;


    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * Defaults to 0 and is read from an optional sentTime key in the JSON constructor.
     */
    protected long sentTime = 0;


    public MessageModel() {
    }

    /**
     * Reads the required keys in order and the optional ones behind has checks. If a required key
     * is missing, the JSONException is caught and every field after it keeps its default, so a
     * missing message key leaves message null (see isValidate).
     */
    public MessageModel(JSONObject json) {
        try {
            message = json.getString("message");
            type = json.getString("type");
            senderId = json.getString("senderId");
            receiverId = json.getString("receiverId");
            createdTime = json.has("createdTime") ? json.getString("createdTime") : null;
            isRead = json.has("isRead") ? json.getBoolean("isRead") : false;
            sentTime = json.has("sentTime") ? json.getLong("sentTime") : 0;
            id = json.has("id") ? json.getString("id") : "";
            channelId = json.getString("channelId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Orients sender and receiver by the session user's gender: for a male user the post's author
     * is the sender and the user the receiver, otherwise the reverse. The result is marked read,
     * and id and channelId stay null.
     */
    public MessageModel(PublishPostModel net) {
        UserModel user = UserSession.getInstance().user;
        this.message = net.getMessage();
        this.type = net.getType();
        this.senderId = user.getGender() == Gender.MALE ? net.getUserId() : user.getUserId();
        this.receiverId = user.getGender() == Gender.MALE ? user.getUserId() : net.getUserId();
        this.createdTime = net.getCreatedAt();
        this.isRead = true;
    }

    /**
     * Builds the guide message JSON for the session user. A male user gets channelId userId_admin3
     * with sender admin3; any other gender gets admin_userId with sender admin. The receiver is
     * always the user, and message holds the gender-specific guide text from string resources.
     */
    public static JSONObject createAdminMessage(Context c) {
        final String userId = UserSession.getInstance().user.getUserId();
        final Gender gender = UserSession.getInstance().user.getGender();

        final String SENDER = gender == Gender.MALE ? userId : "admin";
        final String RECEIVER = gender == Gender.MALE ? "admin3" : userId;

        final String channelId = SENDER + "_" + RECEIVER;
        final String senderId = gender == Gender.MALE ? RECEIVER : SENDER;
        final String msgId = gender == Gender.MALE ? c.getString(R.string.guide_msg_for_male) : c.getString(R.string.guide_msg_for_female);

        JSONObject json = new JSONObject();
        try {
            json.put("type", "text");
            json.put("message", msgId);
            json.put("isRead", false);
            json.put("senderId", senderId);
            json.put("receiverId", userId);
            json.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public MessageModel clone() {
        MessageModel temp = new MessageModel();
        temp.id = this.id;
        temp.type = this.type;
        temp.message = this.message;
        temp.createdTime = this.createdTime;
        temp.senderId = this.senderId;
        temp.receiverId = this.receiverId;
        temp.isRead = this.isRead;
        temp.isExpired = this.isExpired;
        temp.channelId = this.channelId;
        temp.voiceStatus = this.voiceStatus;
        temp.originalVoiceMessage = this.originalVoiceMessage;
        temp.sentTime = this.sentTime;
        return temp;
    }

    /**
     * The first call saves the current payload in originalVoiceMessage before any change, whatever
     * the type; later calls add on top. Example: time 10, addVoiceTime(5) gives 15, again gives
     * 20, and resetVoiceTime brings back 10. A payload that fails to parse is left as is.
     */
    public void addVoiceTime(int addSeconds) {
        if (originalVoiceMessage == null) {
            originalVoiceMessage = message;
        }
        if (getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE) {
            try {
                JSONObject cs = new JSONObject(message);
                long cnt = cs.getLong("time") + addSeconds;
                cs.put("time", cnt);
                message = cs.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Restores the payload saved by the first addVoiceTime call; if none was saved, message
     * becomes null.
     */
    public void resetVoiceTime() {
        message = originalVoiceMessage;
    }

    /**
     * False only when message is null, as after a JSON constructor whose message key failed or a
     * reset with nothing saved.
     */
    public boolean isValidate() {
        return message != null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getRawType() {
        return type;
    }

    /**
     * Fixed system types map directly; text, photo, voice, video and emoticon split into MY or
     * YOUR variants through isMy; any unknown string becomes SYSTEM_UNSUPPORTED. type must be
     * non-null here.
     */
    public MessageType getType() {
        if (type.equals(TYPE_SYSTEM_STAR)) {
            return MessageType.SYSTEM_STAR;
        }
        else if (type.equals(TYPE_SYSTEM_UNLOCK)) {
            return MessageType.SYSTEM_UNLOCK;
        }
        else if (type.equals(TYPE_SYSTEM_PIN)) {
            return MessageType.SYSTEM_PIN;
        }
        else if (type.equals(TYPE_TEXT)) {
            return isMy() ? MessageType.MY : MessageType.YOUR;
        }
        else if (type.equals(TYPE_PHOTO)) {
            return isMy() ? MessageType.MY_PHOTO : MessageType.YOUR_PHOTO;
        }
        else if (type.equals(TYPE_VOICE)) {
            return isMy() ? MessageType.MY_VOICE : MessageType.YOUR_VOICE;
        }
        else if (type.equals(TYPE_VIDEO)) {
            return isMy() ? MessageType.MY_VIDEO : MessageType.YOUR_VIDEO;
        } else if (type.equals(TYPE_SYSTEM_ALBUM_BUY)) {
            return MessageType.SYSTEM_ALBUM_BUY;
        }
        else if (type.equals(TYPE_EMOTICON)) {
            return isMy() ? MessageType.MY_EMOTICON : MessageType.YOUR_EMOTICON;
        } else {
            return MessageType.SYSTEM_UNSUPPORTED;
        }
    }

    /**
     * PLAYING and MUTE win over expiry, so a message expired during playback still reports
     * PLAYING. Otherwise an expired message reports EXPIRED without storing it, and a null status
     * is stored as READY.
     */
    public VoiceStatus getVoiceStatus() {
        if (voiceStatus == VoiceStatus.PLAYING) {
            return voiceStatus;
        } else if (voiceStatus == VoiceStatus.MUTE) {
            return voiceStatus;
        } else if (isExpired) {
            return VoiceStatus.EXPIRED;
        } else if (voiceStatus == null) {
            voiceStatus = VoiceStatus.READY;
        }
        return voiceStatus;
    }

    /**
     * Photo and voice return the payload's url, video returns the thumbnail URL VideoModel gives
     * for the payload's video value, and other types return message unchanged. On bad JSON photo
     * and voice return an empty string and video passes an empty string to VideoModel.
     */
    public String getMessage() {

        if (getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE || getType() == MessageType.MY_PHOTO || getType() == MessageType.YOUR_PHOTO) {
            String message_url = "";
            try {
                JSONObject cs = new JSONObject(message);
                message_url = cs.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return message_url;

        } else if (getType() == MessageType.MY_VIDEO || getType() == MessageType.YOUR_VIDEO) {
            String url = "";
            try {
                JSONObject cs = new JSONObject(message);
                url = cs.getString("video");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VideoModel vm = new VideoModel(url);
            return vm.getThumbURL();
        }

        return message;
    }

    /**
     * For video types returns the playable URL VideoModel gives for the payload's video value;
     * other types fall back to getMessage, so photo and voice give their url.
     */
    public String getVideoURL() {
        if (getType() == MessageType.MY_VIDEO || getType() == MessageType.YOUR_VIDEO) {
            String url = "";
            try {
                JSONObject cs = new JSONObject(message);
                url = cs.getString("video");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VideoModel vm = new VideoModel(url);
            return vm.getVideoURL();
        }
        return getMessage();
    }

    /**
     * Reads url from the payload with no type check; returns an empty string when message is not
     * JSON or has no url.
     */
    public String getAlbumMessageUrl() {
        String message_url = "";
        try {
            JSONObject cs = new JSONObject(message);
            message_url = cs.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message_url;
    }

    /**
     * Reads the integer pin from the payload whatever the type; returns 0 when parsing fails.
     */
    public int getAlbumMessagePin() {
        int message_url = 0;
        try {
            JSONObject cs = new JSONObject(message);
            message_url = cs.getInt("pin");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message_url;
    }

    /**
     * Returns the payload time for voice types, the same value addVoiceTime adjusts; 0 for other
     * types or on bad JSON.
     */
    public long getVoiceTime() {
        if (getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE) {
            long message_url = 0;
            try {
                JSONObject cs = new JSONObject(message);
                message_url = cs.getLong("time");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return message_url;
        }
        return 0;
    }

    public void setVoiceStatus(VoiceStatus status) {
        this.voiceStatus = status;
    }

    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isExpired() {
        return this.isExpired;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String time) {
        createdTime = time;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * False when either sender or receiver is unset; otherwise true only when the session user's
     * id equals senderId, which picks the MY or YOUR variant in getType.
     */
    public boolean isMy() {
        if (this.senderId == null || this.receiverId == null)
        {
            return false;
        }
        // sender is held a userid.
        return UserSession.getInstance().user.getUserId().equals(senderId);
    }

    /**
     * Reads the optional setExpired flag from a photo, voice or video payload, separate from the
     * isExpired field. A missing key, bad JSON or any other type gives false.
     */
    public boolean isSetExpired() {
        if (getType() == MessageType.MY_PHOTO || getType() == MessageType.YOUR_PHOTO || getType() == MessageType.MY_VOICE || getType() == MessageType.YOUR_VOICE || getType() == MessageType.MY_VIDEO || getType() == MessageType.YOUR_VIDEO) {
            try {
                JSONObject cs = new JSONObject(message);
                boolean setExpired = false;
                if (cs.has("setExpired")) {
                    setExpired = cs.getBoolean("setExpired");
                }
                return setExpired;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * SYSTEM_UNSUPPORTED counts here, so any unrecognised type string is grouped with system
     * messages.
     */
    public boolean isSystemMessage()
    {
        return getType() == MessageType.SYSTEM_PIN
                || getType() == MessageType.SYSTEM_STAR
                || getType() == MessageType.SYSTEM_UNLOCK
                || getType() == MessageType.SYSTEM_ALBUM_BUY
                || getType() == MessageType.SYSTEM_UNSUPPORTED;
    }

    /**
     * Returns 1 for an unread message and an empty string once read.
     */
    public String isReadToString() {
        return isRead() ? "" : "1";
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * The four formatters share one rule: a null createdTime gives an empty string, otherwise the
     * UTC time is converted to local time in the named pattern.
     */
    public String getFormattedCreatedMin() {
        if (createdTime == null) {
            return "";
        }
        return DateFormats.convertUtcToLocal(createdTime, DateFormats.getColonDateTimePattern());
    }

    public String getFormattedCreatedDay() {
        if (createdTime == null) {
            return "";
        }
        return DateFormats.convertUtcToLocal(createdTime, DateFormats.getKoreanWeekdayPattern());
    }

    public String getFormattedCreatedTime() {
        if (createdTime == null) {
            return "";
        }
        return DateFormats.convertUtcToLocal(createdTime, DateFormats.getTimePattern());
    }

    public String getFormattedFullCreatedDay() {
        if (createdTime == null) {
            return "";
        }
        return DateFormats.convertUtcToLocal(createdTime, DateFormats.getDateTimePattern());
    }
}
