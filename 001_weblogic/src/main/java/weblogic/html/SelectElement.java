package weblogic.html;

import java.sql.SQLException;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.Record;

/**
 * A SelectElement is a tag for a scrolling menu.
 * The scrolling menu only shows one item at a time.
 *
 * @see OptionElement
 */
public class SelectElement extends MultiPartElement {

    /**
     * creates select element with name and items taken from a data set.
     *
     * This is a convenience constructor. The first column of each record
     * becomes the option text; if there is a second column it becomes
     * the option value.
     *
     * @param name element name
     * @param data data set of option items.
     * @throws DataSetException data set exception
     * @throws SQLException sql exception
     */
    public SelectElement(String name, DataSet data)
                    throws SQLException, DataSetException {
        this(name);

        // Read once from the schema. With zero columns neither branch runs and no options are
        // added.
        int columns = data.schema().numberOfColumns();
        Record current;

        for(int i=0, max=data.size(); i < max;i++) {
            current = data.getRecord(i);

            // Record columns are numbered from 1. A single column becomes both text and value.
            if(columns == 1)
                addElement(current.getValue(1).toString());

            // Column 1 is the text and column 2 the value. Columns past 2 are ignored.
            if(columns > 1)
                addElement(current.getValue(1).toString(),
                           current.getValue(2).toString());
        }
    }


    /**
     * Constructs a new selection form control
     *
     * This initializes the name attribute
     *
     * @param name  this sets the name attribute for the control
     *   used on submit
     */
    public SelectElement(String name) {
        setName(name);
    }

    public SelectElement setSize(int size) {
        // SIZE is unquoted. A value above 1 shows that many rows at once.
        setElementAttribute("size", size);

        return this;
    }

    public SelectElement setName(String name) {
        setQuotedAttribute("name", name);

        return this;
    }

    public SelectElement setMultipleSelect(boolean value) {
        // The single-select and no-argument multiple-select methods both route through here.
        setBooleanAttribute("multiple", value);

        return this;
    }

    public SelectElement setMultipleSelect() {
        this.setMultipleSelect(true);

        return this;
    }

    public SelectElement setSingleSelect() {
        this.setMultipleSelect(false);

        return this;
    }

    public SelectElement setTabindex(String value) {
        setQuotedAttribute("tabindex", value);

        return this;
    }

    public SelectElement setTabindex(int value) {
        setQuotedAttribute("tabindex", String.valueOf(value));

        return this;
    }

    public SelectElement setOnFocus(String script) {
        setQuotedAttribute("onfocus", script);

        return this;
    }

    public SelectElement setOnBlur(String script) {
        setQuotedAttribute("onblur", script);

        return this;
    }

    public SelectElement setOnChange(String script) {
        setQuotedAttribute("onchange", script);

        return this;
    }


    public SelectElement addElement(String text) {
        // The text doubles as the submitted value.
        addElement(new OptionElement(text));

        return this;
    }

    public SelectElement addElement(String text, String value) {
        addElement(new OptionElement(text, value));

        return this;
    }

    /**
     * Adds item to selection list.
     *
     * @param option - Option element to add to selection list
     * @return this element, returned to allow chaining.
     */
    public SelectElement addElement(OptionElement option) {
        addMultiElement(option);

        return this;
    }

    public OptionElement getElementAt(int i) {
        // Every child must be an OptionElement, or this cast throws ClassCastException.
        return (OptionElement)getMultiElementAt(i);
    }

    /**
     * returns true for fist occurence of a match with element's value
     */
    public boolean hasElementbyValue(String search) {
        int max = getNumElements();

        // search must not be null because it is the receiver of equals. Option values are never
        // null, since getValue returns "".
        for(int i = 0; i < max; i++)
            if(search.equals(getElementAt(i).getValue()))
               return true;

        return false;
    }

    /**
     * returns true for fist occurence of a match with element's text
     */
    public boolean hasElementbyText(String search) {
        int max = getNumElements();

        // search must not be null, for the same reason. getText returns "" for an option with no
        // body.
        for(int i = 0; i < max; i++)
            if(search.equals(getElementAt(i).getText()))
               return true;

        return false;
    }

    /**
     * Selects first option element with the given text value
     *
     * The matching element's selected attribute is set to true.
     *
     * @param text String to search for
     */
    public SelectElement selectElementByText(String text) {
        int num = getNumElements();

        // Stops at the first match. Other options are not cleared, so earlier selections stay
        // marked.
        for(int i = 0; i < num; i++)
            if(text.equals(getElementAt(i).getText())) {
               getElementAt(i).setSelected(true);
               return this;
            }

        return this;
    }

    /**
     * Selects first option element with the given value
     *
     * The matching element's selected attribute is set to true.
     *
     * @param value String to search for
     */
    public SelectElement selectElementByValue(String value) {
        int num = getNumElements();

        // Stops at the first match and leaves other options as they were. value must not be null.
        for(int i = 0; i < num; i++)
            if(value.equals(getElementAt(i).getValue())) {
               getElementAt(i).setSelected(true);
               return this;
            }

        return this;
    }


    protected String getHtmlCode() {
        return "SELECT";
    }

    protected boolean printCR() {
        return true;
    }
}
