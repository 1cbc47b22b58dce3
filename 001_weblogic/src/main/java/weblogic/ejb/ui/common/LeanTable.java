/*
 * A Swing table whose rows are Wrapper objects held in a Vector-backed Model, with click-to-sort
 * headers, keyboard row selection and column widths sized to their content. Each Wrapper caches
 * its per-column cell values, the widest rendered width measured for each column and the tallest
 * editor height. updateWrapperSizes fills those caches whenever a row is added, inserted or
 * updated, and updateColumnSizes combines them with cached header widths to set column and row
 * sizes. Row changes go through LeanTable methods that commit any open edit, change the Model,
 * fire a TableModelEvent, then resize and repaint. Sorting only takes effect when a Model subclass
 * returns a comparator, which can use the order helpers to respect the table's current direction.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.Arrays;
import com.sun.java.util.collections.Comparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import javax.swing.JLabel;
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

import weblogic.gui.MultiLineToolTip;

/**
 * A streamlined JTable with sortable columns whose rows are backed by wrappers.
 */
public class LeanTable extends JTable implements Cleanable {

    //=================================================
    // Static constants and class fields
    //=================================================

    private static final boolean debug = Boolean.getBoolean("LeanTable.debug");

    /**
     * Row count used for both the minimum height and the preferred viewport height until a
     * constructor or setPreferredVisibleRows changes it.
     */
    protected static final int DEFAULT_PREFERRED_VISIBLE_ROWS = 4;
    private                int preferredVisibleRows           = DEFAULT_PREFERRED_VISIBLE_ROWS;

    /**
     * Renders a cell by only modifying the alignment bits of the default renderer.
     */
    public static TableCellRenderer LEFT_ALIGNED_CELL_RENDERER   = new BasicCellRenderer(SwingConstants.LEFT);
    /**
     * Shared renderer instances: every LeanTable and every column that uses one of these reuses
     * the same component, which DefaultTableCellRenderer reconfigures for each cell it paints.
     */
    public static TableCellRenderer RIGHT_ALIGNED_CELL_RENDERER  = new BasicCellRenderer(SwingConstants.RIGHT);
    public static TableCellRenderer CENTERED_CELL_RENDERER       = new BasicCellRenderer(SwingConstants.CENTER);

    /**
     * The default renderer for most cells.
     */
    public static TableCellRenderer DEFAULT_CELL_RENDERER        = LEFT_ALIGNED_CELL_RENDERER;

    /**
     * The default renderer for cells containing booleans.  Implemented
     * as a checkbox.
     */
    public static TableCellRenderer BOOLEAN_CELL_RENDERER        = new LeanBooleanRenderer();

    /**
     * Renders the header using formatting similar to JTableHeader's
     * default implementation, but uses the provided alignment to
     * modify the horizontal label position.
     */
    public static TableCellRenderer LEFT_ALIGNED_HEADER_RENDERER  = new LeanHeaderRenderer(SwingConstants.LEFT);
    /**
     * Building these header renderers during class initialization runs the LeanHeaderRenderer
     * constructor, so the global TableHeader.cellBorder default is rewritten as soon as LeanTable
     * is loaded.
     */
    public static TableCellRenderer RIGHT_ALIGNED_HEADER_RENDERER = new LeanHeaderRenderer(SwingConstants.RIGHT);
    public static TableCellRenderer CENTERED_HEADER_RENDERER      = new LeanHeaderRenderer(SwingConstants.CENTER);


    /**
     * The default renderer for the header
     */
    public static TableCellRenderer DEFAULT_HEADER_RENDERER      = LEFT_ALIGNED_HEADER_RENDERER;


    //=================================================
    // Private fields
    //=================================================

    private int[]            headerWidths;
    /**
     * Running maximum of header renderer heights, taken by updateHeaderSizes and used by
     * updateColumnSizes as the lowest allowed row height.
     */
    private int              headerHeight;
    /**
     * Column whose header shows the sort arrow; null until set, and compared by identity in
     * isSortColumn and in the header renderer.
     */
    private TableColumn      sortColumn;

    /**
     * Starts descending, and clicking a different header keeps the current direction, so a first
     * click sorts descending; only a second click on the same header toggles it.
     */
    private int              sortDirection     = SORT_DESCENDING;

    /**
     * Sort ascending
     */
    public static int SORT_ASCENDING  = 1;

    /**
     * Sort descending
     */
    public static int SORT_DESCENDING = SORT_ASCENDING + 4;

    /**
     * SORT_DESCENDING evaluates to 5, so the two directions stay distinct and setSortDirection
     * rejects every other int. These arrows are shared by all tables, and updateHeaderSizes also
     * uses one as a fixed-size placeholder to reserve room for the arrow.
     */
    private static final Icon ascendingIcon  = new BasicArrowIcon(SORT_ASCENDING);
    private static final Icon descendingIcon = new BasicArrowIcon(SORT_DESCENDING);

    /**
     * Space between header text and arrow; set on every header label and added into each measured
     * header width.
     */
    private static final int ICON_TEXT_GAP = 10;

    /**
     * The constructor registers these listeners and keeps them in these fields so that cleanup can
     * drop the references.
     */
    private ColumnMouseListener columnMouseListener;

    private KeyListener keyListener;

    /**
     * One Runnable reused by every sortLater call; each run sorts with whatever column and
     * direction are current when the event thread reaches it.
     */
    private Runnable sortRunner = new SortRunner();

    private class SortRunner implements Runnable {
        public void run() {
            sort();
        }
    }

    static {
        // Fills the public Class fields declared below; a ClassNotFoundException would leave them
        // null, though these java.lang classes are always loadable.
        try {
            stringClass  = Class.forName("java.lang.String");
            booleanClass = Class.forName("java.lang.Boolean");
            integerClass = Class.forName("java.lang.Integer");
        }
        catch (ClassNotFoundException castle) { }
    }

    public static Class stringClass;
    public static Class booleanClass;
    public static Class integerClass;


    //=================================================
    // Constructors
    //=================================================

    public LeanTable () {
        // AUTO_RESIZE_ALL_COLUMNS spreads extra width over every column, on top of the minimum
        // widths that updateColumnSizes sets.
        super();

        setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);

