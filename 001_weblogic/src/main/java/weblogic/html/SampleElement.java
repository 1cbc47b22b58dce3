package weblogic.html;

/**
 * A SampleElement is a tag for sample output from a program or script.
 *
 */
public class SampleElement extends SinglePartElement {

    /**
     * Construct element with empty body.
     *
     */
    public SampleElement() {
        // An empty body still prints the SAMP tags around nothing.
        super("");
    }

    public SampleElement(String s) {
        super(s);
    }

    public SampleElement(HtmlElement e){
        super(e);
    }

    protected String getHtmlCode() {
        return "SAMP";
    }

}
