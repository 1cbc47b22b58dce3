package weblogic.osd;

import java.util.Enumeration;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.util.Name;

/**
 * An OSD DEPENDENCY element: another package this one needs, named by its CODEBASE. Its ACTION
 * is Assert (0: the package must be there) or Install (1: fetch it when missing).
 */
public class Dependency extends Document {
    public static final int ASSERT = 0;
    public static final int INSTALL = 1;

    private CodeBase codebase;

    public Dependency(int action) {
        root = factory.createElement(null, Element.ELEMENT, Name.create("DEPENDENCY"), null);
        root.setAttribute("ACTION", action == INSTALL ? "Install" : "Assert");
    }

    public Dependency(Element element) {
        root = element;
        for (Enumeration e = new ElementEnumeration(root); e.hasMoreElements();) {
            Element child = (Element) e.nextElement();
            if (child.getTagName() != null && child.getTagName().toString().equals("CODEBASE"))
                codebase = new CodeBase(child);
        }
    }

    public int getAction() {
        return "Install".equalsIgnoreCase((String) root.getAttribute("ACTION")) ? INSTALL : ASSERT;
    }

    public CodeBase getCodeBase() {
        return codebase;
    }

    public void setCodeBase(CodeBase cb) {
        if (codebase != null) root.removeChild(codebase);
        root.addChild(cb, null);
        codebase = cb;
    }
}
