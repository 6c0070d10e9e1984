/*
 * Holds the title, text and link of one news item as plain strings; each setter replaces its field
 * and each getter returns it as stored.
 */
package com.miraren.dailyupdates.bean;

/**
 * One item of a news feed.
 */
public class News {
	private String Title, Description, Link;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}
}
