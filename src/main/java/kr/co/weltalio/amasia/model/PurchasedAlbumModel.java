/*
 * Holds one purchased album with its server status and purchase time, and derives a countdown from
 * that time. getDueMins measures the minutes since purchasedAt against a local clock the caller
 * passes in. getDueTime and isExpired both subtract that from a fixed 2880-minute window, which is
 * 48 hours. The countdown depends only on purchasedAt and the caller's clock, not on the status
 * string.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import java.io.Serializable;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;

/**
 *
 * 유료 앨범 객체
 *
 */
public class PurchasedAlbumModel implements Serializable {
    private long id, albumId;
    private String status, purchasedAt, createdAt;
    private AlbumModel album;
    private boolean isLiked;

    /**
     * byString matches only these exact upper-case strings and returns null for anything else. A
     * null argument throws NullPointerException, because a switch on a null String does.
     */
    public enum Status {
        PURCHASED, LOCK, EXPIRED;

        public static Status byString(String s) {
            switch (s) {
                case "PURCHASED":
                    return PURCHASED;
                case "LOCK":
                    return LOCK;
                case "EXPIRED":
                    return EXPIRED;
                default:
                    return null;
            }
        }
    }

    public PurchasedAlbumModel() {

    }

    /**
     * Whole minutes since purchase, truncated by the two integer divisions; for example, 90,000 ms
     * elapsed gives 1. purchasedAt must be set and in the form DateFormats.parseUtcToLocalMillis
     * reads.
     */
    private long getDueMins(long localTimeMillis) {
        return (localTimeMillis - DateFormats.parseUtcToLocalMillis(purchasedAt))
                / 1000 / 60;
    }

    public AlbumModel getAlbum() {
        return album;
    }

    public long getAlbumId() {
        return albumId;
    }

    /**
     * For example, 100 minutes elapsed leaves 2780, shown as "46h" (2780 / 60 truncated), and 2830
     * elapsed leaves 50, shown in minutes. Exactly 60 remaining also takes the minutes branch.
     * Past the window the remainder goes negative and is shown as a negative minute count.
     */
    public String getDueTime(long localTimeMillis, Context context) {
        long dueMins = (2880L - getDueMins(localTimeMillis));
        String remainTime;
        if (dueMins > 60) { // 1시간 넘게 남음. 시간으로
            remainTime = String.valueOf((dueMins / 60)) + "h";
        } else {
            remainTime = String.valueOf(dueMins) + "분";
        }
        return String.format(context.getString(R.string.open_album_remain_time), remainTime);
    }

    public long getId() {
        return id;
    }

    public String getPurchasedAt() {
        return purchasedAt;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True once 2880 or more minutes have passed since purchase. It uses the same arithmetic as
     * getDueTime, so the two always agree for the same clock value.
     */
    public boolean isExpired(long localTimeMillis) {
        long dueMins = (2880L - getDueMins(localTimeMillis));
        return dueMins <= 0;
    }

    public boolean isLiked() {
        return isLiked;
    }

    /**
     * Delegates to the nested album, so album must be set before this is called.
     */
    public boolean isNew() {
        return album.isNew();
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setPurchasedAt(String purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
