package weblogic.library.beans;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;

/** 
  * Scroll pane wrapping a JTable whose contents are driven by a
  * JfcTableAdapter.
  */

public class JfcTable extends JScrollPane
{
    private JTable theTable;
    private JfcTableAdapter tableAdapter;

    public JfcTable()
    {
        setForeground(Color.black);
        setBackground(Color.white);
        theTable = new JTable();
        // Single selection means the adapter only ever has one row to send.
        theTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        theTable.setRowSelectionAllowed(true);
        // The preferred visible area is 350 by 100 pixels.
        theTable.setPreferredScrollableViewportSize(new Dimension(350, 100));
        theTable.setBorder(null);
        setViewportView(theTable);
        // With the header in the column header view, it stays visible while the rows scroll.
        setColumnHeaderView(theTable.getTableHeader());
        getViewport().setBackingStoreEnabled(true);
        Border border = UIManager.getBorder("Table.scrollPaneBorder");
        setBorder(border);
        // The adapter is created here and bound to the table. All the event properties below
        // delegate to it.
        tableAdapter = new JfcTableAdapter();
        tableAdapter.setJTable(theTable);
    }

    
    /** 
      * By default, if a query returns only one result, that result is
      * automatically selected.  Set this to false if a single result should
      * not be selected automatically.
      */

    public void setSelectIfUnique(boolean b)
    {
        // Takes effect on the next rowset displayed, not on rows already shown.
        tableAdapter.setSelectIfUnique(b);
    }

    public boolean isSelectIfUnique()
    {
        return tableAdapter.isSelectIfUnique();
    }

    /**
     * Set the name of the field in input events that should be searched for
     * to find new content to display (equivalently the query selector).
     * Overrides the default set of fields listed in the WebLogicBean ancestor
     * class.
     * @param eventName The name of the property.
     */
    public void setInputEvent(String eventName)
    {
        tableAdapter.setInputEvent(eventName);
    }

    /**
     * Gets the property that this object uses to select input event values.
     * @return String The property name.
     */
    public String getInputEvent()
    {
        return tableAdapter.getInputEvent();
    }

    /**
     * Sets table adapter's outputEvent property to name.
     * @param name the output event name
     */
    public void setOutputEvent(String name)
    {
        tableAdapter.setOutputEvent(name);
    }

    /**
     * Return value of tableAdapter's outputEvent property.
     * @return String value
     */
    public String getOutputEvent()
    {
        return tableAdapter.getOutputEvent();
    }


    /**
     * Get a reference to the {@link JfcTableAdapter}
     * @return the enclosed table adapter
     */
    public WebLogicBean getWebLogicBean()
    {
        // The adapter is the WebLogicBean that receives input and sends output. The scroll pane
        // itself is not one.
        return tableAdapter;
    }
}
