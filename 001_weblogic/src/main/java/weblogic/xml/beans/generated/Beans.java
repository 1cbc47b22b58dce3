/*
 * Models the root "beans" XML element read through SAX. It holds the package, class, version and
 * debug attributes and five kinds of nested elements: constraint, query, alias, container and
 * bean. Attribute handling follows the same pattern as the nested element classes: the
 * name-checking constructor runs initialize, which takes each attribute from the list or keeps the
 * field default, and writes every one into the inherited attributeValues map. Each add method
 * appends to a per-kind list and also passes the element to the inherited subElements. The typed
 * lists therefore group children by kind, while subElements receives them in call order across
 * kinds.
 */
package weblogic.xml.beans.generated;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Beans extends XmlElement implements Cloneable
{
   //
   // constructor
   //
   public Beans(String name, AttributeList alist) throws SAXException
   {
      // Exact, case-sensitive match; a null name fails with NullPointerException before initialize
      // runs.
      if(!name.equals("beans"))
      {
         throw new SAXException("Attempt to construct a " + getClass().getName()
                           + " with a " + name + " element");
      }
      initialize(name, alist);
   }

   /**
    * Leaves every field at its default but puts nothing in attributeValues; only initialize or the
    * setters fill that map.
    */
   public Beans()
   {
   }

   //
   // helper for constructors
   //
   public void initialize(String name, AttributeList alist) throws SAXException
   {
      String attr;
      Object value;

      attr = "package";
      // Absent attributes leave the non-empty defaults in place. A tag with only class="Foo" ends
      // with package "weblogic.xml.beans", class "Foo", version "4.1" and debug "false", and all
      // four are written to attributeValues.
      if( (value = alist.getValue(attr)) != null ) 
         packageValue = (String)value;
      attributeValues.put(attr, packageValue);
      attr = "class";
      if( (value = alist.getValue(attr)) != null ) 
         classValue = (String)value;
      attributeValues.put(attr, classValue);
      attr = "version";
      if( (value = alist.getValue(attr)) != null ) 
         versionValue = (String)value;
      attributeValues.put(attr, versionValue);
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
      return "beans";
   }


   // generated java properties for attribute package

   private String packageValue="weblogic.xml.beans";

   public String getPackageAttribute()
   {
      // default might be non-empty
      if (packageValue == null) return "";
      return packageValue;
   }

   public Beans setPackageAttribute(String packageName)
   {
      // A null argument is stored as null and passed to attributeValues as is, while
      // getPackageAttribute then reports "".
      this.packageValue = packageName;
      attributeValues.put("package", this.packageValue);
      return this;
   }


   // generated java properties for attribute class

   private String classValue="BeansHolder";

   public String getClassAttribute()
   {
      // default might be non-empty
      if (classValue == null) return "";
      return classValue;
   }

   public Beans setClassAttribute(String className)
   {
      this.classValue = className;
      attributeValues.put("class", this.classValue);
      return this;
   }


   // generated java properties for attribute version

   private String versionValue="4.1";

   public String getVersionAttribute()
   {
      // default might be non-empty
      if (versionValue == null) return "";
      return versionValue;
   }

   public Beans setVersionAttribute(String className)
   {
      this.versionValue = className;
      attributeValues.put("version", this.versionValue);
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

   public Beans setDebugAttribute(String className)
   {
      this.debugValue = className;
      attributeValues.put("debug", this.debugValue);
      return this;
   }

   //
   //generated java properties for data sub element
   //

   public Beans addDataElement (java.lang.String dataItem)
   {
      return (Beans)super._addDataElement(dataItem);
   }

   public Object clone ()
      throws CloneNotSupportedException
   {
      // Declared to return Object, so callers cast the result back to Beans.
      return super.clone();
   }


   //
   // generated java properties for sub elements
   //

   // list property for constraint

   private List constraintSubElements = new ArrayList();

   public List getConstraintElements()
   {
      // Each list getter in this class returns its live list; adding to it directly bypasses
      // subElements.
      return constraintSubElements;
   } 

   public Beans addConstraintElement(Constraint constraintElements)
   {
      constraintSubElements.add(constraintElements);
      subElements.add( constraintElements );
      return this;
   }


   // list property for query

   private List querySubElements = new ArrayList();

   public List getQueryElements()
   {
      return querySubElements;
   } 

   public Beans addQueryElement(Query queryElements)
   {
      querySubElements.add(queryElements);
      subElements.add( queryElements );
      return this;
   }


   // list property for alias

   private List aliasSubElements = new ArrayList();

   public List getAliasElements()
   {
      return aliasSubElements;
   } 

   public Beans addAliasElement(Alias aliasElements)
   {
      aliasSubElements.add(aliasElements);
      subElements.add( aliasElements );
      return this;
   }


   // list property for container

   private List containerSubElements = new ArrayList();

   public List getContainerElements()
   {
      return containerSubElements;
   } 

   public Beans addContainerElement(Container containerElements)
   {
      containerSubElements.add(containerElements);
      subElements.add( containerElements );
      return this;
   }


   // list property for bean

   private List beanSubElements = new ArrayList();

   public List getBeanElements()
   {
      return beanSubElements;
   } 

   public Beans addBeanElement(Bean beanElements)
   {
      // Example: addBeanElement(b1), addAliasElement(a1), addBeanElement(b2) leaves
      // beanSubElements as [b1, b2] and aliasSubElements as [a1], while subElements is passed b1,
      // a1, b2 in that order.
      beanSubElements.add(beanElements);
      subElements.add( beanElements );
      return this;
   }

}
