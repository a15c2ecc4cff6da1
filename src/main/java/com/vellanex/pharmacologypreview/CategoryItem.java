/*
 * Holds one category as four trimmed strings and an ordered list of EduItem entries. addEduItem
 * appends to the list, and getEduItems hands out that same list, so a caller who changes it
 * changes this item.
 */
package com.vellanex.pharmacologypreview;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CategoryItem {

	private String title;
	private String image;
	private String sound;
	private String icon;
	private List<EduItem> contents=new ArrayList<EduItem>();
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		// trim() is called on the argument, so null throws NullPointerException instead of
		// clearing the field.
		this.title = title.trim();
	}
	
	public String getImage() {
		return image;
	}

	public void setImage(String title) {
		this.image = title.trim();
	}
	public String getSound() {
		return sound;
	}

	public void setSound(String title) {
		this.sound = title.trim();
	}
	public String getIcon() {
		return icon;
	}

	public void setIcon(String title) {
		this.icon = title.trim();
	}
	
	public void addEduItem(EduItem contentitems){
		Log.e("Item","inside addContentItem");
		contents.add(contentitems);
		Log.e("Item","inside addContentItem exit");
	}
	
	public List<EduItem> getEduItems(){
		return contents;
	}

	
	
	
}
