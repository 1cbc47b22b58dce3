package weblogic.html;

/**
 * Makes text bold.
 */
public class BoldElement
    extends SinglePartElement
{
    public BoldElement () {
	super("");
    }

    public BoldElement (String string) {
	super(string);
    }

    public BoldElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "B";
    }
}
