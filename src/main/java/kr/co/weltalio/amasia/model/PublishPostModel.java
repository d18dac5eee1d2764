/*
 * Represents one published post and converts it to a MessageModel oriented around the session
 * user; its read flag lives in AmasiaPrefs, not in the object.
 */
package kr.co.weltalio.amasia.model;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.util.AmasiaPrefs;

public class PublishPostModel {
    private String type;
    private String message;
    private String createdAt;
    private String userId;

    public PublishPostModel(String type, String message, String createdAt, String userId) {
        this.type = type;
        this.message = message;
        this.createdAt = createdAt;
        this.userId = userId;
    }

    /**
     * Preference key built from author and creation time, so two posts by one author with the same
     * createdAt share one read flag.
     */
    private String getPostId() {
        return "PUB_IS_READ_" + userId + "_" + createdAt;
    }

    // Getters and Setters [region]
    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public MessageModel getMessageModel() {
        return new MessageModel(this);
    }

    public static MessageModel convertToMessageModel(PublishPostModel input) {
        return input.getMessageModel();
    }

    public static List<MessageModel> convertToMessageModel(List<PublishPostModel> posts) {
        List<MessageModel> result = new ArrayList<>();
        for (PublishPostModel p : posts)
            result.add(convertToMessageModel(p));
        return result;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Reads go through the same key as setIsRead, so read state carries over to new instances of
     * the same post.
     */
    public boolean isRead() {
        return AmasiaPrefs.getInstance().getBoolean(getPostId());
    }

    public void setIsRead(boolean isRead) {
        AmasiaPrefs.getInstance().putBoolean(getPostId(), isRead);
    }
}
