/*
 * Routes Android's Xml.parse to a JDK SAX parser under Robolectric, so the app's SAX content
 * handlers get their events from that parser.
 */
package com.miraren.dailyupdates;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * A phone parses with its native Expat library, which Robolectric lacks: this test stand-in hands
 * Xml.parse to the JDK's namespace-aware SAX parser.
 */
@Implements(Xml.class)
public class ShadowXmlParse {

	@Implementation
	protected static void parse(InputStream in, Xml.Encoding encoding, ContentHandler handler)
			throws IOException, SAXException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			InputSource source = new InputSource(in);
			// Xml.Encoding names use underscores, such as UTF_8, while SAX expects charset names
			// such as UTF-8, so each underscore becomes a hyphen.
			source.setEncoding(encoding.name().replace('_', '-'));
			reader.parse(source);
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}
}
