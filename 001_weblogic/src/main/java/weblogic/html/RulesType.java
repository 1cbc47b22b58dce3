package weblogic.html;

/**
 * Rules type enumeration.
 *
 *
 */
public class RulesType extends MarkupElement{

    /**
     * no rules are displayed
     */
    public static RulesType none = new RulesType("none");
    /**
     * rules between row groups
     */
    public static RulesType groups = new RulesType("groups");
    /**
     * rules between rows
     */
    public static RulesType rows = new RulesType("rows");
    /**
     * rules between columns
     */
    public static RulesType cols = new RulesType("cols");
    /**
     * all cells are rulled.
     */
    public static RulesType all = new RulesType("all");

    /**
     * The string becomes the attribute value through MarkupElement, so RulesType.rows yields rows.
     */
    public RulesType(String type) {
        super(type);
    }
}
