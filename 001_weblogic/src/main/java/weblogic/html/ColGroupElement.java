package weblogic.html;

/**
 * A COLGROUP of a TABLE, written ahead of the table's sections.
 */
public class ColGroupElement
    extends MultiPartElement
{
    public ColGroupElement () {
    }

    public ColGroupElement (int span) {
	setElementAttribute("SPAN", span);
    }

    protected String getHtmlCode() {
	return "COLGROUP";
    }

    protected boolean printCR() { return true; }
}
