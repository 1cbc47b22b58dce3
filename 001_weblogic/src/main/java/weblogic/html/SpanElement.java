/*
 * Groups any number of HtmlElements in a SPAN tag marked by class and optional id; strings become
 * StringElements before being appended, and each add returns this.
 */
package weblogic.html;

public class SpanElement extends MultiPartElement {
    protected String getHtmlCode() {
        return "SPAN";
    }

    protected boolean printCR() {
        return true;
    }

    public SpanElement(String cls, String id) {
        setClass(cls);
        setId(id);
    }

    public SpanElement(String cls) {
        setClass(cls);
    }

    public SpanElement addElement(HtmlElement element) {
        addMultiElement(element);

        return this;
    }

    public SpanElement addElement(String str) {
        addElement(new StringElement(str));

        return this;
    }
}
