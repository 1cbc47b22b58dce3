package weblogic.osd;

import weblogic.xml.om.Element;
import weblogic.xml.parser.ParseException;

/**
 * System properties document
 *
 */
public class SystemProps extends Parameters {

    /**
     * Parses the element's PARAM children just as Parameters does.
     */
    public SystemProps(Element element)
    throws ParseException {
        super(element);
    }

    public SystemProps() {
        super();
   }

    /**
     * Gives the inherited no-arg constructor a SYSTEMPROPS root.
     */
    protected String getTagType() {
        return "SYSTEMPROPS";
    }

    // parameters without a name are ignored for system properties
    public void addParameter(String value) {
    }
}
