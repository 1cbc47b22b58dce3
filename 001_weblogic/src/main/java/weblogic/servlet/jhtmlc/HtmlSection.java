package weblogic.servlet.jhtmlc;

/**
 * HTML text of a page, written out as it stands.
 */
public class HtmlSection extends Section {

    public HtmlSection(String html) {
        this.code = html;
    }
}
