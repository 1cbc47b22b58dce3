package weblogic.servlet.jsp.stdtag;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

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

    private List nameSubElements = new ArrayList();
    public List getNameElements() {
        return nameSubElements;
    }
    public Tag addNameElement(Name subElement){
        nameSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List tagclassSubElements = new ArrayList();
    public List getTagclassElements() {
        return tagclassSubElements;
    }
    public Tag addTagclassElement(Tagclass subElement){
        tagclassSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List teiclassSubElements = new ArrayList();
    public List getTeiclassElements() {
        return teiclassSubElements;
    }
    public Tag addTeiclassElement(Teiclass subElement){
        teiclassSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List bodycontentSubElements = new ArrayList();
    public List getBodycontentElements() {
        return bodycontentSubElements;
    }
    public Tag addBodycontentElement(Bodycontent subElement){
        bodycontentSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List infoSubElements = new ArrayList();
    public List getInfoElements() {
        return infoSubElements;
    }
    public Tag addInfoElement(Info subElement){
        infoSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List attributeSubElements = new ArrayList();
    public List getAttributeElements() {
        return attributeSubElements;
    }
    public Tag addAttributeElement(Attribute subElement){
        attributeSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }
}
