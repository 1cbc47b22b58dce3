package weblogic.xml.dtdc;

import com.sun.java.util.collections.Map;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Stack;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

/**
 * Builds the XmlElement tree of a document: each element becomes an object of the class the map
 * names for it, else of the class in the package named after it (NameMangler.upcase), and is
 * added to its parent by the parent's add<Name>Element method; character data goes to
 * addDataElement. Validating, an element that has no class or no place in its parent is an
 * error; otherwise it is skipped with its content.
 */
public class Handler extends HandlerBase {
    private Map classes;
    private String packageName;
    private boolean validate;
    private Stack stack = new Stack();
    private XmlElement topLevel;

    public Handler(String packageName, boolean validate) {
        this(null, packageName, validate);
    }

    public Handler(Map classes, String packageName, boolean validate) {
        this.classes = classes;
        this.packageName = packageName;
        this.validate = validate;
    }

    public XmlElement getTopLevel() {
        return topLevel;
    }

    public void startElement(String name, AttributeList atts) throws SAXException {
        Object parent = stack.empty() ? null : stack.peek();
        if (!stack.empty() && parent == null) {
            stack.push(null);
            return;
        }
        String cn = classes == null ? null : (String) classes.get(name);
        if (cn == null) cn = packageName + "." + NameMangler.upcase(name);
        XmlElement e = null;
        try {
            Constructor c = Class.forName(cn).getConstructor(new Class[] { String.class, AttributeList.class });
            e = (XmlElement) c.newInstance(new Object[] { name, atts });
            if (parent != null) add(parent, "add" + NameMangler.upcase(name) + "Element", e);
        } catch (java.lang.reflect.InvocationTargetException ite) {
            if (ite.getTargetException() instanceof SAXException) throw (SAXException) ite.getTargetException();
            throw new SAXException(ite.getTargetException().toString());
        } catch (Exception ex) {
            if (validate) throw new SAXException("element " + name + ": " + ex);
            e = null;
        }
        stack.push(e);
    }

    private void add(Object parent, String method, Object child) throws Exception {
        Method[] ms = parent.getClass().getMethods();
        for (int i = 0; i < ms.length; i++) {
            Class[] ps = ms[i].getParameterTypes();
            if (ms[i].getName().equals(method) && ps.length == 1 && ps[0].isInstance(child)) {
                ms[i].invoke(parent, new Object[] { child });
                return;
            }
        }
        throw new NoSuchMethodException(parent.getClass().getName() + "." + method);
    }

    public void endElement(String name) throws SAXException {
        XmlElement e = (XmlElement) stack.pop();
        if (stack.empty()) topLevel = e;
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        if (stack.empty() || stack.peek() == null || length == 0) return;
        ((XmlElement) stack.peek())._addDataElement(new String(ch, start, length));
    }
}
