/*
 * Fetches an RSS feed in the background, picked by the title and position given to the
 * constructor, and parses it with a SAX handler into a list of Horoscope objects for a listener on
 * the UI thread. doInBackground builds the URL through Utils.getUrl, attaches a new MySAXHandler
 * whose constructor replaces horoscopeList, and returns that list once parsing ends. The handler
 * and the task share str, buff, descFlag and horoscope: characters fills str, and endElement
 * copies it into the current Horoscope. listener must be set before execute, since onPreExecute
 * and onPostExecute call it without a check.
 */
package com.miraren.dailyupdates.async;

import android.os.AsyncTask;
import android.text.Html;

import com.miraren.dailyupdates.HoroscopeInterface;
import com.miraren.dailyupdates.bean.Horoscope;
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

public class HoroscopeAsync extends AsyncTask<Void, Void, List<Horoscope>> {

	String str;
	String horoscopeUrl;
	int position;
	boolean descFlag = false;
	SAXParserFactory spf;
	SAXParser sp;
	XMLReader xmlr;
	URL url;
	StringBuffer buff = new StringBuffer();
	List<Horoscope> horoscopeList;
	Horoscope horoscope;
	String title;
	public HoroscopeInterface listener;

	public HoroscopeAsync(String title, int position) {
		this.title = title;
		this.position = position;
	}

	@Override
	protected List<Horoscope> doInBackground(Void... arg0) {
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
			horoscopeUrl = Utils.getUrl(title, position);
			url = new URL(horoscopeUrl);
			// Creating the handler resets horoscopeList, so the returned list holds only items
			// from this parse.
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
		return horoscopeList;
	}
	
	@Override
	protected void onPreExecute() {
		listener.onHoroscopePreexecute();
	}

	@Override
	protected void onPostExecute(List<Horoscope> result) {
		listener.onHoroscopeFinish(result);

	}

	public class MySAXHandler extends DefaultHandler {

		String name;

		public MySAXHandler() {
			horoscopeList = new ArrayList<Horoscope>();

		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			name = "";
			// Only the channel start tag itself is skipped, after name has been cleared; elements
			// inside the channel are still handled.
			if (localName.equalsIgnoreCase("channel")) {
				return;
			} else {
				if (qName.equalsIgnoreCase("description")) {
					descFlag = true;

				} else if (localName.equalsIgnoreCase("item")) {
					System.out.println("Start of Local name item..");
				} else if (qName.equalsIgnoreCase("title")) {

					// A new Horoscope starts at every title, including the channel's own title,
					// and the end of an item adds whichever Horoscope was created last.
					horoscope = new Horoscope();

				}

			}
		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (qName.equalsIgnoreCase("item")) {
				horoscopeList.add(horoscope);

			} else if (qName.equalsIgnoreCase("title")) {
				// str holds the whole title, gathered from every characters chunk.
				name = str;
				horoscope.setTitle(name);
				System.out.println("title.." + name);
			} else if (qName.equalsIgnoreCase("description")) {
				descFlag = false;
				// Emptying buff here keeps the next description from starting with this one's
				// text.
				buff.delete(0, buff.length());
				horoscope.setDescription(str);
				System.out.println("description.." + str);
			}

		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {

			super.characters(ch, start, length);
			// Inside a description, buff gathers every chunk, so str always holds the whole text
			// so far with its HTML tags stripped by Html.fromHtml.
			if (descFlag) {
				for (int i = start; i < start + length; i++) {
					buff.append(ch[i]);
				}
				str = buff.toString();
				str = Html.fromHtml(str).toString();
			}

			else {
				// Text may come in several chunks (an entity splits it); name gathers those of the
				// element, since startElement empties it.
				name = name + new String(ch, start, length);
				str = name;
			}
		}
	}
}
