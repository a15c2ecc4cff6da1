/*
 * Builds a list of EduSetItem from an XML stream with the platform DOM parser. parseEduItems walks
 * each eduset element's direct children, reading title, image and sort order and passing each
 * category child to parseCategory, which passes each eduitem child to parseApp. Child names are
 * matched without regard to case, and any other child is skipped, including the whitespace text
 * between elements.
 */
package com.vellanex.pharmacologypreview;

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
 * Parses the more-apps XML: eduset elements holding category elements holding eduitem elements,
 * in document order.
 */
public class MoreEduParser {

	static final String EDUSET = "eduset";
	static final String CATEGORY = "category";
	static final String EDUITEM = "eduitem";
	static final String TITLE = "title";
	static final String IMAGE = "image";
	static final String SORTORDER = "sortorder";
	static final String ICON = "icon";
	static final String NAME = "name";
	static final String TYPE = "type";
	static final String LOGO = "logo";
	static final String APPID = "appid";

	public List<EduSetItem> parseEduItems(InputStream is) {
		List<EduSetItem> sets = new ArrayList<EduSetItem>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();

			// getElementsByTagName finds eduset elements at any depth below the root, in document
			// order, and not only the root's direct children.
			NodeList setnodes = root.getElementsByTagName(EDUSET);
			for (int i = 0; i < setnodes.getLength(); i++) {
				EduSetItem set = new EduSetItem();
				NodeList properties = setnodes.item(i).getChildNodes();
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase(TITLE)) {
						set.setTitle(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(IMAGE)) {
						set.setImage(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(SORTORDER)) {
						// The sort order must be an integer once trimmed: " 3 " gives 3, but
						// "three" throws NumberFormatException and aborts the parse like any other
						// failure.
						set.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue().trim()));
					} else if (name.equalsIgnoreCase(CATEGORY)) {
						set.addEduItem(parseCategory(property));
					}
				}
				// A set is added even when it has none of the known children, so an empty eduset
				// still yields an EduSetItem.
				sets.add(set);
			}
		} catch (Exception e) {
			// Any failure, such as an empty element, aborts the whole parse.
			throw new RuntimeException(e);
		}
		return sets;
	}

	/**
	 * Reads only the category's direct children: title and icon as text, and each eduitem child as
	 * one EduItem in document order.
	 */
	private CategoryItem parseCategory(Node category) {
		CategoryItem item = new CategoryItem();
		NodeList properties = category.getChildNodes();
		for (int k = 0; k < properties.getLength(); k++) {
			Node property = properties.item(k);
			String name = property.getNodeName();
			if (name.equalsIgnoreCase(TITLE)) {
				item.setTitle(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(ICON)) {
				item.setIcon(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(EDUITEM)) {
				item.addEduItem(parseApp(property));
			}
		}
		return item;
	}

	/**
	 * Reads the name, type, logo and appid children as text; if a child name repeats, its setter
	 * runs again and the later value is the last one passed.
	 */
	private EduItem parseApp(Node app) {
		EduItem item = new EduItem();
		NodeList properties = app.getChildNodes();
		for (int m = 0; m < properties.getLength(); m++) {
			Node property = properties.item(m);
			String name = property.getNodeName();
			if (name.equalsIgnoreCase(NAME)) {
				item.setName(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(TYPE)) {
				item.setType(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(LOGO)) {
				item.setLogo(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(APPID)) {
				item.setAppId(property.getFirstChild().getNodeValue());
			}
		}
		return item;
	}
}
