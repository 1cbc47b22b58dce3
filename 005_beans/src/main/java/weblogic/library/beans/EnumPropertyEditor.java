/*
 * Edits an int property that takes one of a fixed set of values. It keeps three parallel arrays:
 * the int values, their display strings and their source strings. Text from the property sheet is
 * matched against the display strings to pick a value, and the same position picks the string
 * shown or emitted into generated source.
 */
package weblogic.library.beans;

public class EnumPropertyEditor extends java.beans.PropertyEditorSupport {

    private int[] values;
    private String[] resourceStrings;
    private String[] sourceCodeStrings;
    private Object value;

    /**
     * A null values array becomes 0..n-1, one entry per display string. Null source strings fall
     * back to the display strings.
     */
    public EnumPropertyEditor(int[] values, String[] gui_strings, String[] source_strings) {
        if (values == null) {
            values = new int[gui_strings.length];
            for (int i = 0 ; i < values.length ; i++)
                values[i] = i;
            }

        this.values = values;
        this.resourceStrings = gui_strings;
        if (source_strings != null) {
            this.sourceCodeStrings = source_strings;
            }
        else {
            this.sourceCodeStrings = gui_strings;
            }
        }

    public void setValue(Object value) {
        this.value = value;
        firePropertyChange();
        }

    public Object getValue() {
        return this.value;
        }

    public String getAsText() {
        return getAsText(false);
        }

    public String getJavaInitializationString() {
        return getAsText(true);
        }

    /**
     * A missing or non-Integer value is treated as values[0]. A value found in no position yields
     * an empty string.
     */
    public String getAsText(boolean forSource) {
        int curValue;
        if ((value != null) && (value instanceof Integer))
            curValue = ((Integer) value).intValue();
        else
            curValue = values[0];
        int i;
        for (i = 0 ; i < values.length ; i++) {
            if (values[i] == curValue)
                break;
            }
        if (i >= values.length)
            return "";
        if (forSource)
            return sourceCodeStrings[i];
        else
            return resourceStrings[i];
        }

    /**
     * Matching is exact and case-sensitive; unknown text throws, and null text is ignored without
     * firing an event.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        int i;
        if (text != null) {
            for (i = 0 ; i < resourceStrings.length ; i++)
                if (text.equals(resourceStrings[i]))
                    break;
            if (i >= resourceStrings.length)
                throw new IllegalArgumentException();
            value = new Integer(values[i]);
            firePropertyChange();
            }
        }

    public String[] getTags()
        {
        return resourceStrings;
        }
    }
