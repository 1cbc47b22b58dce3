package weblogic.cmp.rdbms.ui;

import com.sun.java.util.collections.Arrays;
import com.sun.java.util.collections.Comparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * <p>
 * 	<code>LeanTable</code> extends <code>JTable</code> to provide a table suitable
 * 	for use with a limited number of fixed columns. The biggest difference between
 *  <code>JTable</code> and <code>LeanTable</code> is how they size the columns.
 *  </p>
 */
@SuppressWarnings("serial")
public class LeanTable extends JTable
{

	// ---------------------------------------------------------------------
	// Debugging
	// ---------------------------------------------------------------------
	private static final boolean debug = Boolean.getBoolean("LeanTable.debug");

	// ---------------------------------------------------------------------
	// Default table values
	// ---------------------------------------------------------------------
	protected static final int DEFAULT_PREFERRED_VISIBLE_ROWS = 4;
	private int preferredVisibleRows = DEFAULT_PREFERRED_VISIBLE_ROWS;

	// ---------------------------------------------------------------------
	// Table cell renderers
	// ---------------------------------------------------------------------
	public static TableCellRenderer LEFT_ALIGNED_CELL_RENDERER = new BasicCellRenderer(SwingConstants.LEFT);
	public static TableCellRenderer RIGHT_ALIGNED_CELL_RENDERER = new BasicCellRenderer(SwingConstants.RIGHT);
	public static TableCellRenderer CENTERED_CELL_RENDERER = new BasicCellRenderer(SwingConstants.CENTER);
	/**
	 * One renderer instance is shared by every column of every table. Reassigning these public
	 * fields only affects columns created afterwards.
	 */
	public static TableCellRenderer DEFAULT_CELL_RENDERER = LEFT_ALIGNED_CELL_RENDERER;
	public static TableCellRenderer BOOLEAN_CELL_RENDERER = new LeanBooleanRenderer();

	// ---------------------------------------------------------------------
	// TableHeader renderers
	// ---------------------------------------------------------------------
	public static TableCellRenderer LEFT_ALIGNED_HEADER_RENDERER = new LeanHeaderRenderer(SwingConstants.LEFT);
	public static TableCellRenderer RIGHT_ALIGNED_HEADER_RENDERER = new LeanHeaderRenderer(SwingConstants.RIGHT);
	public static TableCellRenderer CENTERED_HEADER_RENDERER = new LeanHeaderRenderer(SwingConstants.CENTER);
	public static TableCellRenderer DEFAULT_HEADER_RENDERER = LEFT_ALIGNED_HEADER_RENDERER;

	// ---------------------------------------------------------------------
	// Column header widths
	// ---------------------------------------------------------------------
	private int[] headerWidths;
	private int headerHeight;

	// ---------------------------------------------------------------------
	// Column Sorting
	// ---------------------------------------------------------------------
	private TableColumn sortColumn;
	/**
	 * Only SORT_ASCENDING and SORT_DESCENDING are valid, and setSortDirection rejects anything
	 * else.
	 */
	private int sortDirection = SORT_DESCENDING;
	public static int SORT_ASCENDING = 1;
	public static int SORT_DESCENDING = 5;

	// ---------------------------------------------------------------------
	// Icons
	// ---------------------------------------------------------------------
	private static final Icon ascendingIcon = new BasicArrowIcon(SORT_ASCENDING);
	private static final Icon descendingIcon = new BasicArrowIcon(SORT_DESCENDING);

	// Gap between the header title label and the sort arrow icon.
	private static final int ICON_TEXT_GAP = 10;

	// ---------------------------------------------------------------------
	// Class exports
	// ---------------------------------------------------------------------
	public static Class stringClass;
	public static Class booleanClass;
	public static Class integerClass;

	// ---------------------------------------------------------------------
	// Cache some class types
	// ---------------------------------------------------------------------
	static
	{
		try
		{
			stringClass = Class.forName("java.lang.String");
			booleanClass = Class.forName("java.lang.Boolean");
			integerClass = Class.forName("java.lang.Integer");
		}
		catch (ClassNotFoundException cnfe)
		{
			// Don't sweat ... ;)
		}
	}

	// ---------------------------------------------------------------------
	// Event listeners
	// ---------------------------------------------------------------------
	private ColumnMouseListener columnMouseListener;
	private KeyListener keyListener;

	static class ColumnMouseListener extends MouseAdapter
	{
		private LeanTable table = null;

		ColumnMouseListener(LeanTable table)
		{
			this.table = table;
		}

		public void mousePressed(MouseEvent e)
		{
			// Sorting by header click works only if a Model subclass overrides getComparator. The
			// base Model always returns null.
			if (((Model)table.getModel()).getComparator() == null)
			{
				return;
			}

			JTableHeader thdr = table.getTableHeader();
			Point point = e.getPoint();
			int tcpoint = thdr.columnAtPoint(point);

			if (tcpoint == -1)
			{
				return;
			}

			TableColumn tc = table.getColumnAt(tcpoint);

			if (tc != null)
			{
				// A newly clicked column keeps the current direction. Clicking the sort column
				// again flips the direction.
				if (tc != table.getSortColumn())
				{
					table.setSortColumn(tc);
				}
				else
				{
					table.toggleSortDirection();
				}

				table.sort();
				// The header is repainted so the sort arrow moves to the clicked column.
				thdr.resizeAndRepaint();
			}
		}
	}

	// Runs a sort on the event dispatch thread.
	private Runnable sortRunner = new SortRunner();

	private class SortRunner implements Runnable
	{
		public void run()
		{
			sort();
		}
	}

	static class KeyListener extends KeyAdapter
	{
		private LeanTable table = null;

		KeyListener(LeanTable table)
		{
			this.table = table;
		}

		public void keyTyped(KeyEvent e)
		{
			char ch = e.getKeyChar();
			// The anchor of each selection model is used as the focused cell.
			int colIndex = table.getFocusedColumn();
			int rowIndex = table.getFocusedRow();

			// Typed keys are ignored while a cell is being edited and when nothing is anchored
			// (-1).
			if (table.isEditing() || rowIndex == -1 || colIndex == -1)
			{
				return;
			}

			// Key typed events carry no key code, so check the character
			if (ch == ' ')
			{
				table.toggleRow(rowIndex);
				return;
			}

			// The search starts one row below the focused row and wraps around, comparing
			// lowercase first characters. With 5 rows, focus on row 2 and 'b' typed, rows 3, 4, 0,
			// 1 and then 2 are checked, so the focused row comes last.
			table.selectPrefixedRow(rowIndex + 1, colIndex, Character.toLowerCase(ch));
		}
	}

