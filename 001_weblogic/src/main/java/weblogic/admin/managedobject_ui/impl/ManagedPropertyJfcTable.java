/*
 * Abstract Swing table that shows a managed object's table-valued property, leaving update, undo
 * and getValue to subclasses. setPropertiesContainer should run before populate: it caches the
 * managed object, and populate reads the per-column edit flags from that object only when one is
 * present. Only single cells can be selected. When a cell whose value is a managed object is
 * clicked, the console is asked to expand it, and the selection is then cleared. Preferred column
 * widths are kept in a fixed array of 30 slots, separate from the column model.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.TableMPUIDef;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.ManagedObjectTablePropertiesDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.rmi.RemoteException;
import weblogic.ui.jfc.JfcTable;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implementation of an MO Property UI Table using WebLogic JFC.
 **/
public abstract class ManagedPropertyJfcTable extends JfcTable implements TableMPUIDef, ListSelectionListener
{
    private static final boolean debug=false;

    /**
     * One display name, built once from the TABLE console key, is shared by every table instance.
     */
    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.TABLE);
    /**
     * Caps how many preferred column widths can be stored; setPreferredWidth ignores indices at or
     * above it, and getPreferredWidth returns 0 for them.
     */
    public final static int MAX_NUMBER_COLUMNS = 30;

    /**
     * Bound by the first populate call; later calls copy their value into this object instead of
     * replacing it.
     */
    private BaseManagedPropertyDef myProp = null;
    private Vector myMPDListeners;
    /**
     * Stored and returned for callers only; nothing in this class reads it.
     */
    private int myOrigNumRows;
    private BaseManagedObjectDef myMO;
    private int[] myPreferredWidths;
    private boolean myIsEditable;
    /**
     * Stays null unless populate finds a ManagedObjectTablePropertiesDef. While it is null,
     * getIsColEditable answers false for every column.
     */
    private boolean [] myIsColEditable;
    private boolean myFixedColWidths;
    private PropertiesContainerDef myPropContainer;
    /**
     * Re-entry guard so valueChanged ignores the selection events raised by its own clearSelection
     * call.
     */
    private boolean myValueChangedInProcess ;

    public ManagedPropertyJfcTable() {
	super();

	myPreferredWidths = new int[MAX_NUMBER_COLUMNS];
	myMPDListeners = new Vector(2) ;

        // Row and column selection are both off and cell selection is on. Each model allows one
        // index, so valueChanged can read the clicked cell from the minimum index of each.
        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(false);
        setCellSelectionEnabled(true);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	// Only the row selection model is observed. Because valueChanged clears the selection after
	// each click, the next click selects a row again.
	getSelectionModel().addListSelectionListener(this);

	myFixedColWidths = false;
	myValueChangedInProcess = false;
    }

    public BaseManagedPropertyDef getProperty() {
	return myProp;
    }

    public void configure(DisplayType displayIntent) {
    }

    public void populate(BaseManagedPropertyDef property) {
	// A different property passed later does not rebind; its value is copied into the first one
	// below.
	if(myProp == null) myProp = property;
	if(property instanceof ManagedPropertyDef){
	    ManagedPropertyDef pr = (ManagedPropertyDef) property;
	    // Editable only when ModifyChange is set in the modify type.
	    myIsEditable = ((pr.getModifyType() & ModifyType.ModifyChange) != 0);
	    // Keeps getProperty returning the same object while still picking up the new value.
	    if (myProp != property) {
		((ManagedPropertyDef)myProp).setValue(pr.getValue()) ;
	    }
	} 
	// getMO is null until setPropertiesContainer runs, so calling populate first leaves the column
	// edit flags unset.
	if (getMO() instanceof ManagedObjectTablePropertiesDef) {
		try {
			myIsColEditable = ((ManagedObjectTablePropertiesDef)getMO()).getPropertyColumnsEditable();
		}
		catch (RemoteException rex) {
			rex.printStackTrace();
		}
	}
    }

    public abstract boolean update(BaseManagedPropertyDef property);
    
    public void stopUpdating(){
	// we don't run a timer thread.
	return ;
    }
    
    public boolean hasLabel(){
	return false;
    }
    
    public String getLabelText(){
	return null;
    }

    /**
     * Get the table's values as a space padded, newline delimited string
     **/
    public String getValueAsText() {
	// Output starts with CRLF, then one header line, then one line per row, with eight spaces
	// before each entry. For example, headers A and B with one row 1, 2 give "\r\n        A
	// B\r\n        1        2".
	int count = getRowCount();
	int colCount = getColumnCount();

	StringBuffer value = new StringBuffer("\r\n");
	TableColumnModel columns = getColumnModel();
	for (int i=0; i<columns.getColumnCount(); i++) {
	    value.append("        "+columns.getColumn(i).getHeaderValue());
	}

	for(int i=0;i<count; i++) {
	    value.append("\r\n");
	    for(int j=0;j<colCount;j++) {
	        // Cells are joined by string concatenation, so a null cell prints as "null".
	        value.append("        "+getValueAt(i,j));
	    }
	}
	return value.toString();
    }

    public I18nStringDef getDisplayName(){
	return myDisplayName;
    }

    public void setPropertiesContainer(PropertiesContainerDef propContainer){
	myPropContainer = propContainer;
	// The container must be non-null and able to supply a managed object node. The object is
	// cached here for getMO, populate and valueChanged.
	myMO = myPropContainer.getManagedObjectNode().getManagedObject();
    }

    public boolean stretchesHorizontally(){
	return false;
    }

    public boolean isValueUserModifiable(){
	return false;
    }

    /**
     * get the preferred width stored for the numbered column.  can be overriden.
     **/
    public int getPreferredWidth(int column_index){
	int n = 0;
	// An index at or past the array length yields 0; the index must not be negative.
	if (myPreferredWidths != null && myPreferredWidths.length > column_index) {
  	    n = myPreferredWidths[column_index];
	}
	
	return n;
    }

    /**
     * get the minimum width of the numbered column.  can be overriden.
     **/
    public int getMinimumWidth(int column_index){
	int n = 0;
	TableColumnModel columns = getColumnModel();
	// Columns not in the model report 0.
	if (columns.getColumnCount() > column_index) {
  	    n = columns.getColumn(column_index).getMinWidth();
	}
	
	return n;
    }

    public void setColumnWidth(int column_index, int widthnum){
	TableColumnModel columns = getColumnModel();
	// Columns not in the model are ignored without error.
	if (columns.getColumnCount() > column_index) {
  	    columns.getColumn(column_index).setPreferredWidth(widthnum);
	}
    }

    /**
     * return preferred width of JfcTable
     **/
    public int getPreferredTableWidth(){
	return getPreferredSize().width;
    }

    /**
     * return min width of JfcTable
     **/
    public int getMinimumTableWidth(){
	return getMinimumSize().width;
    }

    public void setTableWidth( int width){
	// Only the width changes; the current height is kept.
	setSize(new Dimension(width,getHeight()));
    }

    /**
     * Does nothing by default.
     **/
    public void adjustToMaxText() {
    }

    public void adjustRowHeight() {
        // getGraphics returns null while the component is not displayable, so the row height is
        // left as it is until the table can be drawn.
        Graphics g = getGraphics();
        if (g == null)
            return;
        FontMetrics fm = g.getFontMetrics();
        // The context came from getGraphics and is disposed here once its font metrics are read.
        g.dispose();
        if (fm == null)
            return;
        // Row height is the font's line height plus 4 pixels; for example, a 15-pixel line gives
        // 19-pixel rows.
        int newHeight = fm.getHeight() + 4;
        // Skips the resize and invalidate when the height already matches.
        if (getRowHeight() != newHeight) {
            setRowHeight(newHeight);
            invalidate();
        }
    }

    public void addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener){
	myMPDListeners.addElement(listener);
    }

    public void removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener){
	myMPDListeners.removeElement(listener);
    }

    public void setModifiableBackground(Color c){
	setBackground(c);
    }

    /**
     * Returns STABLE when no ModifiablePropertyDisplayDef ancestor is found.
     */
    public int getEditingState(){
	int pds;
	pds = ManagedPropertyJfcTable.STABLE;
	try {
	    ModifiablePropertyDisplayDef mpd = 
		(ModifiablePropertyDisplayDef)getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
	    // The state comes from the component found by getAncestorDerivedFrom, cast to
	    // ModifiablePropertyDisplayDef; the table keeps no editing state of its own.
	    pds = mpd.getEditingState(); 
	    
	} catch(ClassNotFoundException e) {
	    
	} catch(ObjectNotFoundException e) {
	    
	}
	return pds;
    }

    public BaseManagedObjectDef getMO() {
	return myMO;
    } 

    public void valueChanged(ListSelectionEvent e) {
	boolean adjusting = e.getValueIsAdjusting();
	// Skips events fired mid-adjustment and the nested events raised by clearSelection below.
	if (myValueChangedInProcess || adjusting)
	    return;
	myValueChangedInProcess = true;
	
	ListSelectionModel lsm = getSelectionModel();
	ListSelectionModel tcsm = getColumnModel().getSelectionModel();
	// An empty model maps to -1. With single selection, the minimum index is the selected one.
	int row = lsm.isSelectionEmpty() ? -1 : lsm.getMinSelectionIndex();
	int col = tcsm.isSelectionEmpty() ? -1 : tcsm.getMinSelectionIndex();
	// Clearing on each click makes a cell act as a one-shot trigger rather than staying
	// highlighted.
	clearSelection();
	
	// Both a row and a column must be known; otherwise the click does nothing.
	if (row >= 0 && col >= 0) {
	    // if value is a managed object, then expand it
	    Object value = getValueAt(row, col);
	    if (value instanceof BaseManagedObjectDef) {
		// expand this MO
		myPropContainer.getConsole().expandObject((BaseManagedObjectDef)value);
	    }
	}
	myValueChangedInProcess = false;
    }

    /**
     * helper function to obtain the preferred width of a rendered cell.
     **/
    protected int getDisplayWidth (int row, int col) {
	// The column must have its own renderer set: TableColumn.getCellRenderer returns null when
	// none was assigned, and the result is used directly.
	TableCellRenderer dr = getColumnModel().getColumn(col).getCellRenderer();
	Component rendererComp;
	Object value = getValueAt(row, col);
	// Rendered as unselected and unfocused, so the measured width matches a normally drawn cell.
	rendererComp = dr.getTableCellRendererComponent(this, value, false, false, row, col);
	return rendererComp.getPreferredSize().width;
    }
    
    public boolean getIsColEditable(int col) {
    	if (myIsColEditable == null) {
    		// false means can never cell edit
    		return false;
    	}
    	else {
		// col must lie within the array the managed object returned.
		return myIsColEditable[col];
    	}
    }
    
    public boolean getIsEditable() {
    	return myIsEditable;
    }
    
    public void setOrigNumRows(int n) {
    	myOrigNumRows = n;
    }
 
    public int getOrigNumRows() {
    	return myOrigNumRows;
    }

    
    public void setPreferredWidth(int col, int w) {
    	// Columns at or beyond MAX_NUMBER_COLUMNS are ignored.
    	if (col < myPreferredWidths.length) {
    		myPreferredWidths[col] = w;
    	}
    }

    public Vector getMPDListeners() {
    	return myMPDListeners;
    }

    public abstract void undo();
    public abstract Object getValue();

    public boolean getFixedColWidths() {
    	return myFixedColWidths;
    }
    
    public PropertiesContainerDef getPropertiesContainer() {
    	return myPropContainer;
    }

    public void setFixedColWidths(boolean b) {
	myFixedColWidths = b;
    }
}
