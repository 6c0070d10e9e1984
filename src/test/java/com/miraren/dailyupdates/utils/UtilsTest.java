/*
 * Checks the static lookups in Utils against the ApiConstants values they must return. Each
 * assertion pairs a key with the field it must map to: a sign and a period index, a paper tab
 * position, or a label. An unknown label must give null. The last test builds today's date in the
 * RSS pubDate pattern and checks the day, month and year that getCurrentdate returns, then checks
 * that getMatch pulls an image source out of HTML.
 */
package com.miraren.dailyupdates.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The lookups the feeds rest on: sign and period to address, paper feed positions, labels to
 * tables and addresses, and the date and image matching of the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void horoscopeAddressFollowsSignAndPeriod() {
		// Period index 0 to 3 picks daily, weekly, monthly or yearly: Leo with 1 must give
		// weekly_Leo.
		assertEquals(ApiConstants.daily_Aries, Utils.getUrl("Aries", 0));
		assertEquals(ApiConstants.weekly_Leo, Utils.getUrl("Leo", 1));
		assertEquals(ApiConstants.monthly_Scorpio, Utils.getUrl("Scorpio", 2));
		assertEquals(ApiConstants.yearly_Pisces, Utils.getUrl("Pisces", 3));
	}

	@Test
	public void newsAddressesRunInTheOrderOfApiConstants() {
		// Positions are tab positions: BBC runs 0 to 6, so 6 gives BBC_Entertainment; NDTV and The
		// Hindu reach 9, Visalaandhra 6. Vaartha's lookup also takes a Context.
		assertEquals(ApiConstants.BBC_India, Utils.getBBCUrl(0));
		assertEquals(ApiConstants.BBC_Entertainment, Utils.getBBCUrl(6));
		assertEquals(ApiConstants.Ndtv_India, Utils.getNDTVUrl(2));
		assertEquals(ApiConstants.Ndtv_Cricket, Utils.getNDTVUrl(9));
		assertEquals(ApiConstants.TheHindu_Cricket, Utils.getTheHinduUrl(4));
		assertEquals(ApiConstants.TheHindu_Books, Utils.getTheHinduUrl(9));
		assertEquals(ApiConstants.Vaartha_Natational, Utils.getVarthaUrl(RuntimeEnvironment.getApplication(), 4));
		assertEquals(ApiConstants.Visalaandra_Jathiya, Utils.getVisalaandhraUrl(2));
		assertEquals(ApiConstants.Visalaandra_Kridarangam, Utils.getVisalaandhraUrl(6));
	}

	@Test
	public void labelsGiveTheirTablesAndAddresses() {
		Context context = RuntimeEnvironment.getApplication();
		// The Context form must map the label "all india jobs" written in lower case as well as
		// the title-cased ones.
		assertEquals(ApiConstants.DB_TABLE_NAME_AllIndiaJobs, Utils.gettablename(context, "all india jobs"));
		assertEquals(ApiConstants.DB_TABLE_NAME_Govt_Jobs_Updates, Utils.gettablename(context, "Govt Jobs Updates"));
		assertEquals(ApiConstants.DB_TABLE_NAME_Papa_Jobs, Utils.gettablename(context, "Papa Jobs"));
		assertNull(Utils.gettablename(context, "Unknown"));
		// The one-argument form covers other labels; "Bookmarks" has no table and gives null.
		assertEquals(ApiConstants.DB_TABLE_NAME_BlueCross, Utils.gettablename("BlueCrossHyderabad"));
		assertNull(Utils.gettablename("Bookmarks"));
		assertEquals(ApiConstants.Human_Resources, Utils.getMonsterCategoryUrl("Human Resources"));
		// The call-centre category is passed as its ApiConstants label constant rather than a
		// literal.
		assertEquals(ApiConstants.Customer_Service_OR_Call_Centre_OR_BPO,
				Utils.getMonsterCategoryUrl(ApiConstants.CustomerServiceORCallCentreORBPO));
	}

	@Test
	public void todayMatchesThePubDateAndImagesAreFoundInMarkup() {
		String today = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(new Date());
		// substring(5, 16) skips the "EEE, " prefix and keeps the 11 characters "dd MMM yyyy",
		// which getCurrentdate must return.
		assertEquals(today.substring(5, 16), Utils.getCurrentdate());
		// Group 1 takes an optional quote and \1 needs the same quote to close, so group 2 is the
		// src value; CASE_INSENSITIVE lets "IMG" match.
		Pattern img = Pattern.compile("<\\s*img\\s*[^>]+src\\s*=\\s*(['\"]?)(.*?)\\1", Pattern.CASE_INSENSITIVE);
		assertEquals("http://x/a.png", Utils.getMatch(img, "<p>text</p><IMG alt='' src='http://x/a.png'>", 2));
		// With no img tag, getMatch returns null.
		assertNull(Utils.getMatch(img, "<p>no image</p>", 2));
	}
}
