/*
 * Holds the title and text of one horoscope item as plain strings, each read and replaced through
 * its getter and setter.
 */
package com.miraren.dailyupdates.bean;

/**
 * One item of a horoscope feed.
 */
public class Horoscope {
	private String Title, Description;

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
}
