/*
 * Holds an entry's title, view text and count; both string setters trim, so null strings throw,
 * and the count is 0 until set.
 */
package com.vellanex.pharmacologypreview;

public class FlashContentItem {
	
	private  String title, view;
	private int totalcount;
	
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
	public void setTotalCount(int totalcount) {
		this.totalcount = totalcount;
	}
	public int getTotalCount() {
		return totalcount;
	}
	
}
