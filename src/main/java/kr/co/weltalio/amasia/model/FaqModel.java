/*
 * Holds one FAQ entry for display, passing the stored creation time through
 * DateFormats.convertUtcToLocal with the Korean date-and-time pattern on each call.
 */
package kr.co.weltalio.amasia.model;

import kr.co.weltalio.amasia.util.DateFormats;

public class FaqModel {

	private String title;
	private String content;
	private String category;
	private String createdAt;

	public String getCategory() {
		return category;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedAt() {
		return DateFormats.convertUtcToLocal(createdAt, DateFormats.getKoreanDateTimePattern());
	}

	public String getTitle() {
		return title;
	}
}
