package com.vellanex.pharmacologypreview;

import java.util.ArrayList;
import java.util.List;

/**
 * One parsed item element: its title and its ContentItems in the order added.
 */
public class Item {

	private String title;
	/**
	 * getContents hands out this same list, so changes made through it show here.
	 */
	private List<ContentItem> contents = new ArrayList<ContentItem>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		// Surrounding whitespace from the XML is dropped. A null title throws
		// NullPointerException.
		this.title = title.trim();
	}

	public void addContentItem(ContentItem contentitem) {
		contents.add(contentitem);
	}

	public List<ContentItem> getContents() {
		return contents;
	}
}
