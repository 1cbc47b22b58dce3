package weblogic.html;

/**
 * The body is the added children, written in the order they were added.
 */
public class NoFramesElement extends MultiPartElement {
    protected boolean printCR() {
        return true;
    }

    protected String getHtmlCode() {
        return "NOFRAMES";
    }

    public NoFramesElement() {

    }

    /**
     * Adds an HtmlElement to the text for this Element's tag body.
     * @param pe - element to add
     * @return this element, useful for chaining
     */
    public NoFramesElement addElement(HtmlElement pe){
        addMultiElement(pe);

        return this;
    }

    /**
     * Adds a string element to the text for this elements tag body
     * @param s - string to add
     * @return this element, useful for chaining
     */
    public NoFramesElement addElement(String s){
        // The string is wrapped in a StringElement and written as plain text.
        addMultiElement(new StringElement(s));
        return this;
    }

    public HtmlElement getElementAt(int i) {
        return getMultiElementAt(i);
    }
}
