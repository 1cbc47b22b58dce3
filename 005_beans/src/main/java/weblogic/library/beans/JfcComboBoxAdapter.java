package weblogic.library.beans;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.StringTokenizer;

import javax.infobus.InfoBusPropertyMap;
import javax.swing.JComboBox;

/**
 * JfcComboBoxAdapter can be used to associate a JComboBox with certain
 * <code>WebLogicBean</code> methods.
 */

public class JfcComboBoxAdapter extends WebLogicBean
    implements ItemListener, InfoBusPropertyMap, Serializable
{
    /**
     * Used as a token delimiter for the options property
     */
    public static final String OPTION_SEPARATOR = ",";
    /**
     * Starts true, so user selections and input events are both ignored until activate() runs. It
     * is also set while this class changes the selection itself, so those changes do not come back
     * through itemStateChanged as output events.
     */
    private boolean ignoreChanges = true;
    private JComboBox comboBox;
    private boolean triggerOnEdit = false;
    private String[] optionArray;   // "true name" array
    /**
     * When non-null, this takes precedence over optionArray in indexOf and getValue. Combo index j
     * stands for optionMapArray[j].
     */
    private int[] optionMapArray;   // "returnValue tag array corresponding
                                    // to "true names"
    private String optionString = "";
    private String optionMapString = "";

    /**
     * Associates the JFC {@link JComboBox} with this {@link WebLogicBean}.
     */
    public void setJComboBox(JComboBox aComboBox)
    {
        // Detach from the previous box so it stops sending item events here. The new box must not
        // be null.
        if (comboBox != null)
            comboBox.removeItemListener(this);
        comboBox = aComboBox;
        comboBox.addItemListener(this);
    }

    /**
     * Gets the JFC {@link JComboBox} with which the {@link WebLogicBean} is
     * associated.
     * @return JComboBox The widget used for input and output.
     */
    public JComboBox getJComboBox()
    {
        return comboBox;
    }

    /**
     * Comma delimited list of options for the combo box.
     */

    public void setOptions(String optString)
    {
        optionString = optString;
        boolean wasIgnoring = ignoreChanges;
        ignoreChanges = true;
        try
        {
            // setJComboBox must be called first. The tokenizer skips empty entries and does not trim,
            // so "Red,,Green" gives two options and " Green" keeps its space.
            StringTokenizer st = new StringTokenizer(optString, OPTION_SEPARATOR);
            optionArray = new String[st.countTokens()];
            comboBox.removeAllItems();
            for (int i = 0; i < optionArray.length; i++)
            {
                optionArray[i] = st.nextToken();
                comboBox.addItem(optionArray[i]);
            }
            // The blank entry always sits at index optionArray.length and means "no value". For
            // example, "Red,Green" puts the blank at index 2 and selects it. indexOf and the NullValue
            // case depend on this position.
            comboBox.addItem(" ");
            comboBox.setSelectedIndex(optionArray.length);
            comboBox.repaint();
        }
        finally
        {
            ignoreChanges = wasIgnoring;
        }
    }

    /**
     * Returns the list of options for the combo box in string format.
     */
    public String getOptions()
    {
        return optionString;
    }

    /**
     * Comma delimited list of integers corresponding to -- and in the same
     * order as -- the options property. These are the values returned by
     * the getValue() method when the corresponding option is selected.
     */
    public void setOptionMap(String optString)
    {
        StringTokenizer st = new StringTokenizer(optString, OPTION_SEPARATOR);
        int[] newMapArray = new int[st.countTokens()];
        String nextToke = null;
        int i = 0;

        try
        {
            for (i = 0; i < newMapArray.length; i++)
            {
                // Unlike options, entries are trimmed here, so "10, 20" parses. With options
                // "Red,Green" and map "10,20", selecting Green gives Integer 20.
                nextToke = st.nextToken().trim();
                newMapArray[i] = Integer.parseInt(nextToke);
            }
            optionMapArray = newMapArray;
            optionMapString = optString;  // Only set if the whole thing
                                          // parses ok
        }
        catch (NumberFormatException nfe)
        {
            // i is the 0-based position of the entry that failed to parse. optionMapString keeps
            // its previous value.
            logError("INVALID INTEGER FOR optionMap[" + i + "] = " +
                       nextToke, nfe);
        }
    }

    /**
     * Returns the list of option map values for the combo box in string format.
     */
    public String getOptionMap()
    {
        return optionMapString;
    }

    /**
     * Flag passed along with each output event sent when the selected item
     * changes.
     */
    public boolean isTriggerOnEdit() { return triggerOnEdit; }
    public void setTriggerOnEdit(boolean b_) { triggerOnEdit = b_; }

    /**
     * Activates the combo box.
     */

    public boolean activate()
    {
        // Until this runs, both input events and user selections are dropped.
        ignoreChanges = false;
        return true;
    }

    /**
     * Called whenever we receive an event from the data engine.
     */

    public void inputEventReceived(WebLogicBeanEvent ev)
    {
        Object o = getEventValue(ev);
        if (ignoreChanges)
        {
            return;
        }
        if (o == null) // nothing to do that makes sense
        {
            return;
        }
        try
        {
            // Suppresses the item events caused by the selection changes below, so an incoming
            // value is not sent back out.
            ignoreChanges = true;
            if (o instanceof Integer)
            {
                // Integers are looked up as mapped values, or as positions when there is no map. A
                // value that matches nothing selects the blank entry.
                comboBox.setSelectedIndex(indexOf(((Integer) o).intValue()));
                comboBox.repaint();  // We're ignoring the state change event,
                                     // so we need to be sure to repaint
            }
            else if (o == ev.get(BEAN_NULL_PROPERTY))
            {
                // ev.get("NullValue") is compared by identity, so only that exact object clears
                // the selection.
                comboBox.setSelectedIndex(optionArray.length);  // Shove in
                                                                // extra " "
                comboBox.repaint();  // We're ignoring the state change event,
                                     // so we need to be sure to repaint
            }
            else
            {
                // Otherwise the value must equal an item. For an uneditable JComboBox, a value not
                // in the list leaves the selection unchanged.
                comboBox.setSelectedItem(o);
                comboBox.repaint();  // We're ignoring the state change event,
                                     // so we need to be sure to repaint
            }
        }
        finally
        {
            // Resetting to false is correct because the method has already returned if the flag
            // was true on entry.
            ignoreChanges = false;
        }
    }

    // Maps a value to a combo box index: its position in the option map if
    // one is set, otherwise an index into the options. Values that match
    // nothing map to the trailing blank entry at optionArray.length.

    private int indexOf(int i)
    {
        // With map {10,20}, indexOf(20) is 1 and indexOf(5) falls through to the blank index 2.
        // Without a map, i is used as a position, and an out-of-range i also gives the blank
        // index.
        if (optionMapArray != null)
        {
            for (int j = 0; j < optionMapArray.length; j++)
            {
                if (optionMapArray[j] == i)
                {
                    return j;
                }
            }
        }
        else if (optionArray != null)
        {
            if (i < 0 || i >= optionArray.length)
            {
                return optionArray.length;
            }
            return i;
        }
        else
        {
            // Reached only when neither options nor optionMap has been set.
            throw new IndexOutOfBoundsException("Option Array not " +
                                                "initialized");
        }
        return optionArray.length;
    }

    /**
     * Called whenever the value in the combo box changes (typically when the
     * user selects a new value).
     */

    public void itemStateChanged(ItemEvent e)
    {
        // Also drops events fired while this class is changing the selection itself.
        if (ignoreChanges || e.getStateChange() != ItemEvent.SELECTED)
        {
            return;  // early bailout
        }
        try
        {
            ignoreChanges = true;
            // A selection change produces both a deselect and a select ItemEvent, and only the
            // select event reaches this line.
            sendOutputEvent(getValue(), triggerOnEdit);
        }
        finally
        {
            ignoreChanges = false;
        }
    }

    /**
     * Returns the current value when asked for the output property; other
     * keys are looked up by the superclass.
     */
    public Object get(Object key)
    {
        if (key instanceof String)
        {
            // The key is matched against the output property name ignoring case.
            if (((String) key).equalsIgnoreCase(getOutputProperty()))
            {
                return getValue();
            }
        }
        return super.get(key);
    }

    /**
     * Returns the selected option, or its mapped integer when an option map
     * is set. Returns null if nothing matching is selected.
     */

    public Object getValue()
    {
        // The trailing blank falls outside both arrays, so selecting it gives null. With options
        // "Red,Green" and no map, index 2 gives null.
        int i = comboBox.getSelectedIndex();
        if (optionMapArray != null)
        {
            // A map shorter than the options gives null for options past its end.
            if (i >= 0 && i < optionMapArray.length)
            {
                return new Integer(optionMapArray[i]);
            }
        }
        else if (i >= 0 && i < optionArray.length)
        {
            return optionArray[i];
        }
        return null;
    }
}
