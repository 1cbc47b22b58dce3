package weblogic.xml.om;

import java.io.IOException;
import java.util.Enumeration;

import weblogic.xml.util.Name;
import weblogic.xml.util.XMLOutputStream;

/**
 * A node of an XML document tree: an element, text, comment and so on, told apart by getType.
 */
public interface Element {
    int ELEMENT = 0;
    int PCDATA = 1;
    int COMMENT = 2;
    int DOCUMENT = 3;
    int DTD = 4;
    int PI = 5;
    int CDATA = 6;
    int ENTITY = 7;
    int NOTATION = 8;
    int ELEMENTDECL = 9;
    int NAMESPACE = 10;
    int ENTITYREF = 11;
    int WHITESPACE = 12;
    int INCLUDESECTION = 13;
    int IGNORESECTION = 14;

    Name getTagName();
    int getType();
    String getText();
    void setText(String text);
    Element getParent();
    void setParent(Element parent);
    ElementCollection getChildren();
    Enumeration getElements();
    int numElements();
    Element getChild(int i);
    /** Adds child after the given child, or at the end when after is not a child. */
    void addChild(Element child, Element after);
    /** Adds child at position pos, or at the end when pos is out of range. */
    void addChild(Element child, int pos, int reserved);
    void removeChild(Element child);
    int numAttributes();
    Enumeration getAttributes();
    Object getAttribute(String name);
    Object getAttribute(Name name);
    void setAttribute(String name, String value);
    void setAttribute(String name, Object value);
    void setAttribute(Name name, Object value);
    void removeAttribute(String name);
    void removeAttribute(Name name);
    Element toSchema();
    void save(XMLOutputStream o) throws IOException;
}
