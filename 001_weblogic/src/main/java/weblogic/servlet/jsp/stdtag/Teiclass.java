/*
 * Represents a teiclass element whose only attribute is id. The named constructor verifies the
 * element name, and initialize records id both in a field and in the inherited attributeValues
 * map. setIdAttribute updates both places and returns this for chaining.
 */
package weblogic.servlet.jsp.stdtag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Teiclass extends XmlElement implements Cloneable {
    public Teiclass(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("teiclass"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Teiclass() {
         super();
     }

    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
        // A missing id keeps the default "", which is still put into attributeValues, so the key
        // is present after every call.
        if (atts.getValue("id") != null) {
            idValue = atts.getValue("id");
        }
        attributeValues.put("id",idValue);
    }

    public boolean isEmpty() {
        return false;
    }

    public String getElementName() {
        return "teiclass";
    }

    private String idValue = "";
    public String getIdAttribute() {
        // A null stored through the setter reads back as "" here.
        if (idValue == null)
            return "";
        else
            return idValue;
    }
    public Teiclass setIdAttribute(String newValue) {
        idValue = newValue;
        attributeValues.put("id", idValue);
        return this;
    }

    public Teiclass addDataElement(String data) {
        return (Teiclass)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

}
