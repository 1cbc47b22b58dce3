/*
 * Represents a jsptaglib element with a name attribute and a list of Tag children. The named
 * constructor checks the element name and runs initialize, which stores name in a field and in the
 * inherited attributeValues map. addTagElement records each child in both the typed list and the
 * inherited subElements list.
 */
package weblogic.servlet.jsp.wltag;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Jsptaglib extends XmlElement implements Cloneable {
    public Jsptaglib(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("jsptaglib"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Jsptaglib() {
         super();
     }

    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
        // A missing name leaves "" as the value and still writes it under "name".
        if (atts.getValue("name") != null) {
            nameValue = atts.getValue("name");
        }
        attributeValues.put("name",nameValue);
    }

    public boolean isEmpty() {
        return false;
    }

    public String getElementName() {
        return "jsptaglib";
    }

    private String nameValue = "";
    public String getNameAttribute() {
        if (nameValue == null)
            return "";
        else
            return nameValue;
    }
    public Jsptaglib setNameAttribute(String newValue) {
        nameValue = newValue;
        attributeValues.put("name", nameValue);
        return this;
    }

    public Jsptaglib addDataElement(String data) {
        return (Jsptaglib)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

    /**
     * getTagElements hands out this list itself, so children added to it directly never reach
     * subElements; addTagElement updates both.
     */
    private List tagSubElements = new ArrayList();
    public List getTagElements() {
        return tagSubElements;
    }
    /**
     * Duplicates are not rejected; adding the same Tag twice lists it twice in both lists.
     */
    public Jsptaglib addTagElement(Tag subElement){
        tagSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }
}
