package weblogic.html;

/**
 * A ParagraphElement is a tag that represents one paragraph.
 *
 *
 */
public class ParagraphElement extends SinglePartElement {

    /**
     * Construct element with empty body.
     */
    public ParagraphElement() {
        // An empty StringElement body, so both P tags still print with nothing between them.
        super("");
    }

    public ParagraphElement(String text) {
        super(text);
    }

    public ParagraphElement(HtmlElement element){
        super(element);
    }

    /**
     * Adds align attribute to the P element.
     *
     * Align sets the alignment of this paragraph.
     *
     * @param align enum, valid fields are left, center, right
     */
    public ParagraphElement setAlign(TextAlignType align) {
        // Written unquoted as the value of the align enum passed in.
        setElementAttribute("ALIGN", align);
        return this;
    }

    protected String getHtmlCode() { return "P"; }

    protected boolean printCR() {
        return true;
    }

    protected boolean printEndingTag() {
        return true;
    }

    protected boolean printBody() {
        return true;
    }
}
