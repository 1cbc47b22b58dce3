/*
 * Anchor variants that pair a reference with a body, built either through AnchorElement
 * constructors or through its setters.
 */
package weblogic.html;

public class LinkElement 
extends AnchorElement {

    /**
     * The null cast selects AnchorElement's String-and-HtmlElement constructor.
     */
    public LinkElement () {
	super("", (HtmlElement)null);
    }

    public LinkElement (String string) {
	super(string, (HtmlElement)null);
    }

    public LinkElement (HtmlElement element) {
	super("", element);
    }

    public LinkElement (String reference, String string) {
	super(reference, new StringElement(string));
    }

    public LinkElement (String reference, HtmlElement element) {
	super.setHref(reference);
	super.setElement(element);
    }

}
