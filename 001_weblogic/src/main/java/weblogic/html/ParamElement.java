/*
 * Builds a PARAM tag carrying NAME and, optionally, VALUE as quoted attributes, with no ending tag
 * or body; ObjectElement.addParam inserts these at the front of an object's contents.
 */
package weblogic.html;

public class ParamElement extends SinglePartElement {

    public ParamElement(String name) {
        setName(name);
    }

    public ParamElement(String name, String value) {
        setName(name);
        setValue(value);
    }

    protected String getHtmlCode() {
        return "PARAM";
    }

    protected boolean printEndingTag() {
        return false;
    }

    protected boolean printBody() {
        return false;
    }

    protected boolean printCR() {
        return true;
    }

    public ParamElement setName(String s) {
        setQuotedAttribute("NAME",s);

        return this;
    }

    public ParamElement setValue(String s) {
        setQuotedAttribute("VALUE",s);

        return this;
    }
}
