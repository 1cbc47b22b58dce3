/*
 * Holds a tlibversion element, carrying an id attribute and text added through addDataElement.
 * Construction with a name other than "tlibversion" fails with a SAXException before any attribute
 * is read; otherwise initialize copies id into the field and the inherited attributeValues map.
 */
package weblogic.servlet.jsp.stdtag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Tlibversion extends XmlElement implements Cloneable {
    public Tlibversion(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("tlibversion"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Tlibversion() {
         super();
     }

    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
        // With no id in atts, the field stays "" and that value is still mapped under "id".
        if (atts.getValue("id") != null) {
            idValue = atts.getValue("id");
        }
        attributeValues.put("id",idValue);
    }

    public boolean isEmpty() {
        return false;
    }

    public String getElementName() {
        return "tlibversion";
    }

    private String idValue = "";
    public String getIdAttribute() {
        if (idValue == null)
            return "";
        else
            return idValue;
    }
    public Tlibversion setIdAttribute(String newValue) {
        idValue = newValue;
        attributeValues.put("id", idValue);
        return this;
    }

    /**
     * The cast needs the inherited method to return a Tlibversion, which lets the call chain like
     * the setter; any other result would throw ClassCastException.
     */
    public Tlibversion addDataElement(String data) {
        return (Tlibversion)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

}
