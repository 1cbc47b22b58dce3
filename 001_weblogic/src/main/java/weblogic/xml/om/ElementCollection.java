package weblogic.xml.om;

import java.util.Vector;

/**
 * The children of an element, by index or by tag name.
 */
public class ElementCollection {
    private Element root;

    public ElementCollection(Element root) {
        this.root = root;
    }

    public int getLength() {
        return root.numElements();
    }

    public Element getChild(int i) {
        return root.getChild(i);
    }

    /**
     * The child tagged name: an Element when there is one, an ElementCollection of them when there
     * are several, null when there is none.
     */
    public Object item(String name) {
        ElementImpl found = new ElementImpl(null, Element.DOCUMENT);
        Vector v = new Vector();
        for (int i = 0; i < getLength(); i++) {
            Element e = getChild(i);
            if (e.getTagName() != null && e.getTagName().toString().equals(name)) v.addElement(e);
        }
        if (v.size() == 0) return null;
        if (v.size() == 1) return v.elementAt(0);
        found.children = v;
        return new ElementCollection(found);
    }
}
