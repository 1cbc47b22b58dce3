package weblogic.xml.om;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the children of an element, in document order.
 */
public class ElementEnumeration implements Enumeration {
    private Element root;
    private int next;

    public ElementEnumeration(Element root) {
        this.root = root;
    }

    public boolean hasMoreElements() {
        return root != null && next < root.numElements();
    }

    public Object nextElement() {
        if (!hasMoreElements()) throw new NoSuchElementException();
        return root.getChild(next++);
    }
}
