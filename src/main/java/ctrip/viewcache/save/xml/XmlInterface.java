package ctrip.viewcache.save.xml;

import org.w3c.dom.Element;

/**
 * <p>
 * Title: XmlInterface.java
 * </p>
 *
 * <p>
 * Description: xml操作接口
 * </p>
 *
 *
 */
public interface XmlInterface {
    /**
     * Fills this object from the given DOM element; how children map to fields is up to each
     * implementer.
     */
    public void readFromXml(final Element element);

}
