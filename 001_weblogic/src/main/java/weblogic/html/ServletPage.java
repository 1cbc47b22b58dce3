package weblogic.html;

/**
 * ServletPage is an HtmlPage which does not generate header information.
 *
 */
public class ServletPage extends HtmlPage {

    public ServletPage() {
        // Runs after the superclass constructor, so it overrides any header setting made there.
        includeHeader(false);
    }

    public ServletPage(String s) {
        super(s);
        // Same order as the other constructors: the header is switched off after super(s) runs.
        includeHeader(false);
    }

    public ServletPage(Codeset codeset) {
        super(codeset);
        // The codeset goes to the superclass first, then the header is switched off.
        includeHeader(false);
    }
}
