package weblogic.html;

public class SpacerElement extends SinglePartElement {
    protected String getHtmlCode() {
        return "SPACER";
    }

    /**
     * SPACER is an empty tag: attributes only, with no body, closing tag or line break.
     */
    protected boolean printEndingTag() {
        return false;
    }

    protected boolean printCR() {
        return false;
    }

    protected boolean printBody() {
        return false;
    }

    /**
     * Creates spacer of requested size.
     * @param size size of the spacer in pixels
     */
    public SpacerElement(int size) {
        // No TYPE attribute is written here, only SIZE.
        setSize(size);
    }

    /**
     * Creates spacer of requested type.
     * @param type can be spacer.horizontal or spacer.vertical
     * @param size size of the spacer in pixels
     */
    public SpacerElement(SpacerType type, int size) {
        setType(type);
        setSize(size);
    }

    /**
     * Creates block spacer of requested alignment.
     * <p>Examples:</p> <pre>
     * SpacerElement spacer =
     *                  new SpacerElement(AlignType.left,50,100);
     * SpacerElement spacer2 =
     *                  new SpacerElement(AlignType.right,50,100);
     * </pre>
     * @param alignment can be align.left, align.right or align.center
     * @param width width of the spacer in pixels
     * @param height height of the spacer in pixels
     */
    public SpacerElement(AlignType alignment, int width, int height) {
        // A block spacer is sized by WIDTH and HEIGHT with ALIGN. SIZE is never set by this
        // constructor.
        setType(SpacerType.block);
        setAlign(alignment);
        setWidth(width);
        setHeight(height);
    }

    /**
     * Adjusts block spacer alignment
     * @param align can be align.left, align.right or align.center
     */
    public SpacerElement setAlign(AlignType align) {
        setElementAttribute("ALIGN",align);

        return this;
    }

    /**
     * Adjusts block spacer height
     * @param h height of the spacer in pixels
     */
    public SpacerElement setHeight(int h) {
        setElementAttribute("HEIGHT",h);

        return this;
    }

    /**
     * Adjusts the size of the spacer (height or width).
     * This method can be used to alter the size of a spacer
     * which was created in the constructor.
     * @param theSize size of the spacer in pixels
     */
    public SpacerElement setSize(int theSize) {
        // Replaces any earlier SIZE. A block spacer uses WIDTH and HEIGHT instead.
        setElementAttribute("SIZE",theSize);

        return this;
    }

    /**
     * Adjusts type of the spacer.
     * This method can be used to alter the type of a spacer
     * which was created in the constructor.
     * @param type can be spacer.horizontal or spacer.vertical
     */
    public SpacerElement setType(SpacerType type) {
        // type must not be null. getType() gives its string form for the attribute.
        setElementAttribute("TYPE", type.getType());

        return this;
    }

    /**
     * Adjusts block spacer width
     * @param w width of the spacer in pixels
     */
    public SpacerElement setWidth(int w) {
        setElementAttribute("WIDTH",w);

        return this;
    }
}
