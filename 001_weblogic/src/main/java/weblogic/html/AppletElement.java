package weblogic.html;

/**
 * An APPLET tag: the applet's class and its area in the page. PARAM elements may be added as
 * the body.
 */
public class AppletElement
    extends MultiPartElement
{
    public AppletElement (String code, int width, int height, AlignType align) {
	setQuotedAttribute("CODE", code);
	setElementAttribute("WIDTH", width);
	setElementAttribute("HEIGHT", height);
	setElementAttribute("ALIGN", align);
    }

    protected String getHtmlCode() {
	return "APPLET";
    }

    protected boolean printCR() { return true; }

    public AppletElement setCodeBase (String codebase) {
	setQuotedAttribute("CODEBASE", codebase);
	return this;
    }

    public AppletElement addElement (ParamElement param) {
	addMultiElement(param);
	return this;
    }
}
