/*
 * Shows rowsets in a JTable and publishes the chosen row. Input events and InfoBus data-item
 * events all pass through updateDataSet, which unwraps ImmediateAccess values down to a
 * RowsetAccess and hands it to displayRowset; that clears the table, fills columns and rows, and
 * keeps the rowset. A row selection then reaches valueChanged, which asks getRow for a fresh
 * cursor at that row and sends it as an output event. setJTable must run before any data arrives,
 * since the table and its model are used without null checks.
 */
package weblogic.library.beans;

import java.awt.Component;
import java.awt.Cursor;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.Vector;

import javax.infobus.ColumnNotFoundException;
import javax.infobus.DataItemAddedEvent;
import javax.infobus.DataItemChangeEvent;
import javax.infobus.DataItemDeletedEvent;
import javax.infobus.DataItemRevokedEvent;
import javax.infobus.DuplicateColumnException;
import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBusPropertyMap;
import javax.infobus.RowsetAccess;
import javax.infobus.RowsetCursorMovedEvent;
import javax.infobus.RowsetValidationException;
import javax.infobus.ScrollableRowsetAccess;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Displays rowsets received as input events in a JTable and sends the
 * selected row as an output event.
 */
public class JfcTableAdapter extends WebLogicBean
        implements ListSelectionListener, InfoBusPropertyMap, Serializable
{
    private JTable table;
    private Vector results = new Vector();
    private DefaultTableModel dataModel;
    /**
     * Header names read by the model's getColumnName; displayRowset fills them before any column
     * is added, and clear sets them to null.
     */
    String[] columnNames;
    /**
     * True while clear runs, so the selection events it causes are not sent out.
     */
    private boolean clearing = false;
    /**
     * Index of the last row sent out; it is -1 after clear, so the next selection of any row, row
     * 0 included, is sent.
     */
    private int lastRow = -1;
    private boolean selectIfUnique = true;
    /**
     * Rowset shown now, kept so that getRow can open cursors on it.
     */
    private transient RowsetAccess rowSet;

    /**
     * Moves the selection listener from any earlier table to this one, and installs a fresh
     * read-only model whose header names come from columnNames rather than from the column
     * identifiers.
     */
    public void setJTable(JTable jt)
    {
        if (table != null)
        {
            table.getSelectionModel().removeListSelectionListener(this);
        }
        table = jt;
        table.getSelectionModel().addListSelectionListener(this);
        dataModel = new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }

            public String getColumnName(int column)
            {
                return columnNames[column];
            }

        };
        table.setModel(dataModel);
    }

    public JTable getJTable()
    {
        return table;
    }

    public void setSelectIfUnique(boolean b)
    {
        selectIfUnique = b;
    }

    public boolean isSelectIfUnique()
    {
        return selectIfUnique;
    }

    public void inputEventReceived(WebLogicBeanEvent wble)
    {
        // A "displayColumns" Vector in the event limits and orders the shown columns; when it is
        // absent, every rowset column is shown.
        Vector v = (Vector) wble.get("displayColumns");
        updateDataSet(getEventValue(wble), v);
    }

    public void dataItemAdded(DataItemAddedEvent diae)
    {
        verbose("dataItemAdded " + diae);
        updateDataSet(diae.getChangedItem(),
                      (Vector) diae.getProperty("displayColumns"));
    }

    public void dataItemDeleted(DataItemDeletedEvent diae)
    {
        verbose("dataItemDeleted " + diae);
        updateDataSet(diae.getChangedItem(),
                      (Vector) diae.getProperty("displayColumns"));
    }

    public void dataItemRevoked(DataItemRevokedEvent diae)
    {
        verbose("WebLogicBean: dataItemRevoked " + diae);
        updateDataSet(diae.getChangedItem(),
                      (Vector) diae.getProperty("displayColumns"));
    }

    public void rowsetCursorMoved(RowsetCursorMovedEvent e)
    {
        //Don't consider this to indicate change to result set.
    }

    /**
     * Null values are ignored. An ImmediateAccess is unwrapped and checked again, so one that
     * wraps a rowset is displayed; any other type throws a RuntimeException.
     */
    public void updateDataSet(Object o, Vector colNames)
    {
        if (o != null)
        {
            if (o instanceof RowsetAccess)
            {
                displayRowset((RowsetAccess) o, colNames); // o is a RowSet
            }
            else if (o instanceof ImmediateAccess)
            {
                updateDataSet(((ImmediateAccess) o).getValueAsObject(),
                              colNames);
            }
            else
            {
                throw new RuntimeException("Unexpected Data Type: " +
                                           o.getClass());
            }
        }
    }

    private void displayRowset(RowsetAccess rowSet, Vector colNames)
    {
        // clear sets rowSet to null, so the new rowset is stored only after it.
        clear();
        this.rowSet = rowSet;
        verbose("displayRowset: " + rowSet);
        int noCols;
        RowsetAccess cursor = rowSet;
        try
        {
            if (colNames == null)
            {
                noCols = rowSet.getColumnCount();
                columnNames = new String[noCols];
                for (int i = 0; i < noCols; i++)
                {
                    // Rowset columns are numbered from 1, so table column 0 takes the name of
                    // rowset column 1.
                    columnNames[i] = rowSet.getColumnName(i + 1);
                }

            }
            else
            {
                noCols = colNames.size();
                columnNames = new String[noCols];
                colNames.copyInto(columnNames);
            }
            // columnNames is filled first because the table asks the model's getColumnName for
            // header text as each column is added.
            for (int i = 0; i < columnNames.length; i++)
            {
                dataModel.addColumn(columnNames[i]);
            }

            //Set up cursor
            if (rowSet instanceof ScrollableRowsetAccess)
            {
                // A scrollable rowset is read through a new cursor of its own, leaving the kept
                // rowset for getRow; any other rowset is read directly, and getRow returns null
                // for it.
                cursor = ((ScrollableRowsetAccess) rowSet).newCursor();
            }

            //Add rows
            int noRows = 0;
            while (cursor.hasMoreRows())
            {
                cursor.next();
                noRows++;
                String[] columns = new String[noCols];
                for (int i = 0; i < noCols; i++)
                {
                    Object o = cursor.getColumnItem(columnNames[i]);
                    if (o == null)
                    {
                        // Empty cells are shown as empty Strings.
                        columns[i] = "";
                    }
                    else if (o instanceof ImmediateAccess)
                    {
                        // ImmediateAccess cells show their presentation string with a null locale;
                        // other objects use toString.
                        columns[i] = ((ImmediateAccess) o)
                                .getPresentationString(null);
                    }
                    else
                    {
                        columns[i] = o.toString();
                    }
                }
                dataModel.addRow(columns);
            }

            //Select rows if there is only one correct choice
            if (noRows == 1 && selectIfUnique)
            {
                // This selection fires valueChanged, which sends row 0 at once, because lastRow is
                // -1 after clear.
                table.setRowSelectionInterval(0, 0);
            }
        }
        catch (SQLException e)
        {
            // Failures are logged, not thrown; rows added before the failure stay in the table.
            logError(e);
        }
        catch (RowsetValidationException rve)
        {
            logError(rve);
        }
        catch (ColumnNotFoundException cnfe)
        {
            logError(cnfe);
        }
        catch (DuplicateColumnException dce)
        {
            logError(dce);
        }

    }


    /**
     * i is the zero-based table row index and is passed to absolute(i + 1). Each call makes a new
     * cursor. The result is null for non-scrollable rowsets or when positioning fails.
     */
    public RowsetAccess getRow(int i)
    {
        if (rowSet instanceof ScrollableRowsetAccess)
        {
            ScrollableRowsetAccess cursor = ((ScrollableRowsetAccess) rowSet)
                    .newCursor();
            try
            {
                if (cursor.absolute(i + 1))
                {
                    return cursor;
                }
            }
            catch (RowsetValidationException e1)
            {
            }
            catch (SQLException e2)
            {
            }
        }
        return null;
    }

    public void clear()
    {

        if (table.getRowCount() > 0 || table.getColumnCount() > 0)
        {
            // Set around clearSelection so that valueChanged ignores the events it causes.
            clearing = true;
            table.clearSelection();
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            Vector rowData = new Vector();
            Vector columnIds = new Vector();
            rowData.addElement(new Vector());
            // An empty column list removes every column; the one empty row passed with it is then
            // dropped by setNumRows(0).
            model.setDataVector(rowData, columnIds);
            model.setNumRows(0);
            columnNames = null;
            lastRow = -1;
            rowSet = null;
            table.validate();
            table.repaint();
            clearing = false;

        }
    }

    /**
     * Sends the newly selected row as an output event.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if (table.getSelectionModel().isSelectionEmpty() || clearing)
        {
            return;
        }
        final int row = table.getSelectedRow();
        // row != lastRow keeps repeated events for the same selection from sending it again; for
        // example, once row 2 is sent, further events while row 2 stays selected do nothing.
        if (table.getRowCount() > 0 && row >= 0 && row != lastRow)
        {
            Component c = table.getTopLevelAncestor();
            Cursor old = (c != null) ? c.getCursor() : null;
            if (c != null)
            {
                // Shows a wait cursor on the window while the row is fetched and sent, then
                // restores the earlier cursor.
                c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
            sendOutputEvent(getRow(row));
            lastRow = row;
            if (c != null)
            {
                c.setCursor(old);
            }
        }
    }
}
