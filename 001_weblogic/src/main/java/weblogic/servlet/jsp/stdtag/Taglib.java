/*
 * Represents a taglib element built from SAX parse data. The two-argument constructor checks the
 * element name, then initialize copies the id and xmlns attributes into fields and into the
 * inherited attributeValues map. Child elements of six types are each kept twice: once in a
 * per-type list and once in the inherited subElements list. The add methods must be used to keep
 * both lists in step. Setters and add methods return this so calls can be chained.
 */
package weblogic.servlet.jsp.stdtag;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Taglib extends XmlElement implements Cloneable {
    /**
     * Only the name "taglib" is accepted. Any other name, such as "tag", throws a SAXException
     * that names this class and the offending element, and no attributes are read.
     */
    public Taglib(String elementName, AttributeList atts)
        throws SAXException {
        if (elementName.equals("taglib"))
            initialize(elementName, atts);
        else
            throw new SAXException("Attempt to construct a " +
                                   this.getClass().getName() +
                                   " with a " + elementName + " element");
    }

     public Taglib() {
         super();
     }

    /**
     * An attribute missing from atts leaves the field default in place, and both keys are written
     * to attributeValues either way; with no id given, "id" maps to "" and "xmlns" to the default
     * namespace string.
     */
    public void initialize(String elementName, AttributeList atts) throws SAXException
    {
        if (atts.getValue("id") != null) {
            idValue = atts.getValue("id");
        }
        attributeValues.put("id",idValue);

        if (atts.getValue("xmlns") != null) {
            xmlnsValue = atts.getValue("xmlns");
        }
        attributeValues.put("xmlns",xmlnsValue);
    }

    public boolean isEmpty() {
        return false;
    }

    public String getElementName() {
        return "taglib";
    }

    private String idValue = "";
    public String getIdAttribute() {
        // setIdAttribute may store null; this getter turns that into "" while attributeValues
        // keeps the null.
        if (idValue == null)
            return "";
        else
            return idValue;
    }
    public Taglib setIdAttribute(String newValue) {
        idValue = newValue;
        attributeValues.put("id", idValue);
        return this;
    }
    private String xmlnsValue = "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd";
    public String getXmlnsAttribute() {
        if (xmlnsValue == null)
            return "";
        else
            return xmlnsValue;
    }
    public Taglib setXmlnsAttribute(String newValue) {
        xmlnsValue = newValue;
        attributeValues.put("xmlns", xmlnsValue);
        return this;
    }

    public Taglib addDataElement(String data) {
        return (Taglib)super._addDataElement(data);
    }

  public Object clone() throws CloneNotSupportedException {
      return super.clone();
  }

    /**
     * The getter returns this live list, so adding to it directly skips subElements and the two
     * lists drift apart.
     */
    private List tagSubElements = new ArrayList();
    public List getTagElements() {
        return tagSubElements;
    }
    public Taglib addTagElement(Tag subElement){
        // subElements keeps insertion order across all child types, while each typed list holds
        // only its own kind.
        tagSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List shortnameSubElements = new ArrayList();
    public List getShortnameElements() {
        return shortnameSubElements;
    }
    public Taglib addShortnameElement(Shortname subElement){
        shortnameSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List uriSubElements = new ArrayList();
    public List getUriElements() {
        return uriSubElements;
    }
    public Taglib addUriElement(Uri subElement){
        uriSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List tlibversionSubElements = new ArrayList();
    public List getTlibversionElements() {
        return tlibversionSubElements;
    }
    public Taglib addTlibversionElement(Tlibversion subElement){
        tlibversionSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List infoSubElements = new ArrayList();
    public List getInfoElements() {
        return infoSubElements;
    }
    public Taglib addInfoElement(Info subElement){
        infoSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }

    private List jspversionSubElements = new ArrayList();
    public List getJspversionElements() {
        return jspversionSubElements;
    }
    public Taglib addJspversionElement(Jspversion subElement){
        jspversionSubElements.add(subElement);
        subElements.add(subElement);
        return this;
    }
}
