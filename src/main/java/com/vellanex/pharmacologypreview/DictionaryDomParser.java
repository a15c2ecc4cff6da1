/*
 * Parses an XML stream into MenuItem entries in two passes over the whole document. First, each
 * voiceset element becomes an entry of content type 1, with its title, its sort order and one
 * VoiceItem per voice child. Then each tutorial element becomes an entry of content type 0, with
 * its title, image and sort order. All voiceset entries therefore come before all tutorial
 * entries. The entries collect in the mItems field, which is also the list returned.
 */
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

public class DictionaryDomParser {
	
	static final String TITLE ="title";
	static final String TUTORIAL ="tutorial";
	static final String IMAGE ="image";
	static final String VOICESET ="voiceset";
	static final String VOICE ="voice";
	static final String PHRASE ="phrase";
	static final String SOUND ="sound";
	static final String CONTENTITEM="contentitem";
	static final String SORTORDER="sortorder";
	static final String YLOC ="yloc";
	static final String ITEM = "item";
	/**
	 * mItems lives as long as the parser, so a second parseMenuItems call appends to the list the
	 * first call returned.
	 */
	private List<MenuItem> mItems = new ArrayList<MenuItem>();
	private List<VoiceItem> mContents = new ArrayList<VoiceItem>();
	
	protected DictionaryDomParser() {
       
    }
    public List<MenuItem> parseMenuItems(InputStream is) {
        
    	
        // parse the data via DOM parse
        DocumentBuilderFactory factory =
            DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
           
            Document dom = builder.parse(is);
            Element root = dom.getDocumentElement();
            
            
            
            
            // getElementsByTagName matches voiceset elements at any depth below the root, in
            // document order, not only the root's direct children.
            NodeList itemnodes2 = root.getElementsByTagName(VOICESET);
            Log.e("parse",""+itemnodes2.getLength());
            for (int i = 0; i<itemnodes2.getLength(); i++) {
                
            	MenuItem message = new MenuItem();
            	
                Node item = itemnodes2.item(i);
                // The child nodes include whitespace text nodes named "#text", which match none of
                // the names below and are skipped; tag names are compared ignoring case.
                NodeList properties = item.getChildNodes();
                
               
                for(int j=0; j<properties.getLength(); j++) {
                    Node property = properties.item(j);
                    
                    String name = property.getNodeName();
                    
                    Log.e("Dev Parsing","prop name"+name);
                    
                    if (name.equalsIgnoreCase(TITLE)) {
                        // An empty title element has no first child, so this call throws
                        // NullPointerException, which the outer catch turns into a
                        // RuntimeException that ends the whole parse.
                        message.setTitle(property.getFirstChild().getNodeValue());
                        
                       
                    }else if (name.equalsIgnoreCase(SORTORDER)){
                    	// parseInt throws on any text that is not a bare integer, padded text such
                    	// as " 3" included, and that also aborts the parse.
                    	message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
                    	
                    	
                    }
                    else if (name.equalsIgnoreCase(VOICE)) {
                       
                        // Each voice element gets a new VoiceItem, which is added even when it has
                        // no phrase, image or sound child.
                        VoiceItem contentitem = new VoiceItem();
                        NodeList contentproperties = property.getChildNodes();
                        
                        Log.e("Dev parse","properties length = "+contentproperties.getLength());
                        
                        for (int k=0; k<contentproperties.getLength(); k++) {
                        	Node contentproperty = contentproperties.item(k);
                            String contentname = contentproperty.getNodeName();
                            Log.e("Dev parse","content prop name"+contentname);
                            
                            if (contentname.equalsIgnoreCase(PHRASE)) {
                            	Log.e("Dev parse","content prop inside title");
                            	contentitem.setTitle(contentproperty.getFirstChild().getNodeValue());
                            	Log.e("Dev parse","content prop inside title exit");
                            }
                            else if (contentname.equalsIgnoreCase(IMAGE))
                        	{
                        		Log.i("Dev vellanex","vie");
                        		contentitem.setImage(contentproperty.getFirstChild().getNodeValue());
                        	}
                            else if (contentname.equalsIgnoreCase(SOUND))
                        	{
                        		Log.i("Dev vellanex","vie");
                        		contentitem.setSound(contentproperty.getFirstChild().getNodeValue());
                        	}
                        	
                        }

                        
                        //add that content into message
                        message.addVoiceItem(contentitem);
                     
                    }
                }

                // voice set content
                message.setContentType(1);
                //add that item into list
                mItems.add(message);
            }
            
            // Second pass: tutorial entries are appended after every voiceset entry, so a file
            // with tutorial A followed by voiceset B returns [B, A].
            NodeList itemnodes = root.getElementsByTagName(TUTORIAL);
            Log.e("parse",""+itemnodes.getLength());
            for (int i = 0; i<itemnodes.getLength(); i++) {
                
            	MenuItem message = new MenuItem();
            	
                Node item = itemnodes.item(i);
                NodeList properties = item.getChildNodes();
               
                // Only title, image and sortorder are read here; any voice children of a tutorial
                // are ignored.
                for(int j=0; j<properties.getLength(); j++) {
                    Node property = properties.item(j);
                    String name = property.getNodeName();
                    
                    if (name.equalsIgnoreCase(TITLE)) {
                        message.setTitle(property.getFirstChild().getNodeValue());
                       
                    }
                    else if (name.equalsIgnoreCase(IMAGE)) {
                        message.setImage(property.getFirstChild().getNodeValue());
                       
                    }
                    else if (name.equalsIgnoreCase(SORTORDER)){
                    	message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
                    	
                    	
                    }
                }
                // tutorial content
                message.setContentType(0);
                
                //add that item into list
                mItems.add(message);
            }
            
        } catch (Exception e) {
            // Parser, I/O and per-field failures all surface as an unchecked exception, and
            // entries already added stay in mItems.
            throw new RuntimeException(e);
        }
        return mItems;
    }
    
}
