/*
 * Models an attribute element with type and name attributes; isEmpty reports true for it, unlike
 * Doc and Jsptaglib. initialize and the two setters keep each value both in a field and in the
 * inherited attributeValues map, and the setters return this for chaining.
 */
package weblogic.servlet.jsp.wltag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Attribute extends XmlElement implements Cloneable {
    public Attribute(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("attribute"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Attribute() {
         super();
     }

    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
        // Each attribute absent from atts keeps its default and is mapped anyway; an element with
        // only name="id" ends with type "optional" and name "id".
        if (atts.getValue("type") != null) {
            typeValue = atts.getValue("type");
        }
        attributeValues.put("type",typeValue);
        if (atts.getValue("name") != null) {
            nameValue = atts.getValue("name");
        }
        attributeValues.put("name",nameValue);
    }

    public boolean isEmpty() {
        return true;
    }

    public String getElementName() {
        return "attribute";
    }

    /**
     * Defaults to "optional", not "", so a missing type reads back as "optional".
     */
    private String typeValue = "optional";
    public String getTypeAttribute() {
        if (typeValue == null)
            return "";
        else
            return typeValue;
    }
    public Attribute setTypeAttribute(String newValue) {
        typeValue = newValue;
        attributeValues.put("type", typeValue);
        return this;
    }
    private String nameValue = "";
    public String getNameAttribute() {
        // A null name, which can only come from the setter, is reported as "".
        if (nameValue == null)
            return "";
        else
            return nameValue;
    }
    public Attribute setNameAttribute(String newValue) {
        nameValue = newValue;
        attributeValues.put("name", nameValue);
        return this;
    }

    public Attribute addDataElement(String data) {
        return (Attribute)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

}
