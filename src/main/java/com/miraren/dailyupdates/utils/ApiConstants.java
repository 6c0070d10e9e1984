/*
 * Holds the string and number constants that the rest of the app reads: remote feed addresses
 * grouped by topic, database and table names, column names with ordered column arrays, key
 * strings, and display labels paired with category feed addresses. It declares no methods and
 * keeps no state beyond static fields, which are set when the class is first initialized. Many
 * fields are public static but not final, so they are not compile-time constants, and each reader
 * fetches the field's current value. The three column arrays copy their entries from the column
 * fields during that same initialization.
 */
package com.miraren.dailyupdates.utils;

/**
 * Only static members are declared and there is no explicit constructor, so Java supplies a public
 * no-argument one; nothing in the class uses an instance.
 */
public class ApiConstants {

//            ************************* Horoscope  **********************************
public static String daily_Aries = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Aries";
/**
 * The daily block holds one feed address per zodiac sign, twelve in all, counting the field one
 * line up at the left margin. They share a host and path and differ only in the sign query value,
 * which is the capitalized sign name, so daily_Leo ends in sign=Leo.
 */
public static String daily_Taurus = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Taurus";
    public static String daily_Gemini = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Gemini";
    public static String daily_Cancer = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Cancer";
    public static String daily_Leo = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Leo";
    public static String daily_Virgo = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Virgo";
    public static String daily_Libra = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Libra";
    public static String daily_Scorpio = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Scorpio";
    public static String daily_Sagittarius = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Sagittarius";
    public static String daily_Capricorn = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Capricorn";
    public static String daily_Aquarius = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Aquarius";
    public static String daily_Pisces = "http://www.findyourfate.com/rss/dailyhoroscope-feed.asp?sign=Pisces";


    /**
     * Weekly addresses follow the same one-per-sign pattern, but the daily path is shaped
     * differently from the other three periods. Swapping only the period word in one address
     * therefore does not reproduce the daily path.
     */
    public static String weekly_Aries = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Aries";
    public static String weekly_Taurus = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Taurus";
    public static String weekly_Gemini = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Gemini";
    public static String weekly_Cancer = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Cancer";
    public static String weekly_Leo = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Leo";
    public static String weekly_Virgo = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Virgo";
    public static String weekly_Libra = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Libra";
    public static String weekly_Scorpio = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Scorpio";
    public static String weekly_Sagittarius = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Sagittarius";
    public static String weekly_Capricorn = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Capricorn";
    public static String weekly_Aquarius = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Aquarius";
    public static String weekly_Pisces = "http://www.findyourfate.com/rss/weekly-horoscope.asp?sign=Pisces";


    /**
     * Monthly block, declared in the same sign order as every other period block, Aries through
     * Pisces.
     */
    public static String monthly_Aries = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Aries";
    public static String monthly_Taurus = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Taurus";
    public static String monthly_Gemini = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Gemini";
    public static String monthly_Cancer = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Cancer";
    public static String monthly_Leo = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Leo";
    public static String monthly_Virgo = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Virgo";
    public static String monthly_Libra = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Libra";
    public static String monthly_Scorpio = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Scorpio";
    public static String monthly_Sagittarius = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Sagittarius";
    public static String monthly_Capricorn = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Capricorn";
    public static String monthly_Aquarius = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Aquarius";
    public static String monthly_Pisces = "http://www.findyourfate.com/rss/monthly-horoscope.asp?sign=Pisces";


    /**
     * The yearly block is the last of four periods, so there are 48 addresses, one for each period
     * and sign pair. None of them is held in an array, so a lookup by sign has to name the field
     * directly.
     */
    public static String yearly_Aries = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Aries";
    public static String yearly_Taurus = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Taurus";
    public static String yearly_Gemini = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Gemini";
    public static String yearly_Cancer = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Cancer";
    public static String yearly_Leo = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Leo";
    public static String yearly_Virgo = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Virgo";
    public static String yearly_Libra = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Libra";
    public static String yearly_Scorpio = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Scorpio";
    public static String yearly_Sagittarius = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Sagittarius";
    public static String yearly_Capricorn = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Capricorn";
    public static String yearly_Aquarius = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Aquarius";
    public static String yearly_Pisces = "http://www.findyourfate.com/rss/yearly-horoscope.asp?sign=Pisces";



   /**************************Horoscope ********************************************************/

    public static String DB_HOROSCOPE="Horoscope";