	// ---------------------------------------------------------------------
	// Focus tracking
	// ---------------------------------------------------------------------
	public int getFocusedRow()
	{
		return getSelectionModel().getAnchorSelectionIndex();
	}

	public int getFocusedColumn()
	{
		return getColumnModel().getSelectionModel().getAnchorSelectionIndex();
	}

	private void toggleRow(int rowIndex)
	{
		if (isRowSelected(rowIndex))
		{
			deselectRow(rowIndex);
		}
		else
		{
			selectRow(rowIndex);
		}
	}

	private void selectPrefixedRow(int rowIndex, int colIndex, char ch)
	{
		TableModel m = getModel();
		int i = rowIndex;

		// First through the end
		for (i=rowIndex; i < getRowCount(); i++)
		{
			Object value = m.getValueAt(i,colIndex);
			String s = (value == null) ? null : value.toString();
			// Cells with a null value or an empty string can never match.
			if (s == null || s.length() <= 0)
			{
				continue;
			}

			if (ch == Character.toLowerCase(s.charAt(0)))
			{
				// selectRow only adds to the selection, so it is cleared first.
				clearSelection();
				selectRow(i);
				return;
			}
		}

		// Then the beginning to where we started
		for (i=0; i < rowIndex; i++)
		{
			Object value = m.getValueAt(i,colIndex);
			String s = (value == null) ? null : value.toString();
			if (s == null || s.length() <= 0)
			{
				continue;
			}

			if (ch == Character.toLowerCase(s.charAt(0)))
			{
				clearSelection();
				selectRow(i);
				return;
			}
		}
	}

	// ---------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------
	public LeanTable()
	{
		super();
		// Reordering is turned off so view column i stays model column i.
		// createDefaultColumnsFromModel, updateWrapperSizes and getColumnClass all use one index
		// for both.
		setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
		// In SINGLE_SELECTION mode, addRowSelectionInterval in selectRow replaces the selection
		// instead of extending it.
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTableHeader header = getTableHeader();
		header.setReorderingAllowed(false);
		header.addMouseListener(columnMouseListener = new ColumnMouseListener(this));
		addKeyListener(keyListener = new KeyListener(this));
	}

	public LeanTable(int preferredVisibleRows)
	{
		this();
		this.preferredVisibleRows = preferredVisibleRows;
	}

	// ---------------------------------------------------------------------
	// createDefaultColumnsFromModel
	//
	// Create default columns from the model. This is totally cosmetic.
	// We simply set the default header and cell renderers and leave the
	// rest up to the model.
	// ---------------------------------------------------------------------
	public void createDefaultColumnsFromModel()
	{
		// The superclass builds the columns first. Then each column gets one of the shared
		// renderers picked from its class, using the class of the value in row 0 at this moment.
		// An empty model gives Object, and with it the default renderers.
		super.createDefaultColumnsFromModel();

		Class numberClass;
		Class booleanClass;

		try
		{
			// We will check if a class is assignable from another class.
			// This will tell us if they are the same type of if one inherits
			// from the other.
			numberClass = Class.forName("java.lang.Number");
			booleanClass = Class.forName("java.lang.Boolean");
		}
		catch (Exception e)
		{
			numberClass = java.lang.Number.class;
			booleanClass = java.lang.Boolean.class;
		}

		for (int i=0; i < getColumnCount(); i++)
		{
			TableCellRenderer hRenderer;
			TableCellRenderer cRenderer;
			Class cClass = getColumnClass(i);

			// Booleans get a centred header and a check box. Numbers are right-aligned. Everything
			// else uses the DEFAULT_* renderers.
			if (booleanClass.isAssignableFrom(cClass))
			{
				hRenderer = CENTERED_HEADER_RENDERER;
				cRenderer = BOOLEAN_CELL_RENDERER;
			}
			else if (numberClass.isAssignableFrom(cClass))
			{
				hRenderer = RIGHT_ALIGNED_HEADER_RENDERER;
				cRenderer = RIGHT_ALIGNED_CELL_RENDERER;
			}
			else
			{
				hRenderer = DEFAULT_HEADER_RENDERER;
				cRenderer = DEFAULT_CELL_RENDERER;
			}

			TableColumn tc = getColumnAt(i);
			tc.setHeaderRenderer(hRenderer);
			tc.setCellRenderer(cRenderer);
		}
	}

	// ---------------------------------------------------------------------
	// Set/get preferred visible rows
	// ---------------------------------------------------------------------
	public void setPreferredVisibleRows(int visibleRows)
	{
		preferredVisibleRows = visibleRows;
		revalidate();
		repaint();
	}

	public int getPreferredVisibleRows()
	{
		return preferredVisibleRows;
	}

	// ---------------------------------------------------------------------
	// Get a row index for a given wrapper object. This is a good way to
	// get the row index for a wrapper so you can select it in a table. This
	// may be a bit heavyweight, but finding a wrapper requires a sequential
	// look at the wrapper which is also true for the vector that backs it up.
	// You can always keep track in your other data structures of where the
	// wrapper is in the table, but then you'd be doing two searches. I trust
	// that most folks will use this less frequently than they'd think.
	// ---------------------------------------------------------------------
	public int indexOf(Wrapper w)
	{
		return ((Model)getModel()).indexOf(w);
	}

	// ---------------------------------------------------------------------
	// Stop editing if a cell is being edited
	// ---------------------------------------------------------------------
	public void testRevokeEditor()
	{
		if (isEditing())
		{
			CellEditor editor = getCellEditor();

			if (editor != null)
			{
				editor.stopCellEditing();
			}
		}
	}

