/*
 * Stand-in for an old XML parser's DOM document class (no registry serves that parser): a JDK
 * DOM document that keeps an XML version and prints itself indented. Called members only, and
 * the DOM interface's, handed on to the JDK's document.
 */
package com.ibm.xml.parser;

import java.io.IOException;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.*;

public class TXDocument implements Document {
    private Document d;

    public TXDocument() {
        try {
            d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public void setVersion(String version) {
        d.setXmlVersion(version);
    }

    /** Writes the document as XML text, indented, and flushes the writer. */
    public void printWithFormat(Writer w) throws IOException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(d), new StreamResult(w));
        } catch (javax.xml.transform.TransformerException e) {
            throw new IOException(e.toString());
        }
        w.flush();
    }

    public Node adoptNode(Node a0) throws DOMException { return d.adoptNode(a0); }
    public Node appendChild(Node a0) throws DOMException { return d.appendChild(a0); }
    public Node cloneNode(boolean a0) { return d.cloneNode(a0); }
    public short compareDocumentPosition(Node a0) throws DOMException { return d.compareDocumentPosition(a0); }
    public Attr createAttribute(String a0) throws DOMException { return d.createAttribute(a0); }
    public Attr createAttributeNS(String a0, String a1) throws DOMException { return d.createAttributeNS(a0, a1); }
    public CDATASection createCDATASection(String a0) throws DOMException { return d.createCDATASection(a0); }
    public Comment createComment(String a0) { return d.createComment(a0); }
    public DocumentFragment createDocumentFragment() { return d.createDocumentFragment(); }
    public Element createElement(String a0) throws DOMException { return d.createElement(a0); }
    public Element createElementNS(String a0, String a1) throws DOMException { return d.createElementNS(a0, a1); }
    public EntityReference createEntityReference(String a0) throws DOMException { return d.createEntityReference(a0); }
    public ProcessingInstruction createProcessingInstruction(String a0, String a1) throws DOMException { return d.createProcessingInstruction(a0, a1); }
    public Text createTextNode(String a0) { return d.createTextNode(a0); }
    public NamedNodeMap getAttributes() { return d.getAttributes(); }
    public String getBaseURI() { return d.getBaseURI(); }
    public NodeList getChildNodes() { return d.getChildNodes(); }
    public DocumentType getDoctype() { return d.getDoctype(); }
    public Element getDocumentElement() { return d.getDocumentElement(); }
    public String getDocumentURI() { return d.getDocumentURI(); }
    public DOMConfiguration getDomConfig() { return d.getDomConfig(); }
    public Element getElementById(String a0) { return d.getElementById(a0); }
    public NodeList getElementsByTagName(String a0) { return d.getElementsByTagName(a0); }
    public NodeList getElementsByTagNameNS(String a0, String a1) { return d.getElementsByTagNameNS(a0, a1); }
    public Object getFeature(String a0, String a1) { return d.getFeature(a0, a1); }
    public Node getFirstChild() { return d.getFirstChild(); }
    public DOMImplementation getImplementation() { return d.getImplementation(); }
    public String getInputEncoding() { return d.getInputEncoding(); }
    public Node getLastChild() { return d.getLastChild(); }
    public String getLocalName() { return d.getLocalName(); }
    public String getNamespaceURI() { return d.getNamespaceURI(); }
    public Node getNextSibling() { return d.getNextSibling(); }
    public String getNodeName() { return d.getNodeName(); }
    public short getNodeType() { return d.getNodeType(); }
    public String getNodeValue() throws DOMException { return d.getNodeValue(); }
    public Document getOwnerDocument() { return d.getOwnerDocument(); }
    public Node getParentNode() { return d.getParentNode(); }
    public String getPrefix() { return d.getPrefix(); }
    public Node getPreviousSibling() { return d.getPreviousSibling(); }
    public boolean getStrictErrorChecking() { return d.getStrictErrorChecking(); }
    public String getTextContent() throws DOMException { return d.getTextContent(); }
    public Object getUserData(String a0) { return d.getUserData(a0); }
    public String getXmlEncoding() { return d.getXmlEncoding(); }
    public boolean getXmlStandalone() { return d.getXmlStandalone(); }
    public String getXmlVersion() { return d.getXmlVersion(); }
    public boolean hasAttributes() { return d.hasAttributes(); }
    public boolean hasChildNodes() { return d.hasChildNodes(); }
    public Node importNode(Node a0, boolean a1) throws DOMException { return d.importNode(a0, a1); }
    public Node insertBefore(Node a0, Node a1) throws DOMException { return d.insertBefore(a0, a1); }
    public boolean isDefaultNamespace(String a0) { return d.isDefaultNamespace(a0); }
    public boolean isEqualNode(Node a0) { return d.isEqualNode(a0); }
    public boolean isSameNode(Node a0) { return d.isSameNode(a0); }
    public boolean isSupported(String a0, String a1) { return d.isSupported(a0, a1); }
    public String lookupNamespaceURI(String a0) { return d.lookupNamespaceURI(a0); }
    public String lookupPrefix(String a0) { return d.lookupPrefix(a0); }
    public void normalize() { d.normalize(); }
    public void normalizeDocument() { d.normalizeDocument(); }
    public Node removeChild(Node a0) throws DOMException { return d.removeChild(a0); }
    public Node renameNode(Node a0, String a1, String a2) throws DOMException { return d.renameNode(a0, a1, a2); }
    public Node replaceChild(Node a0, Node a1) throws DOMException { return d.replaceChild(a0, a1); }
    public void setDocumentURI(String a0) { d.setDocumentURI(a0); }
    public void setNodeValue(String a0) throws DOMException { d.setNodeValue(a0); }
    public void setPrefix(String a0) throws DOMException { d.setPrefix(a0); }
    public void setStrictErrorChecking(boolean a0) { d.setStrictErrorChecking(a0); }
    public void setTextContent(String a0) throws DOMException { d.setTextContent(a0); }
    public Object setUserData(String a0, Object a1, UserDataHandler a2) { return d.setUserData(a0, a1, a2); }
    public void setXmlStandalone(boolean a0) throws DOMException { d.setXmlStandalone(a0); }
    public void setXmlVersion(String a0) throws DOMException { d.setXmlVersion(a0); }
}
