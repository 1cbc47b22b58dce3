/*
 * Shows the finder methods of a Deployer's type-specific data as a one-column, single-selection
 * table of signature strings such as "findByName(java.lang.String)", and keeps a list of the
 * finders whose content is invalid. setDeployer has to run first: it builds the row array and the
 * string-to-finder map that the model, renderer, editor and validation all read by row index. A
 * double click opens a FinderDialog on the selected finder. Rows for invalid finders are drawn in
 * the invalid color. Validity is reported through Validable, and listeners hear of changes through
 * a ChangeSupport.
 */
package weblogic.cmp.rdbms.ui;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import weblogic.cmp.rdbms.Deployer;
import weblogic.cmp.rdbms.finders.Finder;
import weblogic.ejb.persistence.spi.Validable;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.ValidationColorScheme;

/**
 Table use for managing finder methods
 */

public class FinderTable
    extends JTable
    implements Validable, DeployerPanelConstants
{
    private final static boolean debug = false;

    // default number of visible rows in the table. This can be
    // overridden when the table is created
    private static int DEFAULT_PREFERRED_VISIBLE_ROWS =5;

    /**
     * Serves as the only column name and also as the identifier setupFinderEditor uses to look
     * that column up, so both come from this one constant.
     */
    private static final String title = "Finder methods";
    /**
     * Row count used by both size hints; setDeployer can only lower it, down to the number of
     * finders.
     */
    private int preferredVisibleRows = DEFAULT_PREFERRED_VISIBLE_ROWS;
    
    // array of column names. By default this table gets a single column
    // and all finder will be displayed in text form. Double clicking on
    // a given row will bring up the finder editor for that row
    private final String[] columnNames = {
      title 
    };

    private Deployer deployer;
    /**
     * Finders that were invalid at their last validateRow, held without duplicates; an empty list
     * means the table is valid.
     */
    private List invalids = new ArrayList();
    private Hashtable baseEJBHomeMethods;
    
    private Hashtable finderMethodMap = new Hashtable();

    // list of string describing all the finder methods
    private String[] finderDisplayStr;
    /**
     * Row i's Finder is finderMap.get(finderDisplayStr[i]); two finders with the same signature
     * string share one key, so the later one is found for both rows.
     */
    private Map finderMap; 

    private ChangeSupport changeSupport = new ChangeSupport(this);

    /**
       Default constructor. Uses the default number of visible rows
    */
    public FinderTable() {
        this(DEFAULT_PREFERRED_VISIBLE_ROWS);
    }

    /**
       Constructor taking the number of rows that should be visible.
    */
    public FinderTable(int preferredVisibleRows) {
        this.preferredVisibleRows = preferredVisibleRows;        
        
        // The model is set first so that column 0 exists when the renderer and editor are attached
        // to it.
        setModel(new FinderTableModel(this));
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getColumnModel().getColumn(0).setCellRenderer(new FinderRenderer(this));
        setupFinderEditor();

        // Double clicks open the finder dialog for the selected row.
        addMouseListener(new MouseListener(this));
    }

    // displays a popup editor for the selected finder
    private void displayEditor() {
	// With no selection the minimum index is -1, so nothing opens.
	int curFinderIndex = getSelectionModel().getMinSelectionIndex();
	if (curFinderIndex < 0) {
	    return;
	}
	// The enclosing JFrame becomes the dialog's owner; its Class is resolved once and then cached
	// in jFrameClass.
	JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(
		jFrameClass != null ? jFrameClass : 
		(jFrameClass = classForName("javax.swing.JFrame")), this
	    );
	FinderDialog d = new FinderDialog(frame, this);

	// The dialog gets the selected row's signature string, the whole string-to-finder map so it
	// can resolve that string to its Finder, and the deployer's type-specific data.
	d.setEditState(finderDisplayStr[curFinderIndex], finderMap, 
			      deployer.getTypeSpecificData());
	Util.centerWindow(d, frame); 
        d.show();

    }
	
    // adds a finder editor
    private void setupFinderEditor() {
	
	// This button becomes the editor component; its listener opens the same dialog as a double
	// click and ends editing once show returns.
	JButton btn = new JButton("");
	final FinderEditor fe = new FinderEditor(this, btn);
	getColumn(title).setCellEditor(fe);
	btn.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		int curFinderIndex = getSelectionModel().getMinSelectionIndex();

		// The row index comes from the current selection, as in displayEditor, not from the edited
		// cell.
		btn.setText(finderDisplayStr[curFinderIndex]);
		JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(
			jFrameClass != null ? jFrameClass : 
			    (jFrameClass = classForName("javax.swing.JFrame")), btn
		    );
		FinderDialog d = new FinderDialog(frame, FinderTable.this);

		d.setEditState(finderDisplayStr[curFinderIndex], finderMap, 
				      deployer.getTypeSpecificData());
		d.show();
		// FinderEditor redeclares fireEditingStopped so that this code, in the same package, may
		// call it.
		fe.fireEditingStopped();		
	    }
	});
    }

    
    // overrides min size so that the preferred number of rows fits
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        // Height fits the preferred rows exactly: 5 rows of height 16 with a margin of 1 give 5 *
        // 17 = 85 pixels.
        size.height = preferredVisibleRows *( getRowHeight() + getRowMargin());
        return size;
    }

    // set preferred scrollable viewport size
    public Dimension getPreferredScrollableViewportSize() {
        Dimension size = super.getPreferredScrollableViewportSize();
        // Width is fixed at 300 pixels whatever the strings' lengths; height follows the same
        // rows-times-row-pitch rule as the minimum size.
        size.width = 300;
        size.height = preferredVisibleRows * (getRowHeight() + getIntercellSpacing().height);
        return size;
    }

    // select the given row of the table
    public void selectRow(int row) {
        // Under the single-selection mode set in the constructor, adding an interval replaces any
        // earlier selection.
        addRowSelectionInterval(row, row);
	scrollToRow(row);
    }

    // scroll into view the given row
    public void scrollToRow(int row) {
	Rectangle r = getCellRect(row, 0, false);
	if (r !=  null) {
	    scrollRectToVisible(r);
	}
    }

    // builds and retuns the string representation for a given finder method
    String getFinderDisplayString(Finder finder) {
	String finderStr = "";
	
	// Builds name(type, type) from the finder's parameter type strings: findByOwner with
	// java.lang.String and int gives "findByOwner(java.lang.String, int)", and no parameters give
	// "findByOwner()".
	finderStr += finder.getName() + "(";
	Iterator i = finder.getParameterTypes();
	
	int c = 0;
	while (i.hasNext()) {
	    String type = (String) i.next();
	    // The counter puts a separator before every type after the first.
	    if (c > 0) {
		finderStr += ", ";
	    }
	    finderStr += type;
	    c++;
	}
	finderStr += ")";
	return finderStr;
    }
    
    /**
       Set the Deployer to manage.
    */
    public void setDeployer(Deployer deployer) {
        this.deployer = deployer;
	
	// A fresh map and an emptied invalid list keep finders from an earlier deployer out of the new
	// state.
	finderMap = new HashMap();
	invalids.clear();

	List finderList = deployer.getTypeSpecificData().getFinderList();
	Iterator i = finderList.iterator();

	// Rows follow the finder list's iteration order.
	finderDisplayStr = new String[finderList.size()];
	int row = 0;
	while (i.hasNext()) {
	    Finder finder = (Finder) i.next();
	    String str = getFinderDisplayString(finder);
	    finderDisplayStr[row++] = str;
	    finderMap.put(str, finder);
	}

        // Fewer finders shrink the visible rows: 3 finders with the default of 5 gives 3, and no
        // finders gives 0.
        if (finderList.size() < preferredVisibleRows)
            preferredVisibleRows = finderList.size();

        // An event covering the whole model makes the table re-read its row count and every cell
        // from the new array.
        tableChanged(new TableModelEvent(getModel()));

	// Row 0 only exists when there is at least one finder.
	if (finderDisplayStr.length > 0) {
	    selectRow(0);
	}
        // Validation runs after the refresh because validateAll walks getRowCount, which reads the
        // new array through the model.
        validateAll();
        // Listeners are told once per call, after the rows, the selection and the invalid list are
        // all current.
        changeSupport.fireStateChanged();
    }

    /**
     * Recomputes invalid-list membership row by row, so a finder edit shows up in isContentValid
     * and getMessage once this runs.
     */
    public void validateAll() {
        FinderTableModel model = (FinderTableModel) getModel();
        for (int i=0; i<getRowCount(); i++)
            model.validateRow(i);
    }

    

    // Validation methods

    /**
       Check that the table entries are valid, i.e that no finder is
       recorded as invalid
    */
    public boolean isContentValid() {
        if (invalids.size() != 0)
            return false;
        else
            return true;
    }

    /**
       Get message describing invalid conditions of the table
    */
    public String getMessage() {
        StringBuffer buf = new StringBuffer();
        // Builds an HTML fragment: the validation message in a list item, then a one-column table
        // with a row for each invalid finder's name in the order it was found invalid; with no
        // invalid finders the table is empty.
        buf.append("<ul><li>"+FINDERS_VALIDATION_MESSAGE+"<TABLE>");
        for (int i=0; i<invalids.size(); i++) {
            Finder f = (Finder) invalids.get(i);
            buf.append("<TR><TD>"+f.getName()+"</TD></TR>");
        }
        buf.append("</TABLE></li></ul>");
        return buf.toString();
    }
    
    /**
       Add a listener to the table. The listener will get notified via a
       ChangeEvent when the data in the table changes.
    */
    public void addStateChangeListener(ChangeListener l) {
        changeSupport.addStateChangeListener(l);
    }
    
    /**
       Remove listener.
    */
    public void removeStateChangeListener(ChangeListener l) {
        changeSupport.removeStateChangeListener(l);
    }

    /**
       Call this function when the data in the table changes
    */
    public void fireStateChanged() {
        changeSupport.fireStateChanged();
    }
    
    /**
     * Returns the live list itself, so callers see later validation changes, and anything they
     * change alters this table's validity.
     */
    public List getInvalids() {
        return invalids;
    }

    static class MouseListener extends MouseAdapter {
	private FinderTable finderTable;
	public void mouseClicked(MouseEvent e) {
	    // Only a click count of exactly 2 opens the dialog, so a third quick click does not open a
	    // second one.
	    if (e.getClickCount() == 2) {
		finderTable.displayEditor();
	    }
	}
	MouseListener(FinderTable finderTable){
	    this.finderTable = finderTable;
	}
    }
    
    private static Color modifiedColor = Color.blue;
    private static Color invalidColor = Color.red.brighter();
    private static Color validColor = null;

    private static class FinderRenderer
	extends DefaultTableCellRenderer
    {
	private FinderTable finderTable;

	public FinderRenderer(FinderTable finderTable) {
	    this.finderTable = finderTable;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
	    // The row index picks the display string, which maps back to that row's Finder.
	    Finder finder = (Finder) finderTable.finderMap.get(finderTable.finderDisplayStr[row]);
	    // Set before the superclass call, this color becomes the stored unselected foreground that
	    // DefaultTableCellRenderer applies to unselected rows.
	    if (!finder.isContentValid()) {
		setForeground(ValidationColorScheme.invalidColor);
	    } else {
		setForeground(ValidationColorScheme.validColor);		
	    }
	    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    // The superclass puts the table's selection foreground on selected rows, so invalid
	    // finders get their color back here and stay marked even when selected.
	    if (!finder.isContentValid()) {
		setForeground(ValidationColorScheme.invalidColor);		
	    } 
	    return this;
	}
    }

    private static class FinderEditor
	extends DefaultCellEditor
    {
	private FinderTable finderTable;
	String curFinder;

	public FinderEditor(FinderTable finderTable, JButton btn) {
	    // DefaultCellEditor has no button constructor, so a check box satisfies it and the button
	    // then replaces editorComponent.
	    super(new JCheckBox()); // dummy editor
	    this.finderTable = finderTable;
	    this.editorComponent = btn;
	    // Editing starts on a double click, matching the table's own double-click handling.
	    setClickCountToStart(2);
	}

	/**
	 * Redeclared so FinderTable's button listener in this package can call it; the inherited
	 * method is protected in a Swing class of another package.
	 */
	protected void fireEditingStopped() {
	    super.fireEditingStopped();
	}

	/**
	 * The edited value is the row's display string, which the editor itself never changes.
	 */
	public Object getCellEditorValue() {
	    return curFinder;
	}
		    
	public Component getTableCellEditorComponent(JTable table, Object value, 
	    boolean isSelected, int row, int column) 
	{
	    JButton c = (JButton) editorComponent;
	    // The button shows the signature left-aligned with no margin so it lines up with the
	    // rendered text, and its color follows the finder's validity as in the renderer.
	    c.setText((String) value); 
	    c.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
	    c.setMargin(new Insets(0,0,0,0));
	    curFinder = (String) value;

	    Finder finder = (Finder) finderTable.finderMap.get(curFinder);
	    if (finder.isContentValid()) {
		c.setForeground(ValidationColorScheme.validColor);		
	    } else {
		c.setForeground(ValidationColorScheme.invalidColor);		
	    }
	    return editorComponent;
	}

    }

    static class FinderTableModel
        extends AbstractTableModel
    {
        private FinderTable finderTable;
        
        public FinderTableModel(FinderTable finderTable) {
            this.finderTable = finderTable;
        }
        
        public String getColumnName(int col) {
            return finderTable.columnNames[col];
        }

        public int getColumnCount() { return finderTable.columnNames.length;}

        public int getRowCount() { 
	    // Before setDeployer the array is null, so the table has no rows.
	    if (finderTable.finderDisplayStr == null) {
		return 0;
	    } else {
		return finderTable.finderDisplayStr.length;
	    }
	}

        public Object getValueAt(int row, int col) { 
	    return finderTable.finderDisplayStr[row];
	}
        
        /**
         * No cell reports itself editable, so changes go through the dialog opened by a double
         * click.
         */
        public boolean isCellEditable(int row, int col) { 
	    return false;
	}

        
        /**
         * Keeps invalids in step for one row: a valid finder is removed, and an invalid one is
         * added only if absent, so repeated validation never duplicates entries.
         */
        public void validateRow(int row) {
            Finder finder = (Finder) finderTable.finderMap.get(finderTable.finderDisplayStr[row]);
            if (finder.isContentValid()) {
                finderTable.invalids.remove(finder);
            } else if (!finderTable.invalids.contains(finder)) {
                finderTable.invalids.add(finder);
            }
        }
    }

    
    // lazily resolved JFrame class used to find the owning frame
    static Class jFrameClass;
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers can use it
     * inside an expression without a try block.
     */
    static Class classForName(String str) {
	try {
	    return Class.forName(str);
	} catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }

}
