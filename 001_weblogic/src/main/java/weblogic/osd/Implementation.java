package weblogic.osd;

import java.util.Enumeration;
import java.util.Vector;

import weblogic.xml.ElementDelegate;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.om.ElementFactory;
import weblogic.xml.util.Name;

/**
 * An OSD IMPLEMENTATION element: how to run the package, kept as attributes (IMPLTYPE, DISKSIZE
 * in kilobytes, CLASSPATH, MAINCLASS, and the applet's APPLETCODEBASE and APPLETDOCBASE), with the
 * CODEBASE elements its files come from.
 */
public class Implementation extends ElementDelegate {
    private Vector codebases = new Vector();

    /**
     * A new implementation is a Java one.
     */
    public Implementation() {
        super(new ElementFactory().createElement(null, Element.ELEMENT, Name.create("IMPLEMENTATION"), null));
        setAttribute("IMPLTYPE", "Java");
    }

    public Implementation(Element element) {
        super(element);
        for (Enumeration e = new ElementEnumeration(element); e.hasMoreElements();) {
            Element child = (Element) e.nextElement();
            if (child.getTagName() != null && child.getTagName().toString().equals("CODEBASE"))
                codebases.addElement(new CodeBase(child));
        }
    }

    /**
     * The IMPLTYPE attribute, such as "Java".
     */
    public String getImplType() {
        return attr("IMPLTYPE");
    }

    private String attr(String name) {
        return (String) getAttribute(name);
    }

    /**
     * The DISKSIZE attribute, or 0 when there is none.
     */
    public long getDiskSize() {
        String s = attr("DISKSIZE");
        return (s == null) ? 0 : Long.parseLong(s.trim());
    }

    public void setDiskSize(long size) {
        setAttribute("DISKSIZE", String.valueOf(size));
    }

    public String getClasspath() {
        return attr("CLASSPATH");
    }

    public void setClasspath(String classpath) {
        setAttribute("CLASSPATH", classpath);
    }

    public String getMainClass() {
        return attr("MAINCLASS");
    }

    public void setMainClass(String mainClass) {
        setAttribute("MAINCLASS", mainClass);
    }

    public String getAppletCodeBase() {
        return attr("APPLETCODEBASE");
    }

    public void setAppletCodeBase(String url) {
        setAttribute("APPLETCODEBASE", url);
    }

    public String getAppletDocBase() {
        return attr("APPLETDOCBASE");
    }

    public void setAppletDocBase(String url) {
        setAttribute("APPLETDOCBASE", url);
    }

    public Vector getCodeBases() {
        return codebases;
    }

    public void addCodeBase(CodeBase cb) {
        codebases.addElement(cb);
        addChild(cb, null);
    }
}
