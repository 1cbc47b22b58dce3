/*
 * Describes a MULTICOL tag whose one embedded element holds the contents; the constructors feed
 * column count, gutter and width through chainable setters that store them as element attributes,
 * and all three boolean hooks answer true.
 */
package weblogic.html;

public class MultiColElement extends SinglePartElement {

    protected String getHtmlCode() {
        return "MULTICOL";
    }

    protected boolean printEndingTag() {
        return true;
    }

    protected boolean printCR() {
        return true;
    }

    protected boolean printBody() {
        return true;
    }

    public MultiColElement(int cols, HtmlElement contents) {
        setCols(cols);
        setContents(contents);
    }

    public MultiColElement(int cols, int gutter, int width,
                           HtmlElement contents) {
        setCols(cols);
        setWidth(width);
        setGutter(gutter);
        setContents(contents);
    }

    public MultiColElement setCols(int cols) {
        // A count of zero or below is stored as 1, so setCols(0) or setCols(-3) writes COLS as 1;
        // gutter and width are stored unchecked.
        if (cols <= 0)
            cols = 1;

        setElementAttribute("COLS", cols);

        return this;
    }

    public MultiColElement setContents(HtmlElement contents) {
        setElement(contents);

        return this;
    }

    public MultiColElement setGutter(int gutter) {
        setElementAttribute("GUTTER", gutter);

        return this;
    }

    public MultiColElement setWidth(int width) {
        setElementAttribute("WIDTH", width);

        return this;
    }
}
