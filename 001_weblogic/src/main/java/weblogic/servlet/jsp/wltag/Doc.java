/*
 * Models a doc element that carries no attributes, only text added through addDataElement, which
 * returns the element cast back to Doc for chaining.
 */
package weblogic.servlet.jsp.wltag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Doc extends XmlElement implements Cloneable {
    public Doc(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("doc"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Doc() {
         super();
     }

    /**
     * Nothing is read from atts since the class has no attribute fields, so attributeValues gets
     * no entries here.
     */
    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
    }

    public boolean isEmpty() {
        return false;
    }

    public String getElementName() {
        return "doc";
    }

    public Doc addDataElement(String data) {
        return (Doc)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

}
