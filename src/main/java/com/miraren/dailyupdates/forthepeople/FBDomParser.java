/*
 * Downloads an RSS-style XML feed from a URL, parses it with DOM and turns each item element into
 * a FacebookBean. Each bean gets a title, a plain-text description, the first img src found in the
 * description's HTML, and the pubDate. The result list is an instance field, so a second FBDom
 * call on the same parser appends to the first call's items. Any exception aborts the whole parse
 * and yields null.
 */
package com.miraren.dailyupdates.forthepeople;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;

import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class FBDomParser 
{
	Context con;
	/**
	 * This list is shared across calls and never cleared.
	 */
	ArrayList<FacebookBean> fblist= new ArrayList<FacebookBean>();
	FacebookBean fbj;
	String titlevalue;
	
	public FBDomParser(Context con) {
		this.con=con;
	}	
	
	
	@SuppressLint("NewApi")
	public ArrayList<FacebookBean> FBDom(String parseme){

		try {
			// allows the feed to be fetched on the calling thread
			if (Build.VERSION.SDK_INT > 9) {
			      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			      StrictMode.setThreadPolicy(policy);
			}
			URL url = new URL(parseme);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = factory.newDocumentBuilder();
			InputStream stream = url.openStream();
			Document document;
			// The finally block closes the stream whether or not parsing throws.
			try {
				document = db.parse(new InputSource(stream));
			} finally {
				stream.close();
			}
			// normalize merges adjacent text nodes, so getFirstChild below returns the whole text
			// instead of a fragment.
			document.getDocumentElement().normalize();
			Element rootElement = document.getDocumentElement();

			NodeList items = rootElement.getElementsByTagName(ApiConstants.item);
			for (int i = 0; i < items.getLength(); i++) 
			{
				// A fresh bean is made for each item, so list entries never share one object.
				fbj=new FacebookBean();
				// An item with an empty title is skipped, not given the previous item's title.
				titlevalue = "";
				Node currentItem = items.item(i);
				Element currentElement = (Element) currentItem;	
			
			    // An item with no title element makes item(0) null and throws, which ends the
			    // parse with null for the entire feed.
			    if(currentElement.getElementsByTagName("title").item(0).hasChildNodes())
					{
						titlevalue = Html.fromHtml(currentElement.getElementsByTagName("title").item(0).getFirstChild().getNodeValue()).toString();		
    					fbj.settitle(titlevalue);
					}
			    if(titlevalue.length()>0)
			    {
					if(currentElement.getElementsByTagName("description").item(0).hasChildNodes())
					{	
						String description=stripHtml(currentElement.getElementsByTagName("description").item(0).getFirstChild().getNodeValue()).toString();
						fbj.setdescription(description);
						// Group 1 captures an optional quote and \1 requires the same quote to
						// close, so group 2 is the bare src. For example, <img class="x"
						// src='a.jpg'> yields a.jpg. The raw HTML is used here because the
						// stripped text has no tags.
						String imageSource = getMatch("<\\s*img\\s*[^>]+src\\s*=\\s*(['\"]?)(.*?)\\1", currentElement.getElementsByTagName("description").item(0).getFirstChild().getNodeValue(), 2);
						fbj.setimage(imageSource);
					}	
					// An item is added only when it has a pubDate element. An item with a title
					// but no description is still added, without a description or image.
					if(currentElement.getElementsByTagName("pubDate").item(0)!=null)
					{
						String pubdate=currentElement.getElementsByTagName("pubDate").item(0).getFirstChild().getNodeValue();
						fbj.setpubdate(pubdate);
						fblist.add(fbj);
						}
					}
			}
			
	    } 
		catch (Exception e) 
		{
			// The caller shows the stored rows instead of a partial or empty list.
			e.printStackTrace();
			return null;
		}
		
		return fblist;
		
	}
	
	public CharSequence stripHtml(String s)
	{
		// Non-breaking spaces and U+FFFC, the character fromHtml puts in place of images, become
		// plain spaces before trimming.
		return Html.fromHtml(s).toString().replace('\u00A0', ' ').replace('\uFFFC', ' ').trim();
	}
	
	private String getMatch(String pattern, String value, int group){
		// DOTALL lets the match cross line breaks inside a tag, and CASE_INSENSITIVE also matches
		// IMG and SRC.
		final Pattern p = Pattern.compile(pattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE );
		return Utils.getMatch(p, value, group);
	}
	


}
