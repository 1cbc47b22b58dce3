package weblogic.html;

/**
 * A OrderedList is a tag that lists element by order.
 *
 *
 * @see ListElement
 */
public class OrderedList extends ListElement {

    /**
     * Roman number list, large
     */
    public static final String largeRoman = "I";
    /**
     * roman number list, small
     */
    public static final String smallRoman = "i";
    /**
     * Latin number list, large
     */
    public static final String largeLatin = "A";
    /**
     * Latin number list, small
     */
    public static final String smallLatin = "a";
    /**
     * Arabic number list
     */
    public static final String arabic = "1";

    /**
     * Adds type atttribute to the OL element.
     *
     * Type attribute sets the bullet type for the list.
     *
     * @param type new type
     * @return this element, useful for chaining
     * @see OrderedList#largeRoman
     * @see OrderedList#smallRoman
     * @see OrderedList#largeLatin
     * @see OrderedList#smallLatin
     * @see OrderedList#arabic
     */
    public OrderedList setType(String type) {
        // TYPE is written unquoted. Pass one of the constants above: smallRoman numbers items i,
        // ii, iii.
        setElementAttribute("TYPE", type);

        return this;
    }

    /**
     * Adds start attribute.
     *
     * Start sets the first item in the list of this value.
     *
     * @return this element, useful for chaining
     * @see OrderedList#largeRoman
     * @see OrderedList#smallRoman
     * @see OrderedList#largeLatin
     * @see OrderedList#smallLatin
     * @see OrderedList#arabic
     */
    public OrderedList setStart(int start) {
        // START is always a number, whatever TYPE is. With TYPE "A", setStart(3) begins the list
        // at C.
        setElementAttribute("START", start);

        return this;
    }

    protected String getHtmlCode() {
        return "OL";
    }

    protected boolean printCR() {
        return true;
    }

    /**
     * A closing OL tag is always written, so items stay inside the list.
     */
    protected boolean printEndingTag() {
        return true;
    }
}
