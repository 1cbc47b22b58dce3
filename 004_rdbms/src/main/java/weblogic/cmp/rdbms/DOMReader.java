/*
 * Static, stateless helpers that each pull one value, element or list out of a DOM element of the
 * RDBMS CMP descriptor, keyed by a fixed tag name. Single values come through DOMUtils, some by
 * its plain lookups and some by its Optional variants. The list helpers instead use
 * getElementsByTagName, which matches descendants at any depth, not only direct children. Callers
 * chain them by hand, for example getFinderList, then getFinders, then getFinderParams on each
 * finder.
 */
package weblogic.cmp.rdbms;

import com.sun.java.util.collections.LinkedList;
import com.sun.java.util.collections.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.dom.DOMUtils;

/**
 * The <code>DOMReader</code> reads WebLogic RDBMS CMP descriptor values
 * out of DOM elements.
 * 
 */
public class DOMReader {

  private final static boolean debug = false;
  private final static boolean verbose = false;


  /**
   * <code>validate</code> compares the trimmed value with the expected string.
   * @param value is the string data to validate.
   * @param checkTo is the string to compare against.
   * @return a <code>boolean</code> value of the equality.
   */
  public static boolean validate(String value, String checkTo) {
    // Only value is trimmed, not checkTo, so " abc " matches "abc" but "abc" does not match " abc
    // ". A null value throws NullPointerException.
    if (!value.trim().equals(checkTo)) {
      return false;
    }
    return true;
  }
    
  //--------------------------------------------------------------------------
  // Methods that get wl specific values out of the xml doc.
  //--------------------------------------------------------------------------
  public static String getPoolName(Element xmlElem)
    throws DOMProcessingException
  {
    // This uses the plain getValueByTagName, whereas getSchemaName below uses the Optional variant
    // for its tag.
    return DOMUtils.getValueByTagName(xmlElem,"pool-name");
  }
  
  public static String getSchemaName(Element xmlElem) 
    throws DOMProcessingException 
  {
    return DOMUtils.getOptionalValueByTagName(xmlElem,"schema-name");
  }

  public static String getTableName(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(xmlElem,"table-name");
  }

  public static Element getAttributeMap(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getElementByTagName(xmlElem,"attribute-map");
  }

  public static List getObjectLinks(Element xmlElem)
    throws DOMProcessingException
  {
    // The elements are copied in document order into a new LinkedList. With no match the list is
    // empty, and object-link elements nested deeper are included too.
    NodeList objectLinksNList = xmlElem.getElementsByTagName("object-link");
    List objectLinks = new LinkedList();
    for (int j = 0; j < objectLinksNList.getLength(); j++)
    {
      objectLinks.add((Element)objectLinksNList.item(j));
    }
    return objectLinks;
  }

    public static String getBeanField(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(xmlElem,"bean-field");
  }

  public static String getDBMSColumn(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(xmlElem,"dbms-column");
  }

    public static Element getFinderList(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getElementByTagName(xmlElem,"finder-list");
  }

  public static List getFinders(Element xmlElem)
    throws DOMProcessingException
  {
    // This matches finder elements anywhere below xmlElem, so passing the finder-list element or
    // its parent gives the same finders.
    NodeList findersNList =
      xmlElem.getElementsByTagName("finder");
    List finders = new LinkedList();
    for (int j = 0; j < findersNList.getLength(); j++)
    {
      finders.add((Element)findersNList.item(j));
    }
    return finders;
  }

  public static Element getFinderMethodParams(Element xmlElem)
    throws DOMProcessingException
  {
    // The Optional lookup is used here, while getFinderList uses the plain getElementByTagName.
    return DOMUtils.getOptionalElementByTagName(xmlElem,"method-params");
  }

  public static List getFinderParams(Element xmlElem)
    throws DOMProcessingException
  {
    // The tag name must match exactly, so method-params itself is not matched. Unlike the other
    // list helpers, this one stores each element's text as a String rather than the element.
    NodeList methodParamsNList =
      xmlElem.getElementsByTagName("method-param");
    List methodParams = new LinkedList();
    for (int j = 0; j < methodParamsNList.getLength(); j++)
    {
      methodParams.add(
        DOMUtils.getTextData((Element)
                             methodParamsNList.item(j)));
    }
    return methodParams;
  }

  
  public static String getFinderMethodName(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(xmlElem,"method-name");
  }

  public static String getFinderQuery(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getValueByTagName(xmlElem,"finder-query");
  }

  public static List getFinderExpressions(Element xmlElem)
    throws DOMProcessingException
  {
    // The finder-expression elements are returned as elements, in document order, for the caller
    // to read with the three expression getters below.
    NodeList finderExpressionsNList = 
      xmlElem.getElementsByTagName("finder-expression");
    List finderExpressions = new LinkedList();
    for (int j = 0; j < finderExpressionsNList.getLength(); j++)
    {
      finderExpressions.add((Element)
                            finderExpressionsNList.item(j));
    }
    return finderExpressions;
  }
  
  
  /**
   * The expression number comes back as raw text and is not parsed into a number here.
   */
  public static String getExpressionNumber(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getOptionalValueByTagName(xmlElem,"expression-number");
  }
  
  public static String getExpressionText(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getOptionalValueByTagName(xmlElem,"expression-text");
  }
  
  public static String getExpressionType(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getOptionalValueByTagName(xmlElem,"expression-type");
  }

  public static Element getOptions(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getElementByTagName(xmlElem,"options");
  }
  
  /**
   * The value is returned as text and is not turned into a boolean here.
   */
  public static String getUseQuotedNames(Element xmlElem)
    throws DOMProcessingException
  {
    return DOMUtils.getOptionalValueByTagName(xmlElem,"use-quoted-names");
  }
  
  public static String getTransactionIsolation(Element xmlElem)
    throws DOMProcessingException
  {
    // The raw isolation text is returned here. DDConverterUtilityClass does its conversion to int
    // with RDBMSUtils.isolationLevelToInt, a step this method leaves out.
    return DOMUtils.getOptionalValueByTagName(xmlElem,"transaction-isolation");
  }
  

  
}
