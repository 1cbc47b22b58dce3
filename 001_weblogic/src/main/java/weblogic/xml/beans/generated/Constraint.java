/*
 * Holds one "constraint" XML element read through SAX, with input and name attributes kept both in
 * fields and in the inherited attributeValues map. The two-argument constructor rejects any other
 * element name before initialize copies whichever attributes are present and keeps "" for the
 * rest. Setters update field and map together and return this for chaining. String data can also
 * be appended through addDataElement.
 */
package weblogic.xml.beans.generated;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Constraint extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Constraint(String name, AttributeList alist) throws SAXException
   {
      if(!name.equals("constraint"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   public Constraint()
   {
   }

   //
   // helper for constructors
   //
   public void initialize(String name, AttributeList alist) throws SAXException
   {
      String attr;
      Object value;

      attr = "input";
      // Both defaults are "", so a tag with neither attribute records "" under input and under
      // name in attributeValues.
      if( (value = alist.getValue(attr)) != null ) 
         inputValue = (String)value;
      attributeValues.put(attr, inputValue);
      attr = "name";
      if( (value = alist.getValue(attr)) != null ) 
         nameValue = (String)value;
      attributeValues.put(attr, nameValue);

   } 

   //
   // generated abstract method implementations
   //

   public boolean isEmpty()
   {
      // Fixed false for every instance, unlike Alias and Property, which return true.
      return false;
   }

   public String getElementName()
   {
      return "constraint";
   }


   // generated java properties for attribute input

   private String inputValue="";

   public String getInputAttribute()
   {
      // default might be non-empty
      if (inputValue == null) return "";
      return inputValue;
   }

   public Constraint setInputAttribute(String className)
   {
      this.inputValue = className;
      attributeValues.put("input", this.inputValue);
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

   public Constraint setNameAttribute(String className)
   {
      this.nameValue = className;
      attributeValues.put("name", this.nameValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Constraint addDataElement (java.lang.String dataItem)
   {
      return (Constraint)super._addDataElement(dataItem);
   }

   public Object clone ()
      throws CloneNotSupportedException
   {
      return super.clone();
   }

}
