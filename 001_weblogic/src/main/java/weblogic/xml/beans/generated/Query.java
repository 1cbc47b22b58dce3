/*
 * Holds one "query" XML element read through SAX, with a single name attribute kept in nameValue
 * and mirrored in the inherited attributeValues map. The two-argument constructor rejects other
 * element names before initialize runs. The no-argument constructor leaves the map without a name
 * entry until setNameAttribute is called. String data can be appended through addDataElement.
 */
package weblogic.xml.beans.generated;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Query extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Query(String name, AttributeList alist) throws SAXException
   {
      if(!name.equals("query"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   public Query()
   {
   }

   //
   // helper for constructors
   //
   public void initialize(String name, AttributeList alist) throws SAXException
   {
      String attr;
      Object value;

      attr = "name";
      // Without a name attribute the field keeps "", and "" is still recorded under "name".
      if( (value = alist.getValue(attr)) != null ) 
         nameValue = (String)value;
      attributeValues.put(attr, nameValue);

   } 

   //
   // generated abstract method implementations
   //

   public boolean isEmpty()
   {
      // Fixed false, as in Beans, Bean, Container and Constraint.
      return false;
   }

   public String getElementName()
   {
      return "query";
   }


   // generated java properties for attribute name

   private String nameValue="";

   public String getNameAttribute()
   {
      // default might be non-empty
      if (nameValue == null) return "";
      return nameValue;
   }

   public Query setNameAttribute(String className)
   {
      this.nameValue = className;
      attributeValues.put("name", this.nameValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Query addDataElement (java.lang.String dataItem)
   {
      return (Query)super._addDataElement(dataItem);
   }

   public Object clone ()
      throws CloneNotSupportedException
   {
      return super.clone();
   }

}
