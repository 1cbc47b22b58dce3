package weblogic.html;

/**
 * An AREA of a client-side image MAP. It takes only attributes, with no body and no ending tag.
 */
public class AreaElement
    extends SinglePartElement
{
    public AreaElement (String shape, String coords, String href) {
	setQuotedAttribute("SHAPE", shape);
	setQuotedAttribute("COORDS", coords);
	setQuotedAttribute("HREF", href);
    }

    protected String getHtmlCode() {
	return "AREA";
    }

    protected boolean printBody() { return false; }

    protected boolean printEndingTag() { return false; }

    protected boolean printCR() { return true; }
}
