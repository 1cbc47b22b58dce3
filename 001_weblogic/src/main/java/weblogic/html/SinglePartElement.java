package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * A SinglePartElement is a tag that contains one embedded HTML element.
 *
 *
 */
public abstract class SinglePartElement extends ElementWithAttributes {

    /**
     * embedded element
     */
    private HtmlElement single_element;

    public SinglePartElement() {

    }

    public SinglePartElement(HtmlElement element) {
        setElement(element);
    }

    public SinglePartElement(String str) {
        // The string is wrapped in a StringElement before it becomes the body.
        this(new StringElement(str));
    }

    /**
     * @see SinglePartElement#setElement
     */
    public HtmlElement setElement(String text) {
        HtmlElement el = new StringElement(text);
        // The new StringElement takes this element's codeset so body and tag encode alike.
        el.setCodeset(codeset);
        return setElement(el);
    }

    /**
     * @return this element
     */
    public HtmlElement setElement(HtmlElement el) {
        // Replaces any earlier body. Null is accepted and later prints nothing. Returns this, not
        // el, for chaining.
        this.single_element = el;

        return this;
    }

    /**
     * @return the embedded element
     */
    public HtmlElement getElement() {
        return this.single_element;
    }

    /**
     * determines the width, in characters, of the embedded element.
     *
     * @return number of characters of the embedded element.
     * */
    public int widthAsLiteral() {
        // no embedded element, nothing to measure
        if(single_element == null)
            return 0;

        return single_element.widthAsLiteral();
    }

    /**
     * @see HtmlElement#printBody
     */
    protected void printBody(OutputStream out) throws IOException {
        // With no charset given, the element's own codeset is used.
        printBody(out,codeset);
    }

    /**
     * @see HtmlElement#printBody
     */
    protected void printBody(OutputStream out, String charsetname)
                                throws IOException
    {
        // A null body writes nothing, so the tags print with nothing between them.
        if(getElement() != null)
            getElement().output(out, charsetname);
    }

    /**
     * @see HtmlElement#printBody
     */
    protected void printBody(PrintWriter pw) throws IOException {
        if(getElement() != null)
            getElement().output(pw);
    }
}
