/*
 * Holds a notice's category, title, content and UTC creation time; getContent returns the content
 * prefixed with the locally formatted creation time and a blank line.
 */
package kr.co.weltalio.amasia.model;

import kr.co.weltalio.amasia.util.DateFormats;

public class NoticeModel {

    private String category;
    private String content;
    private String createdAt;
    private String title;

    public String getCategory() {
        return category;
    }

    public String getContent() {
        // append createdAt
        return getCreatedAt() + "\n\n" + content;
    }

    public String getCreatedAt() {
        return DateFormats.convertUtcToLocal(createdAt, DateFormats.getKoreanDateTimePattern());
    }

    public String getTitle() {
        return title;
    }
}
