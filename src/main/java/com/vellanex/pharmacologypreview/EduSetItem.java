/*
 * Holds one titled entry with an image name, a sort order and a list of CategoryItem objects that
 * grows as addEduItem is called.
 */
package com.vellanex.pharmacologypreview;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EduSetItem {
	private  int contentType = 0;
	private List<CategoryItem> contents;
	private int sortorder;
	private  String title, image;	
	
	public EduSetItem() {				
		contents = new ArrayList<CategoryItem>();			
	}


	public String getTitle() {		
		return title;
	}

	public void setTitle(String title) {
		// Trimmed when stored, so a null title throws NullPointerException.
		this.title = title.trim();
	}
	
	public String getImage() {		
		return image;
	}

	public void setImage(String title) {
		this.image = title.trim();
	}

	public int getContentType() {
		
		return contentType;
		
	}
	public void setSortOrder(int sort) {
		sortorder = sort;
	}

	public int getSortOrder() {
		return sortorder;	
	}

	public void addEduItem (CategoryItem contentitem) {
		Log.e("Item", "inside addContentItem");
		contents.add(contentitem);
		Log.e("Item", "inside addContentItem exit");
	}

	/**
	 * Returns the held list itself, so changes made by the caller show up here.
	 */
	public List<CategoryItem> getCategoryItems() {			
		return contents;			
	}
}
