package weblogic.html;

/**
 * An A tag: a link to another location (HREF) or a named place (NAME) around its element.
 */
public class AnchorElement
    extends SinglePartElement
{
    public AnchorElement () {
	super("");
    }

    public AnchorElement (String reference, String string) {
	this(reference, new StringElement(string));
    }

    public AnchorElement (String reference, HtmlElement element) {
	this(AnchorType.href, reference, element);
    }

    public AnchorElement (String reference, String string, WindowName target) {
	this(reference, new StringElement(string), target);
    }

    public AnchorElement (String reference, String string, String target) {
	this(reference, new StringElement(string));
	setTarget(target);
    }

    public AnchorElement (String reference, HtmlElement element, WindowName target) {
	this(reference, element);
	setTarget(target);
    }

    /**
     * The reference goes to the attribute that the type names.
     */
    public AnchorElement (AnchorType type, String reference, HtmlElement element) {
	super(element);
	if (reference != null)
	    setQuotedAttribute(type.toString(), reference);
    }

    protected String getHtmlCode() {
	return "A";
    }

    public AnchorElement setHref (String reference) {
	setQuotedAttribute("HREF", reference);
	return this;
    }

    public AnchorElement setName (String name) {
	setQuotedAttribute("NAME", name);
	return this;
    }

    public AnchorElement setTarget (String target) {
	setQuotedAttribute("TARGET", target);
	return this;
    }

    public AnchorElement setTarget (WindowName target) {
	if (target != null)
	    setQuotedAttribute("TARGET", target.toString());
	return this;
    }
}
