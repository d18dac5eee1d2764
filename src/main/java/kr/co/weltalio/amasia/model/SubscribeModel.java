/*
 * Holds a publisher subscription with its start time and UTC due time. It computes the remaining
 * days against the current system clock, not a time the caller passes in.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;

/**
 *
 * 모델 퍼블리셔용 모델 객체
 * 퍼블리셔 정보, 시작 날짜 등
 *
 */

public class SubscribeModel {
    private String subscribedAt, publisherId, due;
    private PublishModel publisher;

    private boolean isExpired() {
        return DateFormats.parseUtcToLocalMillis(due) - System.currentTimeMillis() < 0;
    }

    public PublishModel getPublisher() {
        return publisher;
    }

    public String getPublisherId() { return publisherId; }

    /**
     * getRemainDays and getRemainDays2 format the same day count into two different string
     * resources.
     */
    public String getRemainDays(Context context) {
        return String.format(context.getString(R.string.publish_remain_days), getRemainDaysInt());
    }

    public String getRemainDays2(Context context) {
        return String.format(context.getString(R.string.publish_remain_days2), getRemainDaysInt());
    }

    /**
     * Whole days left, truncated. For example, 36 hours left gives 1, and anything under one day,
     * or past due, gives 0.
     */
    public int getRemainDaysInt() {
        long millisRemain = DateFormats.parseUtcToLocalMillis(due) - System.currentTimeMillis();
        int daysRemain = (int) (millisRemain / 24 / 60 / 60 / 1000);
        if (daysRemain <= 0) { return 0; }
        return daysRemain;
    }

    /**
     * Copies only the due time from another instance; the publisher and other fields stay as they
     * were.
     */
    public void set(SubscribeModel client) {
        due = client.due;
    }

}