	// ---------------------------------------------------------------------
	// Update the size of table headers and determine the largest
	// per column width needed for the table header labels including the
	// sort icons and gap between header and icon.
	// ---------------------------------------------------------------------
	private void updateHeaderSizes()
	{
		JTableHeader header = getTableHeader();
		int i=0;

		Enumeration e = header.getColumnModel().getColumns();
		// Gives one width per column, indexed by position. It is only built while headerWidths is
		// null, either on first layout or after cleanup.
		headerWidths = new int[getColumnCount()];

		while (e.hasMoreElements())
		{
			TableColumn tc = (TableColumn)e.nextElement();
			TableCellRenderer renderer = tc.getHeaderRenderer();
			Object value = tc.getHeaderValue();

			// Row -1 is the header row. Each column must already have a header renderer, which
			// createDefaultColumnsFromModel sets.
			Component comp = renderer.getTableCellRendererComponent(this,value,false,false,-1,i);
			Dimension d = comp.getPreferredSize();

			// Determine required header width
			int width = d.width;

			// Add ascending icon width just as a safe bet
			width += ascendingIcon.getIconWidth();

			// Add text/icon gap
			width +=  ICON_TEXT_GAP;

			// Fat bias
			width += 2;

			headerWidths[i] = width;

			// Determine required header height
			headerHeight = Math.max(headerHeight, d.height);
			i++;
		}
	}

	// ---------------------------------------------------------------------
	// Update the size information for a given wrapper. We take the value
	// of each cell and calculate what its preferred size would be and track
	// the max for the containing column. Alas, we have an army of renderers
	// and editors that we need to query too.
	// ---------------------------------------------------------------------
	private void updateWrapperSizes(Wrapper w)
	{
		JTableHeader header = getTableHeader();
		int i=0;
		// w must already be in the model. Its row is used to read values and ask editability.
		int row = indexOf(w);
		Enumeration e = header.getColumnModel().getColumns();

		// Poll the renderers
		while (e.hasMoreElements())
		{
			TableColumn tc = (TableColumn)e.nextElement();
			TableCellRenderer renderer = tc.getCellRenderer();

			// Get renderer if none is set
			if (renderer == null)
			{
				renderer = getDefaultRenderer(getColumnClass(i));
			}

			Object value = getValueAt(row,i);
			Component comp = renderer.getTableCellRendererComponent(this,value,false,false,row,i);
			Dimension d = comp.getPreferredSize();
			// Cached widths only grow, so a cell that got shorter keeps its old width until the
			// wrapper is removed.
			w.widths[i] = Math.max(w.widths[i], d.width);

			// Poll editors if the cell is editable. It's quite possible
			// to have an editable cell that does not have a CellEditor.
			// Remember all of this is happening within the context of the
			// column instead just one cell.
			if (getModel().isCellEditable(row,i))
			{
				TableCellEditor editor = tc.getCellEditor();

				if (editor != null)
				{
					comp = editor.getTableCellEditorComponent(this,getValueAt(row,i),false,row,i);
					// The editor gets the table font so it is measured at the size it will show.
					comp.setFont(getFont());
					d = comp.getPreferredSize();
					w.widths[i] = Math.max(w.widths[i], d.width);
					// Only editors add to the row height. Renderer heights are not tracked, so
					// rows are as tall as the header unless an editor is taller.
					w.height = Math.max(w.height, d.height);
				}
			}

			i++;
		}
	}

	// ---------------------------------------------------------------------
	// Update column sizes based on data.
	// ---------------------------------------------------------------------
	protected void updateColumnSizes()
	{
		JTableHeader header = getTableHeader();
		int i=0;

		if (headerWidths == null)
		{
			updateHeaderSizes();
		}

		int height = headerHeight;

		Enumeration e = header.getColumnModel().getColumns();

		while (e.hasMoreElements())
		{
			TableColumn tc = (TableColumn)e.nextElement();
			int width = headerWidths[i];

			for (int x=0; x < getRowCount(); x++)
			{
				Wrapper w = wrapperAt(x);
				// A column is as wide as its header or its widest row. With a header of 80, rows
				// of 50 and 95, and an intercell width of 1, the width is 96. It becomes both the
				// minimum and the preferred width, so AUTO_RESIZE_ALL_COLUMNS cannot shrink it
				// below the content.
				width = Math.max(w.widths[i], width);
				height = Math.max(w.height, height);
			}

			width += getIntercellSpacing().width;
			tc.setMinWidth(width);
			tc.setPreferredWidth(width);
			i++;
		}

		// Now set the row heights
		setRowHeight(height);
	}

	// ---------------------------------------------------------------------
	// We override getPreferredSize to make sure that the horizontal
	// and vertical sizes reflect the displayed data.
	// ---------------------------------------------------------------------
	public Dimension getPreferredSize()
	{
		// This method may get called before the header widths have
		// been calculated.
		if (headerWidths == null)
		{
			updateHeaderSizes();
		}

		// Column sizes are recomputed on every call, which walks all rows and columns.
		updateColumnSizes();

		Dimension d = super.getPreferredSize();
		// Height covers every row. With 3 rows of height 16 and an intercell height of 1, it is 3
		// * 17 = 51.
		int height = getRowCount() * (getRowHeight() + getIntercellSpacing().height);
		return new Dimension(d.width, height);
	}

	// ---------------------------------------------------------------------
	// We override getMinimumSize to make sure that the horizontal
	// and vertical sizes related to the visible rows.
	// ---------------------------------------------------------------------
	public Dimension getMinimumSize()
	{
		Dimension d = super.getMinimumSize();
		// The minimum height follows preferredVisibleRows, not the data. With 4 rows of height 16
		// and a margin of 1, it is 68.
		d.height = preferredVisibleRows * (getRowHeight() + getRowMargin());
		return d;
	}

	// ---------------------------------------------------------------------
	// Size all columns to fit the table width.
	// ---------------------------------------------------------------------
	public void sizeColumnsToFit()
	{
		sizeColumnsToFit(-1);
	}

	// ---------------------------------------------------------------------
	// We override getPreferredScrollableViewportSize to make sure that the
	// horizontal and vertical sizes are based on the number of visible
	// rows and some default width.
	// ---------------------------------------------------------------------
	public Dimension getPreferredScrollableViewportSize()
	{
		Dimension d = super.getPreferredScrollableViewportSize();
		// A fixed width of 100 asks the viewport for little. The columns are stretched to the
		// viewport by AUTO_RESIZE_ALL_COLUMNS and held by their minimum widths.
		d.width = 100;
		d.height = preferredVisibleRows * (getRowHeight() + getIntercellSpacing().height);
		return d;
	}

	// -------------------------------------------------------------------------
	// Sort toggling
	// -------------------------------------------------------------------------
	public void toggleSortDirection()
	{
		// Any direction other than ascending flips to ascending.
		setSortDirection((sortDirection == SORT_ASCENDING) ? SORT_DESCENDING : SORT_ASCENDING);
	}

