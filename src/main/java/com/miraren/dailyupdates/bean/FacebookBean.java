package com.miraren.dailyupdates.bean;

import java.io.Serializable;

/**
 * One post of a page feed, a job feed or the bookmarks; whole groups of them are handed to the
 * details screens in an intent, hence Serializable.
 */
public class FacebookBean implements Serializable {
	private String title, description, pubdate, image, type;

	public String gettitle() {
		return title;
	}

	public void settitle(String title) {
		this.title = title;
	}

	public String getdescription() {
		return description;
	}

	public void setdescription(String description) {
		this.description = description;
	}

	public String getpubdate() {
		return pubdate;
	}

	public void setpubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String getimage() {
		return image;
	}

	public void setimage(String image) {
		this.image = image;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