    /**
     * These are the column names for the horoscope table named two lines up, with one title column
     * for each period. col below gathers all six names, with type first and date last.
     */
    public static String DB_COL_DAILY = "dailyTitle";

    public static String DB_COL_WEEKLY = "weeklyTitle";
    public static String DB_COL_MONTHLY = "monthlyTitle";
    public static String DB_COL_YEARLY = "yearlyTitle";
    /**
     * DB_COL_Type and DB_COL_Date are shared: both appear in col and in cols, so changing either
     * value changes the column name used by both the horoscope and the bookmark column sets.
     */
    public static String DB_COL_Type = "type";
    public static String DB_COL_Date = "date";



    /**
     * Unlike the column names, this key is final with a constant initializer, so Java inlines its
     * value into any class that reads it. Changing it means recompiling those readers as well.
     */
    public static final String HOROSCOPETYPE = "HoroscopeMenuitemType";
    /**
     * The array is built at class initialization and copies the values the six fields hold at that
     * moment, in the order type, daily, weekly, monthly, yearly, date. Those fields are not final,
     * so reassigning one later leaves the matching array entry unchanged. This declaration must
     * stay below them, because reading a static field by simple name before its declaration is an
     * illegal forward reference.
     */
    public static final String[] col = new String[]{
            DB_COL_Type,
            DB_COL_DAILY,
            DB_COL_WEEKLY,
            DB_COL_MONTHLY,
            DB_COL_YEARLY,
            DB_COL_Date,
    };



    /**************** BloodDonate   **************************************************/



                /*********************
                                            Database Tablenames
                                     ********************/

            public static String  DB_TABLE_NAME_Donatebloodifyouare18="Donatebloodifyouare18";
            /**
             * There are ten blood-donation table names, counting the one just above, and each
             * lines up by suffix with a feed constant in the block further down. A few do not
             * match exactly: the BlueCross table value carries an extra suffix, and the eye-donor
             * table's field name differs from its feed's.
             */
            public static String  DB_TABLE_NAME_HelpingHands4Poor="HelpingHands4Poor";
            public static String  DB_TABLE_NAME_IndianBloodDonors="IndianBloodDonors";
            public static String  DB_TABLE_NAME_Blooddonors="Blooddonors";
            public static String  DB_TABLE_NAME_YouthForSevaHyderabad="YouthForSevaHyderabad";
            public static String  DB_TABLE_NAME_IndianBloodAndEyeDonor="IndianBloodAndEyeDonor";
            public static String  DB_TABLE_NAME_BloodDonationInHyderabad="BloodDonationInHyderabad";
            public static String  DB_TABLE_NAME_BloodCrossSociety="BloodCrossSociety";
            public static String  DB_TABLE_NAME_BlueCross="BlueCrossHyderabad";
            public static String  DB_TABLE_NAME_HrudayaFoundation="HrudayaFoundation";

            /**
             * The bookmark title and description columns have the same values as the title and
             * description keys declared further down. They are still separate fields, so changing
             * one leaves the other as it was.
             */
            public static String  DB_TABLE_NAME_Bookmarks="Bookmarks";
            public static String     DB_COL_Title = "title";
            public static String     DB_COL_Description = "description";



            /**
             * Column order here is title, description, date, type, while col puts type first. Code
             * that reads result columns by position must follow whichever array it queried with.
             * The date and type entries come from the horoscope block above, and all four
             * referenced fields are declared earlier, as the forward-reference rule requires.
             */
            public static final String[] cols = new String[]{
         DB_COL_Title,
                    DB_COL_Description,
                    DB_COL_Date,
                    DB_COL_Type,
            };




            /**
             * These two final key strings have values that equal their field names, unlike
             * itemposition below.
             */
            public static final String matcher="matcher";
            public static final String bookmarkflag="bookmarkflag";

            /*******************************************************************************
                                BloodDonate feed urls
             ********************************************************************************/

