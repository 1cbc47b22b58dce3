package weblogic.html;

/**
 * Scroll type enumeration.
 *
 *
 */
public class ScrollType extends MarkupElement{

    /**
     * scroll allowed at all times
     */
    public static ScrollType yes = new ScrollType("yes");
    /**
     * no scroll bar is produced
     */
    public static ScrollType no = new ScrollType("no");
    /**
     * automatic scroll bar
     */
    public static ScrollType auto = new ScrollType("auto");

    /**
     * The string becomes the attribute value, so ScrollType.auto gives auto.
     */
    public ScrollType(String type) {
        super(type);
    }
}
