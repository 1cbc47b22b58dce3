/*
 * Parses one persistence descriptor stream into a PersistenceVendor that holds a PersistenceType
 * for each weblogic-ejb-persistence element. getPersistenceVendor wraps the stream in a reader and
 * gets a parser from PersistenceUtils, turning parser and read failures into
 * PersistenceFileFormatException. walkDOMTree then reads the vendor name and attaches the types.
 * Each type is built from its identifier and version, then given its display name, finder-language
 * flag, optional alternate template and three class mappings. DOMProcessingException from any
 * lookup passes to the caller unchanged.
 */
package weblogic.ejb.persistence;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.LinkedList;
import com.sun.java.util.collections.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.xml.dom.DOMParser;
import weblogic.xml.dom.DOMParserException;
import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.dom.DOMUtils;

public class PersistenceLoader {

  public static final boolean debug = false;
  public static final boolean verbose = false;
  
  public PersistenceVendor getPersistenceVendor(InputStream xmlStream) 
    throws DOMProcessingException, PersistenceFileFormatException 
  {
    Reader xmlReader;
    DOMParser parser;
    Document dom;

    // InputStreamReader without a charset decodes with the platform default encoding, not an
    // encoding declared inside the XML.
    xmlReader = new InputStreamReader(xmlStream);

    parser = null;
    try {
      // Failing to obtain a parser is reported as PARSE_ERROR with a null jar, since this class
      // never sees the jar the stream came from.
      parser = PersistenceUtils.getDOMParser();
    } catch (DOMParserException dpe) {
      throw new PersistenceFileFormatException(
        PersistenceFileFormatException.PARSE_ERROR, null, dpe);
    }
    
    dom = null;

    try {
      dom = parser.getDocument(xmlReader);
    } catch (DOMParserException dpe) {
      throw new PersistenceFileFormatException(
        PersistenceFileFormatException.PARSE_ERROR, null, dpe);
    } catch (IOException e) {
      // I/O failures while reading are tagged with the ZIP_EXCEPTION code rather than
      // IO_EXCEPTION.
      throw new PersistenceFileFormatException(
        PersistenceFileFormatException.ZIP_EXCEPTION, null, e);
    }

    // The root element itself is treated as the vendor element.
    return walkDOMTree(dom.getDocumentElement());
  }

  private PersistenceVendor walkDOMTree(Element persistenceEl) 
    throws DOMProcessingException
  {
    PersistenceDOMReader DOMReader = new PersistenceDOMReader();
    String vendorName = DOMReader.getVendorName(persistenceEl);
    PersistenceVendor vendor = new PersistenceVendor(vendorName);
    // Each type receives the vendor in its constructor before addType, so every type's vendor
    // refers back to this vendor object.
    Iterator typeIterator = getPersistenceTypes(vendor, persistenceEl);

    while (typeIterator.hasNext()) {
      vendor.addType((PersistenceType) typeIterator.next());
    }

    return vendor;
  }

  private Iterator getPersistenceTypes(
    PersistenceVendor vendor, Element persistenceEl) 
      throws DOMProcessingException
  {
    // Types are gathered into a list in document order before any is added to the vendor.
    List persistenceTypes = new LinkedList();
    Element typeEl;

    Iterator persistenceElIterator = 
      DOMUtils.getOptionalElementsByTagName(persistenceEl, 
                                            PersistenceDOMReader.WEBLOGIC_EJB_PERSISTENCE).iterator();

    while (persistenceElIterator.hasNext()) {
      typeEl = (Element) persistenceElIterator.next();
      persistenceTypes.add(getPersistenceType(vendor, typeEl));
    }

    return persistenceTypes.iterator();
  }

  private PersistenceType getPersistenceType(
    PersistenceVendor vendor, Element typeEl) 
      throws DOMProcessingException
  {
    PersistenceType currentType;
    Element currentEl;
    String typeIdentifier, typeVersion;
    PersistenceDOMReader DOMReader = new PersistenceDOMReader();

    // Identifier and version must be read before construction because the constructor takes them;
    // they are the pair later used to find the type.
    typeIdentifier = DOMReader.getTypeIdentifier(typeEl);
    typeVersion = DOMReader.getTypeVersion(typeEl);

    currentType = new PersistenceType(vendor, typeIdentifier, typeVersion);
    currentType.setMinimumWeblogicVersion(DOMReader.getTypeWeblogicVersion(typeEl));
    currentType.setDisplayName(DOMReader.getTypeDisplayName(typeEl));
    // Boolean.valueOf gives true for "true" or "TRUE" and false for "yes", "1" or a null value.
    currentType.setSupportsAbstractFinderLanguage(
      Boolean.valueOf(DOMReader.getTypeFinderLanguage(typeEl)).booleanValue());

    // code-generation-information is optional in the DTD; when given it names the alternate master
    // template.
    currentEl = DOMUtils.getOptionalElementByTagName(typeEl,
                                                     PersistenceDOMReader.CODE_GENERATION_INFORMATION);
    if (currentEl != null) {
      getCodeGenerationInformation(currentType, currentEl);
    }

    // Unlike code-generation-information, class-information is read with the non-optional lookup.
    currentEl = DOMReader.getTypeClassInformation(typeEl);
    mapClassInformation(currentType, currentEl);

    return currentType;
  }

  private void getCodeGenerationInformation(
    PersistenceType type, Element codeEl) 
      throws DOMProcessingException
  {
    PersistenceDOMReader DOMReader = new PersistenceDOMReader();
    // Whatever the optional lookup returns for alternate-master-template is passed straight to the
    // setter.
    type.setAlternateMasterTemplate(DOMReader.getAlternateMasterTemplate(codeEl));
  }

  private void mapClassInformation(PersistenceType type, Element classesEl) 
    throws DOMProcessingException
  {
    PersistenceType.ClassFactory classMapper;
    PersistenceDOMReader DOMReader = new PersistenceDOMReader();

    classMapper = type.getClassFactory();
    // All three keys are mapped even when a class entry is absent, since getClassInformation reads
    // each with the optional lookup.
    classMapper.mapClass(PersistenceDOMReader.CMP_DEPLOYER_CLASS,
      DOMReader.getClassInformation(classesEl, 
                                    PersistenceDOMReader.CMP_DEPLOYER_CLASS));
    classMapper.mapClass(PersistenceDOMReader.DEPLOYMENT_DISPLAY_CLASS,
      DOMReader.getClassInformation(classesEl, 
                                    PersistenceDOMReader.DEPLOYMENT_DISPLAY_CLASS));
    classMapper.mapClass(PersistenceDOMReader.STORE_GENERATOR_CLASS,
      DOMReader.getClassInformation(classesEl, 
                                    PersistenceDOMReader.STORE_GENERATOR_CLASS));
  }

}
