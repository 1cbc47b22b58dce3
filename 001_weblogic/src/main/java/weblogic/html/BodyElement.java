package weblogic.html;

/**
 * The BODY of an HtmlPage. Its contents are kept in a container; its attributes (colors,
 * background, scripts) are set by name.
 */
public class BodyElement
    extends SinglePartElement
{
    public static final String onLoadScript   = "onLoad";
    public static final String onUnloadScript = "onUnload";
    public static final String backgroundImg  = "BACKGROUND";
    public static final String bgColor        = "BGCOLOR";
    public static final String textColor      = "TEXT";
    public static final String linkColor      = "LINK";
    public static final String aLinkColor     = "ALINK";
    public static final String vLinkColor     = "VLINK";

    private HtmlContainer container = new HtmlContainer();

    public BodyElement () {
    }

    protected String getHtmlCode() {
	return "BODY";
    }

    protected boolean printCR() { return true; }

    public HtmlContainer getContainer() {
	return container;
    }

    /**
     * Sets the attribute, written quoted. An empty or null value removes it.
     */
    public BodyElement setAttribute(String name, String value) {
	setQuotedAttribute(name, (value == null || value.length() == 0) ? null : value);
	return this;
    }

    /**
     * Makes the container this element's body, ready for output.
     */
    public BodyElement setContents() {
	setElement(container);
	return this;
    }
}
