package weblogic.html;

/**
 * Emphasizes text.
 */
public class EmphasisElement
    extends SinglePartElement
{
    public EmphasisElement () {
	super("");
    }

    public EmphasisElement (String string) {
	super(string);
    }

    public EmphasisElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "EM";
    }
}
