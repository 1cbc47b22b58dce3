/*
 * Produces a SCRIPT tag whose body is the script text placed between two fixed HTML comment
 * markers; the string constructor and setScript keep the raw text in a field and rebuild the
 * wrapped body, while LANGUAGE and SRC go on as quoted attributes.
 */
package weblogic.html;

public class ScriptElement extends SinglePartElement {

    private final static String preComment = "\n<!-- hide script from old " +
                                             "browsers\n";

    private final static String postComment =
        "\n// end hiding from old browsers " +
                                              "-->\n";
    private String script;

    public ScriptElement() {
        // No body is set here, so until setScript is called the tag prints nothing between its
        // opening and closing.
        script = null;
    }

    public ScriptElement(String script) {
        this.script = script;
        setElement(
            new StringBuffer(preComment).append(this.script).append(postComment)
                                        .toString());
    }

    public ScriptElement setLanguage(String lang) {
        setQuotedAttribute("LANGUAGE", lang);

        return this;
    }

    public ScriptElement setScript(String script) {
        this.script = script;
        // Each call replaces the whole body, so setScript("a") then setScript("b") leaves only "b"
        // between the markers.
        setElement(
            new StringBuffer(preComment).append(this.script).append(postComment)
                                        .toString());

        return this;
    }

    public ScriptElement setSrc(String src) {
        setQuotedAttribute("SRC", src);

        return this;
    }

    protected String getHtmlCode() {
        return "SCRIPT";
    }

    protected boolean printCR() {
        return true;
    }
}
