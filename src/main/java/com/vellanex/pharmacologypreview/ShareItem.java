package com.vellanex.pharmacologypreview;

/**
 * One entry of the share list: its text and the icon drawn beside it.
 */
public class ShareItem {

	private final String text;
	public final int icon;

	public ShareItem(String text, int icon) {
		this.text = text;
		this.icon = icon;
	}

	@Override
	public String toString() {
		// An ArrayAdapter shows each row by its toString, so this text is what the list displays.
		return text;
	}
}
