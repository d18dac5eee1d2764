/*
 * Represents one album entry and works out display values from its raw fields on each call. The
 * images string is read by type: for a video it goes to VideoModel and only its thumbnail is
 * exposed, otherwise it is parsed as a JSON array of image strings. getImages, getThumb and
 * getTotalCount all go through this split, and status text is mapped to the nested enum on each
 * read.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONArray;

import kr.co.weltalio.amasia.util.DateFormats;

public class AlbumModel implements Serializable {

    private long id;
    private String images;
    private String createdAt;
    private int pin;
    private String userId;

    private String type;

    UserModel user;

    private String status;
    private int likeCount;
    private boolean isDeleted;

    public enum Status {
        READY, WAITING, REJECTED;

        /**
         * Any text other than the three exact names yields null, so getStatus can return null.
         */
        public static Status byString(String status) {

            switch (status) {
                case "READY":
                    return READY;
                case "WAITING":
                    return WAITING;
                case "REJECTED":
                    return REJECTED;

            }

            return null;
        }
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFormattedCreatedDay() {
        if (createdAt == null) {
            return "";
        }
        return DateFormats.convertUtcToLocal(createdAt, DateFormats.getSlashDatePattern());
    }

    public long getId() {
        return id;
    }

    public String[] getImages() {
        // Null, empty and an empty JSON array all mean no images and are reported as null rather
        // than an empty array.
        if (images == null || images.equals("") || images.equals("[]")) {
            return null;
        }

        // A video exposes a single entry, its thumbnail URL, so getTotalCount is 1 for any video
        // with data.
        if (isVideo()) {
            VideoModel videoModel = getVideoModel();
            return new String[]{videoModel.getThumbURL()};
        } else {
            String[] imageArray = null;
            try {
                final JSONArray arr = new JSONArray(images);
                imageArray = new String[arr.length()];
                for (int idx = 0; idx < arr.length(); idx++) {
                    final String subString = arr.getString(idx);
                    imageArray[idx] = subString;
                }

                return imageArray;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // on a parse error the entries read so far are returned
            return imageArray;
        }
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Upper limit on items: one for a video, nine for images.
     */
    public int getMaxCount() {
        if (isVideo()) {
            return 1;
        } else {
            return 9;
        }
    }

    public int getPin() {
        return pin;
    }

    public Status getStatus() {
        return Status.byString(status);
    }

    public String getThumb() {
        if (isVideo()) {
            return getVideoModel().getThumbURL();
        } else {
            final String[] imageArray = getImages();
            return (imageArray == null || imageArray.length == 0) ? null : imageArray[0];
        }
    }

    public int getTotalCount() {
        final String[] imageArray = getImages();
        return imageArray == null ? 0 : imageArray.length;
    }

    public UserModel getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Builds a fresh VideoModel from the images string on every call.
     */
    public VideoModel getVideoModel() {
        return new VideoModel(images);
    }

    public boolean isNew() {
        final long time = DateFormats.parseUtcToLocalMillis(createdAt);
        final long diff = System.currentTimeMillis() - time;

        // Milliseconds are cut down to whole minutes and compared with 10080, one week; an album
        // created 8 days ago gives 11520 minutes and is not new.
        final long min = diff / 1000 / 60;
        return min < 60 * 24 * 7; // 7일
    }

    public boolean isVideo() {
        // Exact, case-sensitive match on "video"; any other type is treated as images.
        return type.equals("video");
    }
}