        // With single selection, the addRowSelectionInterval call in selectRow replaces the
        // selection instead of adding to it, so while this mode stands, selectRows and
        // selectWrappers end with only the last row selected.
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JTableHeader tableHeader = getTableHeader();
        // Reordering stays off so that view and model column indexes are equal; getColumnClass,
        // updateWrapperSizes and the header renderer rely on this when they pass a view index to
        // the model.
        tableHeader.setReorderingAllowed(false);
        tableHeader.addMouseListener(columnMouseListener = new ColumnMouseListener(this));

        addKeyListener(keyListener = new KeyListener(this));
    }

    //=================================================
    // Keyboard selection
    //=================================================

    public int getFocusedRow() {
        // The anchor is the row most recently passed to a selection call, or -1 when there is
        // none; keyTyped treats -1 as nothing focused.
        return getSelectionModel().getAnchorSelectionIndex();
    }

    public int getFocusedColumn() {
        // Anchor of the column model's own selection model; stays -1 until a column has been
        // selected, for example by clicking a cell.
        return getColumnModel().getSelectionModel().getAnchorSelectionIndex();
    }

    /**
     * Bound to the space key by KeyListener.
     */
    private void toggleRow(int row) {
        if (isRowSelected(row)) deselectRow(row);
        else                    selectRow  (row);
    }

    /**
     * Scans the column from startRow to the end, then wraps from 0 up to startRow-1, and selects
     * only the first row whose text starts with prefix. prefix must already be lowercase. Example:
     * with rows apple, avocado, banana, row 0 focused and 'a' typed, startRow is 1 and avocado
     * matches; a second 'a' starts at row 2, banana fails, and the wrap finds apple at row 0. With
     * no match the selection is left unchanged.
     */
    private void selectPrefixedRow(int startRow, int column, char prefix) {

        TableModel model = getModel();

        //
        // check forward of the start row
        //
        for (int row=startRow; row<getRowCount(); row++) {

            Object cell = model.getValueAt(row, column);
            // Cells are compared through toString, so null and empty values are skipped.
            String value = cell == null ? null : cell.toString();

            if (value != null && value.length() > 0 &&
                prefix == Character.toLowerCase(value.charAt(0))) {
                clearSelection();
                selectRow(row);
                return;
            }
        }

        //
        // check from the beginning until just before the start row
        //
        for (int row=0; row<startRow; row++) {
            // Because startRow is the focused row plus one, this wrap-around pass checks the
            // focused row itself last.
            Object cell = model.getValueAt(row, column);
            String value = cell == null ? null : cell.toString();

            if (value != null && value.length() > 0 &&
                prefix == Character.toLowerCase(value.charAt(0))) {
                clearSelection();
                selectRow(row);
                return;
            }
        }
    }

    /**
     * this() installs the listeners and modes first; only the visible-row count differs.
     */
    public LeanTable (int preferredVisibleRows) {
        this();
        this.preferredVisibleRows = preferredVisibleRows;
    }

    /**
     * Override of JTable method to install default header and cell
     * renderers
     */
    public void createDefaultColumnsFromModel () {

        // super creates one TableColumn per model column, and the loop below then replaces their
        // renderers according to each column's class. Model.getColumnClass reads that class from
        // row 0, so a model with no rows when the columns are built gets the left-aligned defaults
        // in every column.
        super.createDefaultColumnsFromModel();

        // These locals hide the static booleanClass field; the literal fallbacks resolve to the
        // same classes if Class.forName fails.
        Class numberClass, booleanClass;
        try {
            numberClass  = Class.forName("java.lang.Number");
            booleanClass = Class.forName("java.lang.Boolean");
        }
        catch (Exception castle) {
            numberClass  = Number.class;
            booleanClass = Boolean.class;
        }

        TableCellRenderer headerRenderer, cellRenderer;
        Class cellClass;

        for (int col=0; col<getColumnCount(); col++) {

            cellClass = getColumnClass(col);

            // Boolean is tested before Number. An Integer column gets a right-aligned header and
            // cells, a Boolean column gets a centered header and checkbox cells, and anything
            // else, including Object for an empty model, gets the defaults.
            if (booleanClass.isAssignableFrom(cellClass)) {
                headerRenderer = CENTERED_HEADER_RENDERER;
                cellRenderer   = BOOLEAN_CELL_RENDERER;
            }
            else if (numberClass.isAssignableFrom(cellClass)) {
                headerRenderer = RIGHT_ALIGNED_HEADER_RENDERER;
                cellRenderer   = RIGHT_ALIGNED_CELL_RENDERER;
            }
            else {
                headerRenderer = DEFAULT_HEADER_RENDERER;
                cellRenderer   = DEFAULT_CELL_RENDERER;
            }
            TableColumn column = getColumnAt(col);
            column.setHeaderRenderer(headerRenderer);
            column.setCellRenderer  (cellRenderer);
        }
    }

    /**
     * Sets the preferred amount of visible rows in the table
     * when in a scroll pane
     * @param preferredVisibleRows the new amount
     */
    public void setPreferredVisibleRows (int preferredVisibleRows) {
        // revalidate makes the enclosing scroll pane query getPreferredScrollableViewportSize and
        // getMinimumSize again, and both use this value.
        this.preferredVisibleRows = preferredVisibleRows;
        revalidate();
        repaint();
    }

    /**
     * Gets the preferred amount of visible rows in the table when in a scroll pane
     * @return The amount of visible rows
     */
    public int getPreferredVisibleRows () {
        return preferredVisibleRows;
    }

    public int indexOf (Wrapper wrapper) {
        // Requires the installed model to be a LeanTable.Model; every wrapper method casts it the
        // same way and throws ClassCastException for any other model.
        return ((Model)getModel()).indexOf(wrapper);
    }

    public void testRevokeEditor() {
        // Commits an in-progress edit with stopCellEditing before a row is added, changed, removed
        // or sorted, so the editor writes back while its row index still names the edited row.
        // Does nothing when no cell is being edited.
        if (isEditing() == false) return;
        CellEditor editor = getCellEditor();
        if (editor != null) {
            editor.stopCellEditing();
        }
    }


    //=================================================
    // Hierarchy utilities
    //=================================================

    /**
     * Calculates sizes of column headers
     */
    private void updateHeaderSizes() {

        // Each column must have a header renderer that is a JLabel, as
        // createDefaultColumnsFromModel installs, because the renderer is used directly and then
        // cast.
        JTableHeader tableHeader = getTableHeader();
        int columnIndex = 0;

        Enumeration  columns     = tableHeader.getColumnModel().getColumns();
        TableColumn  column;
        // Sized to the column count at this moment and cached until cleanup clears it;
        // updateColumnSizes reads it by column position.
        headerWidths = new int[getColumnCount()];

        while (columns.hasMoreElements()) {

            // Render the header and check its size.
            column          = (TableColumn)columns.nextElement();
            TableCellRenderer r = column.getHeaderRenderer();
            Component cellRenderer = r.getTableCellRendererComponent(this, column.getHeaderValue(),
                                                               false, false,
                                                               -1,
                                                               columnIndex);
            /*
             * Reserve room for the sort icon so the width stays the same
             * whether or not the column is the sort column.
             */
            ((JLabel)cellRenderer).setIcon(descendingIcon); // set some fixed-size icon
            // Width is the label measured with a placeholder arrow, plus another arrow width, the
            // 10 pixel gap and 2. For example, a label 60 wide with a 12 pixel arrow gives 60 + 12
            // + 10 + 2 = 84.
            Dimension dim   = cellRenderer.getPreferredSize();
            headerWidths[columnIndex] = dim.width + ascendingIcon.getIconWidth() +
                                        ICON_TEXT_GAP + 2;
            // headerHeight only grows, across all columns and all calls.
            headerHeight    = Math.max(headerHeight, dim.height);

            ((JLabel)cellRenderer).setIcon(null); // set icon back to null

            columnIndex++;
        }
    }

    /**
     * Updates the sizes required for the renderer and editor for
     * displaying a particular wrapper
     * @param wrapper The wrapper being displayed
     */
    private void updateWrapperSizes(Wrapper wrapper) {

        // Renders every cell in the wrapper's row and grows wrapper.widths to the widest rendered
        // width. For cells the model reports as editable and whose column has an editor, it also
        // grows widths and height from the editor component. The wrapper must already be in the
        // model because its row comes from indexOf. Sizes only ever grow, so a value that becomes
        // shorter keeps its old width.
        JTableHeader tableHeader = getTableHeader();
        int          cc          = 0;
        int          rc          = indexOf(wrapper);

        // Render the cell and check its size.
        Enumeration  columns     = tableHeader.getColumnModel().getColumns();
        TableColumn  tc;

        while (columns.hasMoreElements()) {

            tc = (TableColumn)columns.nextElement();

            // Sync up the cell editor or renderer with our data
            TableCellRenderer r;
            // Falls back to the table's class-based default renderer when the column has none of
            // its own.
            if ((r = tc.getCellRenderer()) == null) {
                r = getDefaultRenderer(getColumnClass(cc));
            }
            Component cellRenderer = r.getTableCellRendererComponent(this, 
                                                                     getValueAt(rc, cc),
                                                                     false, false,
                                                                     rc,
                                                                     cc);
            Dimension dim;
            dim = cellRenderer.getPreferredSize();
            wrapper.widths[cc] = Math.max(wrapper.widths[cc], dim.width);

            // The base Model never reports a cell as editable, so this branch runs only for
            // subclasses that override isCellEditable and only for columns with an explicit
            // editor.
            if (getModel().isCellEditable(rc, cc)) {
                TableCellEditor editor;
                if ((editor = tc.getCellEditor()) != null) {

                    Component cellEditor = editor.getTableCellEditorComponent(this,
                                                                              getValueAt(rc, cc),
                                                                              false,
                                                                              rc,
                                                                              cc);
                    // The editor gets the table's font before it is measured, so its preferred
                    // size reflects that font.
                    cellEditor.setFont(getFont());

                    dim = cellEditor.getPreferredSize();
                    wrapper.widths[cc] = Math.max(wrapper.widths[cc], dim.width);
                    // Only editors contribute to row height; rendered cells affect width alone.
                    wrapper.height     = Math.max(wrapper.height,     dim.height);
                }
            }
            cc++;
        }
    } 

    /**
     * Resets the sizing information of JTable so that it displays
     * optimally
     */
    protected void updateColumnSizes() {

        // Header widths are computed once and then reused; header height and each wrapper's cached
        // sizes are folded in below.
        if (headerWidths == null) updateHeaderSizes();

        JTableHeader tableHeader = getTableHeader();
        int          cc          = 0;
        int          wrapperWidth;
        int          rowHeight   = headerHeight;
        Wrapper      wrapper;
        TableColumn  column;
        Enumeration  columns     = tableHeader.getColumnModel().getColumns();

        int needed;

        while (columns.hasMoreElements()) {

            column       = (TableColumn)columns.nextElement();
            // This relies on headerWidths having been filled by updateHeaderSizes. The array is
            // filled lazily at the start of this method and cleared again by cleanup.
            wrapperWidth = headerWidths[cc];

            // A column's width is the largest of its header width and every row's cached width,
            // plus the horizontal intercell spacing; a header of 84 and rows of 40 and 95 with
            // spacing 1 give 96. Row height is a single value for the whole table: the largest of
            // the header height and every wrapper height.
            for (int row=0; row<getRowCount(); row++) {

                wrapper      = wrapperAt(row);
                wrapperWidth = Math.max(wrapper.widths[cc], wrapperWidth);
                rowHeight    = Math.max(wrapper.height,     rowHeight);
            }

            needed = wrapperWidth + getIntercellSpacing().width;
            // Setting this as the minimum as well as the preferred width lets auto-resize widen a
            // column but not squeeze it below its content.
            column.setMinWidth(needed);
            column.setPreferredWidth(needed);

            cc++;
        }
        // One height for all rows, so a single tall editor makes every row that tall.
        setRowHeight(rowHeight);
    }

    //=================================================
    // JComponent methods
    //=================================================
    
    /**
     * Override of JComponent.getPreferredSize
     * @return The preferred size
     */
    public Dimension getPreferredSize () {

        // Column sizes are measured again on every layout query, so the width JTable reports
        // reflects current content. Height counts each row plus its vertical spacing: 3 rows of
        // height 16 with spacing 1 give 3 × 17 = 51.
        updateColumnSizes();

        return new Dimension(super.getPreferredSize().width,
                             getRowCount() * (getRowHeight() + getIntercellSpacing().height));
    }

    /**
     * Override of JComponent.getMinimumSize
     * @return The minimum size
     */
    public Dimension getMinimumSize() {

        Dimension result = super.getMinimumSize();
        // Height depends only on preferredVisibleRows, not on the actual row count; 4 rows of
        // height 16 with margin 1 give 68.
        result.height = preferredVisibleRows * (getRowHeight() + getRowMargin());

        return result;
    }

    /**
     * Sizes each column to fit its data optimally
     */
    public void sizeColumnsToFit () {
        // -1 is JTable's value for no column being resized by the user.
        sizeColumnsToFit(-1);
    }

    /**
     * Returns the preferred size of the viewable area; in this case,
     * the preferred height multiplied by the set amount of visible rows
     * @return The preferred viewable area size
     */
    public Dimension getPreferredScrollableViewportSize () {

        Dimension result = super.getPreferredScrollableViewportSize();
        // Requests a fixed 100 pixel width regardless of column widths; height fits
        // preferredVisibleRows rows, for example 4 × (16 + 1) = 68.
        result.width     = 100;
        result.height    = preferredVisibleRows * (getRowHeight() + getIntercellSpacing().height);
        return result;
    }

    //=================================================
    // Sorting columns
    //=================================================

    /**
     * Toggles the direction in which to sort
     */
    public void toggleSortDirection() {
        // Flips between the only two values setSortDirection accepts; nothing is re-sorted until
        // sort is called.
        setSortDirection(sortDirection == SORT_ASCENDING? SORT_DESCENDING : SORT_ASCENDING);
    }

    /**
     * Sets the direction in which to sort
     * @param direction Direction in which to sort
     */
    public void setSortDirection(int direction) {
        // Only 1 and 5 pass this check. The new direction takes effect on the next sort and the
        // next header repaint.
        if (direction != SORT_ASCENDING && direction != SORT_DESCENDING) {
            throw new IllegalArgumentException("Invalid sort direction '" + direction + "'");
        }
        sortDirection = direction;
    }

    /**
     * @return Direction in which to sort
     */
    public int getSortDirection() {
        return sortDirection;
    }

    /**
     * Sets the column by which to sort
     * @param column Column to sort
     */
    public void setSortColumn(TableColumn column) {
        // Stores the column without sorting or repainting; call sort or sortLater afterwards. null
        // means no header shows an arrow.
        sortColumn = column;
    }

    /**
     * @return Column for sorting
     */
    public TableColumn getSortColumn() {
        return sortColumn;
    }

    /**
     * Determines whether the specified column is the sort column
     * @return true The column is being sorted
     * @return false The column is not being sorted
     */
    public boolean isSortColumn(TableColumn column) {
        // Identity comparison, the same test the header renderer uses.
        if (column != sortColumn) return false;
        return true;
    }

    /**
     * Sets the column by which to sort
     * @param column Index of column to sort
     */
    public void setSortColumnIndex(int column) {
        // Takes a view index; getColumnAt throws for an index outside the column model.
        setSortColumn(getColumnAt(column));
    }

    /**
     * @return The index of the column being sorted
     */
    public int getSortColumnIndex() {
        int result = -1;
        // Looks the column up by its identifier and returns -1 when no sort column is set;
        // getColumnIndex throws IllegalArgumentException if that identifier is no longer in the
        // column model.
        if (sortColumn != null) result = getColumnIndex(sortColumn.getIdentifier());
        return result;
    }

    /**
     * Determines whether the column at the passed index is the sort column
     * @return true The column is being sorted
     * @return false The column is not being sorted
     */
    public boolean isSortColumnIndex(int columnIndex) {
        if (columnIndex != getSortColumnIndex()) return false;
        return true;
    }

    /**
     * Sort the table immediately
     */
    public void sort() {

        // Cascade down to the model

        testRevokeEditor();

        // Selection is remembered as wrapper objects, because row indexes change when the model
        // reorders, and is restored by looking each wrapper up again after a whole-table change
        // event. With no comparator the order stays the same, but the event, the selection clear
        // and the reselect still happen.
        Model model = (Model)getModel();
        Wrapper[] selected = getSelectedWrappers();

        model.sort();
        // A whole-table TableModelEvent tells the table that any row may have moved.
        tableChanged(new TableModelEvent(getModel()));
        clearSelection();

        if (selected != null) {
            selectWrappers(selected);
        }
    }

    /**
     * Sort the table later through the Swing threads
     */
    public void sortLater() {
        // Queues the sort on the event dispatch thread, where it runs after the events already
        // queued.
        SwingUtilities.invokeLater(sortRunner);
    }

    /**
     * Header click handler. It does nothing when the model has no comparator. A click on a new
     * column makes that column the sort column and keeps the direction; a click on the current
     * sort column flips the direction. Either way the table sorts immediately.
     */
    static class ColumnMouseListener extends MouseAdapter {

        public void mousePressed(MouseEvent event) {

            if (((Model)leanTable.getModel()).getComparator() == null) return;

            JTableHeader header = leanTable.getTableHeader();
            // columnAtPoint gives -1 for a point beyond the last column.
            int column = header.columnAtPoint(event.getPoint());

            if (column != -1) {
                TableColumn columnObj = leanTable.getColumnAt(column);
                if (columnObj != null) {
                    if (columnObj != leanTable.getSortColumn()) {
                        leanTable.setSortColumn(columnObj);
                    }
                    else {
                        leanTable.toggleSortDirection();
                    }
                    leanTable.sort();
                }
            }
        }

        ColumnMouseListener (LeanTable leanTable) {
            this.leanTable = leanTable;
        }

        private LeanTable leanTable;
    }

    /**
     * Typed-key navigation around the focused cell: space toggles selection of the focused row,
     * and any other character jumps to the next row whose value in the focused column starts with
     * that character, ignoring case. This nested name hides java.awt.event.KeyListener inside
     * LeanTable.
     */
    static class KeyListener extends KeyAdapter {

        public void keyTyped(KeyEvent event) {

            char key = event.getKeyChar();

            int focusedColumn;
            int focusedRow;

            // Short-circuit evaluation means focusedRow is assigned only after focusedColumn has
            // proven set; nothing happens while a cell is being edited.
            if ((focusedColumn = leanTable.getFocusedColumn()) == -1 ||
                (focusedRow    = leanTable.getFocusedRow())    == -1 ||
                leanTable.isEditing()) return;

            if (key == ' ') {
                leanTable.toggleRow(focusedRow);
            }
            else {
                // Starting one row below the focus makes repeated presses of the same letter cycle
                // through the matching rows.
                leanTable.selectPrefixedRow(focusedRow+1, focusedColumn, Character.toLowerCase(key));
            }
        }

        KeyListener (LeanTable leanTable) {
            this.leanTable = leanTable;
        }

        private LeanTable leanTable;
    }


    //=================================================
    // Wrapper methods
    //=================================================

    /**
     * Adds a wrapper to the table
     * @param wrapper      The wrapper
     */
    public void addWrapper(Wrapper wrapper) {

        // insertIndex is read before the add, so it equals the new row's index. The wrapper is
        // measured only once the model holds it, because updateWrapperSizes finds its row through
        // indexOf. Then the insert event is fired, columns are refit, the table repaints, and the
        // new row is scrolled into view.
        Model model       = (Model)getModel();
        int   insertIndex = getRowCount();

        testRevokeEditor();
        model.addWrapper(wrapper);
        updateWrapperSizes(wrapper);
        tableChanged(new TableModelEvent(model, insertIndex, insertIndex,
                                         TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
        sizeColumnsToFit();
        resizeAndRepaint();
        scrollToRow(insertIndex);
    }

    /**
     * Matches the wrapper whose object is identical (==) to object; does nothing when there is
     * none.
     */
    public void updateWrapperFor(Object object) {

        Wrapper wrapper;
        if ((wrapper = getObjectWrapper(object)) != null) {
            updateWrapper(wrapper);
        }
    }

    public void updateWrapper(Wrapper wrapper) {

        Model model     = (Model)getModel();
        // Wrapper.update lets a subclass refresh its elements before the cells are measured again
        // and the row-change event is fired.
        int   rowToUpdate = getWrapperRow(wrapper);

        testRevokeEditor();
        wrapper.update();
        updateWrapperSizes(wrapper);
        tableChanged(new TableModelEvent(model,
                                         rowToUpdate, rowToUpdate,
                                         TableModelEvent.ALL_COLUMNS));
        sizeColumnsToFit();
        resizeAndRepaint();
    }

    public void resizeAndRepaint() {
        // Made public and extended to refresh the header as well, since header widths and the
        // arrow depend on the same state.
        super.resizeAndRepaint();
        JTableHeader header = getTableHeader();
        if (header != null) {
            header.resizeAndRepaint();
        }
    }

    public void insertWrapperAt(Wrapper wrapper, int row) {

        Model model = (Model)getModel();

        testRevokeEditor();
        // row must lie between 0 and the row count, as Vector.insertElementAt requires; rows at
        // and after it move down by one.
        model.insertWrapperAt(wrapper, row);
        updateWrapperSizes(wrapper);
        tableChanged(new TableModelEvent(model,
                                         row, row,
                                         TableModelEvent.ALL_COLUMNS,
                                         TableModelEvent.INSERT));
        sizeColumnsToFit();
        resizeAndRepaint();
    }

    public Wrapper wrapperAt(int row) {
        // Returns null for an out-of-range row, because Model.wrapperAt catches the index
        // exception.
        return ((Model)getModel()).wrapperAt(row);
    }

    public int getWrapperRow(Wrapper w) {

        // Scans by identity, unlike indexOf, which relies on Vector.indexOf and therefore on
        // equals.
        for (int row=0; row<getRowCount(); row++) {

            if (w == wrapperAt(row)) return row;
        }

        return -1;
    }

    public int getSelectedRow() {

        // Replaces JTable's version by taking the lowest index from getSelectedRows, or -1 when
        // nothing is selected.
        int[] selected = getSelectedRows();
        int index = selected.length == 0? -1 : selected[0];

        int result = -1;
        if (index != -1 && isRowSelected(index)) result = index;
        return result;
    }

    /**
     * Scrolls the viewport so the item at the specified row is within view
     * @param index The index of the row
     */
    public void scrollToRow(int index) {
        // Copying the visible x into the cell rectangle keeps the current horizontal position, so
        // only vertical scrolling happens.
        Rectangle r = getCellRect(index, 0, false);
        if (r != null) {
            r.x = getVisibleRect().x;
            scrollRectToVisible(r);
        }
    }

    /**
     * Scrolls the viewport so the specified wrapper is within view
     * @param wrapper The wrapper
     */
    public void scrollToWrapper(Wrapper wrapper) {
        int index = ((Model)getModel()).indexOf(wrapper);
        if (index != -1) {
            scrollToRow(index);
        }
    }

    public void selectRow(int row) {
        // Adds the row to the selection and scrolls to it; under the constructor's
        // single-selection mode this replaces any earlier selection.
        addRowSelectionInterval(row, row);
        scrollToRow(row);
    }

    public void selectRows(int[] rows) {
        for (int index=0; index<rows.length; index++) {
            selectRow(rows[index]);
        }
        // Scrolls back to the first row, since each selectRow call scrolled to its own row.
        if (rows.length > 0) scrollToRow(rows[0]);
    }

    public void deselectRow(int row) {
        removeRowSelectionInterval(row, row);
    }

    public void deselectRows(int[] rows) {
        for (int index=0; index<rows.length; index++) {
            deselectRow(rows[index]);
        }
    }

    /**
     * Finds the row with equals-based indexOf; an absent wrapper is ignored.
     */
    public void selectWrapper(Wrapper wrapper) {

        Model model = (Model)getModel();
        int row = model.indexOf(wrapper);

        if (row != -1) {
            selectRow(row);
            scrollToRow(row);
        }
    }

    public void deselectWrapper(Wrapper wrapper) {
        Model   model = (Model)getModel();
        int row = model.indexOf(wrapper);
        if (row != -1) {
            deselectRow(row);
        }
    }

    /**
     * Under single selection, the last wrapper that is found ends up as the selection.
     */
    public void selectWrappers(Wrapper[] wrappers) {

        for (int index=0; index<wrappers.length; index++) {
            selectWrapper(wrappers[index]);
        }
        
    }

    public void deselectWrappers(Wrapper[] wrappers) {

        for (int index=0; index<wrappers.length; index++) {
            deselectWrapper(wrappers[index]);
        }
        
    }

    /**
     * First wrapper whose object is identical to object wins; -1 when none matches.
     */
    public int indexOfWrapperFor(Object object) {

        int rows = getRowCount();

        for (int row=0; row<rows; row++) {
            if (object == wrapperAt(row).getObject()) return row;
        }
        return -1;
    }

    public Wrapper getObjectWrapper(Object object) {

        int row;
        if ((row = indexOfWrapperFor(object)) >= 0) {
            return wrapperAt(row);
        }
        return null;
    }

    public Wrapper getSelectedWrapper() {

        int index;
        if ((index = getSelectedRow()) != -1) {
            return wrapperAt(index);
        }
        return null;
    }

    /**
     * Always returns an array, which is empty when nothing is selected.
     */
    public Wrapper[] getSelectedWrappers() {

        int[] selected = getSelectedRows();

        Wrapper[] wrappers = new Wrapper[selected.length];

        for (int index=0; index<selected.length; index++) {
            wrappers[index] = wrapperAt(selected[index]);
        }
        return wrappers;
    }

    public void removeWrapperFor(Object object) {

        int search;
        if ((search = indexOfWrapperFor(object)) != -1) {
            removeWrapperAt(search);
        }
    }

    public void removeWrapper(Wrapper wrapper) {

        int index;
        if ((index = getWrapperRow(wrapper)) != -1) {
            removeWrapperAt(index);
        }
    }

    /**
     * Steps run in order: the open edit is committed, the model cleans up and removes the wrapper,
     * column sizes are recomputed from the remaining wrappers, and then the delete event is fired.
     * The row must exist, since the model calls cleanup on the wrapper it finds there.
     */
    public void removeWrapperAt(int row) {

        testRevokeEditor();
        Model model = (Model)getModel();
        model.removeWrapperAt(row);
        updateColumnSizes();
        tableChanged(new TableModelEvent(getModel(), row, row, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
        sizeColumnsToFit();
        resizeAndRepaint();        
    }

    public void removeSelectedWrapper() {
        int index;
        if ((index = getSelectedRow()) != -1) {
            removeWrapperAt(index);
        }
    }

    public void empty() {

        // Skipped entirely for a table with no rows, so no event is fired in that case; the model
        // cleans up each wrapper as it removes it.
        if (getRowCount() > 0) {
            testRevokeEditor();
            Model model = (Model)getModel();
            model.empty();
            updateColumnSizes();
            tableChanged(new TableModelEvent(getModel()));
            sizeColumnsToFit();
            resizeAndRepaint();
        }
    }

    public int getColumnIndex(Object columnName) {
        return getColumnModel().getColumnIndex(columnName);
    }

    public TableColumn getColumnAt(int column) {
        return getColumnModel().getColumn(column);
    }

    /**
     * JTable's version maps the view index to the model; this one passes it straight through,
     * which is correct because reordering is off.
     */
    public Class getColumnClass(int column) {
        return getModel().getColumnClass(column);
    }

    public JToolTip createToolTip() {
        // Tooltips for the table use MultiLineToolTip.
        JToolTip tip = new MultiLineToolTip();
        tip.setComponent(this);
        return tip;
    }

    /**
     * Comparison helpers for a Model comparator; each returns a negative value when lhs comes
     * first in the current direction. The String form swaps operands when descending, so "a"
     * against "b" is negative ascending and positive descending. Null arguments throw
     * NullPointerException.
     */
    public int order(String lhs, String rhs) {
        return sortDirection == SORT_ASCENDING? lhs.compareTo(rhs) : rhs.compareTo(lhs);
    }

    public int order(Boolean lhs, Boolean rhs) {
        return order(lhs.booleanValue(), rhs.booleanValue());
    }

    /**
     * Ascending puts false before true: order(true, false) is 1 ascending and -1 descending, and
     * equal values give 0.
     */
    public int order(boolean lhs, boolean rhs) {

        if (lhs == rhs) return 0;

        if (sortDirection == SORT_ASCENDING) {
            if (lhs) return  1;
            else     return -1;
        }
        else {
            if (lhs) return -1;
            else     return  1;
        }
    }

    /**
     * Returns exactly -1, 0 or 1 and never subtracts, so extreme values cannot overflow; order(3,
     * 7) is -1 ascending and 1 descending.
     */
    public int order(int lhs, int rhs) {

        if (lhs == rhs) return 0;

        if (sortDirection == SORT_ASCENDING) {
            if (lhs < rhs) return -1;
            else           return  1;
        }
        else {
            if (lhs > rhs) return -1;
            else           return  1;
        }
    }

    public int order(Long lhs, Long rhs) {
        return order(lhs.longValue(), rhs.longValue());
    }

    /**
     * Same scheme as the int form, applied to long values.
     */
    public int order(long lhs, long rhs) {

        if (lhs == rhs) return 0;

        if (sortDirection == SORT_ASCENDING) {
            if (lhs < rhs) return -1;
            else           return  1;
        }
        else {
            if (lhs > rhs) return -1;
            else           return  1;
        }
    }

    public int order(Double lhs, Double rhs) {
        return order(lhs.doubleValue(), rhs.doubleValue());
    }

    /**
     * Uses == and <, so NaN never counts as equal or smaller: order(NaN, x) and order(x, NaN) both
     * give 1 in either direction, while -0.0 and 0.0 give 0.
     */
    public int order(double lhs, double rhs) {

        if (lhs == rhs) return 0;

        if (sortDirection == SORT_ASCENDING) {
            if (lhs < rhs) return -1;
            else           return  1;
        }
        else {
            if (lhs > rhs) return -1;
            else           return  1;

        }
    }

    /**
     * Has the model empty itself and clean up every wrapper, then drops the cached header widths,
     * the sort column and the listener references. debug prints only when the LeanTable.debug
     * system property is true.
     */
    public void cleanup() {

        if (debug) {
            System.out.println("LeanTable.cleanup");
        }

        ((Model)getModel()).cleanup();
        headerWidths       = null;
        sortColumn         = null;
        columnMouseListener = null;
        keyListener        = null;
    }

    //=================================================
    // Nested classes
    //=================================================

    public static class Wrapper implements Cleanable {

        /**
         * columnCount should match the model's column count; elements and widths are indexed by
         * column and start as null and 0.
         */
        public Wrapper(Object object, int columnCount) {

            this.object = object;

            elements = new Object[columnCount];
            widths    = new int[columnCount];
        }

        public void setElementAt(Object object, int column) {
            elements[column] = object;
        }

        public Object elementAt(int column) {
            return elements[column];
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        /**
         * Empty hook that updateWrapper calls before measuring again; a subclass can override it
         * to refresh elements.
         */
        public void update() {
        }

        public void cleanup() {

            // Each slot is cleared through setElementAt, so subclass overrides see every clear;
            // then the arrays are dropped, and afterwards the wrapper cannot be read or measured.
            for (int index=0; index<elements.length; index++) {
                setElementAt(null, index);
            }
            object   = null;
            elements = null;
            widths    = null;
        }

        /**
         * Widest rendered or editor width per column, grown by updateWrapperSizes and read by
         * updateColumnSizes.
         */
        protected int[] widths;
        /**
         * Tallest editor height measured; stays 0 when no editable cell has an editor.
         */
        protected int    height;
        
        protected Object[] elements;
        protected Object   object;
    }

    /**
     * Draws the same output as BasicCellRenderer, and its constructors pass the alignment through.
     */
    public static class LeanCellRenderer extends BasicCellRenderer {

        public LeanCellRenderer() {
            super();
        }

        public LeanCellRenderer(int alignment) {
            super(alignment);
        }

        public Component getTableCellRendererComponent(JTable  table,
                                                       Object  value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int     row,
                                                       int     column) {

            table.getModel().isCellEditable(row, column);

            return super.getTableCellRendererComponent(table, value,
                                                       isSelected,
                                                       hasFocus, row, column);
        }
    }

    /**
     * DefaultTableCellRenderer with a fixed horizontal alignment, left unless given, plus
     * multi-line tooltips.
     */
    public static class BasicCellRenderer extends DefaultTableCellRenderer {

        public BasicCellRenderer() {
            super();
            setHorizontalAlignment(SwingConstants.LEFT);
        }

        public BasicCellRenderer(int alignment) {
            super();
            setHorizontalAlignment(alignment);
        }

        public JToolTip createToolTip() {
            JToolTip tip = new MultiLineToolTip();
            tip.setComponent(this);
            return tip;
        }
    }

    /**
     * Shows selection and focus highlighting only on editable cells; with the base Model, where
     * nothing is editable, a selected row's checkbox keeps the table's normal colours and gets no
     * focus border.
     */
    public static class LeanBooleanRenderer extends BasicBooleanRenderer {

        public Component getTableCellRendererComponent(JTable  table,
                                                       Object  value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int     row,
                                                       int     column) {

            boolean editable = table.getModel().isCellEditable(row, column);

            return super.getTableCellRendererComponent(table, value,
                                                       isSelected && editable,
                                                       hasFocus && editable, row, column);
        }
    }

    /**
     * Checkbox renderer that follows DefaultTableCellRenderer's scheme: the public setForeground
     * and setBackground record colours chosen by a caller as the unselected colours, while
     * rendering sets colours through super so those records are not overwritten.
     */
    public static class BasicBooleanRenderer extends JCheckBox implements TableCellRenderer {

        public BasicBooleanRenderer() {
            super();
            setOpaque(true);
            // The same 1-by-2 empty border is reused for every unfocused cell.
            setBorder(noFocusBorder = new EmptyBorder(1, 2, 1, 2));
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        public void setForeground(Color c) {
            super.setForeground(c);
            unselectedForeground = c;
        }

        public void setBackground(Color c) {
            super.setBackground(c);
            unselectedBackground = c;
        }

        /**
         * A look-and-feel change clears the remembered colours, so rendering falls back to the
         * table's colours.
         */
        public void updateUI() {
            super.updateUI();
            setForeground(null);
            setBackground(null);
        }

        public Component getTableCellRendererComponent(JTable  table,
                                                       Object  value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int     row,
                                                       int     column) {

            if (isSelected) {
                super.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            }
            else {
                super.setForeground(unselectedForeground != null? unselectedForeground : table.getForeground());
                super.setBackground(unselectedBackground != null? unselectedBackground : table.getBackground());
            }
            setFont(table.getFont());

            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                // The focus colours from UIManager apply only when the table reports the cell as
                // editable.
                if (table.isCellEditable(row, column)) {
                    super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                    super.setBackground(UIManager.getColor("Table.focusCellBackground"));
                }
            } else {
                setBorder(noFocusBorder);
            }
            // value must be a Boolean or null; null draws an unchecked box, and any other type
            // fails the cast.
            setSelected(value != null? ((Boolean)value).booleanValue() : false);

            return this;
        }

        public JToolTip createToolTip() {
            JToolTip tip = new MultiLineToolTip();
            tip.setComponent(this);
            return tip;
        }

        // Fields

        private Border noFocusBorder;
        private Color unselectedForeground, unselectedBackground;
    }

    /**
     * Header label that places the sort arrow after the text for left-aligned and centered
     * headers, and before the text for right-aligned ones.
     */
    public static class LeanHeaderRenderer extends DefaultTableCellRenderer {

        public LeanHeaderRenderer() {
            this(SwingConstants.LEFT);
        }

        public LeanHeaderRenderer(int alignment) {

            setHorizontalAlignment(alignment);
            // Set here and again on every render, since the right position depends on the
            // alignment.
            setHorizontalTextPosition(SwingConstants.LEADING);

            setIconTextGap(ICON_TEXT_GAP);

            //
            // Add an EmptyBorder to the existing border unless it is
            // already a compound border
            //
            Border oldBorder = UIManager.getBorder("TableHeader.cellBorder");
            // Changes the global UIManager default that every table header in the application
            // shares. After the first wrap the border is compound, so later renderers skip this
            // step and the 4 pixel side padding is added only once. A look and feel whose border
            // is already compound gets no padding.
            if (!(oldBorder instanceof CompoundBorder)) {
                Border newBorder = new CompoundBorder(oldBorder, new EmptyBorder(0, 4, 0, 4));
                UIManager.getDefaults().put("TableHeader.cellBorder", newBorder);
            }
        }

        /**
         * Returns a component configured to render a header value using
         * the renderer described above
         * @param table Table the value is part of
         * @param value Value to render
         * @param hasFocus Whether the cell has focus
         * @param column Column the value is in
         * @return The rendering component
         */
        public Component getTableCellRendererComponent(JTable  table,
                                                       Object  value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int     row,
                                                       int     column) {

            // With a null table or header, the label keeps its previous colours and font.
            if (table != null) {
                JTableHeader header = table.getTableHeader();
                if (header != null) {
                    setForeground(header.getForeground());
                    setBackground(header.getBackground());
                    setFont(header.getFont());
                }
            }

            setText((value == null) ? "" : value.toString());

            setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            Icon icon = null;
            // The cast means this renderer works only on a LeanTable whose model is a
            // LeanTable.Model.
            LeanTable theTable = (LeanTable)table;
            // The arrow appears only when the model has a comparator and this view column is the
            // sort column.
            if (((Model)theTable.getModel()).getComparator() != null &&
                theTable.getSortColumn() == theTable.getColumnAt(column)) {
                icon = theTable.getSortDirection() == SORT_ASCENDING?
                    ascendingIcon : descendingIcon;
            }
            setIcon(icon);
            // RIGHT alignment puts the text after the arrow so the text stays flush right; other
            // alignments put the text first and the arrow after it.
            int iconPosition = (getHorizontalAlignment() == SwingConstants.RIGHT) ?
                SwingConstants.TRAILING : SwingConstants.LEADING;

            setHorizontalTextPosition(iconPosition);

            return this;
        }
    }

    /**
     * Vector of Wrappers, one per row, plus fixed column names; cell values come from each
     * wrapper's elements array. Subclasses enable sorting by returning a comparator and enable
     * editing by overriding isCellEditable.
     */
    public static class Model extends AbstractTableModel implements Cleanable {

        public Model(String[] columnNames) {
            this(columnNames, 10);
        }

        public Model(String[] columnNames, int capacity) {
            super();
            vector = new Vector(capacity);
            // The names array is stored by reference, and its length fixes the column count.
            this.columnNames = columnNames;
        }


        //=================================================
        // Sort operations
        //=================================================

        /**
         * @return The comparator used to sort.  A value of null means
         * no sorting should be done.
         */
        public Comparator getComparator() {
            // The base model returns null, which disables header-click sorting and makes sort do
            // nothing.
            return null;
        }

        /**
         * Sorts the model using the comparator obtained from getComparator
         */
        public void sort() {
            // Copies the rows into an array, sorts it with the collections Arrays.sort using the
            // comparator, which receives Wrapper objects, and writes the result back slot by slot;
            // the row count never changes.
            Comparator comparator = getComparator();

            if (comparator != null) {
                Object[] array = new Object[getRowCount()];
                vector.copyInto(array);

                Arrays.sort(array, comparator);

                for (int i=0; i<array.length; i++) {
                    vector.setElementAt(array[i], i);
                }
            }
        }

        //=================================================
        // Wrapper operations
        //=================================================

        public void addWrapper(Wrapper wrapper) {
            vector.addElement(wrapper);
        }

        public void insertWrapperAt(Wrapper wrapper, int row) {
            vector.insertElementAt(wrapper, row);
        }

        public Wrapper wrapperAt(int row) {
            Wrapper result = null;
            // Vector.elementAt throws ArrayIndexOutOfBoundsException for a bad row, which is
            // turned into a null result here.
            try {
                result = (Wrapper)vector.elementAt(row);
            }
            catch (ArrayIndexOutOfBoundsException squeak) {
            }
            return result;
        }

        public int indexOf(Wrapper wrapper) {
            // Vector.indexOf matches by equals; a null wrapper gives -1 without any search.
            return wrapper != null? vector.indexOf(wrapper) : -1;
        }

        public void removeWrapperAt(int row) {
            // The wrapper is cleaned up before it leaves the vector; row must name an existing
            // row.
            wrapperAt(row).cleanup();
            vector.removeElementAt(row);
        }

        public void empty() {
            int rows = getRowCount();
            // Always removes index 0 because each removal shifts the rest down; the count is read
            // first because getRowCount shrinks as the loop runs.
            for (int row=0; row<rows; row++) removeWrapperAt(0);
        }

        //=================================================
        // Implementation of TableModel
        //=================================================

        /**
         * Returns the number of columns for which this model provides data
         * @return The column count
         */
        public int getColumnCount() {
            return columnNames.length;
        }

        /**
         * Returns the number of rows for which this model provides data
         * @return The row count
         */
        public int getRowCount() {
            return vector.size();
        }

        /**
         * Returns the value of the element at the specified position in the model
         * @return The value at the specified cell
         */
        public Object getValueAt(int row, int column) {

            // Any failure, such as an out-of-range row or column or a cleaned-up wrapper, returns
            // null instead of throwing.
            Object result = null;
            try {
                result = ((Wrapper)vector.elementAt(row)).elementAt(column);
            }
            catch (Exception e) { }

            return result;
        }

        /**
         * Returns the name of the specified column
         * @return The column's name
         */
        public String getColumnName(int column) {
            return columnNames[column];
        }

        /**
         * @return The class object of the specified column
         */
        public Class getColumnClass(int column) {

            // Class of the value in row 0, or Object.class when there are no rows or that value is
            // null, since the resulting exception is caught. Later rows are never consulted, so
            // the first row decides the type of the whole column.
            try {
                return getValueAt(0, column).getClass();
            }
            catch (Exception e) {
                return Object.class;
            }
        }

        /**
         * @return true if the cell at the specified row and column can be edited; false otherwise
         */
        public boolean isCellEditable(int row, int column) {
            // Nothing is editable in the base model, which keeps updateWrapperSizes from measuring
            // editors and keeps LeanBooleanRenderer from highlighting.
            return false;
        }

        /**
         * Writes into the row's wrapper and fires no TableModelEvent, so the table is not notified
         * of the change here.
         */
        public void setValueAt(Object object, int row, int column) {
            ((Wrapper)vector.elementAt(row)).setElementAt(object, column);
        }

        public void cleanup() {
            // Cleans up every wrapper through empty before dropping the vector and the column
            // names.
            empty();
            vector       = null;
            columnNames = null;
        }

        // Fields

        private Vector vector;
        private String[] columnNames;
    }
}
