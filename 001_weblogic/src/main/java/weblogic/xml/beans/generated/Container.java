/*
 * Holds one "container" XML element read through SAX: class, name and debug attributes plus nested
 * property and container elements, so containers can nest inside containers. The constructor
 * checks the element name; initialize then takes each attribute from the list or keeps the field
 * default, and records it in the inherited attributeValues map. On each add, a nested element goes
 * into a per-kind list and into the inherited subElements. This keeps the two in step as long as
 * additions go through the add methods.
 */
package weblogic.xml.beans.generated;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Container extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Container(String name, AttributeList alist) throws SAXException
   {
      // Only the exact string "container" passes; a null name throws NullPointerException instead
      // of SAXException.
      if(!name.equals("container"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   /**
    * Leaves attributeValues without these keys until initialize or a setter runs.
    */
   public Container()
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
      // For example, a tag with class="C" and no debug ends with class "C", name "" and debug
      // "false", and all three are stored in attributeValues.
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
      return "container";
   }


   // generated java properties for attribute class

   private String classValue="";

   public String getClassAttribute()
   {
      // default might be non-empty
      if (classValue == null) return "";
      return classValue;
   }

   public Container setClassAttribute(String className)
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

   public Container setNameAttribute(String className)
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

   public Container setDebugAttribute(String className)
   {
      this.debugValue = className;
      attributeValues.put("debug", this.debugValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Container addDataElement (java.lang.String dataItem)
   {
      return (Container)super._addDataElement(dataItem);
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
      // Returns the live list; entries added to it directly do not reach subElements.
      return propertySubElements;
   } 

   public Container addPropertyElement(Property propertyElements)
   {
      propertySubElements.add(propertyElements);
      subElements.add( propertyElements );
      return this;
   }


   // list property for container

   private List containerSubElements = new ArrayList();

   public List getContainerElements()
   {
      return containerSubElements;
   } 

   public Container addContainerElement(Container containerElements)
   {
      // No duplicate check is made: each call appends to containerSubElements and passes the
      // element to subElements, so the same container added twice appears twice.
      containerSubElements.add(containerElements);
      subElements.add( containerElements );
      return this;
   }

}