            public static final String GET_Donatebloodifyouare18 =
                    "https://www.facebook.com/feeds/page.php?format=rss20&id=275274798184";
            /**
             * There are ten blood-donation feed addresses, counting the one above. They share one
             * endpoint and format parameter and differ only in the numeric id, which is opaque and
             * must be copied exactly. As final String constants they are inlined into readers at
             * compile time.
             */
            public static final String GET_HelpingHands4Poor="https://www.facebook.com/feeds/page.php?format=rss20&id=285002581516986";
            public static final String GET_IndianBloodDonors="https://www.facebook.com/feeds/page.php?format=rss20&id=108147719238642";
            public static final String GET_Blooddonors="https://www.facebook.com/feeds/page.php?format=rss20&id=114008491977822";
            public static final String GET_YouthForSevaHyderabad="https://www.facebook.com/feeds/page.php?format=rss20&id=115072315315097";
            public static final String GET_IndianBloodEyeDonors="https://www.facebook.com/feeds/page.php?format=rss20&id=196398100487978";
            public static final String GET_BloodDonationInHyderabad ="https://www.facebook.com/feeds/page.php?format=rss20&id=257158990966866";
            public static final String GET_BloodCrossSociety="https://www.facebook.com/feeds/page.php?format=rss20&id=221934904539144";
            public static final String GET_BlueCrossHyderabad="https://www.facebook.com/feeds/page.php?format=rss20&id=544317558930035";
            public static final String GET_HrudayaFoundation="https://www.facebook.com/feeds/page.php?format=rss20&id=183090945174725";

            /*******************************************************************************
                                Jobs feed urls
             ********************************************************************************/

            public static final String GET_AllIndiaJobs="https://www.facebook.com/feeds/page.php?format=rss20&id=146974755386254";
            /**
             * There are twenty-two job feed addresses, counting the one above, on the same
             * endpoint pattern as the blood-donation feeds. Each has a table name with a matching
             * suffix, in the same order, in the public table block further down. Some of those
             * table values drop the underscores; for example, GET_It_Jobs pairs with the table
             * value ItJobs.
             */
            public static final String GET_GovernmentJobs="https://www.facebook.com/feeds/page.php?format=rss20&id=175256769288696";
            public static final String GET_LatestGovt="https://www.facebook.com/feeds/page.php?format=rss20&id=1375887452627756";
            public static final String GET_RNVHUB="https://www.facebook.com/feeds/page.php?format=rss20&id=632030413484859";
            public static final String GET_FreshersVacancy="https://www.facebook.com/feeds/page.php?format=rss20&id=286011208148606";
            public static final String GET_Jobsplane="https://www.facebook.com/feeds/page.php?format=rss20&id=131922593542400";
            public static final String GET_Freshersplane="https://www.facebook.com/feeds/page.php?format=rss20&id=189796814443409";
            public static final String GET_Freshersvoice="https://www.facebook.com/feeds/page.php?format=rss20&id=284773701586961";
            public static final String GET_FreshersChoiceUpdates="https://www.facebook.com/feeds/page.php?format=rss20&id=399174436797872";
            public static final String GET_FreshersDesk="https://www.facebook.com/feeds/page.php?format=rss20&id=170862729779275";
            public static final String GET_Fresherslive="https://www.facebook.com/feeds/page.php?format=rss20&id=129073990494316";
            public static final String GET_Naukri="https://www.facebook.com/feeds/page.php?format=rss20&id=143609916516";
            public static final String GET_Shine="https://www.facebook.com/feeds/page.php?format=rss20&id=87369453667";
            public static final String GET_Monster="https://www.facebook.com/feeds/page.php?format=rss20&id=87877000648";
            public static final String GET_Times="https://www.facebook.com/feeds/page.php?format=rss20&id=49049424683";
            public static final String GET_Wisdom="https://www.facebook.com/feeds/page.php?format=rss20&id=200604009953318";
            public static final String GET_It_Jobs="https://www.facebook.com/feeds/page.php?format=rss20&id=167637047426";
            public static final String GET_Jobs_in_Banglore="https://www.facebook.com/feeds/page.php?format=rss20&id=571065696263056";
            public static final String GET_Online_Jobs_info="https://www.facebook.com/feeds/page.php?format=rss20&id=186737671408393";
            public static final String GET_RecentJobUpdates="https://www.facebook.com/feeds/page.php?format=rss20&id=248827741924681";
            public static final String GET_Govt_Jobs_Updates="https://www.facebook.com/feeds/page.php?format=rss20&id=357054807658728";
            public static final String GET_Papa_Jobs="https://www.facebook.com/feeds/page.php?format=rss20&id=208147359311274";