	// -------------------------------------------------------------------------
	// Sort direction setting
	// -------------------------------------------------------------------------
	public void setSortDirection(int direction)
	{
		// Setting the direction neither re-sorts nor repaints. Callers follow it with sort() and a
		// header repaint.
		if (direction != SORT_ASCENDING && direction != SORT_DESCENDING)
		{
			throw new IllegalArgumentException("Invalid sort direction '" + direction + "'");
		}

		sortDirection = direction;
	}

	// -------------------------------------------------------------------------
	// Sort direction retrieval
	// -------------------------------------------------------------------------
	public int getSortDirection()
	{
		return sortDirection;
	}

	// -------------------------------------------------------------------------
	// Sort column setting
	// -------------------------------------------------------------------------
	public void setSortColumn(TableColumn tc)
	{
		sortColumn = tc;
	}

	// -------------------------------------------------------------------------
	// Sort column retrieval
	// -------------------------------------------------------------------------
	public TableColumn getSortColumn()
	{
		return sortColumn;
	}

	// -------------------------------------------------------------------------
	// Is sort column
	// -------------------------------------------------------------------------
	public boolean isSortColumn(TableColumn tc)
	{
		// Columns are matched by identity.
		if (tc != sortColumn)
		{
			return false;
		}

		return true;
	}

	// -------------------------------------------------------------------------
	// Sort column index setting
	// -------------------------------------------------------------------------
	public void setSortColumnIndex(int index)
	{
		setSortColumn(getColumnAt(index));
	}

	// -------------------------------------------------------------------------
	// Sort column index retrieval
	// -------------------------------------------------------------------------
	public int getSortColumnIndex()
	{
		int index = -1;

		if (sortColumn != null)
		{
			// TableColumnModel.getColumnIndex throws IllegalArgumentException if the identifier is
			// not found. It returns the first match if identifiers repeat.
			index = getColumnIndex(sortColumn.getIdentifier());
		}

		return index;
	}

	// -------------------------------------------------------------------------
	// Is sort column by index
	// -------------------------------------------------------------------------
	public boolean isSortColumnIndex(int index)
	{
		if (index != getSortColumnIndex())
		{
			return false;
		}

		return true;
	}

	// ---------------------------------------------------------------------
	// Sort the table rows
	// ---------------------------------------------------------------------
	public void sort()
	{
		// Any edit is stopped before the rows move, so the editor is not left on a row that has
		// changed places.
		testRevokeEditor();
		Model model = (Model)getModel();
		// The selection is saved as wrappers before the reorder and found again afterwards,
		// because row indexes change with the sort.
		Wrapper[] selected = getSelectedWrappers();
		model.sort();
		tableChanged(new TableModelEvent(getModel()));
		clearSelection();

		if (selected != null)
		{
			selectWrappers(selected);
		}
	}

	// ---------------------------------------------------------------------
	// Sort later on the event dispatch thread.
	// ---------------------------------------------------------------------
	public void sortLater()
	{
		// Can be called from any thread. Each call queues one more sort on the event dispatch
		// thread.
		SwingUtilities.invokeLater(sortRunner);
	}

	// ---------------------------------------------------------------------
	// Add a wrapper to the table model and ajust columns accordingly.
	// ---------------------------------------------------------------------
	public void addWrapper(Wrapper w)
	{
		Model model = (Model)getModel();
		// The row count before the add is the new row's index, which the insert event and the
		// scroll use.
		int size = getRowCount();

		testRevokeEditor();

		// The wrapper is added before it is measured, because updateWrapperSizes finds its row
		// through indexOf.
		model.addWrapper(w);
		updateWrapperSizes(w);

		tableChanged(new TableModelEvent(model, size, size, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));

		// Horizontal bias is huge problem here. If the current column
		// sums less than the viewport, we go to shits, so we need to
		// call sizeColumnsToFit to make sure we scale the window to
		// wide. An example of this is removing all wrappers in the table.
		sizeColumnsToFit();
		resizeAndRepaint();
		scrollToRow(size);
	}

	// ---------------------------------------------------------------------
	// Update a wrapper for a given object.
	// ---------------------------------------------------------------------
	public void updateWrapperFor(Object object)
	{
		Wrapper w;
		if ((w = getObjectWrapper(object)) != null)
		{
			updateWrapper(w);
		}
	}

	// ---------------------------------------------------------------------
	// Update a wrapper and make sure things are redisplayed nicely
	// ---------------------------------------------------------------------
	public void updateWrapper(Wrapper w)
	{
		Model model = (Model)getModel();
		int rowIndex = getWrapperRow(w);

		testRevokeEditor();

		// The update() hook runs before measuring, so widths reflect the refreshed values.
		w.update();

		updateWrapperSizes(w);

		tableChanged(new TableModelEvent(model, rowIndex, rowIndex, TableModelEvent.ALL_COLUMNS));

		// Horizontal bias is huge problem here. If the current column
		// sums less than the viewport, we go to shits, so we need to
		// call sizeColumnsToFit to make sure we scale the window to
		// wide. An example of this is removing all wrappers in the table.
		sizeColumnsToFit();
		resizeAndRepaint();
	}

	// ---------------------------------------------------------------------
	// Resize and repaint the table together with its header.
	// ---------------------------------------------------------------------
	public void resizeAndRepaint()
	{
		// The header is refreshed too, so its widths and sort arrow stay current.
		super.resizeAndRepaint();
		JTableHeader thdr = getTableHeader();

		if (thdr != null)
		{
			thdr.resizeAndRepaint();
		}
	}

