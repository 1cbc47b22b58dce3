package weblogic.xml.om;

import weblogic.xml.util.Name;

/**
 * Makes the nodes of a document tree.
 */
public class ElementFactory {
    /**
     * A new node of the given type; when parent is given it is added as its last child.
     */
    public Element createElement(Element parent, int type, Name tag, String text) {
        Element e = new ElementImpl(tag, type);
        if (text != null) e.setText(text);
        if (parent != null) parent.addChild(e, null);
        return e;
    }
}
