package weblogic.html;

/**
 * Marks text as program code.
 */
public class CodeElement
    extends SinglePartElement
{
    public CodeElement () {
	super("");
    }

    public CodeElement (String string) {
	super(string);
    }

    public CodeElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "CODE";
    }
}
