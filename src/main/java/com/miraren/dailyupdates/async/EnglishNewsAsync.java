package com.miraren.dailyupdates.async;

import android.content.Context;
import android.os.AsyncTask;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.text.Html;
import android.util.Xml;

import com.miraren.dailyupdates.bean.News;
import com.miraren.dailyupdates.interfaces.EnglishNewsFeeds;
import com.miraren.dailyupdates.news.ParserData;
import com.miraren.dailyupdates.utils.Utils;

import java.io.IOException;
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

/** AsyncTask class for Fetching the English News data from selected English Sources
 * using a SAX handler **/

public class EnglishNewsAsync extends AsyncTask<Void, Void, List<News>>
		implements ParserData {

	String str;
	String linkstr = "";
	int position;

	SAXParserFactory spf;
	SAXParser sp;
	XMLReader xmlr;
	URL url;
	InputStream input;
	private List<News> newsList;
	News parameter;
	public EnglishNewsFeeds listener;
	/**
	 * One buffer is shared by description and link text and is cleared at the end of each.
	 */
	StringBuffer buff = new StringBuffer();
	String newsType;
	boolean descFlag = false;
	boolean linkFlag = false;
	public News news;

	public EnglishNewsAsync(Context mContext, String newsType,
			int position) {

		this.newsType = newsType;
		this.position = position;

	}

	/**
	 * AsyncTask operation that sets the factory ,xmlreader ,url to predefined
	 * url according to the english title
	 */

	protected List<News> doInBackground(Void... params) {
				spf = SAXParserFactory.newInstance();
		try {
			sp = spf.newSAXParser();
			xmlr = sp.getXMLReader();
			// Remote feeds must not pull in external entities
			try {
				// If the parser rejects either feature, the failure is only printed and parsing
				// still goes ahead.
				xmlr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				System.out.println(e);
			}
			// The source name is matched ignoring case, and position picks the feed within that
			// source.
			if (newsType.equalsIgnoreCase("BBC News")) {

				url = new URL(Utils.getBBCUrl(position));

			} else if (newsType.equalsIgnoreCase("NDTV News")) {

				url = new URL(Utils.getNDTVUrl(position));

			} else if (newsType.equalsIgnoreCase("The Hindu")) {

				url = new URL(Utils.getTheHinduUrl(position));
			}
			MySAXHandler mh = new MySAXHandler();
			xmlr.setContentHandler(mh);
			// The bytes are decoded in the feed's own encoding (UTF-8 unless it declares another),
			// and the stream is closed whether or not the parse succeeds.
			try (InputStream in = url.openStream()) {
				InputSource inn = new InputSource(in);
				xmlr.parse(inn);
			}

			
		} catch (Exception e) {
			System.out.println(e);
			// Any network, URL or parse failure returns null, and onPostExecute passes that null
			// on to the listener.
			return null;
		}
		// newsList is recreated by the handler's constructor, so each run starts empty.
		return newsList;
	}

	/**
	 * Using parse function to retrieve data from the xml feed for the English
	 * feed title according to the given tag name
	 */
	@SuppressWarnings("deprecation")
	public ArrayList<News> parse() {
		// Builds one News per channel element, taking title and description from the channel
		// itself rather than from its items.
		final RootElement root = new RootElement("rss");
		final ArrayList<News> responsearray = new ArrayList<News>();
		android.sax.Element dataset = root.getChild("channel");
		dataset.setStartElementListener(new StartElementListener() {

			public void start(Attributes attributes) {

				parameter = new News();

			}
		});
		dataset.setEndElementListener(new EndElementListener() {

			public void end() {
				responsearray.add(parameter);

			}
		});

		dataset.getChild("title").setEndTextElementListener(
				new EndTextElementListener() {

					public void end(String body) {
						System.out.println(body);
						parameter.setTitle(body);
					}
				});

		dataset.getChild("description").setEndTextElementListener(
				new EndTextElementListener() {

					public void end(String body) {

						if (body != null) {
							parameter.setDescription(body);
						}
					}
				});

		try {
			Xml.parse(input, Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (IOException e) {

			e.printStackTrace();
		} catch (SAXException e) {

			e.printStackTrace();
		}
		return responsearray;
	}

	/** AsyncTask on post execute operation call the listener's onNewsFinish function **/
	@Override
	protected void onPostExecute(List<News> result) {
		listener.onNewsFinish(result);
	}

	/** AsyncTask on pre execute operation call the listener's onNewsPreexecute function **/
	protected void onPreExecute() {
		listener.onNewsPreexecute();
	}

	public class MySAXHandler extends DefaultHandler {
		String name;

		public MySAXHandler() {
			newsList = new ArrayList<News>();
		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			name = "";
			if (localName.equalsIgnoreCase("channel")) {
				return;
			} else {
				if (qName.equalsIgnoreCase("description")) {
					descFlag = true;

				} else if (localName.equalsIgnoreCase("item")) {
					System.out.println("Start of Local name item..");
				} else if (qName.equalsIgnoreCase("title")) {

					// A new News starts at each title, so any item fields seen before the title go
					// into the previous News.
					news = new News();

				} else if (qName.equalsIgnoreCase("link")) {
					linkFlag = true;

				}
			}

		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (qName.equalsIgnoreCase("item")) {
				// Adds the News made at the most recent title start. An item without a title adds
				// the previous object again.
				newsList.add(news);

			} else if (qName.equalsIgnoreCase("title")) {
				// str holds the whole title, gathered from every characters chunk.
				name = str;
				news.setTitle(name);
				System.out.println("title.." + name);
			} else if (qName.equalsIgnoreCase("description")) {
				descFlag = false;
				buff.delete(0, buff.length());
				news.setDescription(str);
				System.out.println("description.." + str);
			} else if (qName.equalsIgnoreCase("link")) {
				linkFlag = false;
				buff.delete(0, buff.length());
				// linkstr is empty, so the link is stored as read.
				news.setLink(linkstr + str);

				System.out.println("link.." + str);
			}

		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {

			super.characters(ch, start, length);
			if (linkFlag || descFlag) {
				for (int i = start; i < start + length; i++) {
					buff.append(ch[i]);
				}
				// The buffer holds all the text of the element so far, so str always reflects the
				// whole element. The first fromHtml turns escaped markup into literal tags, the
				// img tags are then removed, and the second fromHtml strips whatever tags remain.
				str = buff.toString();
				// To strip HTML tags in description
				str = Html.fromHtml(str).toString();
				// To strip Image sources fom Image Tags and added the result to
				// newsdescription
				str = Html.fromHtml(str.replaceAll("<img.+?/(img)*>", "")
						.toString()).toString();
			} else {
				// Text may come in several chunks (an entity splits it); name gathers those of the
				// element, since startElement empties it.
				name = name + new String(ch, start, length);
				str = name;
			}
		}
	}
}
