package weblogic.html;

/**
 * Makes text big.
 */
public class BigElement
    extends SinglePartElement
{
    public BigElement () {
	super("");
    }

    public BigElement (String string) {
	super(string);
    }

    public BigElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "BIG";
    }
}
