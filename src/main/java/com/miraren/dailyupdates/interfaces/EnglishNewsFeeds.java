package com.miraren.dailyupdates.interfaces;

import com.miraren.dailyupdates.bean.News;

import java.util.List;

public interface EnglishNewsFeeds {

	/*
	 * onNewsPreexecute is called before the news feeds are loaded
	 */
	public void onNewsPreexecute();

	/*
	 * onNewsFinish is called with the loaded news
	 */
	public void onNewsFinish(List<News> am);
}
