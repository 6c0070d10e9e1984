/*
 * Contract for turning a feed into a list of FacebookBean items.
 */
package com.miraren.dailyupdates.jobsinfo;

import com.miraren.dailyupdates.bean.FacebookBean;

import java.util.ArrayList;

public interface ParserData {
	public ArrayList<FacebookBean> parse();
}
