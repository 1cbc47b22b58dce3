/*
 * Names the element tags of the persistence type descriptor and wraps DOMUtils calls that read one
 * named child's text or element. The identifier, version, display name, description, vendor name
 * and finder flag use the plain lookups. The minimum WebLogic version, alternate master template
 * and each class entry use the Optional variants. The class holds no state: PersistenceLoader
 * creates instances but only calls these static methods through them. CMPEntityResolver builds its
 * DTD resource name from WEBLOGIC_PERSISTENCE_TYPE_JAR.
 */
package weblogic.ejb.persistence;

import org.w3c.dom.Element;

import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.dom.DOMUtils;

final class PersistenceDOMReader {

  public static final boolean debug = false;
  public static final boolean verbose = false;

  /**
   * Also forms the DTD file name in CMPEntityResolver, so changing this value changes the resource
   * path the resolver loads.
   */
  public static final String WEBLOGIC_PERSISTENCE_TYPE_JAR =
    "weblogic-persistence-type-jar";
  public static final String VENDOR_NAME =
    "vendor-name";
  public static final String WEBLOGIC_EJB_PERSISTENCE =
    "weblogic-ejb-persistence";
  public static final String DISPLAY_NAME =
    "display-name";
  public static final String DESCRIPTION =
    "description";
  public static final String PERSISTENCE_TYPE_IDENTIFIER =
    "persistence-type-identifier";
  public static final String VERSION_NUMBER =
    "version-number";
  public static final String MINIMUM_WEBLOGIC_VERSION_NUMBER =
    "minimum-weblogic-version-number";
  public static final String SUPPORTS_ABSTRACT_FINDER_LANGUAGE =
    "supports-abstract-finder-language";
  public static final String CODE_GENERATION_INFORMATION =
    "code-generation-information";
  public static final String ALTERNATE_MASTER_TEMPLATE =
    "alternate-master-template";
  public static final String CLASS_INFORMATION =
    "class-information";
  /**
   * These three class tags double as the keys PersistenceLoader passes to ClassFactory.mapClass,
   * so a tag and its factory key stay identical.
   */
  public static final String CMP_DEPLOYER_CLASS =
    "cmp-deployer-class";
  public static final String DEPLOYMENT_DISPLAY_CLASS =
    "deployment-display-class";
  public static final String STORE_GENERATOR_CLASS =
    "store-generator-class";
  
  public PersistenceDOMReader() {
  }

  //
  //  Static methods
  //

  public static String getVendorName(Element vendorEl)
    throws DOMProcessingException 
  {
    // Called on the document root element, which PersistenceLoader treats as the vendor element.
    return DOMUtils.getValueByTagName(vendorEl, PersistenceDOMReader.VENDOR_NAME);
  }

  public static String getTypeIdentifier(Element persistenceEl) 
    throws DOMProcessingException 
  {
    // With getTypeVersion this supplies the identifier and version pair that
    // InstalledPersistence.getInstalledType matches on.
    return DOMUtils.getValueByTagName(persistenceEl, 
                                      PersistenceDOMReader.PERSISTENCE_TYPE_IDENTIFIER);
  }

  public static String getTypeDisplayName(Element persistenceEl) 
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(persistenceEl, 
                                      PersistenceDOMReader.DISPLAY_NAME);
  }

  public static String getTypeDescription(Element persistenceEl) 
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(persistenceEl, 
                                      PersistenceDOMReader.DESCRIPTION);
  }

  public static String getTypeVersion(Element persistenceEl) 
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(persistenceEl, 
                                      PersistenceDOMReader.VERSION_NUMBER);
  }

  public static String getTypeWeblogicVersion(Element persistenceEl) 
    throws DOMProcessingException
  {
    // Uses the optional lookup, unlike the identifier and version, which use the plain one.
    return DOMUtils.getOptionalValueByTagName(persistenceEl, 
                                              PersistenceDOMReader.MINIMUM_WEBLOGIC_VERSION_NUMBER);
  }

  public static String getTypeFinderLanguage(Element persistenceEl) 
  throws DOMProcessingException
  {
    // Returns raw text; PersistenceLoader turns it into a boolean with Boolean.valueOf, so only
    // "true" in any letter case counts as true.
    return DOMUtils.getValueByTagName(persistenceEl, 
                                      PersistenceDOMReader.SUPPORTS_ABSTRACT_FINDER_LANGUAGE);
  }

  public static Element getTypeCodeGenInformation(Element persistenceEl) 
    throws DOMProcessingException
  {
    return DOMUtils.getElementByTagName(persistenceEl, 
                                        PersistenceDOMReader.CODE_GENERATION_INFORMATION);
  }

  public static String getAlternateMasterTemplate(Element codeEl) 
    throws DOMProcessingException
  {
    return DOMUtils.getOptionalValueByTagName(codeEl, 
                                              PersistenceDOMReader.ALTERNATE_MASTER_TEMPLATE);
  }

  public static Element getTypeClassInformation(Element persistenceEl) 
    throws DOMProcessingException
  {
    return DOMUtils.getElementByTagName(persistenceEl, 
                                        PersistenceDOMReader.CLASS_INFORMATION);
  }

  /**
   * className here is a tag name, one of the three class constants, not a Java class name. It is
   * read with the optional lookup.
   */
  public static String getClassInformation(Element classesEl, String className) 
    throws DOMProcessingException
  {
    return DOMUtils.getOptionalValueByTagName(classesEl, className);
  }
}
