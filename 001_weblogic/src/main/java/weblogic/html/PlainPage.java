package weblogic.html;

/**
 * A PlainPage is a tag generates a plain text page.
 *
 *
 * @see WebPage
 */
public class PlainPage extends WebPage {

    /**
     * Creates an empty page.  Automatically sets ContentType header
     * to text/plain.
     */
    public PlainPage() {
        this("");
    }

    /**
     * Automatically sets ContentType header to text/plain.
     *
     * @param body - Contents of plain text page.
     */
    public PlainPage(String body) {
        // The content type is set before the body, so even an empty page is text/plain.
        contentType("text/plain");
        contents(body);
    }

    /**
     * Adds a line to end of text page.
     * @param s - String to append
     */
    public void append(String s){
        // No separator is added: appending "b" to "a" gives "ab". Put a newline in s for separate
        // lines.
        contents += s;
    }

    /**
     * Adds a line to the beginning of text page.
     * @param s - String to prepend
     */
    public void prepend(String s){
        // Same as append: nothing is inserted between s and the old text.
        contents = s + contents;
    }
}
