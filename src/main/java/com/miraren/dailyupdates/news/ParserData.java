/*
 * Declares one parse method that returns a list of News items.
 */
package com.miraren.dailyupdates.news;

import com.miraren.dailyupdates.bean.News;

import java.util.ArrayList;

public interface ParserData {

	ArrayList<News> parse();
}
