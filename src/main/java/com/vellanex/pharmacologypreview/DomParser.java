/*
 * Turns XML streams into model objects through three separate DOM parses. parseItems builds one
 * Item per item element, from its title and one ContentItem per contentitem child. parseContents
 * builds a flat ContentItem list from every contentitem element. parse_search builds one
 * SearchItem per item element, from its title, image and yloc. For content entries, a type element
 * whose text is "quiz", in any letter case, sets content type 1; anything else leaves 0.
 * parseItems and parseContents collect into fields that persist across calls, and parse_search
 * starts a new list each time.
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

public class DomParser {
	
	static final String TITLE ="title";
	static final String IMAGE ="image";
	static final String VIEW ="view";
	static final String CONTENTITEM="contentitem";
	static final String YLOC ="yloc";
	static final String TYPE ="type";
	static final String ITEM = "item";
	/**
	 * Shared by every parseItems call on this instance, so results accumulate across calls;
	 * mContents does the same for parseContents.
	 */
	private List<Item> mItems = new ArrayList<Item>();
	private List<ContentItem> mContents = new ArrayList<ContentItem>();
	
	public DomParser() {
       
    }
    public List<Item> parseItems(InputStream is) {
        
    	
        // parse the data via DOM parse
        DocumentBuilderFactory factory =
            DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
           
            Document dom = builder.parse(is);
            Element root = dom.getDocumentElement();
            
            // Matches item elements at any depth, so an item nested in another becomes a separate
            // entry right after its enclosing one, in document order.
            NodeList itemnodes = root.getElementsByTagName(ITEM);
            Log.e("parse",""+itemnodes.getLength());
            for (int i = 0; i<itemnodes.getLength(); i++) {
                
            	Item message = new Item();
            	
                Node item = itemnodes.item(i);
                // Whitespace between tags shows up here as "#text" nodes, which match no branch
                // and are skipped.
                NodeList properties = item.getChildNodes();
               
                for(int j=0; j<properties.getLength(); j++) {
                    Node property = properties.item(j);
                    String name = property.getNodeName();
                    
                    if (name.equalsIgnoreCase(TITLE)) {
                        // An empty title has no first child; the null dereference ends the parse
                        // through the outer catch.
                        message.setTitle(property.getFirstChild().getNodeValue());
                        
                       
                    }
                    else if (name.equalsIgnoreCase(CONTENTITEM)) {
                       
                        ContentItem contentitem = new ContentItem();
                        NodeList contentproperties = property.getChildNodes();
                        // Reads only the contentitem's direct children, namely title, view and
                        // type.
                        for (int k=0; k<contentproperties.getLength(); k++) {
                        	Node contentproperty = contentproperties.item(k);
                            String contentname = contentproperty.getNodeName();
                            
                            if (contentname.equalsIgnoreCase(TITLE)) {
                            	contentitem.setTitle(contentproperty.getFirstChild().getNodeValue());
                            	
                            }
                            else if (contentname.equalsIgnoreCase(VIEW))
                        	{
                        		Log.i("vellanex","vie");
                        		contentitem.setview(contentproperty.getFirstChild().getNodeValue());
                        	}
                            else if (contentname.equalsIgnoreCase(TYPE)){
                            	// This inner try keeps a bad type element from ending the parse.
                            	// An empty type has no first child, the NullPointerException is
                            	// printed, and the entry keeps type 0. For example, a type of
                            	// "Quiz" gives 1, while "lesson", " quiz" with padding, or an
                            	// empty type all give 0.
                            	try{
                            		if (contentproperty.getFirstChild().getNodeValue().equalsIgnoreCase("quiz")){
                            			// quiz content
                            			contentitem.setContentType(1);
                            			Log.i("vellanex","this is a quiz");
                            		}
                            	}catch (Exception e) {
                            		e.printStackTrace();
                            	}
                            }
                        	
                        }

                        
                        //add that content into message
                        message.addContentItem(contentitem);
                     
                    }
                }
                
                //add that item into list
                mItems.add(message);
            }
            
        } catch (Exception e) {
            // Parser, I/O, title and view failures come out as RuntimeException, and entries added
            // before the failure remain in mItems.
            throw new RuntimeException(e);
        }
        return mItems;
    }
    /**
     * Collects every contentitem element in the document, nested ones included, into one flat
     * list, using the same title, view and type rules as parseItems.
     */
    public List<ContentItem> parseContents(InputStream is) {
        
    	
        // parse the data via DOM parse
        DocumentBuilderFactory factory =
            DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
           
            Document dom = builder.parse(is);
            Element root = dom.getDocumentElement();
            
            NodeList itemnodes = root.getElementsByTagName(CONTENTITEM);

            for (int i = 0; i<itemnodes.getLength(); i++) {
                
                Node item = itemnodes.item(i);
                
                ContentItem message = new ContentItem();
                
                NodeList properties = item.getChildNodes();
               
                for(int j=0; j<properties.getLength(); j++) {
                    Node property = properties.item(j);
                    String name = property.getNodeName();
                    
                    if (name.equalsIgnoreCase(TITLE)) {
                        message.setTitle(property.getFirstChild().getNodeValue());
                        
                    }
                    else if (name.equalsIgnoreCase(VIEW)) {
                        message.setview(property.getFirstChild().getNodeValue());
                        Log.i("vellanex","vie");
                        
                    }
                    else if (name.equalsIgnoreCase(TYPE)){
                    	try{
                    		if (property.getFirstChild().getNodeValue().equalsIgnoreCase("quiz")){
                    			// quiz content
                    			message.setContentType(1);
                    			Log.i("vellanex","this is a quiz");
                    		}
                    	}catch (Exception e) {
                    		e.printStackTrace();
                    	}
                    }
                }
                
                
                //add that item into list
                mContents.add(message);
            }
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return mContents;
    }

    /**
     * Unlike the other two methods, the result list is local, so each call returns a new list
     * holding only that stream's items.
     */
    public List<SearchItem> parse_search(InputStream is) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        List<SearchItem> messages = new ArrayList<SearchItem>();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
           
            Document dom = builder.parse(is);
            Element root = dom.getDocumentElement();
            
            NodeList itemnodes = root.getElementsByTagName(ITEM);

            for (int i = 0; i<itemnodes.getLength(); i++) {
                
                Node item = itemnodes.item(i);
                
                SearchItem message = new SearchItem();
                
                NodeList properties = item.getChildNodes();
               
                for(int j=0; j<properties.getLength(); j++) {
                    Node property = properties.item(j);
                    String name = property.getNodeName();
                    
                    if (name.equalsIgnoreCase(TITLE)) {
                        message.setTitle(property.getFirstChild().getNodeValue());
                        
                    }
                    else if (name.equalsIgnoreCase(IMAGE)) {
                        message.setImage(property.getFirstChild().getNodeValue());
                        
                    }
                    else if(name.equalsIgnoreCase(YLOC)){
                    	// yloc is passed on as raw text, with no number parsing here.
                    	message.setYloc(property.getFirstChild().getNodeValue());
                    }
                }
                
                
                //add that item into list
                messages.add(message);
            }
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return messages;
    }
    
    
}
