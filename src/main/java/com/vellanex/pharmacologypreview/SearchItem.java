package com.vellanex.pharmacologypreview;

/**
 * One entry of the search index: a title, the page image it lives on and its y offset there, all
 * kept as text.
 */
public class SearchItem {

	private String title;
	private String image;
	/**
	 * The offset is kept as text. A caller needing pixels must parse it.
	 */
	private String yloc;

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
		this.image = image.trim();
	}

	public String getYloc() {
		return yloc;
	}

	public void setYloc(String yloc) {
		// The value is trimmed first. A null value throws NullPointerException.
		this.yloc = yloc.trim();
	}
}
