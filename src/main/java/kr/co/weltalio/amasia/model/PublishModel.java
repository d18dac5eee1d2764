/*
 * Summarises one publisher: the latest post's type, text and time, a pin value and a fan count.
 * Display helpers turn the last post into a preview line and a date or time label, and getLastPost
 * rebuilds it as a PublishPostModel for conversion to a MessageModel.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import app.session.UserSession;

import java.io.Serializable;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;

public class PublishModel implements Serializable {
    private String userId;
    private String message;
    private String lastPostType;
    private String lastPostMessage;
    private String lastPostCreatedTime;
    private int pin;
    private int fanCount;
    public UserModel user;

    public PublishModel() {
        this.message = "";
        this.pin = 0;
        this.fanCount = 0;
    }

    public int getFanCount() {
        return fanCount;
    }

    /**
     * Media posts show a fixed localized label instead of their payload; text and unknown types
     * show the stored message, and no post gives an empty string.
     */
    public String getLastMessageText(Context c) {
        if (lastPostType == null) {
            return "";
        } else if (lastPostType.equals("photo")) {
            return c.getString(R.string.chat_list_msg_photo);
        } else if (lastPostType.equals("voice")) {
            return c.getString(R.string.chat_list_msg_voice);
        }  else if (lastPostType.equals("video")) {
            return c.getString(R.string.chat_list_msg_video);
        } else if(lastPostType.equals("emoticon")) {
            return c.getString(R.string.chat_list_msg_emoticon);
        }
        return lastPostMessage;
    }

    public PublishPostModel getLastPost() {
        return new PublishPostModel(lastPostType, lastPostMessage, lastPostCreatedTime, userId);
    }

    /**
     * Appends a language page to message, used here as a URL prefix: ko, ja and zh pick ko.html,
     * jp.html and cn.html, anything else en.html. Example: lang JA lowercases to ja and gives
     * message followed by jp.html.
     */
    public String getMessageURL() {
        String lang = UserSession.getInstance().user.getLang().toLowerCase();
        String url_lang = "en.html";
        if( lang.equals("ko") ){
            url_lang = "ko.html";
        } else if( lang.equals("ja") ) {
            url_lang = "jp.html";
        } else if( lang.equals("zh") ) {
            url_lang = "cn.html";
        } else {
            url_lang = "en.html";
        }

        return this.message + url_lang;
    }

    public int getPin() {
        return pin;
    }

    /**
     * Looks up the shared pool by the embedded user's id instead of returning the field itself.
     */
    public UserModel getUser() {
        return GlobalUserPool.getInstance().get(user.getUserId());
    }

    /**
     * A post whose local date in the compact year pattern equals today's shows only its time;
     * older posts show that date.
     */
    public String getformattedCreatedAt() {
        if (lastPostCreatedTime == null) return "";
        String now = DateFormats.formatNow(DateFormats.getCompactYearDatePattern());
        String target = DateFormats.convertUtcToLocal(lastPostCreatedTime, DateFormats.getCompactYearDatePattern());
        if (now.equals(target)) {
            return DateFormats.convertUtcToLocal(lastPostCreatedTime, DateFormats.getTimePattern());
        }
        return target;
    }

    public void setLastMsg(String message, String type, String createdAt) {
        lastPostMessage = message;
        lastPostType = type;
        lastPostCreatedTime = createdAt;
    }
}
