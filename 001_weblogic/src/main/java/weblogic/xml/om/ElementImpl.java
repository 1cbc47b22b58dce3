package weblogic.xml.om;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.xml.util.Attribute;
import weblogic.xml.util.Name;
import weblogic.xml.util.XMLOutputStream;

/**
 * The plain tree node. children and attributes stay null until first used.
 */
public class ElementImpl implements Element {
    protected Name tag;
    protected int type;
    protected String text;
    protected Element parent;
    protected Vector children;
    protected Vector attributes;

    public ElementImpl(Name tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public Name getTagName() { return tag; }
    public int getType() { return type; }

    /**
     * Text nodes give their own text, others the text of their subtree.
     */
    public String getText() {
        if (text != null || children == null) return text;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < children.size(); i++) {
            Element e = (Element) children.elementAt(i);
            int t = e.getType();
            if (t == PCDATA || t == CDATA || t == WHITESPACE || t == ELEMENT || t == ENTITYREF) {
                String s = e.getText();
                if (s != null) sb.append(s);
            }
        }
        return sb.toString();
    }

    public void setText(String text) { this.text = text; }
    public Element getParent() { return parent; }
    public void setParent(Element parent) { this.parent = parent; }
    public ElementCollection getChildren() { return new ElementCollection(this); }
    public Enumeration getElements() { return new ElementEnumeration(this); }
    public int numElements() { return children == null ? 0 : children.size(); }

    public Element getChild(int i) {
        return children == null || i < 0 || i >= children.size() ? null : (Element) children.elementAt(i);
    }

    public void addChild(Element child, Element after) {
        int i = children == null ? -1 : children.indexOf(after);
        addChild(child, i < 0 ? -1 : i + 1, 0);
    }

    public void addChild(Element child, int pos, int reserved) {
        if (children == null) children = new Vector();
        if (pos < 0 || pos > children.size()) pos = children.size();
        children.insertElementAt(child, pos);
        child.setParent(this);
    }

    public void removeChild(Element child) {
        if (children != null && children.removeElement(child)) child.setParent(null);
    }

    public int numAttributes() { return attributes == null ? 0 : attributes.size(); }

    public Enumeration getAttributes() {
        return attributes == null ? new Vector().elements() : attributes.elements();
    }

    private Attribute find(Name name) {
        for (int i = 0; i < numAttributes(); i++) {
            Attribute a = (Attribute) attributes.elementAt(i);
            if (a.getName() == name) return a;
        }
        return null;
    }

    public Object getAttribute(String name) { return getAttribute(Name.create(name)); }

    public Object getAttribute(Name name) {
        Attribute a = find(name);
        return a == null ? null : a.getValue();
    }

    public void setAttribute(String name, String value) { setAttribute(Name.create(name), value); }
    public void setAttribute(String name, Object value) { setAttribute(Name.create(name), value); }

    public void setAttribute(Name name, Object value) {
        Attribute a = find(name);
        if (a != null) {
            a.setValue(value);
        } else {
            if (attributes == null) attributes = new Vector();
            attributes.addElement(new Attribute(name, value));
        }
    }

    public void removeAttribute(String name) { removeAttribute(Name.create(name)); }

    public void removeAttribute(Name name) {
        Attribute a = find(name);
        if (a != null) attributes.removeElement(a);
    }

    /**
     * Only a DTD describes a schema, and this tree keeps a DTD as its text: there is none to give.
     */
    public Element toSchema() { return null; }

    public void save(XMLOutputStream o) throws IOException {
        boolean pretty = o.style == XMLOutputStream.PRETTY;
        switch (type) {
        case DOCUMENT:
            saveChildren(o);
            if (pretty) o.writeChars("\n");
            return;
        case WHITESPACE:
            if (!pretty) o.writeChars(text);
            return;
        case PCDATA:
            if (text != null) o.writeQuoted(text, false);
            return;
        case CDATA:
            o.writeChars("<![CDATA[" + text + "]]>");
            return;
        case COMMENT:
            o.writeNewLine();
            o.writeChars("<!--" + text + "-->");
            return;
        case PI:
            o.writeNewLine();
            o.writeChars("<?" + tag + (text == null ? "" : " " + text) + "?>");
            return;
        case DTD:
            o.writeNewLine();
            o.writeChars("<!DOCTYPE" + text + ">");
            return;
        case ENTITYREF:
            o.writeChars("&" + tag + ";");
            return;
        }
        o.writeNewLine();
        o.writeChars("<" + tag);
        for (int i = 0; i < numAttributes(); i++) {
            Attribute a = (Attribute) attributes.elementAt(i);
            o.writeChars(" " + a.getName() + "=\"");
            o.writeQuoted(String.valueOf(a.getValue()), true);
            o.writeChars("\"");
        }
        if (numElements() == 0 && text == null) {
            o.writeChars("/>");
            return;
        }
        o.writeChars(">");
        if (text != null) o.writeQuoted(text, false);
        boolean nested = false;
        for (int i = 0; i < numElements(); i++) {
            int t = getChild(i).getType();
            if (t != PCDATA && t != CDATA && t != WHITESPACE && t != ENTITYREF) nested = true;
        }
        o.addIndent(1);
        saveChildren(o);
        o.addIndent(-1);
        if (nested) o.writeNewLine();
        o.writeChars("</" + tag + ">");
    }

    protected void saveChildren(XMLOutputStream o) throws IOException {
        for (int i = 0; i < numElements(); i++) getChild(i).save(o);
    }

    public String toString() {
        return tag == null ? "#" + type + " " + text : "<" + tag + ">";
    }
}
