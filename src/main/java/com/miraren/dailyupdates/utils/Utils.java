package com.miraren.dailyupdates.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.adapter.ExpandableListAdapter;
import com.miraren.dailyupdates.bean.FacebookBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: network state, dialogs, dates, the feed address and table
 * lookups, grouping posts for the expandable lists, and sharing. The lookups read the
 * ApiConstants fields when called, so a reassigned address is the one used.
 */
public class Utils {

	/**
	 * The groups of the list last built by prepareListData or prepareListData_bookmarks, in the
	 * order of its headers, so that a group position picks the posts of that group.
	 */
	public static List<List<FacebookBean>> listOfList;

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A Yes/No dialog; Yes closes the calling screen when finishOnYes is true.
	 */
	public static void showAlert(final Context context, String title, String message, final boolean finishOnYes) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (finishOnYes) {
							((Activity) context).finish();
						}
					}
				}).setNegativeButton("No", null).show();
	}

	public static void progressDialog(ProgressDialog pg, String message) {
		pg.setMessage(message);
		pg.setIndeterminate(true);
		pg.setCancelable(false);
		pg.show();
	}

	/**
	 * Full screen, without title or status bar; call before setContentView.
	 */
	public static void removestatusbar(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Today as "dd MMM yyyy", the form of characters 5 to 15 of an RSS pubDate.
	 */
	public static String getCurrentdate() {
		return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
	}

	/**
	 * The stamp of a saved horoscope row.
	 */
	public static String getPresentTime(Context context) {
		return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
	}

	/**
	 * The given group of the first match, or null when nothing matches.
	 */
	public static String getMatch(Pattern pattern, String value, int group) {
		Matcher m = pattern.matcher(value);
		return m.find() ? m.group(group) : null;
	}

	/**
	 * The feed of a sign (a name of R.array.horoscope_list) for period 0 to 3: daily, weekly,
	 * monthly, yearly.
	 */
	public static String getUrl(String sign, int period) {
		String[][] urls = {
				{ApiConstants.daily_Aries, ApiConstants.weekly_Aries, ApiConstants.monthly_Aries, ApiConstants.yearly_Aries},
				{ApiConstants.daily_Taurus, ApiConstants.weekly_Taurus, ApiConstants.monthly_Taurus, ApiConstants.yearly_Taurus},
				{ApiConstants.daily_Gemini, ApiConstants.weekly_Gemini, ApiConstants.monthly_Gemini, ApiConstants.yearly_Gemini},
				{ApiConstants.daily_Cancer, ApiConstants.weekly_Cancer, ApiConstants.monthly_Cancer, ApiConstants.yearly_Cancer},
				{ApiConstants.daily_Leo, ApiConstants.weekly_Leo, ApiConstants.monthly_Leo, ApiConstants.yearly_Leo},
				{ApiConstants.daily_Virgo, ApiConstants.weekly_Virgo, ApiConstants.monthly_Virgo, ApiConstants.yearly_Virgo},
				{ApiConstants.daily_Libra, ApiConstants.weekly_Libra, ApiConstants.monthly_Libra, ApiConstants.yearly_Libra},
				{ApiConstants.daily_Scorpio, ApiConstants.weekly_Scorpio, ApiConstants.monthly_Scorpio, ApiConstants.yearly_Scorpio},
				{ApiConstants.daily_Sagittarius, ApiConstants.weekly_Sagittarius, ApiConstants.monthly_Sagittarius, ApiConstants.yearly_Sagittarius},
				{ApiConstants.daily_Capricorn, ApiConstants.weekly_Capricorn, ApiConstants.monthly_Capricorn, ApiConstants.yearly_Capricorn},
				{ApiConstants.daily_Aquarius, ApiConstants.weekly_Aquarius, ApiConstants.monthly_Aquarius, ApiConstants.yearly_Aquarius},
				{ApiConstants.daily_Pisces, ApiConstants.weekly_Pisces, ApiConstants.monthly_Pisces, ApiConstants.yearly_Pisces}};
		int sign_index = Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
				"Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces").indexOf(sign);
		return urls[sign_index][period];
	}

	public static String getBBCUrl(int position) {
		return new String[]{ApiConstants.BBC_India, ApiConstants.BBC_World, ApiConstants.BBC_Bussiness,
				ApiConstants.BBC_Health, ApiConstants.BBC_Environment, ApiConstants.BBC_Technology,
				ApiConstants.BBC_Entertainment}[position];
	}

	public static String getNDTVUrl(int position) {
		return new String[]{ApiConstants.Ndtv_TopStories, ApiConstants.Ndtv_AP, ApiConstants.Ndtv_India,
				ApiConstants.Ndtv_LatestNews, ApiConstants.Ndtv_world, ApiConstants.Ndtv_Bussiness,
				ApiConstants.Ndtv_Trending, ApiConstants.Ndtv_Technology, ApiConstants.Ndtv_Movies,
				ApiConstants.Ndtv_Cricket}[position];
	}

	public static String getTheHinduUrl(int position) {
		return new String[]{ApiConstants.TheHindu_Andrapradesh, ApiConstants.TheHindu_Telangana,
				ApiConstants.TheHindu_World, ApiConstants.TheHindu_Bussiness, ApiConstants.TheHindu_Cricket,
				ApiConstants.TheHindu_Technology, ApiConstants.TheHindu_EducationPlus,
				ApiConstants.TheHindu_CinemaPlus, ApiConstants.TheHindu_MetroPlus,
				ApiConstants.TheHindu_Books}[position];
	}

	public static String getVarthaUrl(Context context, int position) {
		return new String[]{ApiConstants.Vaartha_taajaa, ApiConstants.Vaartha_pranthiyavarthalu,
				ApiConstants.Vaartha_cinema, ApiConstants.Vaartha_games,
				ApiConstants.Vaartha_Natational}[position];
	}

	public static String getVisalaandhraUrl(int position) {
		return new String[]{ApiConstants.Visalaandra_Taajaa, ApiConstants.Visalaandra_Rastra,
				ApiConstants.Visalaandra_Jathiya, ApiConstants.Visalaandra_Antharjathiya,
				ApiConstants.Visalaandra_cinema, ApiConstants.Visalaandra_Bussiness,
				ApiConstants.Visalaandra_Kridarangam}[position];
	}

	/**
	 * The labels of the Monster categories, in the order of their addresses.
	 */
	public static String[] getMonsterCategories() {
		return new String[]{ApiConstants.AdminORSecretarial, ApiConstants.FinanceAndAccounts,
				ApiConstants.ITtext, ApiConstants.MarketingANDCommunications,
				ApiConstants.SalesORBusiness_Development, ApiConstants.BankingInsuranceAndFinancialServices,
				ApiConstants.EducationORTeaching, ApiConstants.HealthCareText,
				ApiConstants.ManufacturingOREngineeringORRandD, ApiConstants.PharmaceuticalORBiotechnology,
				ApiConstants.RealEstate, ApiConstants.TelecomORISP, ApiConstants.Human_ResourcesText,
				ApiConstants.PurchaseORLogisticsORSupply_Chain, ApiConstants.AdvertisingOREntertainmentORMedia,
				ApiConstants.ConstructionText, ApiConstants.ExportORImport, ApiConstants.HotelsORrestaurants,
				ApiConstants.OilAndGas, ApiConstants.AnalyticsORBusinessIntelligence, ApiConstants.RetailChains,
				ApiConstants.TravelORAirlines, ApiConstants.OthersTxt, ApiConstants.LegalText,
				ApiConstants.CustomerServiceORCallCentreORBPO};
	}

	public static String getMonsterCategoryUrl(String label) {
		String[] urls = {ApiConstants.Admin_OR_Secretarial, ApiConstants.Finance_And_Accounts, ApiConstants.IT,
				ApiConstants.Marketing_AND_Communications, ApiConstants.Sales_OR_Business_Development,
				ApiConstants.Banking_Insurance_And_Financial_Services, ApiConstants.Education_OR_Teaching,
				ApiConstants.HealthCare, ApiConstants.Manufacturing_OR_Engineering_OR_R_and_D,
				ApiConstants.Pharmaceutical_OR_Biotechnology, ApiConstants.Real_Estate,
				ApiConstants.Telecom_OR_ISP, ApiConstants.Human_Resources,
				ApiConstants.Purchase_OR_Logistics_OR_Supply_Chain, ApiConstants.Advertising_OR_Entertainment_OR_Media,
				ApiConstants.Construction, ApiConstants.Export_OR_Import, ApiConstants.Hotels_OR_restaurants,
				ApiConstants.Oil_And_Gas, ApiConstants.Analytics_OR_Business_Intelligence, ApiConstants.Retail_Chains,
				ApiConstants.Travel_OR_Airlines, ApiConstants.Others, ApiConstants.Legal,
				ApiConstants.Customer_Service_OR_Call_Centre_OR_BPO};
		return urls[Arrays.asList(getMonsterCategories()).indexOf(label)];
	}

	/**
	 * The table of a "for the people" page, whose name is that of its table; null for any other
	 * name.
	 */
	public static String gettablename(String name) {
		for (String table : new String[]{ApiConstants.DB_TABLE_NAME_Donatebloodifyouare18,
				ApiConstants.DB_TABLE_NAME_HelpingHands4Poor, ApiConstants.DB_TABLE_NAME_IndianBloodDonors,
				ApiConstants.DB_TABLE_NAME_Blooddonors, ApiConstants.DB_TABLE_NAME_YouthForSevaHyderabad,
				ApiConstants.DB_TABLE_NAME_IndianBloodAndEyeDonor, ApiConstants.DB_TABLE_NAME_BloodDonationInHyderabad,
				ApiConstants.DB_TABLE_NAME_BloodCrossSociety, ApiConstants.DB_TABLE_NAME_BlueCross,
				ApiConstants.DB_TABLE_NAME_HrudayaFoundation}) {
			if (table.equalsIgnoreCase(name)) {
				return table;
			}
		}
		return null;
	}

	/**
	 * The table of a job page label of R.array.JobsInfoMenuItems, matched ignoring case as the
	 * feed is; null for any other label.
	 */
	public static String gettablename(Context context, String label) {
		String[] tables = {ApiConstants.DB_TABLE_NAME_AllIndiaJobs, ApiConstants.DB_TABLE_NAME_GovernmentJobs,
				ApiConstants.DB_TABLE_NAME_LatestGovt, ApiConstants.DB_TABLE_NAME_RNVHUB,
				ApiConstants.DB_TABLE_NAME_FreshersVacancy, ApiConstants.DB_TABLE_NAME_Jobsplane,
				ApiConstants.DB_TABLE_NAME_Freshersplane, ApiConstants.DB_TABLE_NAME_Freshersvoice,
				ApiConstants.DB_TABLE_NAME_FreshersChoiceUpdates, ApiConstants.DB_TABLE_NAME_FreshersDesk,
				ApiConstants.DB_TABLE_NAME_Fresherslive, ApiConstants.DB_TABLE_NAME_Naukri,
				ApiConstants.DB_TABLE_NAME_Shine, ApiConstants.DB_TABLE_NAME_Monster, ApiConstants.DB_TABLE_NAME_Times,
				ApiConstants.DB_TABLE_NAME_Wisdom, ApiConstants.DB_TABLE_NAME_It_Jobs,
				ApiConstants.DB_TABLE_NAME_Jobs_in_Banglore, ApiConstants.DB_TABLE_NAME_Online_Jobs_info,
				ApiConstants.DB_TABLE_NAME_RecentJobUpdates, ApiConstants.DB_TABLE_NAME_Govt_Jobs_Updates,
				ApiConstants.DB_TABLE_NAME_Papa_Jobs};
		String[] labels = context.getResources().getStringArray(R.array.JobsInfoMenuItems);
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equalsIgnoreCase(label)) {
				return tables[i];
			}
		}
		return null;
	}

	/**
	 * Groups the posts by the first 16 characters of their pubdate ("Mon, 05 Jan 2015").
	 */
	public static void prepareListData(ArrayList<FacebookBean> list, ExpandableListView lv, Context context,
			String matchstr, boolean flag) {
		showGroups(list, lv, context, matchstr, flag, false);
	}

	/**
	 * Groups the bookmarks by their type, the page they were saved from.
	 */
	public static void prepareListData_bookmarks(ArrayList<FacebookBean> list, ExpandableListView lv,
			Context context, String matchstr, boolean flag) {
		showGroups(list, lv, context, matchstr, flag, true);
	}

	/**
	 * Headers keep the order in which they first appear, each group the order of its posts; every
	 * group starts expanded.
	 */
	private static void showGroups(ArrayList<FacebookBean> list, ExpandableListView lv, Context context,
			String matchstr, boolean flag, boolean byType) {
		List<String> headers = new ArrayList<String>();
		HashMap<String, List<FacebookBean>> children = new HashMap<String, List<FacebookBean>>();
		listOfList = new ArrayList<List<FacebookBean>>();
		for (FacebookBean bean : list) {
			String header = byType ? bean.getType() : bean.getpubdate().substring(0, 16);
			if (!children.containsKey(header)) {
				headers.add(header);
				children.put(header, new ArrayList<FacebookBean>());
				listOfList.add(children.get(header));
			}
			children.get(header).add(bean);
		}
		lv.setAdapter(new ExpandableListAdapter(context, headers, children, matchstr, flag));
		for (int i = 0; i < headers.size(); i++) {
			lv.expandGroup(i);
		}
	}

	public static void shareOnTwitter(String text, Context context) {
		shareWithApp(context, "com.twitter.android", R.string.twitter, text);
	}

	/**
	 * Offers the text to any app that takes it, with the title as subject and the address, when
	 * there is one, after the text.
	 */
	public static void shareOnOtherApps(Context context, String title, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, url == null || url.length() == 0 ? text : text + "\n" + url);
		context.startActivity(Intent.createChooser(intent, "Share via"));
	}

	/**
	 * Hands the text to one app, named by its package; a toast where that app is not installed.
	 */
	public static void shareWithApp(Context context, String packageName, int appName, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, context.getString(R.string.notinstalled, context.getString(appName)),
					Toast.LENGTH_SHORT).show();
		}
	}
}
