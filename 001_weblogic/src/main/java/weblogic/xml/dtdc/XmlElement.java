package weblogic.xml.dtdc;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * Base of the element classes generated from a DTD. attributeValues holds the attributes by name;
 * subElements holds the child elements and character data (as Strings) in document order.
 */
public abstract class XmlElement implements Cloneable {
    protected Map attributeValues = new HashMap();
    protected List subElements = new ArrayList();

    public abstract void initialize(String name, AttributeList atts) throws SAXException;

    public abstract boolean isEmpty();

    public abstract String getElementName();

    public Map getAttributeValues() {
        return attributeValues;
    }

    public List getSubElements() {
        return subElements;
    }

    protected XmlElement _addDataElement(String data) {
        subElements.add(data);
        return this;
    }

    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
