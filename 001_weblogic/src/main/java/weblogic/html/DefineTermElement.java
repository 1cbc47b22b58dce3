package weblogic.html;

/**
 * Marks text as the defining instance of a term.
 */
public class DefineTermElement
    extends SinglePartElement
{
    public DefineTermElement () {
	super("");
    }

    public DefineTermElement (String string) {
	super(string);
    }

    public DefineTermElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "DFN";
    }
}
