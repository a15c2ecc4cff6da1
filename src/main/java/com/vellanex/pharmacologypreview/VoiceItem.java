package com.vellanex.pharmacologypreview;

/**
 * One phrase of a dictionary set: the phrase itself, its image and its sound.
 */
public class VoiceItem {

	private String title;
	private String image;
	private String sound;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		// The title is trimmed. A null title throws NullPointerException.
		this.title = title.trim();
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image.trim();
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		// The sound name is trimmed. A null sound throws NullPointerException.
		this.sound = sound.trim();
	}
}
