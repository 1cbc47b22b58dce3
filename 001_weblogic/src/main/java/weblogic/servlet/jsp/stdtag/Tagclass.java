package weblogic.servlet.jsp.stdtag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Models a tagclass element, whose only attribute is id.
 */
public class Tagclass extends XmlElement implements Cloneable {
    public Tagclass(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("tagclass"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Tagclass() {
         super();
     }

    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
        // An absent id keeps the "" default, and the value is recorded in attributeValues
        // regardless.
        if (atts.getValue("id") != null) {
            idValue = atts.getValue("id");
        }
        attributeValues.put("id",idValue);
    }

    public boolean isEmpty() {
        return false;
    }

    public String getElementName() {
        return "tagclass";
    }

    private String idValue = "";
    public String getIdAttribute() {
        // A null stored by setIdAttribute reads back as "".
        if (idValue == null)
            return "";
        else
            return idValue;
    }
    public Tagclass setIdAttribute(String newValue) {
        idValue = newValue;
        attributeValues.put("id", idValue);
        return this;
    }

    public Tagclass addDataElement(String data) {
        // The cast holds only while _addDataElement returns this element.
        return (Tagclass)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

}
