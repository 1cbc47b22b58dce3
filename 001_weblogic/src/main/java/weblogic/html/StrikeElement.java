package weblogic.html;

/**
 * A StrikeElement is a tag to strike-through text.
 *
 */
public class StrikeElement extends SinglePartElement {

    /**
     * Construct element with empty body.
     *
     */
    public StrikeElement() {
        // An empty body still prints the STRIKE tags around nothing.
        super("");
    }

    public StrikeElement(String s) {
        super(s);
    }

    public StrikeElement(HtmlElement e){
        super(e);
    }

    protected String getHtmlCode() {
        return "STRIKE";
    }

}
