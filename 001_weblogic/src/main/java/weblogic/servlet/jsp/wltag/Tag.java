/*
 * Holds one parsed tag element: its type, class and name attributes, kept both in fields and in
 * the inherited attributeValues map, plus its attribute and doc children. initialize fills the
 * fields from a SAX AttributeList. Each add method appends a child to its own typed list and to
 * the inherited subElements list, and the setters return this so calls can be chained.
 */
package weblogic.servlet.jsp.wltag;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * A class representing the content of a 'tag' element.
 * Use <code>JsptaglibParser.makeJsptaglib()</code> to create
 * a Jsptaglib holding instances of this object.
 *
 * @see Jsptaglib
 */
public class Tag
  extends XmlElement
  implements Cloneable
{

  /**
   * Rejects any element name other than "tag" before initializing.
   */
  public Tag( String localName, AttributeList attributes )
	throws SAXException
  {
    if( !localName.equals("tag") ) {
      throw new SAXException( "Attempt to construct a "+getClass().getName()+" with a "+localName+" element" );
    }

    initialize( localName, attributes );
  }
  public Tag() {
  }

  /**
   * These are the values kept when initialize finds no attribute: type defaults to "empty", class
   * and name to the empty string.
   */
  private String typeValue = "empty";
  private String classValue = "";
  private String nameValue = "";
  private List attributeSubElements = new ArrayList();
  private List docSubElements = new ArrayList();

  public void initialize( String localName, AttributeList attributes )
	throws SAXException
  {
    // For each attribute a supplied value replaces the field, then the field is always written to
    // attributeValues, so all three keys exist afterwards even when absent from the input.
    if( attributes.getValue( "type" ) != null ) // optional with default value
	  typeValue =  attributes.getValue( "type" );
	attributeValues.put( "type", typeValue );
    if( attributes.getValue( "class" ) != null )
	  classValue =  attributes.getValue( "class" );
	attributeValues.put( "class", classValue );
    if( attributes.getValue( "name" ) != null )
	  nameValue =  attributes.getValue( "name" );
	attributeValues.put( "name", nameValue );
  }

  /**
   * Returns false whatever children were added.
   */
  public boolean isEmpty()
  {
    return false;
  }

  public String getElementName()
  {
    return "tag";
  }
  /**
   * The setters accept null, so the getters map null to the empty string.
   */
  public String getTypeAttribute() {
    if( typeValue == null ) return "";
    return typeValue;
  }
  public Tag setTypeAttribute( String t ) {
    typeValue = t; attributeValues.put( "type", typeValue );
    return this;
  }
  public String getClassAttribute() {
    if( classValue == null ) return "";
    return classValue;
  }
  public Tag setClassAttribute( String t ) {
    classValue = t; attributeValues.put( "class", classValue );
    return this;
  }
  public String getNameAttribute() {
    if( nameValue == null ) return "";
    return nameValue;
  }
  public Tag setNameAttribute( String t ) {
    nameValue = t; attributeValues.put( "name", nameValue );
    return this;
  }

  public Tag addDataElement( String s ) {
    return (Tag) super._addDataElement( s );
  }

public Object clone() throws CloneNotSupportedException { return super.clone(); }
  /**
   * Returns the list itself; adding through it bypasses subElements.
   */
  public List getAttributeElements() {
    return attributeSubElements;
  }
  public Tag addAttributeElement( Attribute x )
  {
    // Adding to both lists keeps attribute and doc children in document order in subElements,
    // while each typed list holds one kind.
    attributeSubElements.add( x );
    subElements.add( x );
    return this;
  }
  public List getDocElements() {
    return docSubElements;
  }
  public Tag addDocElement( Doc x )
  {
    docSubElements.add( x );
    subElements.add( x );
    return this;
  }

}
