/*
 * Holds the attributes of one "alias" XML element read through SAX: class, name and debug. Each
 * attribute is kept both in its own string field and in the inherited attributeValues map under
 * the attribute's own name. The two-argument constructor checks the element name and then calls
 * initialize, which copies each attribute found in the list and otherwise keeps the field default.
 * The no-argument constructor leaves attributeValues unfilled until a setter or initialize runs.
 * Setters return the same object so calls can be chained.
 */
package weblogic.xml.beans.generated;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Alias extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Alias(String name, AttributeList alist) throws SAXException
   {
      // The match is exact and case-sensitive, so "Alias" is rejected. A null name throws
      // NullPointerException here, not SAXException.
      if(!name.equals("alias"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   public Alias()
   {
   }

   //
   // helper for constructors
   //
   public void initialize(String name, AttributeList alist) throws SAXException
   {
      String attr;
      Object value;

      attr = "class";
      // An attribute missing from the list gives null, so the field keeps its default; debug, for
      // example, stays "false" when the tag omits it. The put below runs either way, so after
      // initialize the map has all three keys.
      if( (value = alist.getValue(attr)) != null ) 
         classValue = (String)value;
      attributeValues.put(attr, classValue);
      attr = "name";
      if( (value = alist.getValue(attr)) != null ) 
         nameValue = (String)value;
      attributeValues.put(attr, nameValue);
      attr = "debug";
      if( (value = alist.getValue(attr)) != null ) 
         debugValue = (String)value;
      attributeValues.put(attr, debugValue);

   } 

   //
   // generated abstract method implementations
   //

   public boolean isEmpty()
   {
      return true;
   }

   public String getElementName()
   {
      return "alias";
   }


   // generated java properties for attribute class

   private String classValue="";

   public String getClassAttribute()
   {
      // default might be non-empty
      if (classValue == null) return "";
      return classValue;
   }

   public Alias setClassAttribute(String className)
   {
      this.classValue = className;
      attributeValues.put("class", this.classValue);
      return this;
   }


   // generated java properties for attribute name

   private String nameValue="";

   public String getNameAttribute()
   {
      // default might be non-empty
      if (nameValue == null) return "";
      return nameValue;
   }

   public Alias setNameAttribute(String className)
   {
      this.nameValue = className;
      attributeValues.put("name", this.nameValue);
      return this;
   }


   // generated java properties for attribute debug

   private String debugValue="false";

   public String getDebugAttribute()
   {
      // default might be non-empty
      if (debugValue == null) return "";
      return debugValue;
   }

   public Alias setDebugAttribute(String className)
   {
      this.debugValue = className;
      attributeValues.put("debug", this.debugValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Alias addDataElement (java.lang.String dataItem)
   {
      return (Alias)super._addDataElement(dataItem);
   }

   public Object clone ()
      throws CloneNotSupportedException
   {
      return super.clone();
   }

}
