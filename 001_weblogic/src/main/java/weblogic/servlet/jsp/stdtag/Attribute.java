package weblogic.servlet.jsp.stdtag;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Models a attribute element, whose only attribute is id.
 */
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
        return "attribute";
    }

    private String idValue = "";
    public String getIdAttribute() {
        // A null stored by setIdAttribute reads back as "".
        if (idValue == null)
            return "";
        else
            return idValue;
    }
    public Attribute setIdAttribute(String newValue) {
        idValue = newValue;
        attributeValues.put("id", idValue);
        return this;
    }

    public Attribute addDataElement(String data) {
        // The cast holds only while _addDataElement returns this element.
        return (Attribute)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

    private List nameSubElements = new ArrayList();
    public List getNameElements() {
        return nameSubElements;
    }
    public Attribute addNameElement(Name subElement){
        nameSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List requiredSubElements = new ArrayList();
    public List getRequiredElements() {
        return requiredSubElements;
    }
    public Attribute addRequiredElement(Required subElement){
        requiredSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List rtexprvalueSubElements = new ArrayList();
    public List getRtexprvalueElements() {
        return rtexprvalueSubElements;
    }
    public Attribute addRtexprvalueElement(Rtexprvalue subElement){
        rtexprvalueSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }
}
