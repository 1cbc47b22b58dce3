package weblogic.html;

/**
 * A SmallElement is a tag to make the enclosed text smaller.
 *
 */
public class SmallElement extends SinglePartElement {

    /**
     * Construct element with empty body.
     *
     */
    public SmallElement() {
        // An empty body still prints the SMALL tags around nothing.
        super("");
    }

    public SmallElement(String s) {
        super(s);
    }

    public SmallElement(HtmlElement e){
        super(e);
    }

    protected String getHtmlCode() {
        return "SMALL";
    }
}
