package com.vellanex.pharmacologypreview;

import java.util.ArrayList;
import java.util.List;

/**
 * One dictionary set: title, image, sort order, content type (1 voice set, 0 tutorial) and its
 * VoiceItems in the order added.
 */
public class MenuItem {

	private String title;
	private String image;
	private int sortorder;
	/**
	 * A set whose type is never set counts as 0, a tutorial set.
	 */
	private int contentType = 0;
	private List<VoiceItem> contents = new ArrayList<VoiceItem>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title.trim();
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		// The image name is trimmed. A null image throws NullPointerException.
		this.image = image.trim();
	}

	public void setSortOrder(int sort) {
		sortorder = sort;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void addVoiceItem(VoiceItem voiceitem) {
		contents.add(voiceitem);
	}

	/**
	 * This is the live list, not a copy, so a caller's changes reach the set.
	 */
	public List<VoiceItem> getVoiceItems() {
		return contents;
	}
}
