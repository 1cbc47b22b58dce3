package weblogic.html;

/**
 * A OptionElement is a tag that adds selectable options to the
 * parent select tag.
 *
 *
 * @see SelectElement
 */
public class OptionElement extends SinglePartElement {

    /**
     * Mirrors the SELECTED attribute. setSelected updates both together.
     */
    boolean isSel = false;

    protected boolean printCR() {
        return true;
    }

    /**
     * No closing OPTION tag is written. The text is the body.
     */
    protected boolean printEndingTag() {
        return false;
    }

    protected String getHtmlCode() {
        return "OPTION";
    }

    public OptionElement() {
        // Blank text and value, so getText and getValue return "" rather than null.
        setText("");
        setValue("");
    }

    public OptionElement(String text) {
        setText(text);
        // With one string, the text doubles as the submitted value.
        setValue(text);
    }

    public OptionElement(String text, String value) {
        setText(text);
        setValue(value);
    }

    public OptionElement(String text, boolean isselected) {
        setText(text);
        setValue(text);
        setSelected(isselected);
    }

    public OptionElement(String text, String value, boolean isselected){
        setText(text);
        setValue(value);
        setSelected(isselected);
    }

    public String getValue () {
        // A missing VALUE attribute reads back as "", never null.
        String value = this.getQuotedAttribute("VALUE");

        if (value != null) return value.toString();

        return "";
    }

    public String getText () {
        // With no body set this returns "".
        HtmlElement text = this.getElement();

        if (text != null) return text.toString();

        return "";
    }

    public boolean isSelected() {
        return this.isSel;
    }

    /**
     * Adds value attribute to OPTION element.
     *
     * The value attribute is the actual value returned from the
     * drop down list.
     *
     * @param value the actual value associated with the option
     * @return this element, returned to allow chaining.
     */
    public OptionElement setValue(String value){
        setQuotedAttribute("VALUE", value);
        return this;
    }

    /**
     * Sets text as OPTION element.
     *
     * Sets the text for this option element.
     *
     * @return this element, returned to allow chaining.
     */
    public OptionElement setText(String element){
        setElement(element);
        return this;
    }

    /**
     * Adds selected attribute to OPTION element.
     *
     * Marks this element as the selected selection.
     *
     * @param selected - true if selected, otherwise false.
     * @return this element, returned to allow chaining.
     */
    public OptionElement setSelected(boolean selected){
        // Updates the attribute and isSel together, so isSelected matches the last call.
        setBooleanAttribute("SELECTED", selected);
        this.isSel = selected;

        return this;
    }
}
