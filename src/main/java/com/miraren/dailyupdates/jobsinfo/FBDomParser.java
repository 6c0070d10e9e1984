/*
 * Downloads an RSS feed from a URL and turns its item elements into FacebookBean objects. FBDom
 * opens the stream and parses it with a DOM builder. For each item it decodes the title, strips
 * the description to plain text, takes the first img src from the raw description and copies
 * pubDate. An item is kept only when its title is non-empty and it has a pubDate element. Results
 * build up in the fblist field, and any exception makes FBDom return null instead of the list.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;

import com.miraren.dailyupdates.bean.FacebookBean;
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

/**
 * Meant for one feed per instance: fblist is never cleared, so a second FBDom call returns the
 * first feed's items followed by the second's.
 */
public class FBDomParser {
	ArrayList<FacebookBean> fblist=new ArrayList<FacebookBean>();
	/**
	 * Scratch state for the item being built; each loop pass makes a new bean, so beans already
	 * added to fblist are not changed.
	 */
	FacebookBean fbj;
	String titlevalue;
	Context con;
	public FBDomParser(Context c){
		
		this.con=c;
		
	}
	@SuppressLint("NewApi") 
	public ArrayList<FacebookBean> FBDom(String parseme){

		try {
			
				
 /***** Turn on Strict mode for network  ********/ 
       if (Build.VERSION.SDK_INT > 9) 
           {
                // permitAll lifts the calling thread's policy so the blocking openStream below is
                // not rejected on a thread that forbids network access; the relaxed policy stays
                // in force for that thread after this method returns.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                  StrictMode.setThreadPolicy(policy);
           }
       
       /***** End Strict mode for network  ********/
       /*** Creating Document Object below ****/ 

                URL u=new URL(parseme);
                
                InputStream stream = u.openStream();
                InputSource inputSource = new InputSource(stream);
                  DocumentBuilderFactory dbF=DocumentBuilderFactory.newInstance();
                  
                           DocumentBuilder db=dbF.newDocumentBuilder();
                     Document  FBdoc;
                     // The finally closes the stream whether parse succeeds or throws; a parse
                     // error still reaches the outer catch.
                     try {
                         FBdoc=db.parse(inputSource);
                     } finally {
                         stream.close();
                     }
                          // Normalizing merges adjacent text nodes, so getFirstChild below returns
                          // an element's whole text rather than a fragment of it.
                          FBdoc.getDocumentElement().normalize();
                           Element root = FBdoc.getDocumentElement();
                           NodeList items = root.getElementsByTagName("item");

                           for (int i = 0; i < items.getLength(); i++)
                           {
                        	   fbj=new FacebookBean();
                        	   // An item with an empty title is skipped, not given the previous item's title.
                        	   titlevalue="";
                        	   Node item = items.item(i);
                               Element e = (Element)item;
                             
                               // Each item needs a title element: otherwise item(0) is null, this
                               // call throws, and the outer catch drops the whole feed.
                               if(e.getElementsByTagName("title").item(0).hasChildNodes()){
                           	       
                           	       // fromHtml decodes entities and markup, so a title of A &amp; B
                           	       // is stored as A & B.
                           	       titlevalue=Html.fromHtml(e.getElementsByTagName("title").item(0).getFirstChild().getNodeValue()).toString();
                           	    fbj.settitle(titlevalue);
                               
                               }
                                                    
                               if(titlevalue.length()>0){
                               
                           	    // An item with no description text keeps no description or image,
                           	    // but it is still added if it has a pubDate.
                           	    if(e.getElementsByTagName("description").item(0).hasChildNodes()){

                           	    	String description=(String)stripHtml(e.getElementsByTagName("description").item(0).getFirstChild().getNodeValue());
                           	    	fbj.setdescription(description);
                           	    	
                           	    	// For getting image 
                           	    	String imageSource = getMatch("<\\s*img\\s*[^>]+src\\s*=\\s*(['\"]?)(.*?)\\1", e.getElementsByTagName("description").item(0).getFirstChild().getNodeValue(), 2);
                           	    // The pattern runs on the raw description, before stripping. For
                           	    // an img tag whose src is a.jpg in double quotes, group 1 captures
                           	    // the quote, the backreference requires the same closing quote,
                           	    // and group 2 is a.jpg.
                           	    fbj.setimage(imageSource);

                           	    }
                               
                                  if(e.getElementsByTagName("pubDate").item(0)!=null){
   
                                   String pubdate=e.getElementsByTagName("pubDate").item(0).getFirstChild().getNodeValue();
                                   fbj.setpubdate(pubdate);

                                   // This is the only place a bean is added, so both the non-empty
                                   // title and the pubDate element are required.
                                   fblist.add(fbj);
                                       }
                           }
                           
                                   
                           }
		
                
		} // end try
		catch (Exception e) {
				
			// Network, parse and missing-element errors all end here, and none of the items parsed
			// so far are returned.
			e.printStackTrace();
			// The caller shows the stored rows instead of a partial or empty list.
			return null;
						}return fblist;
		
		
					}// End Method
	
	  private String getMatch(String regex, String input, int group) {
		   
		    // CASE_INSENSITIVE lets upper-case tag and attribute names match, and DOTALL lets the
		    // lazy capture cross line breaks; the pattern is compiled again on each call.
		    Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		    return Utils.getMatch(pattern, input, group);
		  }
		 
	
	public CharSequence stripHtml(String str) {
        // fromHtml renders each img tag as the object replacement character U+FFFC. That character
        // and no-break spaces become plain spaces before trimming, so a description that held only
        // an image ends up empty.
        return Html.fromHtml(str).toString()
                            .replace('\u00A0', ' ')

                    .replace('\uFFFC', ' ').trim();

    }
	
}
