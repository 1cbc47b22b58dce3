package weblogic.osd;

import weblogic.xml.ElementDelegate;
import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementFactory;
import weblogic.xml.util.Name;

/**
 * An OSD CODEBASE element: where a package's files come from (HREF), with the download SIZE in
 * kilobytes (left out when negative) and an optional FILENAME.
 */
public class CodeBase extends ElementDelegate {

    public CodeBase(Element element) {
        super(element);
    }

    public CodeBase(Document owner, int size, String url, String filename) {
        super(new ElementFactory().createElement(null, Element.ELEMENT, Name.create("CODEBASE"), null));
        if (url != null) setAttribute("HREF", url);
        if (size >= 0) setAttribute("SIZE", String.valueOf(size));
        if (filename != null) setAttribute("FILENAME", filename);
    }

    public String getURL() {
        return (String) getAttribute("HREF");
    }

    public String getFilename() {
        return (String) getAttribute("FILENAME");
    }

    /**
     * The SIZE attribute, or -1 when there is none.
     */
    public int getSize() {
        String s = (String) getAttribute("SIZE");
        return (s == null) ? -1 : Integer.parseInt(s.trim());
    }

    public String toString() {
        return getURL();
    }
}