	// ---------------------------------------------------------------------
	// Insert a wrapper at a specific row.
	// ---------------------------------------------------------------------
	public void insertWrapperAt(Wrapper w, int index)
	{
		Model model = (Model)getModel();

		testRevokeEditor();
		// index must lie between 0 and the row count. Vector.insertElementAt throws otherwise.
		model.insertWrapperAt(w, index);

		updateWrapperSizes(w);
		tableChanged(new TableModelEvent(model, index, index, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		sizeColumnsToFit();
		resizeAndRepaint();
	}

	// ---------------------------------------------------------------------
	// Get the wrapper at the specific row.
	// ---------------------------------------------------------------------
	public Wrapper wrapperAt(int index)
	{
		Model model = (Model)getModel();
		return model.wrapperAt(index);
	}

	// ---------------------------------------------------------------------
	// Get the row for a given wrapper.
	// ---------------------------------------------------------------------
	public int getWrapperRow(Wrapper w)
	{
		// Matches by identity and returns -1 when the wrapper is not in the table.
		for (int i=0; i < getRowCount(); i++)
		{
			if (w == wrapperAt(i))
			{
				return i;
			}
		}

		return -1;
	}

	// ---------------------------------------------------------------------
	// Get the selected row.
	// ---------------------------------------------------------------------
	public int getSelectedRow()
	{
		int[] selected = getSelectedRows();
		// getSelectedRows is in ascending order, so this is the lowest selected row, or -1 when
		// nothing is selected.
		int index = (selected.length == 0) ? -1 : selected[0];
		int rval = -1;

		if (index != -1 && isRowSelected(index))
		{
			rval = index;
		}

		return rval;
	}

	// ---------------------------------------------------------------------
	// Scroll to the wrapper at the specified index
	// ---------------------------------------------------------------------
	public void scrollToRow(int row)
	{
		Rectangle rect = getCellRect(row, 0, false);

		if (rect != null)
		{
			scrollRectToVisible(rect);
		}
	}

	// ---------------------------------------------------------------------
	// Scroll to a wrapper if we can find us.
	// ---------------------------------------------------------------------
	public void scrollToWrapper(Wrapper w)
	{
		Model m = (Model)getModel();
		int index = m.indexOf(w);

		if (index != -1)
		{
			scrollToRow(index);
		}
	}

	// ---------------------------------------------------------------------
	// Select a row and scroll to it
	// ---------------------------------------------------------------------
	public void selectRow(int row)
	{
		addRowSelectionInterval(row, row);
		scrollToRow(row);
	}

	// ---------------------------------------------------------------------
	// Select a list of rows.
	// ---------------------------------------------------------------------
	public void selectRows(int rows[])
	{
		for (int i=0; i < rows.length; i++)
		{
			addRowSelectionInterval(rows[i], rows[i]);
		}

		// Scroll to the first one just once
		if (rows.length > 0)
		{
			scrollToRow(rows[0]);
		}
	}

	// ---------------------------------------------------------------------
	// Deselect a row
	// ---------------------------------------------------------------------
	public void deselectRow(int row)
	{
		removeRowSelectionInterval(row, row);
	}

	// ---------------------------------------------------------------------
	// Deselect a list of rows
	// ---------------------------------------------------------------------
	public void deselectRows(int rows[])
	{
		for (int i=0; i < rows.length; i++)
		{
			deselectRow(rows[i]);
		}
	}

	// ---------------------------------------------------------------------
	// Select a wrapper if we can find a match.
	// ---------------------------------------------------------------------
	public void selectWrapper(Wrapper w)
	{
		Model model = (Model)getModel();
		int index = model.indexOf(w);

		if (index != -1)
		{
			selectRow(index);
			scrollToRow(index);
		}
	}

	// ---------------------------------------------------------------------
	// Deselect a wrapper if we can find a match.
	// ---------------------------------------------------------------------
	public void deselectWrapper(Wrapper w)
	{
		Model model = (Model)getModel();
		int index = model.indexOf(w);

		if (index != -1)
		{
			deselectRow(index);
		}
	}

	// ---------------------------------------------------------------------
	// Select a list of wrappers.
	// ---------------------------------------------------------------------
	public void selectWrappers(Wrapper rows[])
	{
		for (int i=0; i < rows.length; i++)
		{
			selectWrapper(rows[i]);
		}
	}

	// ---------------------------------------------------------------------
	// Deselect a list of wrappers
	// ---------------------------------------------------------------------
	public void deselectWrappers(Wrapper rows[])
	{
		for (int i=0; i < rows.length; i++)
		{
			deselectWrapper(rows[i]);
		}
	}

	// ---------------------------------------------------------------------
	// Find a wrapper by looking for a matching object.
	// ---------------------------------------------------------------------
	public int indexOfWrapperFor(Object object)
	{
		int count = getRowCount();

		for (int i=0; i < count; i++)
		{
			Wrapper w = wrapperAt(i);
			// The wrapped object is matched by identity, not equals().
			if (object == w.getObject())
			{
				return i;
			}
		}

		return -1;
	}

	// ---------------------------------------------------------------------
	// Find a wrapper by looking for a matching object.
	// ---------------------------------------------------------------------
	public Wrapper getObjectWrapper(Object object)
	{
		int index = indexOfWrapperFor(object);
		return (index >= 0) ? wrapperAt(index) : null;
	}

	// ---------------------------------------------------------------------
	// Get the selected wrapper.
	// ---------------------------------------------------------------------
	public Wrapper getSelectedWrapper()
	{
		Wrapper rval = null;
		int index = getSelectedRow();

		if (index != -1)
		{
			rval = wrapperAt(index);
		}

		return rval;
	}

	// ---------------------------------------------------------------------
	// Get the list of selected wrappers. If nothing is selected, this
	// method returns an array of zero length. (prevents null pointers)
	// ---------------------------------------------------------------------
	public Wrapper[] getSelectedWrappers()
	{
		// A zero-length array is returned when nothing is selected, never null.
		int[] indices = getSelectedRows();
		Wrapper[] wrappers = new Wrapper[indices.length];

		for (int i=0; i < indices.length; i++)
		{
			wrappers[i] = wrapperAt(indices[i]);
		}

		return wrappers;
	}

	// ---------------------------------------------------------------------
	// Remove a wrapper for a given object if we can find it.
	// ---------------------------------------------------------------------
	public void removeWrapperFor(Object object)
	{
		int index = indexOfWrapperFor(object);

		if (index != -1)
		{
			removeWrapperAt(index);
		}
	}

	// ---------------------------------------------------------------------
	// Remove a given wrapper if we can find it.
	// ---------------------------------------------------------------------
	public void removeWrapper(Wrapper w)
	{
		int index = getWrapperRow(w);

		if (index != -1)
		{
			removeWrapperAt(index);
		}
	}

	// ---------------------------------------------------------------------
	// Remove the specified wrapper. All wrappers underneath are adjusted to
	// consume the exposed row.
	// ---------------------------------------------------------------------
	public void removeWrapperAt(int index)
	{
		testRevokeEditor();
		Model model = (Model)getModel();
		model.removeWrapperAt(index);
		// Column sizes are worked out again from the remaining rows before the table is told about
		// the delete.
		updateColumnSizes();
		tableChanged(new TableModelEvent(getModel(), index, index, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
		sizeColumnsToFit();
		resizeAndRepaint();
	}

	// ---------------------------------------------------------------------
	// Remove the selected wrapper. We imply single mode selection.
	// ---------------------------------------------------------------------
	public void removeSelectedWrapper()
	{
		int index = getSelectedRow();

		if (index != -1)
		{
			removeWrapperAt(index);
		}
	}

	// ---------------------------------------------------------------------
	// Empty all wrappers to restore the table to a pristine state.
	// ---------------------------------------------------------------------
	public void empty()
	{
		// Does nothing on an empty table. Otherwise every wrapper is cleaned up by the model.
		if (getRowCount() > 0)
		{
			testRevokeEditor();
			Model model = (Model)getModel();
			model.empty();
			updateColumnSizes();
			tableChanged(new TableModelEvent(getModel()));
			sizeColumnsToFit();
			resizeAndRepaint();
		}
	}

	// ---------------------------------------------------------------------
	// Column helpers
	// ---------------------------------------------------------------------
	public int getColumnIndex(Object identifier)
	{
		return getColumnModel().getColumnIndex(identifier);
	}

	public TableColumn getColumnAt(int column)
	{
		return getColumnModel().getColumn(column);
	}

	public Class getColumnClass(int column)
	{
		return getModel().getColumnClass(column);
	}

	// ---------------------------------------------------------------------
	// Redirect ToolTip calls to the multi-line tool tip.
	// ---------------------------------------------------------------------
	public JToolTip createToolTip()
	{
		JToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);
		return tip;
	}

	// -------------------------------------------------------------------------
	// Compare two values according to the current sort direction. These are
	// helpers for the comparators of the models.
	// -------------------------------------------------------------------------
	public int order(String one, String two)
	{
		// Ascending uses the natural String order, and descending reverses it. Neither argument
		// may be null.
		return (sortDirection == SORT_ASCENDING) ? one.compareTo(two) : two.compareTo(one);
	}

	public int order(Boolean one, Boolean two)
	{
		return order(one.booleanValue(), two.booleanValue());
	}

	public int order(boolean one, boolean two)
	{
		if (one == two)
		{
			return 0;
		}
		else if (sortDirection == SORT_ASCENDING)
		{
			// Ascending puts false before true, and descending puts true first.
			return one ? 1 : -1;
		}
		else
		{
			return one ? -1 : 1; 	// sortDirection == SORT_DESCENDING
		}
	}

	public int order(int one, int two)
	{
		if (one == two)
		{
			return 0;
		}
		else if (sortDirection == SORT_ASCENDING)
		{
			// Equal values give 0. For unequal values the sign flips with sortDirection.
			return (one > two) ? 1 : -1;
		}
		else
		{
			return (one > two) ? -1 : 1;	// sortDirection == SORT_DESCENDING
		}
	}

	public int order(Long one, Long two)
	{
		return order(one.longValue(), two.longValue());
	}

	public int order(long one, long two)
	{
		if (one == two)
		{
			return 0;
		}
		else if (sortDirection == SORT_ASCENDING)
		{
			return (one > two) ? 1 : -1;
		}
		else
		{
			return (one > two) ? -1 : 1;	// sortDirection == SORT_DESCENDING
		}
	}

	public int order(Double one, Double two)
	{
		return order(one.doubleValue(), two.doubleValue());
	}

	public int order(double one, double two)
	{
		if (one == two)
		{
			return 0;
		}
		else if (sortDirection == SORT_ASCENDING)
		{
			return (one > two) ? 1 : -1;
		}
		else
		{
			return (one > two) ? -1 : 1;	// sortDirection == SORT_DESCENDING
		}
	}

	// -------------------------------------------------------------------------
	// Clean up
	// -------------------------------------------------------------------------
	public void cleanup()
	{
		if (debug) System.out.println("LeanTable.cleanup");
		// The model is emptied and released, so the table cannot take rows after this.
		Model m = (Model)getModel();
		m.cleanup();
		headerWidths = null;
		sortColumn = null;
		columnMouseListener = null;
		keyListener = null;
	}

	// ---------------------------------------------------------------------
	// A basic boolean cell renderer
	// ---------------------------------------------------------------------
	public static class BasicBooleanRenderer extends JCheckBox implements TableCellRenderer
	{
		private Border noFocusBorder;
		private Color unselectedForeground;
		private Color unselectedBackground;

		public BasicBooleanRenderer()
		{
			super();
			setOpaque(true);
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setBorder(noFocusBorder);
			setHorizontalAlignment(CENTER);
		}

		public void setForeground(Color c)
		{
			super.setForeground(c);
			// The caller's colors are remembered as the unselected colors.
			// getTableCellRendererComponent goes through super.setForeground and
			// super.setBackground so per-cell colors never overwrite them.
			unselectedForeground = c;
		}

		public void setBackground(Color c)
		{
			super.setBackground(c);
			unselectedBackground = c;
		}

		public void updateUI()
		{
			super.updateUI();
			// Clearing the remembered colors after a look-and-feel change makes rendering fall
			// back to the table's own colors.
			setForeground(null);
			setBackground(null);
		}

		public Component getTableCellRendererComponent(	JTable table,
														Object obj,
														boolean selected,
														boolean editFocus,
														int row,
														int column	)
		{
			if (selected)
			{
				super.setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			}
			else
			{
				super.setForeground(unselectedForeground != null ? unselectedForeground : table.getForeground());
				super.setBackground(unselectedBackground != null ? unselectedBackground : table.getBackground());
			}

			setFont(table.getFont());

			if (editFocus)
			{
				setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

				// Focus colors are used only on editable cells. Other focused cells get just the
				// highlight border.
				if (table.isCellEditable(row, column))
				{
					super.setForeground(UIManager.getColor("Table.focusCellForeground"));
					super.setBackground(UIManager.getColor("Table.focusCellBackground"));
				}
			}
			else
			{
				setBorder(noFocusBorder);
			}

			// A null value shows unchecked. Any other non-Boolean value throws ClassCastException.
			setSelected(obj != null ? ((Boolean)obj).booleanValue() : false);
			return this;
		}

		// -------------------------------------------------------------------------
		// Redirect ToolTip calls to the multi-line tool tip.
		// -------------------------------------------------------------------------
		public JToolTip createToolTip()
		{
			JToolTip tip = new MultiLineToolTip();
			tip.setComponent(this);
			return tip;
		}
	}

	// ---------------------------------------------------------------------
	// A BasicBooleanRenderer that shows cells that are not editable as
	// neither selected nor focused
	// ---------------------------------------------------------------------
	public static class LeanBooleanRenderer extends BasicBooleanRenderer
	{
		public Component getTableCellRendererComponent(	JTable table,
														Object obj,
														boolean selected,
														boolean editFocus,
														int row,
														int column	)
		{
			// Cells that are not editable always draw as unselected and unfocused. The base Model
			// makes no cell editable, so boolean cells keep plain colors unless a subclass
			// overrides isCellEditable.
			boolean editable = table.getModel().isCellEditable(row, column);
			selected = editable ? selected : false;
			editFocus = editable ? editFocus : false;
			return super.getTableCellRendererComponent(table, obj, selected, editFocus, row, column);
		}
	}

	// ---------------------------------------------------------------------
	// Basic table cell renderer
	// ---------------------------------------------------------------------
	public static class BasicCellRenderer extends DefaultTableCellRenderer
	{
		public BasicCellRenderer()
		{
			super();
			setHorizontalAlignment(LEFT);
		}

		public BasicCellRenderer(int align)
		{
			super();
			setHorizontalAlignment(align);
		}

		public JToolTip createToolTip()
		{
			JToolTip tip = new MultiLineToolTip();
			tip.setComponent(this);
			return tip;
		}
	}

	// ---------------------------------------------------------------------
	// A simple table cell renderer
	// ---------------------------------------------------------------------
	public static class LeanCellRenderer extends BasicCellRenderer
	{
		public LeanCellRenderer()
		{
			super();
		}

		public LeanCellRenderer(int align)
		{
			super(align);
		}

		public Component getTableCellRendererComponent(	JTable table,
														Object obj,
														boolean selected,
														boolean editFocus,
														int row,
														int column	)
		{
			// Is editable?
			boolean editable = table.getModel().isCellEditable(row, column);
			return super.getTableCellRendererComponent(table, obj, selected, editFocus, row, column);
		}
	}

	// ---------------------------------------------------------------------
	// A basic enhanced table header renderer. This class handles sort
	// direction stuff.
	// ---------------------------------------------------------------------
	public static class LeanHeaderRenderer extends DefaultTableCellRenderer
	{
		public LeanHeaderRenderer()
		{
			this(LEFT);
		}

		public LeanHeaderRenderer(int align)
		{
			super();
			setHorizontalAlignment(align);
			// LEADING puts the title before the arrow, separated by ICON_TEXT_GAP, which is the
			// same gap updateHeaderSizes reserves.
			setHorizontalTextPosition(LEADING);
			setIconTextGap(ICON_TEXT_GAP);
			Border border = UIManager.getBorder("TableHeader.cellBorder");

			// This changes the global UIManager defaults: the look-and-feel border gets 4 pixels
			// of padding on each side. The check stops later constructions from nesting another
			// layer.
			if (!(border instanceof CompoundBorder))
			{
				Border empty = new EmptyBorder(0, 4, 0, 4);
				UIManager.getDefaults().put("TableHeader.cellBorder", new CompoundBorder(border, empty));
			}
		}

		public Component getTableCellRendererComponent(	JTable table,
														Object obj,
														boolean selected,
														boolean editFocus,
														int row,
														int column 	)
		{
			if (table != null)
			{
				// Take the colors and font from the current table header
				Component comp = table.getTableHeader();

				if (comp != null)
				{
					setForeground(comp.getForeground());
					setBackground(comp.getBackground());
					setFont(comp.getFont());
				}
			}

			setText((obj == null) ? "" : obj.toString());
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));

			// Icon stuff
			Icon icon = null;
			// Assumes the header belongs to a LeanTable whose model is a Model.
			LeanTable ltable = (LeanTable)table;
			Model model = (Model)ltable.getModel();
			Comparator comparator = model.getComparator();

			if (comparator != null)
			{
				TableColumn column_ = ltable.getColumnAt(column);

				if (ltable.getSortColumn() == column_)
				{
					int direction = ltable.getSortDirection();
					icon = (direction == SORT_ASCENDING) ? ascendingIcon : descendingIcon;
				}
			}

			// A null icon must be set on columns that are not the sort column, because this one
			// renderer is reused across columns and would otherwise keep the last arrow.
			setIcon(icon);
			return this;
		}
	}

	// ---------------------------------------------------------------------
	// Wrapper
	//
	// A wrapper holds the display values of one row together with the
	// object it represents and the sizes needed to display it. The model
	// stores the wrappers in a Vector.
	// ---------------------------------------------------------------------
	public static class Wrapper
	{
		/**
		 * elements holds display values, widths holds cached pixel widths per column, and height
		 * holds the tallest editor seen. All are sized by the column count given to the
		 * constructor.
		 */
		protected Object[] elements;
		protected Object object;
		protected int[] widths;
		protected int height;

		public Wrapper(Object object, int columns)
		{
			this.object = object;
			this.elements = new Object[columns];
			this.widths = new int[columns];
		}

		// ---------------------------------------------------------------------
		// Quick method for setting values of a display cell.
		// ---------------------------------------------------------------------
		public void setElementAt(Object object, int column)
		{
			elements[column] = object;
		}

		// ---------------------------------------------------------------------
		// Quick method for getting the value of a display cell.
		// ---------------------------------------------------------------------
		public Object elementAt(int column)
		{
			return elements[column];
		}

		// ---------------------------------------------------------------------
		// Get the object field.
		// ---------------------------------------------------------------------
		public Object getObject()
		{
			return object;
		}

		// ---------------------------------------------------------------------
		// Set the object field.
		// ---------------------------------------------------------------------
		public void setObject(Object object)
		{
			this.object = object;
		}

		// ---------------------------------------------------------------------
		// Called by updateWrapper before the row is redisplayed. Does nothing
		// by default.
		// ---------------------------------------------------------------------
		public void update()
		{
		}

		// ---------------------------------------------------------------------
		// Clean up
		// ---------------------------------------------------------------------
		public void cleanup()
		{
			// After this, elementAt and setElementAt throw, and updateWrapperSizes must not see
			// this wrapper again.
			for (int i=0; i < elements.length; i++)
			{
				setElementAt(null, i);
			}

			object = null;
			elements = null;
			widths = null;
		}
	}

	/**
	 * Table model holding one Wrapper per row in a Vector. Every LeanTable method casts getModel()
	 * to this class, so a LeanTable must be given a Model or a subclass of it. Row order is the
	 * Vector's order, and sort() rewrites it in place.
	 */
	public static class Model extends AbstractTableModel
	{
		private Vector vector;
		private String[] columnNames;

		public Model(String[] names)
		{
			this(names, 10);
		}

		public Model(String[] names, int capacity)
		{
			this.vector = new Vector(capacity);
			this.columnNames = names;
		}

		// ---------------------------------------------------------------------
		// Get the comparator for this model. The default is to simply return
		// null.
		// ---------------------------------------------------------------------
		public Comparator getComparator()
		{
			return null;
		}

		// ---------------------------------------------------------------------
		// Sort the wrappers. We simply make an array of the Vectors contents
		// and sort that. Once sorted, each wrapper is put back into the
		// Vector so that anything depending on the order of the Vector's
		// contents (say by calling indexOf) continues to operate as expected.
		// ---------------------------------------------------------------------
		public void sort()
		{
			// The comparator is handed the Vector's elements, so it must compare Wrapper objects.
			// The default null leaves the rows in insertion order, and header clicks then do
			// nothing.
			Comparator comparator = getComparator();

			// Return if we can't go any further
			if (comparator == null)
			{
				return;
			}

			// Get contents into an array
			Object[] array = new Object[getRowCount()];
			// The Vector is copied to an array, sorted, and written back in place, so indexOf and
			// wrapperAt see the new order.
			vector.copyInto(array);

			// Sort it as an array
			Arrays.sort(array, comparator);

			// Update vector with sorted array contents
			for (int i=0; i < array.length; i++)
			{
				vector.setElementAt(array[i], i);
			}
		}

		// ---------------------------------------------------------------------
		// Add a wrapper to the model.
		// ---------------------------------------------------------------------
		public void addWrapper(Wrapper w)
		{
			vector.addElement(w);
		}

		// ---------------------------------------------------------------------
		// Insert a wrapper at the specified index.
		// ---------------------------------------------------------------------
		public void insertWrapperAt(Wrapper w, int index)
		{
			vector.insertElementAt(w, index);
		}

		// ---------------------------------------------------------------------
		// Get the wrapper for the given row.
		// ---------------------------------------------------------------------
		public Wrapper wrapperAt(int row)
		{
			Wrapper w = null;

			try
			{
				// Vector.elementAt throws for a negative or too-large row. This method returns
				// null for such a row instead of throwing.
				w = (Wrapper)vector.elementAt(row);
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
			}

			return w;
		}

		// ---------------------------------------------------------------------
		// 	Get the row index of a wrapper.
		//
		// 	this method is a good way to get the row index for a wrapper so you
		// 	can select it in a table. This may be a bit heavyweight, but finding a
		// 	wrapper requires a sequential look at the wrapper which is also true
		// 	for the vector that backs it up. You can always keep track in your
		// 	other data structures of where the wrapper is in the table, but then
		// 	you'd be doing two searches. I trust that most folks will use this
		// 	less frequently than they'd think.
		// ---------------------------------------------------------------------
		public int indexOf(Wrapper w)
		{
			// Vector.indexOf matches by equals(), unlike getWrapperRow and indexOfWrapperFor,
			// which match by identity.
			return w != null ? vector.indexOf(w) : -1;
		}

		// ---------------------------------------------------------------------
		// Remove a wrapper at the specific row.
		// ---------------------------------------------------------------------
		public void removeWrapperAt(int row)
		{
			Wrapper w = wrapperAt(row);
			// The wrapper's fields are nulled before it leaves the Vector, so a caller must not
			// reuse a removed wrapper.
			w.cleanup();
			vector.removeElementAt(row);
		}

		// ---------------------------------------------------------------------
		// Empty! Cleanup all the wrappers.
		// ---------------------------------------------------------------------
		public void empty()
		{
			// The count is read once because each removal shrinks the Vector. With 3 rows this
			// calls removeWrapperAt(0) three times, and each call shifts the remaining rows up.
			int count = getRowCount();

			for (int i=0; i < count; i++)
			{
				removeWrapperAt(0);
			}
		}

		// ---------------------------------------------------------------------
		// Get the column count to make the model happy.
		// ---------------------------------------------------------------------
		public int getColumnCount()
		{
			// Wrappers must be built with this same column count, because widths and elements are
			// indexed by column.
			return columnNames.length;
		}

		// ---------------------------------------------------------------------
		// Get the row count to make the model happy.
		// ---------------------------------------------------------------------
		public int getRowCount()
		{
			return vector.size();
		}

		// ---------------------------------------------------------------------
		// Get the value at a specific row and column to make the model happy.
		// The vector is checked for the wrapper that matches the row and the
		// wrapper gives the value for the column.
		// ---------------------------------------------------------------------
		public Object getValueAt(int row, int column)
		{
			try
			{
				// Any failure gives null: a row out of range, a column past the wrapper's array,
				// or a wrapper whose arrays were cleared by cleanup.
				return ((Wrapper)vector.elementAt(row)).elementAt(column);
			}
			catch (Exception e)
			{
				return null;
			}
		}

		// ---------------------------------------------------------------------
		// Get the column name to make the model happy.
		// ---------------------------------------------------------------------
		public String getColumnName(int column)
		{
			return columnNames[column];
		}

		// ---------------------------------------------------------------------
		// Get the class type for a given column.
		// ---------------------------------------------------------------------
		public Class getColumnClass(int col)
		{
			try
			{
				// The column class comes from the value in row 0 at the time of the call. An empty
				// model or a null value there gives Object.class, because the NullPointerException
				// is caught. The class can therefore change as rows are added, removed or sorted.
				return getValueAt(0,col).getClass();
			}
			catch (Exception e)
			{
				return java.lang.Object.class;
			}
		}

		// ---------------------------------------------------------------------
		// No cell is editable by default.
		// ---------------------------------------------------------------------
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		// ---------------------------------------------------------------------
		// Set the value for a cell. The wrapper of the row is modified. Of
		// course, this should never get called unless something is editable.
		// ---------------------------------------------------------------------
		public void setValueAt(Object value, int row, int column)
		{
			((Wrapper)vector.elementAt(row)).setElementAt(value, column);
		}

		// ---------------------------------------------------------------------
		// Clean up
		// ---------------------------------------------------------------------
		public void cleanup()
		{
			// After this the model has no Vector and no names, so the model and its table cannot
			// be used again.
			empty();
			vector = null;
			columnNames = null;
		}
	}
}
