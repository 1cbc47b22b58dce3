package weblogic.xml.beans;

import com.ibm.xml.parser.TXDocument;
import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.HandlerBase;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

import weblogic.xml.dtdc.NameMangler;

/**
 *
 * <p>this class creates bean object graphs from xml,
 * and generates xml from bean object graphs.
 */
  
public class BeanStore {

  private String packageName, parserName;

  /**
   * create a new BeanStore
   *
   * @param packageName the package xml elements will be loaded to and/or stored from
   * @param parserName the sax parser to use for loading
   */

  public BeanStore(String packageName, String parserName) {
    this.packageName=packageName;
    this.parserName=parserName;
  }

  /**
   * load a Bean object graph from an xml document
   *
   * @param uri the path of the xml document
   *
   * @throws IOException if there are problems reading or parsing the
   * data represented by the specified uri
   * @throws SAXException  if there is a problem with the xml in the document
   */
  public Object load(String uri)
      throws IOException, InstantiationException, IllegalAccessException,
             ClassNotFoundException, SAXException
  {
    Handler h=new Handler(packageName);
    Parser parser = ParserFactory.makeParser(parserName);
    parser.setDocumentHandler(h);
    parser.setErrorHandler(new MyErrorHandler());
    parser.parse(uri);  // blocks until end of document
    return h.getTopLevel();
  }
    
  private static class MyErrorHandler extends HandlerBase {
    public void error(SAXParseException e) throws org.xml.sax.SAXParseException {
      throw e;
    }
 
    public void warning(SAXParseException e) throws org.xml.sax.SAXParseException {
      System.out.println("** Warning, line "
        + e.getLineNumber() + ", uri " + e.getSystemId());
      System.out.println("   " + e.getMessage());
    }
  }
    
  private static class Handler implements DocumentHandler {
            
    public Object getTopLevel() { return topLevel; }

    private Object topLevel;

    private Stack propertyStack;
    private Object primitive=new Object();
    private Class expectedCollectionType;
    private Stack collectionStack;
    private String packageName;
        
    public Handler(String packageName) {
      this.packageName=packageName;
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
    }
        
    public void endDocument() throws SAXException {
    }
        
    public void ignorableWhitespace(char[] ch, int start, int length)
      throws SAXException
    {
    }
        
    public void processingInstruction(String target, String data)
      throws SAXException
    {
    }
        
    public void setDocumentLocator(Locator locator) {
    }
        
    public void startDocument() throws SAXException {
      propertyStack=new Stack();
      collectionStack=new Stack();
    }
        
    public void startElement(String name, AttributeList atts) throws SAXException {
      name=NameMangler.upcase(name);

      try {
        if (propertyStack.size()==0) { // create root object
          propertyStack.push(Class.forName(packageName+"."+name).newInstance());
          return;
        }

        BeanWrapper topWrapper=new BeanWrapper(propertyStack.peek()); 
        if (topWrapper.isProperty(name)) {
          if (topWrapper.isBaseProperty(name)) {
            topWrapper.setProperty(name, atts.getValue(0));
            propertyStack.push("BASE_PROPERTY");
            return;
          }
          else if (topWrapper.isCollectionProperty(name)) {
            propertyStack.push("COLLECTION_PROPERTY");
            return;
          }
        }

        Object newObject=Class.forName(packageName+"."+name).newInstance();
        BeanWrapper wrapper=new BeanWrapper(newObject);
        for (int count=0;count<atts.getLength();count++) {
          wrapper.setProperty(NameMangler.upcase(atts.getName(count)),
                              atts.getValue(count));
        }
        propertyStack.push(newObject);
      } catch (Exception e) {
        e.printStackTrace();
        throw new SAXException(e);
      }
    }
        
    public void endElement(String name) throws SAXException {
      try {
        name=NameMangler.upcase(name);

        Object top=propertyStack.pop();

        if (propertyStack.empty()) {
          topLevel=top;
          return;
        }

        BeanWrapper wrapper=new BeanWrapper(propertyStack.peek());

        // if this element is a property of the last element, add it
        if (wrapper.isProperty(name)) {
          if (wrapper.isBaseProperty(name)) {
            return;
          }
          else if (wrapper.isCollectionProperty(name)) {
            return;
          }
          wrapper.setProperty(name, top);
        }
        // if this is an element that should contain the last element as a property
        else if (wrapper.isContainedProperty(name)) {
          wrapper.addProperty(wrapper.getContainingProperty(name), top);
        }
      } catch (Exception e) {
        e.printStackTrace();
        throw new SAXException(e);
      }
    }
  }

  /**
   * write a Bean object graph to xml
   *
   * @param bean the Bean object graph to write
   * @param outputFile the path at which to write the xml
   *
   * @throws IOException if the target xml document cannot be written
   */
  public void store(Object bean, String outputFile) throws IOException,
    InvocationTargetException, IllegalAccessException, IntrospectionException
  {
    TXDocument doc=new TXDocument();
    doc.setVersion("1.0");
    makeDocument(doc, bean);
    FileWriter fWriter=new FileWriter(outputFile);
    try {
      doc.printWithFormat(fWriter);
    } finally {
      fWriter.close();
    }
  }

  private void makeDocument(Document doc, Object object)
    throws IOException, InvocationTargetException, IllegalAccessException,
           IntrospectionException
  {
    String name=object.getClass().getName();
    Element elem=doc.createElement(java.beans.Introspector.decapitalize
      (name.substring(name.lastIndexOf(".")+1)));
    makeDocument(doc, elem, object, false);
  }

  private void makeDocument(Document doc, Element element, Object object)
    throws IOException, InvocationTargetException, IllegalAccessException,
           IntrospectionException
  {
    makeDocument(doc, element, object, true);
  }

  private void makeDocument(Document doc, Element element, Object object, boolean isWrapped)
    throws IOException, InvocationTargetException, IllegalAccessException,
           IntrospectionException
  {
    BeanWrapper wrapper=new BeanWrapper(object);
    Vector properties=wrapper.getProperties(); // enumerates all properties in
                                               // the form of Strings

    String name=object.getClass().getName();
    Element newElement;
    if (isWrapped) {
      newElement=doc.createElement(java.beans.Introspector.decapitalize
       (name.substring(name.lastIndexOf(".")+1)));
    } 
    else {
      newElement=element;
    }

    for (Enumeration e=properties.elements(); e.hasMoreElements(); ) {
      String pName=(String)e.nextElement();
      if (wrapper.isBaseProperty(pName)) {
        Element newChild=doc.createElement(java.beans.Introspector.decapitalize(pName));
        if (wrapper.getProperty(pName) != null) {
          newChild.setAttribute("value", wrapper.getProperty(pName).toString());
          newElement.appendChild(newChild);
        }
      }
      else if (wrapper.isCollectionProperty(pName)) {
        // make each element as a child
        Object cp = wrapper.getProperty(pName);
        Iterator members;
        if (cp instanceof HashMap) {
          members = ((HashMap)cp).values().iterator();
        }
        else {
          members = ((ArrayList)cp).iterator();
        }
        while (members.hasNext()) {
          makeDocument(doc, newElement, members.next());
        }
      }
      else {
        // if this property has been set, get its value and write it
        if (wrapper.getProperty(pName) != null) {
          makeDocument(doc, newElement, wrapper.getProperty(pName));
        }
      }
    }
    
    if (isWrapped)
      element.appendChild(newElement);
    else
      doc.appendChild(newElement);
  }
}
