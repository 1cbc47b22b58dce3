package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import weblogic.admin.AdminColors;
import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.T3Cnsl;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.ui.jfc.JfcLabel;
import weblogic.ui.jfc.JfcLabeledChoice;
import weblogic.ui.jfc.JfcMenuItem;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * An implementation of ManagedPropertyJfcTable that can support any
 * number of rows or columns. It also supports adding and deleting rows.
 */
public class ManagedPropertyVertJfcTable extends ManagedPropertyJfcTable
	implements weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener,
					weblogic.ui.def.UsesPopupMenuDef,
					ActionListener
{
	private static final boolean debug = false;
	/**
	 * Floor for column widths set by adjustToMaxText.
	 */
	private static final int MINIMUM_COLUMN_WIDTH = 30;

	private VertTableModel        myDataModel;
	private Color myModifiableColor;
	/**
	 * Row under the mouse when the popup opened; rowAtPoint gives -1 when the click is below the
	 * last row.
	 */
	private int   myClickedRow;

	// if true, we've never been initialized, so we try to set
	// up the columns when the contents change
	private boolean       myNeverAdjusted;
	
	public Color getModifiableColor()
	{
		return(myModifiableColor);
	}

	public ManagedPropertyVertJfcTable()
	{
		super();
		setBackground(AdminColors.adminColors[0]);
	}

	/**
	 * Prepares the table for display.  Builds a table model suited to
	 * the property's value and sets up the columns.
	 * @param prop the ManagedPropertyDef for which this table is assigned
	 * to display.
	 */
	public void populate(BaseManagedPropertyDef prop)
	{
		// Modify type bits as used here: 1 allows adding rows, 2 allows editing cells, 4 allows
		// deleting rows.
		super.populate(prop);
		if (prop instanceof ManagedPropertyDef)
		{
			ManagedPropertyDef def = (ManagedPropertyDef)prop;

			int modifyType = def.getModifyType();

			Object dataObj = def.getValue();

			if (!(dataObj instanceof Object[]))
			{
				// A Dictionary becomes key/value rows; any other non-array value gives null, and
				// no model is built.
				dataObj = convertValueToArray(def);
			}
			Object[] data = (Object[])dataObj;

			if (data!=null)
			{
				// rows may be added or deleted
				if (((modifyType & ModifyType.ModifyAdd) != 0)
							|| ((modifyType & ModifyType.ModifyDelete) != 0))
				{
					setPopupMenu(getPropertiesContainer().getPropertyDisplayPopup());
				}

				if (data instanceof BaseManagedPropertyDef[])
				{
					//if we have 1D array data
					myDataModel = new PropsTableModel(this, data, ((modifyType & ModifyType.ModifyChange) != 0));
				}
				else if (data instanceof Object[][])
				{
					//if we have varying sized array data
					myDataModel = new ManyColsTableModel(this, data, ((modifyType & ModifyType.ModifyChange) != 0));
				}
				else
				{
					//otherwise we have one item arrays
					myDataModel = new ArrayTableModel(this, data, ((modifyType & ModifyType.ModifyChange) != 0));
				}

				// the columns are built by setUpColumns()
				setAutoCreateColumnsFromModel(false);
				// With the flag cleared, setModel creates no default columns, so setUpColumns does
				// not add a second set.
				setModel(myDataModel);
				setUpColumns(def);
			}
		} 
	} /* end populate() */
		
	/**
	 * Builds one column per model column, choosing renderer, editor and editability from row 0
	 * only. With no rows nothing is built, and myNeverAdjusted makes update retry.
	 */
	private void setUpColumns(ManagedPropertyDef def)
	{
		int num_columns = myDataModel.getColumnCount();
		int num_rows = myDataModel.getRowCount();

		if (num_rows > 0)
		{
			JfcLabel label = new JfcLabel();
			label.setBorder(new EtchedBorder());

			for (int i = 0;i < num_columns;i++)
			{
				PropertyTableCellRenderer cellRenderer;
				DefaultCellEditor cellEditor;
				ManagedPropertyJfcTextField mpjText;

				// we check the type of the first row, and if it is boolean,
				// we use the appropriate renderer and editor for choices
				if ( (num_rows > 0) && (myDataModel.getValueAt(0, i) instanceof Boolean) )
				{
					JfcLabeledChoice choice = new JfcLabeledChoice();
					choice.setBorder(new EtchedBorder());
					if ((def.getModifyType() & ModifyType.ModifyChange) != 0)
						choice.setEnabled(true);
					else
						choice.setEnabled(false);
					cellRenderer = new PropertyTableCellRenderer(this, choice);

					// The editor reports to this table only when row 0 of the column is editable.
					ManagedPropertyJfcChoice mpjChoice = new ManagedPropertyCheckBoxForCellEditor(this, def);

					if (myDataModel.isCellEditable(0,i))
					{
						mpjChoice.addModifiablePropertyDisplayListener(this);
						choice.setEnabled(true);
					}

					cellEditor = new DefaultCellEditor(mpjChoice);
				}
				else
				{
					cellRenderer = new PropertyTableCellRenderer(this, label);

					mpjText = new ManagedPropertyTextForCellEditor(this, def);

					if (myDataModel.isCellEditable(0,i))
					{
						mpjText.addModifiablePropertyDisplayListener(this);
						mpjText.setMyProperty(this.getProperty());
					}

					cellEditor = new DefaultCellEditor(mpjText);
				}

				cellRenderer.setBackgroundColor(getBackground());

				if ( (def.getModifyType() & ModifyType.ModifyChange) != 0 )
					cellRenderer.setToolTipText(I18nString.create(ConsoleI18nKey.DOUBLE_CLICK_TO_EDIT).getLocalizedString());

				// Editing starts on a double click, matching the tooltip.
				cellEditor.setClickCountToStart(2);
				// Model index i with an initial width of 20; adjustToMaxText resizes it later.
				TableColumn colPeer = new TableColumn(i,20, cellRenderer, cellEditor);

				addColumn(colPeer);
			}
			
			myNeverAdjusted = false;
		}
		else
		{
			// there was no data, we need to try again when the contents change.
			myNeverAdjusted = true;
		}
	}

	/**
	 * Turns a Dictionary into an Object[n][2] of {key, value} in enumeration order and stores it
	 * back into the property, so later reads find an array. An empty Dictionary gives
	 * Object[0][2]; any other value gives null and leaves the property unchanged.
	 */
	public Object[] convertValueToArray(ManagedPropertyDef def)
	{
		Object[][] retval;
		Object dataObj = def.getValue();
		if (dataObj instanceof Dictionary)
		{
			Dictionary dictionary = (Dictionary)dataObj;
			retval = new Object[dictionary.size()][2];
			Enumeration keys = dictionary.keys();
			int counter=0;
			while(keys.hasMoreElements())
			{
				Object key = keys.nextElement();
				retval[counter][0] = key;
				retval[counter][1] = dictionary.get(key);

				counter++;
			}
		}
		else
		{
			retval = null;
		}
		if (retval != null)
		{
			def.setValue(retval);
		}
		return(retval);

	}

	/**
	 * Refills the table from the property's value.  We first use setRows()
	 * to change the values, then report any change in the row count to
	 * the table and allow it to perform the redrawing.
	 * @param prop the ManagedPropertyDef from which we get the values to put
	 * into the table.
	 */
	public boolean update(BaseManagedPropertyDef prop)
	{
		// Requires populate to have built myDataModel.
		ManagedPropertyDef def = (ManagedPropertyDef)prop;
		int num_rows = myDataModel.getRowCount();
		Object dataObj = def.getValue();

		if (!(dataObj instanceof Object[]))
		{
			dataObj = convertValueToArray(def);
		}
		// Null here when the value is neither an array nor a Dictionary.
		Object[] data = (Object[])dataObj;

		boolean changed = myDataModel.setRows(data);
		int newRowCount = myDataModel.getRowCount();

		if (newRowCount > num_rows)
		{
			myDataModel.fireTableRowsInserted(num_rows, newRowCount-1);
		}
		else if (newRowCount < num_rows)
		{
			myDataModel.fireTableRowsDeleted(newRowCount, num_rows-1);
		}

		// Columns are first built here when populate saw no rows; changed is forced true so the
		// caller relays out.
		if (myNeverAdjusted)
		{
			setUpColumns(def);
			changed = true;
		}

		if (!getFixedColWidths() && myDataModel.getRowCount() > 0)
		{
			// adjust the column widths to the new data
			adjustToMaxText();
			myNeverAdjusted = false;
		}

		// rows that were made modifiable are reset
		if (myDataModel.anyRowsModifiable())
		{
			// Rows made editable by "AddRow" lose that state once fresh data arrives, and the
			// colors are reapplied.
			myDataModel.cancelRowsModifiable();
			setModifiableBackground(T3Cnsl.getDefaultConsole().getConsoleTopPanel().getModifiablePropertyBackgroundColor());
		}

		repaint();

		return(changed);
	} /* end update() */

	/**
	 * Totals the preferred widths of all columns, each plus the
	 * intercell spacing, and returns this total.
	 * @returns int - The total combined width needed for the table.
	 */
	public int getPreferredTableWidth()
	{
		int tableWidth=0;
		int intercellSpacing=this.getIntercellSpacing().width;

		TableColumnModel cm = getColumnModel();
		for (int i=0; i<cm.getColumnCount(); i++)
			tableWidth+=getPreferredWidth(i)+intercellSpacing;

		return tableWidth;
	}

	/**
	 * Goes through all the columns and determines the minimum column width.
	 * Totals all these minimum column widths and returns this total.
	 * @returns int - The total combined minimum width needed for the table.
	 */
	public int getMinimumTableWidth()
	{
		int tableWidth=0;
		TableColumnModel cm = getColumnModel();
		int intercellSpacing=this.getIntercellSpacing().width;

		for (int i=0; i<cm.getColumnCount(); i++)
			tableWidth+=cm.getColumn(i).getMinWidth()+intercellSpacing;

		return tableWidth;
	}

	/**
	 * Fits the columns into the given width. If the preferred widths fit,
	 * every column but the last gets its preferred width and the last one
	 * takes the remaining space. Otherwise the table is sized to the
	 * given width.
	 */
	public void setTableWidth(int tableWidth)
	{
		int minWidth=0;
		int intercellSpacing=this.getIntercellSpacing().width;

		TableColumnModel cm = getColumnModel();

		int numCols=cm.getColumnCount();

		// total the preferred widths of all columns
		for (int i=0; i<numCols; i++)
			minWidth+=getPreferredWidth(i);

		if (minWidth<=tableWidth)
		{
			int totalUsedWidth=0;

			for (int i=0; i<numCols-1; i++)
			{
				cm.getColumn(i).setPreferredWidth(getPreferredWidth(i));
				totalUsedWidth+=getPreferredWidth(i)+intercellSpacing;
			}

			// the last column takes what is left
			if (numCols > 0)
				cm.getColumn(numCols-1).setPreferredWidth(tableWidth-totalUsedWidth);
		}
		else
		{
			this.setSize(new Dimension(tableWidth, this.getHeight()));
		}
	}

	/**
	 * Called when we are added to a Container. We try to adjust our
	 * row height to conform to other nearby elements. Sets all columns to
	 * the width their text requires.
	 */
	public void addNotify()
	{
		// getGraphics gives null until the table is displayable, so text measuring has to follow
		// super.addNotify.
		super.addNotify();
		adjustRowHeight();
		adjustToMaxText();
	}

	/**
	 * Finds the maximum length of text in the data for each column
	 * and sets the cell width of each column to fit all the text.
	 * Always sets the preferred width on all columns.
	 */
	public void adjustToMaxText()
	{
		int currentWidth, maxWidth;
		boolean resized = false;
		TableColumn col;
		Graphics myGraphics;
		FontMetrics myFontMetrics;
		TableColumnModel cm=getColumnModel();
		int leftBuffer = 3;
		int rightBuffer = 3;
		int numCols=cm.getColumnCount();

		for (int i=0; i<numCols; i++)
		{
			currentWidth = getPreferredWidth(i);
			col = cm.getColumn(i);

			// Starting value; the widest cell can only raise it.
			maxWidth = MINIMUM_COLUMN_WIDTH; // want at least a minimum width for all columns

			if ( (myGraphics = getGraphics()) != null)
			{
				if ( (myFontMetrics = myGraphics.getFontMetrics()) != null)
				{
					// check all row values for the text width
					for (int j=0; j<getRowCount(); j++)
					{
						int currentColWidth = 0;
						Object objectAt = myDataModel.getValueAt(j, i);
						if (objectAt == null)
						{
							objectAt = "";
						}

						if (objectAt instanceof Boolean)
						{
							// Booleans show as check boxes, so a fixed width is used instead of
							// text.
							currentColWidth = 40;
						}
						else
						{
							
							// Property elements are measured by their value, not by the element
							// itself.
							if (objectAt instanceof BaseManagedPropertyDef)
							{
								//then we have an array of arrays
								//so retrieve the actual value
								objectAt = ((BaseManagedPropertyDef)objectAt).getValue();
							}
							if (objectAt instanceof BaseManagedObjectDef) {
								// managed objects report their own
								// display width
								currentColWidth = getDisplayWidth(j, i);
							}
							else
							{
								currentColWidth = myFontMetrics.stringWidth(objectAt.toString());
							}
						}
						maxWidth = Math.max(maxWidth, currentColWidth + leftBuffer + rightBuffer);
						
						// Stored on every row, so with zero rows the stored preferred width of the
						// column stays as it was.
						setPreferredWidth(i, Math.max(maxWidth, MINIMUM_COLUMN_WIDTH));
					}
					// The column is never set below its minimum width.
					int newWidth = Math.max(getPreferredWidth(i), getMinimumWidth(i));

					if (currentWidth != newWidth)
					{
						resized = true;
					}
					// this sets the cell width of the table cell for display
					col.setPreferredWidth(newWidth);
				}
				// getGraphics hands out a new context on each call, so each one is disposed.
				myGraphics.dispose();
			}
		}

		// don't do this if nothing changed.
		if (resized) invalidate();

	} /* end adjustToMaxText() */

	/**
	 * Implements the method from ManagedPropertyJfcTable to determine if
	 * any part of the table can be user edited.
	 */
	public boolean isValueUserModifiable()
	{
		// Only ModifyChange counts; the property must be a ManagedPropertyDef.
		ManagedPropertyDef def = (ManagedPropertyDef)getProperty();

		if  ( (def.getModifyType() & ModifyType.ModifyChange) != 0)
			return true;
		else
			return false;
	}

	/**
	 * Implements the method from UsesPopupMenuDef.  This method is called before
	 * a popup menu is given control so that the menu item can know which
	 * row was clicked.
	 */
	public void prePopup(MouseEvent e)
	{
		myClickedRow=rowAtPoint(new Point(e.getX(), e.getY()));

		if (getProperty() instanceof ManagedPropertyDef)
		{
			ManagedPropertyDef def = (ManagedPropertyDef)getProperty();
			weblogic.ui.def.ContainerDef m;
			m = getPopupMenu();
			// The menu is rebuilt on every popup so its items follow the current modify type.
			m.removeAll();

			if ( (def.getModifyType() & ModifyType.ModifyAdd) != 0)
			{
				I18nStringDef menuItemText = I18nString.create("AddRow","Add a row to the table");
				JfcMenuItem menuItem = new JfcMenuItem(menuItemText);
				menuItem.addActionListener(this);
				menuItem.setActionCommand("AddRow");
				m.add(menuItem,null);
			}
			if ( (def.getModifyType() & ModifyType.ModifyDelete) != 0)
			{
				I18nStringDef menuItemText = I18nString.create("DeleteRow","Delete this row");
				JfcMenuItem menuItem = new JfcMenuItem(menuItemText);
				menuItem.addActionListener(this);
				menuItem.setActionCommand("DeleteRow");
				m.add(menuItem,null);
			}

			// send the selection highlights for the previous selected cells
			// back to deselected
			clearSelection();
		}
	}

	/**
	 * Implements the action listener method for the Add and Delete menu
	 * items associated with this table.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		String command = ae.getActionCommand();

		if( (command.equals("AddRow"))
			|| (command.equals("DeleteRow")) )
		{
			if (command.equals("AddRow"))
			{
				// The new row is inserted at the clicked row, made editable, colored and put into
				// edit.
				myDataModel.tableRowsInserted(myClickedRow, myClickedRow);
				myDataModel.setRowEditable(myClickedRow, true);
				setModifiableBackground(T3Cnsl.getDefaultConsole().getConsoleTopPanel().getModifiablePropertyBackgroundColor());
				setEditingRow(myClickedRow);
			}
			else if (command.equals("DeleteRow"))
			{
				myDataModel.tableRowsDeleted(myClickedRow, myClickedRow);
			}

			repaint();

			Vector listeners = getMPDListeners();

			for (int i=0; i<listeners.size(); i++)
				((ModifiablePropertyDisplayListener)(listeners.elementAt(i))).propertyStateChange(this, ManagedPropertyJfcTable.VALIDATED, null);
		}
	}

	/**
	 * Gets the data held by the model and returns an array of Objects
	 * with the contents of the table.
	 * @return Object - the array of Objects containing the table contents.
	 */
	public Object getValue()
	{
		//Note: -1 here indicates that all rows should go into this array
		return myDataModel.reconstituteRows(-1);
	}

	/**
	 * Called when the user cancels the editing of the table.
	 */
	public void undo()
	{
		// restore the model's saved copy of the original values
		// and redraw
		myDataModel.restoreValues();
		repaint();
	}

	/**
	 * Set the background color of modifiable rows to the color
	 * given by <i>color</i>. Each column is checked for
	 * modifiability and the color is not set if the cell is not
	 * modifiable.
	 * @param color the Color to make the background of all the
	 * user-modifiable cells.
	 */
	public void setModifiableBackground(Color color)
	{
		myModifiableColor = color;

		int modifyType = ((ManagedPropertyDef)(this).getProperty()).getModifyType();

		// if something is modifiable, set the color
		if (  ( (modifyType & ModifyType.ModifyChange) != 0)
			|| (myDataModel.anyRowsModifiable())  )
		{
			// color the renderers of the editable columns
			TableColumnModel cm = getColumnModel();
			for (int i=0; i<getColumnCount(); i++)
			{
				if (myDataModel.isCellEditable(0,i))
				{
					PropertyTableCellRenderer r = (PropertyTableCellRenderer)cm.getColumn(i).getCellRenderer();
					r.setBackgroundColor(color);
				}
			}
		}
	}

	/*  Implement ModifiablePropertyDisplayListener methods  */

	/**
	 * Propagate the cell renderer's or editor's state change to our
	 * own listeners.
	 * @param def ModifiablePropertyDisplayDef that sent the event: the cell's renderer or editor.
	 * @param status int state that identifies its status id.
	 * @param errMsg error message, if any.
	 */
	public void propertyStateChange(ModifiablePropertyDisplayDef def,
												int status, String errMsg)
	{
		// The original source is forwarded, so listeners see the cell editor rather than this
		// table.
		Vector vec = getMPDListeners();
		for (int i=0; i<vec.size(); i++)
			((ModifiablePropertyDisplayListener)(vec.elementAt(i))).propertyStateChange(def, status, errMsg);
	} /* end propertyStateChange() */


} /* end class ManagedPropertyVertJfcTable */