            /**
             * title and description carry the same values as the bookmark column fields above.
             * pubDate keeps its mixed case, which matters because String.equals compares
             * case-sensitively.
             */
            public static final String title = "title";
            public static final String pubDate = "pubDate";
            public static final String description = "description";
            public static final String items = "items";
            /**
             * The field name and its value differ: the key is the shorter value itempos, so any
             * code matching this key must use the value, not the field name.
             */
            public static final String itemposition="itempos";
            public static final String SP_Name ="HoroscopeSp";
            public static final String appurl ="https://play.google.com/store/apps/details?id=com.miraren.fothepeople";
            /**
             * This is the only int field, and it is not final, so each read returns whatever value
             * the field holds at that time.
             */
            public static int SPLASH_TIME = 1000;
            /**
             * item is the singular key and is not final, while items above is final. The two
             * values differ by one letter, so picking the wrong field gives a different key.
             */
            public static String item ="item";


    /********************************************************************
     vaartha news
     *******************************************************************/
            public static String Vaartha_taajaa = "http://www.vaartha.com/RssHeadLines.aspx?catid=1001&hid=&type";
            /**
             * There are five news feed addresses on one host, counting the one above, and they
             * differ only in the catid query value. Each ends with one parameter given an empty
             * value and one given no value at all, and both are sent as written.
             */
            public static String Vaartha_pranthiyavarthalu ="http://www.vaartha.com/RssHeadLines.aspx?catid=1003&hid=&type";
            public static String Vaartha_cinema="http://www.vaartha.com/RssHeadLines.aspx?catid=1004&hid=&type";
            public static String Vaartha_games="http://www.vaartha.com/RssHeadLines.aspx?catid=1005&hid=&type";
            public static String Vaartha_Natational="http://www.vaartha.com/RssHeadLines.aspx?catid=1006&hid=&type";


    /********************************************************************
     visalaandra news
     *******************************************************************/
            public static String Visalaandra_Taajaa = "http://54.243.62.7/newsfeed/breakingnews";
            /**
             * There are seven section feeds, counting the one above, served from one fixed numeric
             * host and differing only in the last path segment. The host is written into each
             * string, so a host change means editing all seven.
             */
            public static String Visalaandra_Rastra = "http://54.243.62.7/newsfeed/state";
            public static String Visalaandra_Jathiya = "http://54.243.62.7/newsfeed/national";
            public static String Visalaandra_Antharjathiya="http://54.243.62.7/newsfeed/international";
            public static String Visalaandra_cinema="http://54.243.62.7/newsfeed/movies";
            public static String Visalaandra_Bussiness="http://54.243.62.7/newsfeed/business";
            public static String Visalaandra_Kridarangam="http://54.243.62.7/newsfeed/sports";

    /********************************************************************
                  ENGLISH news
    *******************************************************************/

    public static String BBCNews_Url="http://feeds.bbci.co.uk/news/world/asia/india/rss.xml";
    /**
     * This field and the one above hold the same strings as Ndtv_TopStories and BBC_India further
     * down. They are separate fields, so editing one address does not update its twin.
     */
    public static String NDTVnews_Url="http://feeds.feedburner.com/NdtvNews-TopStories";



    /********************************************************************
                 Public Databases
    *******************************************************************/

    public static String DB_NAME="jobsinfo";
    public static String DB_NAME_People="forthepeople";


    /********************************************************************
                Public Databases Tables Names
    *******************************************************************/
    public static String DB_TABLE_NAME_AllIndiaJobs="AllIndiaJobs";
    /**
     * There are twenty-two job table names, counting the one above, one for each GET_ job feed and
     * in the same order. Several values are written without the field name's underscores, so a
     * table value cannot be rebuilt from its field name.
     */
    public static String DB_TABLE_NAME_GovernmentJobs="GovernmentJobs";
    public static String DB_TABLE_NAME_LatestGovt="LatestGovt";
    public static String DB_TABLE_NAME_RNVHUB="RNVHUB";
    public static String DB_TABLE_NAME_FreshersVacancy="FreshersVacancy";
    public static String DB_TABLE_NAME_Jobsplane="Jobsplane";
    public static String DB_TABLE_NAME_Freshersplane="Freshersplane";
    public static String DB_TABLE_NAME_Freshersvoice="Freshersvoice";
    public static String DB_TABLE_NAME_FreshersChoiceUpdates="FreshersChoiceUpdates";
    public static String DB_TABLE_NAME_FreshersDesk="FreshersDesk";
    public static String DB_TABLE_NAME_Fresherslive="Fresherslive";
    public static String DB_TABLE_NAME_Naukri="Naukri";
    public static String DB_TABLE_NAME_Shine="Shine";
    public static String DB_TABLE_NAME_Monster="Monster";
    public static String DB_TABLE_NAME_Times="Times";
    public static String DB_TABLE_NAME_Wisdom="Wisdom";
    public static String DB_TABLE_NAME_It_Jobs="ItJobs";
    public static String DB_TABLE_NAME_Jobs_in_Banglore="JobsinBanglore";
    public static String DB_TABLE_NAME_Online_Jobs_info="OnlineJobsinfo";
    public static String DB_TABLE_NAME_RecentJobUpdates="RecentJobUpdates";
    public static String DB_TABLE_NAME_Govt_Jobs_Updates="GovtJobsUpdates";
    public static String DB_TABLE_NAME_Papa_Jobs="PapaJobs";


