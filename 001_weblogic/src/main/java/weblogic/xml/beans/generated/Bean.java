/*
 * Holds one "bean" XML element read through SAX: its class, name and debug attributes and the
 * property elements nested in it. The two-argument constructor rejects any other element name,
 * then fills the fields and the inherited attributeValues map through initialize; absent
 * attributes keep their defaults. Each nested property is recorded twice, in the bean's own
 * property list and in the inherited subElements, so both views grow together. Setters and
 * addPropertyElement return this for chaining.
 */
package weblogic.xml.beans.generated;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Bean extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Bean(String name, AttributeList alist) throws SAXException
   {
      // Checked before initialize, so no attribute is read for a wrongly named element.
      if(!name.equals("bean"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   public Bean()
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
      // When the tag omits an attribute, getValue yields null and the default stays. With only
      // name="b" given, class stays "" and debug stays "false", and all three keys still go into
      // attributeValues.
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
      return false;
   }

   public String getElementName()
   {
      return "bean";
   }


   // generated java properties for attribute class

   private String classValue="";

   public String getClassAttribute()
   {
      // default might be non-empty
      if (classValue == null) return "";
      return classValue;
   }

   public Bean setClassAttribute(String className)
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

   public Bean setNameAttribute(String className)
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

   public Bean setDebugAttribute(String className)
   {
      this.debugValue = className;
      attributeValues.put("debug", this.debugValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Bean addDataElement (java.lang.String dataItem)
   {
      return (Bean)super._addDataElement(dataItem);
   }

   public Object clone ()
      throws CloneNotSupportedException
   {
      return super.clone();
   }


   //
   // generated java properties for sub elements
   //

   // list property for property

   private List propertySubElements = new ArrayList();

   public List getPropertyElements()
   {
      // Returns the live list, not a copy. An element added to it directly does not reach
      // subElements, unlike one added through addPropertyElement.
      return propertySubElements;
   } 

   public Bean addPropertyElement(Property propertyElements)
   {
      // No duplicate check is made: adding the same Property twice appends it twice here and
      // passes it twice to subElements.
      propertySubElements.add(propertyElements);
      subElements.add( propertyElements );
      return this;
   }

}
