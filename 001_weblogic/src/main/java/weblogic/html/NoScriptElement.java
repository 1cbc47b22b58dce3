/*
 * Wraps any number of HtmlElements in a NOSCRIPT tag; both addElement overloads append to the
 * inherited list, a String first becoming a StringElement, and each returns this for chaining.
 */
package weblogic.html;

public class NoScriptElement extends MultiPartElement {


    protected String getHtmlCode() {
            return "NOSCRIPT";
        }

        protected boolean printCR() {
            return true;
        }

    protected boolean printBody() {
            return true;
        }

        protected boolean printEndingTag() {
            return true;
        }

        public NoScriptElement() {

    }

    public NoScriptElement addElement(HtmlElement pe){
        addMultiElement(pe);

        return this;
    }

    public NoScriptElement addElement(String s){
        addMultiElement(new StringElement(s));
        return this;
    }

    public HtmlElement getElementAt(int i) {
        return getMultiElementAt(i);
    }

}
