package com.vellanex.pharmacologypreview;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses contentitem elements into FlashContentItem objects; the result list lives in the parser,
 * so each further call appends to what earlier calls returned.
 */
public class FlashDomParser {
	
	private List<FlashContentItem> mContents;
	
	protected FlashDomParser() {
		mContents = new ArrayList<FlashContentItem>();
	}
	
	static final String TOTALCOUNT = "totalcount"; 	
	static final String CONTENTITEM = "contentitem";
	static final String TITLE = "title";
	static final String VIEW = "view";
	static final String IMAGE = "image";
	static final String ITEM = "item";
	
	
	public List<FlashContentItem> parseContents(InputStream is) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		Document dom;
		int start = mContents.size();
		try {
			db = dbf.newDocumentBuilder();			
			dom = db.parse(is);
			
			Element docEle = dom.getDocumentElement();

			// get a node list of content items
			NodeList dn = docEle.getElementsByTagName(CONTENTITEM);			
			if (dn != null && dn.getLength() > 0) {
				for (int i = 0; i < dn.getLength(); i++) {
					Node item = dn.item(i);					
					FlashContentItem message = new FlashContentItem();					
					NodeList properties = item.getChildNodes();
					// Only direct children named title, view or totalcount, in any letter case,
					// are read; others, including whitespace text nodes, are skipped. An empty
					// title or view reads as "", and an empty totalcount leaves 0.
					for (int j = 0; j < properties.getLength(); j++) {						
					Node property = properties.item(j);						
					String name = property.getNodeName();					
					if (name.equalsIgnoreCase(TITLE))						
					message.setTitle(property.getTextContent());					
					else if (name.equalsIgnoreCase(VIEW)) {						
						message.setview(property.getTextContent());
						Log.i("vellanex", "vie");
					} else if (name.equalsIgnoreCase(TOTALCOUNT) && property.hasChildNodes()) {
						// A non-numeric totalcount throws NumberFormatException, which is rethrown
						// below.
						message.setTotalCount(Integer.parseInt(property.getTextContent().trim()));
						Log.i("vellanex", "vie");
					}					
					}					
					mContents.add(message);
				}
			}			
		}
		catch(Exception exception) {			
			// Any parse or value error is wrapped in an unchecked exception, so callers get no
			// partial list; what this call appended is taken out again.
			mContents.subList(start, mContents.size()).clear();
			throw new RuntimeException(exception);
		}
		return mContents;
	}		
  }
