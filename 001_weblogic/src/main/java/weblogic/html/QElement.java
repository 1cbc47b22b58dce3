package weblogic.html;

/**
 * A QElement is a tag that represents a inline quote.
 *
 *
 *
 * @see HtmlElement
 */
public class QElement extends SinglePartElement {

    /**
     * Construct element with empty body.
     *
     */
    public QElement() {
        super("");
    }

    /**
     * @param s String to be enclosed in quote tags
     */
    public QElement(String s) {
        // Uses the no-argument superclass constructor, then sets the body through setContents.
        setContents(s);
    }

    /**
     * @param s String to be enclosed in quote tags
     * @param cite string designator of where this quote originated from
     */
    public QElement(String s, String cite) {
        setContents(s);
        setCitation(cite);
    }

    public QElement setContents(String s) {
        setElement(s);

        return this;
    }

    /**
     * Adds CITE attribute.
     *
     * The attribute designates where this quote came from.
     *
     * @param s String representing where the quote came from.
     */
    public QElement setCitation(String s) {
        // The value is quoted and written as given.
        setQuotedAttribute("CITE", s);

        return this;
    }

    protected String getHtmlCode() {
        return "Q";
    }

    /**
     * A line break follows the tag.
     */
    protected boolean printCR() {
        return true;
    }
}
