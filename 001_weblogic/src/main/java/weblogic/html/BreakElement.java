package weblogic.html;

/**
 * A line break: BR takes no body and no ending tag.
 */
public class BreakElement
    extends SinglePartElement
{
    public BreakElement () {
    }

    protected String getHtmlCode() {
	return "BR";
    }

    protected boolean printBody() { return false; }

    protected boolean printEndingTag() { return false; }

    protected boolean printCR() { return true; }
}