    /********************************************************************
             Monster Category
     *******************************************************************/

   public static String category_Name = "monstercatname";

    /**
     * There are twenty-five category display labels, each paired with the category feed field
     * below that has the same wording with underscores, for example FinanceAndAccounts with
     * Finance_And_Accounts. The labels for IT, health care, human resources, construction, others
     * and legal carry a Text or Txt suffix, because their plain names are taken by the feed fields
     * and Java forbids two fields with one name in a class.
     */
    public static String     AdminORSecretarial="Admin OR Secretarial";
    public static String FinanceAndAccounts="Finance And Accounts";
    public static String     ITtext="IT";
    public static String MarketingANDCommunications="Marketing AND Communications";
    public static String     SalesORBusiness_Development="Sales OR Business Development";
    /**
     * This label is the only one that contains commas, so it cannot be split on commas without
     * breaking it apart.
     */
    public static String BankingInsuranceAndFinancialServices="Banking, Insurance And Financial Services";
    public static String EducationORTeaching="Education OR Teaching";
    public static String HealthCareText="Health Care";


    public static String ManufacturingOREngineeringORRandD="Manufacturing OR Engineering OR R and D";
    public static String PharmaceuticalORBiotechnology="Pharmaceutical OR Biotechnology";
    public static String RealEstate="Real Estate";
    public static String     TelecomORISP="Telecom OR ISP";
    public static String Human_ResourcesText="Human Resources";
    public static String PurchaseORLogisticsORSupply_Chain="Purchase OR Logistics OR Supply Chain";
    public static String AdvertisingOREntertainmentORMedia="Advertising OR Entertainment OR Media";
    public static String ConstructionText="Construction";


    public static String ExportORImport="Export OR Import";
    public static String     HotelsORrestaurants="Hotels OR restaurants";
    public static String OilAndGas="Oil And Gas";
    public static String AnalyticsORBusinessIntelligence="Analytics OR Business Intelligence";
    public static String     RetailChains="Retail Chains";
    public static String TravelORAirlines="Travel OR Airlines";
    public static String OthersTxt="Others";
    public static String     LegalText="Legal";
    public static String CustomerServiceORCallCentreORBPO="Customer Service OR Call Centre OR BPO";




    /********************************************************************
                 Monster Category Url's
     *******************************************************************/
     public static  String Admin_OR_Secretarial ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=907";
     /**
      * Category feed addresses, counting the one above, differ only in the cat query number. The
      * numbers follow no sequence and are not derived from the labels, so each must be copied
      * exactly when a category is added.
      */
     public static  String Finance_And_Accounts ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=7";
     public static  String IT ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=22";
     public static  String Marketing_AND_Communications ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=14";
     public static  String Sales_OR_Business_Development ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=20";


     public static  String Banking_Insurance_And_Financial_Services ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=2";
     public static  String Education_OR_Teaching ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=1000";
     public static  String HealthCare ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=9";
     public static  String Manufacturing_OR_Engineering_OR_R_and_D ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=17";
     public static  String Pharmaceutical_OR_Biotechnology ="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=16";


    public static  String Real_Estate="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=908";
    public static  String Telecom_OR_ISP="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=23";
    public static  String Human_Resources="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=11";
    public static  String Purchase_OR_Logistics_OR_Supply_Chain="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=18";
    public static  String Advertising_OR_Entertainment_OR_Media="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=5";

    public static  String Construction="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=786";
    public static  String Export_OR_Import="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=6";
    public static  String Hotels_OR_restaurants="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=10";
    public static  String Oil_And_Gas="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=785";
    public static  String Analytics_OR_Business_Intelligence="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=1071";


