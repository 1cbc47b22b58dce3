package weblogic.xml.dom;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the child elements of an element by tag name. The required forms throw
 * DOMProcessingException when the element has no such child.
 */
public class DOMUtils {

    public static List getOptionalElementsByTagName(Element parent, String tag) {
        List l = new ArrayList();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) l.add(n);
        }
        return l;
    }

    public static List getElementsByTagName(Element parent, String tag) throws DOMProcessingException {
        List l = getOptionalElementsByTagName(parent, tag);
        if (l.isEmpty()) throw missing(parent, tag);
        return l;
    }

    public static Element getOptionalElementByTagName(Element parent, String tag) {
        List l = getOptionalElementsByTagName(parent, tag);
        return l.isEmpty() ? null : (Element) l.get(0);
    }

    public static Element getElementByTagName(Element parent, String tag) throws DOMProcessingException {
        return (Element) getElementsByTagName(parent, tag).get(0);
    }

    public static String getOptionalValueByTagName(Element parent, String tag) {
        Element e = getOptionalElementByTagName(parent, tag);
        return e == null ? null : getTextData(e);
    }

    public static String getValueByTagName(Element parent, String tag) throws DOMProcessingException {
        return getTextData(getElementByTagName(parent, tag));
    }

    /** The text of each element of the list. */
    public static List getTextDataValues(List elements) {
        List l = new ArrayList();
        for (Iterator i = elements.iterator(); i.hasNext(); ) l.add(getTextData((Element) i.next()));
        return l;
    }

    /** The element's text, without leading and trailing whitespace. */
    public static String getTextData(Element e) {
        return e.getTextContent().trim();
    }

    private static DOMProcessingException missing(Element parent, String tag) {
        return new DOMProcessingException("<" + parent.getTagName() + "> has no <" + tag + "> element");
    }
}
