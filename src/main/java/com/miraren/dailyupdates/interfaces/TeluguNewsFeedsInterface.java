/*
 * Callbacks for loading Telugu news: one call before loading, then the news list with two string
 * lists.
 */
package com.miraren.dailyupdates.interfaces;

import com.miraren.dailyupdates.bean.News;

import java.util.ArrayList;
import java.util.List;

public interface TeluguNewsFeedsInterface {

	public void onTeluguNewsPreexecute();
	public void onTeluguNewsFinish(List<News> am,ArrayList<String> header,ArrayList<String> items);
}
