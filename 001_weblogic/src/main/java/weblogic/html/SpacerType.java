package weblogic.html;

/**
 * Type of Spacer.
 *
 *
 *
 * @see SpacerElement
 */
public class SpacerType extends MarkupElement{
        /**
     * horizonal type spacer
     */
    public static SpacerType horizontal = new SpacerType("horizontal");
    /**
     * vertical type spacer
     */
    public static SpacerType vertical = new SpacerType("vertical");
    /**
     * block type spacer
     */
    public static SpacerType block = new SpacerType("block");


    /**
     * The string becomes the TYPE attribute value, so SpacerType.block gives block.
     */
    public SpacerType(String type) {
        super(type);
    }

    /**
     * Package-private. It returns the same text as toString().
     */
    String getType() {
        return toString();
    }
}
