package weblogic.servlet.jsp.stdtag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Models a tag element, whose only attribute is id.
 */
public class Tag extends XmlElement implements Cloneable {
    public Tag(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("tag"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Tag() {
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
        return "tag";
    }

    private String idValue = "";
    public String getIdAttribute() {
        // A null stored by setIdAttribute reads back as "".
        if (idValue == null)
            return "";
        else
            return idValue;
    }
    public Tag setIdAttribute(String newValue) {
        idValue = newValue;
        attributeValues.put("id", idValue);
        return this;
    }

    public Tag addDataElement(String data) {
        // The cast holds only while _addDataElement returns this element.
        return (Tag)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

}
