/*
 * Holds one content entry's trimmed title and view text, plus an int content type that starts at 0
 * and that DomParser sets to 1 for quiz entries.
 */
package com.vellanex.pharmacologypreview;

public class ContentItem {

	private String title;
	private String view;
	private int contentType=0;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title.trim();
	}
	
	public String getview() {
		return view;
	}

	public void setview(String title) {
		this.view = title.trim();
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getContentType() {
		return contentType;
	}	
}
