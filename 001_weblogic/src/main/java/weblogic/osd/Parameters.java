/*
 * Wraps a parameter-list element together with a vector of its PARAM child elements. The no-arg
 * constructor builds an empty root, using getTagType for its tag. The element constructor collects
 * the PARAM children that are already present. Each addParameter call creates a PARAM element and
 * appends it to both the vector and root, so the two stay in step.
 */
package weblogic.osd;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.Name;
import weblogic.xml.util.XMLOutputStream;

public class Parameters extends Document {
    private Vector parameters;

    /**
     * The element's tag is not checked; only PARAM children are collected.
     */
    public Parameters(Element element)
    throws ParseException {
        this.root = element;
        parseFromRoot();
    }

    /**
     * Hook read by the no-arg constructor, so a subclass that overrides it, such as SystemProps,
     * gets its own tag on the new root.
     */
    protected String getTagType() {
        return "PARAMETERS";
    }

    public Parameters() {
        String tag = getTagType();
        root = factory.createElement(null, Element.ELEMENT, Name.create(tag),
                                     null);
        parameters = new Vector();
    }

    public void save(XMLOutputStream os) throws IOException {
        root.save(os);
    }

    /**
     * Enumerates the vector, not the live XML children.
     */
    public Enumeration parameters() {
        return parameters.elements();
    }

    public Name getTagName() {
        return root.getTagName();
    }

    protected void parseFromRoot() throws ParseException {
        parameters = new Vector();
        for (Enumeration e = new ElementEnumeration(root); e.hasMoreElements();)
        {
            Element element = (Element) e.nextElement();
            Name tagName = element.getTagName();
            // Elements without a tag name and any tag other than PARAM are skipped.
            if (tagName != null && tagName.toString().equals("PARAM")) {
                parameters.addElement(element);
            }
        }
    }

    // add a parameter without name
    public void addParameter(String value) {
        // A PARAM built here has only a VALUE attribute.
        Element e = factory.createElement(null, Element.ELEMENT, Name.create
            ("PARAM"), null);
        e.setAttribute("VALUE", value);
        parameters.addElement(e);
        root.addChild(e, null);
    }

    // add a parameter
    public void addParameter(String name, String value) {
        Element e = factory.createElement(null, Element.ELEMENT, Name.create
            ("PARAM"), null);
        e.setAttribute("NAME", name);
        e.setAttribute("VALUE", value);
        parameters.addElement(e);
        root.addChild(e, null);
    }
}
