package weblogic.html;

/**
 * Makes text italic.
 *
 */
public class ItalicElement
    extends SinglePartElement
{

    public ItalicElement () {
	super("");
    }

    public ItalicElement (String string) {
	super(string);
    }

    public ItalicElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "I";
    }

}