    public static  String Retail_Chains="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=19";
    public static  String Travel_OR_Airlines="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=24";
    public static  String Others="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=15";
    public static  String Legal="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=13";
    public static  String Customer_Service_OR_Call_Centre_OR_BPO="http://jobsearch.monsterindia.com/category/rss_jobs.html?cat=3";


    //***************************************************************************************
    //                           Ndtv Urls
    //****************************************************************************************


    public static  String Ndtv_TopStories="http://feeds.feedburner.com/NdtvNews-TopStories";
    /**
     * There are ten news feeds on one relay host, counting the one above, which repeats
     * NDTVnews_Url. Some path names are readable section words and others are short opaque codes,
     * and both kinds must be kept exactly as written.
     */
    public static  String Ndtv_AP="http://feeds.feedburner.com/News-AP";
    public static  String Ndtv_India="http://feeds.feedburner.com/ndtv/Lsgd";
    public static  String Ndtv_LatestNews="http://feeds.feedburner.com/NDTV-LatestNews";
    public static  String Ndtv_world="http://feeds.feedburner.com/ndtv/TqgX";
    public static  String Ndtv_Bussiness="http://feeds.feedburner.com/NDTV-Business";
    public static  String Ndtv_Trending="http://feeds.feedburner.com/NDTV-Trending";
    public static  String Ndtv_Technology="http://feeds.feedburner.com/NDTV-Tech";
    public static  String Ndtv_Movies="http://feeds.feedburner.com/NDTV-Ent";
    public static  String Ndtv_Cricket="http://feeds.feedburner.com/NDTV-Cricket";

    //***************************************************************************************
    //                           BBC  Urls
    //****************************************************************************************


    public static  String BBC_India="http://feeds.bbci.co.uk/news/world/asia/india/rss.xml";
    /**
     * Seven feeds, counting the one above, share one host, and each path ends in the section name
     * followed by rss.xml. BBC_India repeats the value of BBCNews_Url.
     */
    public static  String BBC_World="http://feeds.bbci.co.uk/news/world/rss.xml";
    public static  String BBC_Bussiness="http://feeds.bbci.co.uk/news/business/rss.xml";
    public static  String BBC_Health="http://feeds.bbci.co.uk/news/health/rss.xml";
    public static  String BBC_Environment="http://feeds.bbci.co.uk/news/science_and_environment/rss.xml";
    public static  String BBC_Technology="http://feeds.bbci.co.uk/news/technology/rss.xml";
    public static  String BBC_Entertainment="http://feeds.bbci.co.uk/news/entertainment_and_arts/rss.xml";


    //***************************************************************************************
    //                           The HINDU  Urls
    //****************************************************************************************


    public static  String TheHindu_Andrapradesh="http://www.thehindu.com/news/national/andhra-pradesh/?service=rss";
    /**
     * Ten feeds, counting the one above, ask for RSS output through a service query on each
     * section page. Fields ending in Plus point at paths under the features section.
     */
    public static  String TheHindu_Telangana="http://www.thehindu.com/news/national/telangana/?service=rss";
    public static  String TheHindu_World="http://www.thehindu.com/news/international/world/?service=rss";
    public static  String TheHindu_Bussiness="http://www.thehindu.com/business/?service=rss";
    public static  String TheHindu_Cricket="http://www.thehindu.com/sport/cricket/?service=rss";
    public static  String TheHindu_Technology="http://www.thehindu.com/sci-tech/technology/?service=rss";
    public static  String TheHindu_EducationPlus="http://www.thehindu.com/features/education/?service=rss";
    public static  String TheHindu_CinemaPlus="http://www.thehindu.com/features/cinema/?service=rss";
    public static  String TheHindu_MetroPlus="http://www.thehindu.com/features/metroplus/?service=rss";
    public static  String TheHindu_Books="http://www.thehindu.com/books/?service=rss";



    /*****************************************************************************************
                Health Tips
     ****************************************************************************************/

public static String    HealthTips_Table="healthtips";

    /**
     * These are the column names for the health tips table declared just above. The table value is
     * lowercase and the column values are capitalized, so each must be kept exactly as written.
     */
    public static String HealthTips_Col_Reason="Reason";
    public static String HealthTips_Col_Tip="Tip";



    /**
     * The column array is built from the two fields above at class initialization, in the order
     * Reason, Tip, so it must stay below them. Unlike col and cols, this array field is not final,
     * so it can be pointed at a different array at run time.
     */
    public static String[] HealthTip_col = new String[]{
            HealthTips_Col_Reason,
            HealthTips_Col_Tip,
    };




}
