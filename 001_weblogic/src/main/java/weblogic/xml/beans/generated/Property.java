/*
 * Holds one "property" XML element read through SAX and its twelve attributes: min, constraint,
 * collection, type, query, default, key, notify, name, debug, max and map. The two-argument
 * constructor rejects any other element name. initialize then reads each attribute in a fixed
 * order, keeps the field default when the attribute is absent, and writes the result into the
 * inherited attributeValues map under the attribute's own name. Every attribute value stays a
 * string; nothing here parses min, max or the "false" flags. Each setter updates its field and the
 * map together and returns this, and each getter turns a null field into "".
 */
package weblogic.xml.beans.generated;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Property extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Property(String name, AttributeList alist) throws SAXException
   {
      // Checked before any attribute is read. The match is exact and case-sensitive, and a null
      // name throws NullPointerException.
      if(!name.equals("property"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   public Property()
   {
   }

   //
   // helper for constructors
   //
   public void initialize(String name, AttributeList alist) throws SAXException
   {
      String attr;
      Object value;

      attr = "min";
      // An absent attribute gives null here, so the field keeps its default. The put that follows
      // runs anyway, so after initialize attributeValues holds all twelve keys.
      if( (value = alist.getValue(attr)) != null ) 
         minValue = (String)value;
      attributeValues.put(attr, minValue);
      attr = "constraint";
      if( (value = alist.getValue(attr)) != null ) 
         constraintValue = (String)value;
      attributeValues.put(attr, constraintValue);
      attr = "collection";
      if( (value = alist.getValue(attr)) != null ) 
         collectionValue = (String)value;
      attributeValues.put(attr, collectionValue);
      attr = "type";
      if( (value = alist.getValue(attr)) != null ) 
         typeValue = (String)value;
      attributeValues.put(attr, typeValue);
      attr = "query";
      if( (value = alist.getValue(attr)) != null ) 
         queryValue = (String)value;
      attributeValues.put(attr, queryValue);
      attr = "default";
      // The default attribute goes into defaultValue, which starts as "", so an omitted default
      // and default="" look the same afterwards.
      if( (value = alist.getValue(attr)) != null ) 
         defaultValue = (String)value;
      attributeValues.put(attr, defaultValue);
      attr = "key";
      if( (value = alist.getValue(attr)) != null ) 
         keyValue = (String)value;
      attributeValues.put(attr, keyValue);
      attr = "notify";
      // notify and debug start as "false" rather than "". A tag with only name="p" ends with
      // notify "false", debug "false", name "p" and the other nine as "".
      if( (value = alist.getValue(attr)) != null ) 
         notifyValue = (String)value;
      attributeValues.put(attr, notifyValue);
      attr = "name";
      if( (value = alist.getValue(attr)) != null ) 
         nameValue = (String)value;
      attributeValues.put(attr, nameValue);
      attr = "debug";
      if( (value = alist.getValue(attr)) != null ) 
         debugValue = (String)value;
      attributeValues.put(attr, debugValue);
      attr = "max";
      // The reading order here differs from the declaration order below. Each attribute is handled
      // independently, so reordering these blocks changes only the sequence of put calls.
      if( (value = alist.getValue(attr)) != null ) 
         maxValue = (String)value;
      attributeValues.put(attr, maxValue);
      attr = "map";
      if( (value = alist.getValue(attr)) != null ) 
         mapValue = (String)value;
      attributeValues.put(attr, mapValue);

   } 

   //
   // generated abstract method implementations
   //

   public boolean isEmpty()
   {
      // Fixed true for every instance; it does not look at the fields or at any added data.
      return true;
   }

   public String getElementName()
   {
      return "property";
   }


   // generated java properties for attribute min

   private String minValue="";

   public String getMinAttribute()
   {
      // default might be non-empty
      if (minValue == null) return "";
      return minValue;
   }

   public Property setMinAttribute(String className)
   {
      // Stores the argument as given, null included. getMinAttribute then reports "" for null,
      // while attributeValues is passed the null itself.
      this.minValue = className;
      attributeValues.put("min", this.minValue);
      return this;
   }


   // generated java properties for attribute constraint

   private String constraintValue="";

   public String getConstraintAttribute()
   {
      // default might be non-empty
      if (constraintValue == null) return "";
      return constraintValue;
   }

   public Property setConstraintAttribute(String className)
   {
      // This constraint is an attribute string, separate from the Constraint elements that Beans
      // collects; this class keeps no link between them.
      this.constraintValue = className;
      attributeValues.put("constraint", this.constraintValue);
      return this;
   }


   // generated java properties for attribute collection

   private String collectionValue="";

   public String getCollectionAttribute()
   {
      // default might be non-empty
      if (collectionValue == null) return "";
      return collectionValue;
   }

   public Property setCollectionAttribute(String className)
   {
      this.collectionValue = className;
      attributeValues.put("collection", this.collectionValue);
      return this;
   }


   // generated java properties for attribute type

   private String typeValue="";

   public String getTypeAttribute()
   {
      // default might be non-empty
      if (typeValue == null) return "";
      return typeValue;
   }

   public Property setTypeAttribute(String className)
   {
      this.typeValue = className;
      attributeValues.put("type", this.typeValue);
      return this;
   }


   // generated java properties for attribute query

   private String queryValue="";

   public String getQueryAttribute()
   {
      // default might be non-empty
      if (queryValue == null) return "";
      return queryValue;
   }

   public Property setQueryAttribute(String className)
   {
      this.queryValue = className;
      attributeValues.put("query", this.queryValue);
      return this;
   }


   // generated java properties for attribute default

   private String defaultValue="";

   public String getDefaultAttribute()
   {
      // default might be non-empty
      if (defaultValue == null) return "";
      return defaultValue;
   }

   public Property setDefaultAttribute(String className)
   {
      this.defaultValue = className;
      attributeValues.put("default", this.defaultValue);
      return this;
   }


   // generated java properties for attribute key

   private String keyValue="";

   public String getKeyAttribute()
   {
      // default might be non-empty
      if (keyValue == null) return "";
      return keyValue;
   }

   public Property setKeyAttribute(String className)
   {
      this.keyValue = className;
      attributeValues.put("key", this.keyValue);
      return this;
   }


   // generated java properties for attribute notify

   private String notifyValue="false";

   public String getNotifyAttribute()
   {
      // default might be non-empty
      if (notifyValue == null) return "";
      return notifyValue;
   }

   public Property setNotifyAttribute(String className)
   {
      // Stores the string unchanged; the value is not interpreted as a boolean here.
      this.notifyValue = className;
      attributeValues.put("notify", this.notifyValue);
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

   public Property setNameAttribute(String className)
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

   public Property setDebugAttribute(String className)
   {
      this.debugValue = className;
      attributeValues.put("debug", this.debugValue);
      return this;
   }


   // generated java properties for attribute max

   private String maxValue="";

   public String getMaxAttribute()
   {
      // default might be non-empty
      if (maxValue == null) return "";
      return maxValue;
   }

   public Property setMaxAttribute(String className)
   {
      this.maxValue = className;
      attributeValues.put("max", this.maxValue);
      return this;
   }


   // generated java properties for attribute map

   private String mapValue="";

   public String getMapAttribute()
   {
      // default might be non-empty
      if (mapValue == null) return "";
      return mapValue;
   }

   public Property setMapAttribute(String className)
   {
      this.mapValue = className;
      attributeValues.put("map", this.mapValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Property addDataElement (java.lang.String dataItem)
   {
      // Returns the result of the parent's _addDataElement cast to Property, so chained calls keep
      // the Property type.
      return (Property)super._addDataElement(dataItem);
   }

   public Object clone ()
      throws CloneNotSupportedException
   {
      // Declared to return Object, so callers cast the copy back to Property.
      return super.clone();
   }

}
