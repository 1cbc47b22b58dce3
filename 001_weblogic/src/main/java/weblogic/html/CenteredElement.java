package weblogic.html;

/**
 * Centers its element.
 */
public class CenteredElement
    extends SinglePartElement
{
    public CenteredElement () {
	super("");
    }

    public CenteredElement (String string) {
	super(string);
    }

    public CenteredElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "CENTER";
    }

    protected boolean printCR() { return true; }
}
