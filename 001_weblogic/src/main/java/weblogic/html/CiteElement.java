package weblogic.html;

/**
 * Marks text as a citation.
 */
public class CiteElement
    extends SinglePartElement
{
    public CiteElement () {
	super("");
    }

    public CiteElement (String string) {
	super(string);
    }

    public CiteElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "CITE";
    }
}
