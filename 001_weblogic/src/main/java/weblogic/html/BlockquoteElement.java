package weblogic.html;

/**
 * Sets its element off as a quotation block.
 */
public class BlockquoteElement
    extends SinglePartElement
{
    public BlockquoteElement () {
	super("");
    }

    public BlockquoteElement (String string) {
	super(string);
    }

    public BlockquoteElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "BLOCKQUOTE";
    }

    protected boolean printCR() { return true; }
}
