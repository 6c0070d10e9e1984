package com.miraren.dailyupdates.async;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;

import com.miraren.dailyupdates.bean.News;
import com.miraren.dailyupdates.interfaces.TeluguNewsFeedsInterface;
import com.miraren.dailyupdates.utils.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/** AsyncTask class for Fetching the Telugu News data from selected Telugu Sources
 * using a SAX handler **/

public class TeluguAsyncTask extends AsyncTask<Void, Void, List<News>> {

	String str;
	String linkstr = "";
	int position;
	boolean descflag = false;
	SAXParserFactory spf;
	SAXParser sp;
	XMLReader xmlr;
	URL url;
	InputStream input;
	private List<News> newsList;
	News parameter;
	public TeluguNewsFeedsInterface listener;
	StringBuffer buff = new StringBuffer();
	public ArrayList<News> responsearray = new ArrayList<News>();;
	public News news;
	String newsType;
	public ArrayList<String> titleList;
	public ArrayList<String> descriptionList;
	Context mContext;

	public TeluguAsyncTask(Context mContext, int selectedItem,
			String newsType) {
		this.newsType = newsType;
		this.position = selectedItem;
		this.mContext = mContext;
	}

	/**
	 * AsyncTask operation that sets the factory ,xmlreader ,url to predefined
	 * url according to the telugu title
	 */
	@Override
	protected List<News> doInBackground(Void... params) {
		spf = SAXParserFactory.newInstance();
		try {
			sp = spf.newSAXParser();
			xmlr = sp.getXMLReader();
			// Remote feeds must not pull in external entities
			try {
				xmlr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				System.out.println(e);
			}
			// Vaartha and Visalaandhra each set url. Any other value leaves url null, so
			// openStream fails and the task returns null.
			if (newsType.equalsIgnoreCase("\u0c35\u0c3e\u0c30\u0c4d\u0c24")) {

				url = new URL(Utils.getVarthaUrl(mContext, position));
			} else if (newsType.equalsIgnoreCase("\u0c35\u0c3f\u0c36\u0c3e\u0c32\u0c3e\u0c02\u0c27\u0c4d\u0c30")) {

				url = new URL(Utils.getVisalaandhraUrl(position));
			}
			MySAXHandler mh = new MySAXHandler();
			xmlr.setContentHandler(mh);
			// The bytes are decoded in the feed's own encoding (UTF-8 unless it declares another),
			// which Telugu text needs; the stream is closed whether or not the parse succeeds.
			try (InputStream in = url.openStream()) {
				InputSource inn = new InputSource(in);
				xmlr.parse(inn);
			}

		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		return newsList;

	}

	/** AsyncTask on post execute operation call the listener's onTeluguNewsFinish function **/
	@Override
	protected void onPostExecute(List<News> result) {
		// Titles and descriptions are appended independently, so their indexes line up only when
		// every item has both.
		listener.onTeluguNewsFinish(result, titleList, descriptionList);

	}

	/** AsyncTask pre execute operation call the listener's onTeluguNewsPreexecute function **/
	@Override
	protected void onPreExecute() {
		listener.onTeluguNewsPreexecute();
	}

	public class MySAXHandler extends DefaultHandler {
		String name;

		public MySAXHandler() {
			// All three lists are recreated for each parse.
			newsList = new ArrayList<News>();
			titleList = new ArrayList<String>();
			descriptionList = new ArrayList<String>();
		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			name = "";
			if (localName.equalsIgnoreCase("channel")) {
				return;
			} else {
				if (qName.equalsIgnoreCase("description")) {
					descflag = true;

				} else if (localName.equalsIgnoreCase("item")) {

				} else if (qName.equalsIgnoreCase("title")) {

					// The News made for the channel title is replaced at the first item title, so
					// it is never added.
					news = new News();

				}
			}
		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (qName.equalsIgnoreCase("item")) {
				newsList.add(news);

			} else if (qName.equalsIgnoreCase("title")) {
				// Channel titles are not news items
				if ((str.equalsIgnoreCase("Vaartha RSS Feed"))
						|| (str.equalsIgnoreCase("Visalaandhra"))) {
				} else {
					// str holds the whole title, gathered from every characters chunk.
					news.setTitle(str);
					titleList.add(str);
				}
			} else if (qName.equalsIgnoreCase("description")) {
				// Channel descriptions are skipped, but the flag and buffer are still reset so the
				// next description starts empty.
				if ((str.equalsIgnoreCase("NewsPaper!"))
						|| (str.equalsIgnoreCase("News Feed from Visalaandhra"))) {
					descflag = false;
					buff.delete(0, buff.length());
				} else {
					descflag = false;
					buff.delete(0, buff.length());
					descriptionList.add(str);
					news.setDescription(str);
				}
			}

		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {

			super.characters(ch, start, length);
			if (descflag) {
				for (int i = start; i < start + length; i++) {
					buff.append(ch[i]);
				}
				str = buff.toString();
				// The whole buffered text is run through fromHtml again on every chunk.
				str = Html.fromHtml(str).toString();
				// To strip HTML tags in description
			} else {
				// Text may come in several chunks (an entity splits it); name gathers those of the
				// element, since startElement empties it.
				name = name + new String(ch, start, length);
				str = name;
			}
		}
	}
}
