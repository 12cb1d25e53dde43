/*
 * Holds one field mapping read from an XML Item element's itemFrom and itemTo attributes; toString
 * prints them as itemTo:itemFrom.
 */
package ctrip.viewcache.save.model;

import ctrip.viewcache.save.xml.XmlInterface;

import org.w3c.dom.Element;

public class ViewDataActionItem implements XmlInterface {
	public String itemFrom;
	public String itemTo;
	
	@Override
	public void readFromXml(Element element) {
		itemFrom = element.getAttribute("itemFrom");
		itemTo = element.getAttribute("itemTo");
	}
	
	@Override
	public String toString(){
		return itemTo+":"+itemFrom;
	}
}
