/*
 * Holds a pop-up notice with category, link, priority and content, plus a toString that lists
 * every field on its own line.
 */
package kr.co.weltalio.amasia.model;

public class PopupNoticeModel {
    private String category, link, title, content;
    private long id;
    private int priority;

    /**
     * Only a non-null link starting with http counts, which also admits https links.
     */
    public boolean hasLink() {
        return link != null && link.startsWith("http");
    }

    /**
     * Exact match on EVENT; category must be non-null.
     */
    public boolean isEvent() {
        return category.equals("EVENT");
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public String toString() {
        return "\nid:" + id +
                "\ncategory:" + category +
                "\ntitle:" + title +
                "\ncontent:" + content +
                "\nlink:" + link +
                "\npriority:" + priority;
    }
}
