/*
 * Holds one row of cell values for a horizontally laid out property table, with one column per
 * element of the description array. setCols installs new values and keeps a snapshot of them.
 * Edits go into the live array through setValueAt. restoreValues copies the snapshot back and
 * refreshes listeners, and reconstituteCols returns a copy of the live values. A cell is editable
 * only when both the model flag and the owning table's per-column setting allow it.
 */
package weblogic.admin.managedobject_ui.impl;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

class HorzTableModel extends AbstractTableModel{
  private static final boolean debug = false;

  private Object[] myCols;
  /**
   * Live cell values, one per column; replaced by both setCols and restoreValues.
   */
  private Object[] myInternalData;
  /**
   * Snapshot from the last setCols call; it is null only until the constructor's call to setCols.
   */
  private Object[] myOldInternalData;
  private ManagedPropertyHorzJfcTable myTable;
  protected boolean myIsEditable;

  public Object[] getInternalData()
  {
    return( myInternalData );
  }

  public Object[] getOldInternalData()
  {
    return( myOldInternalData );
  }

  /** Create a table model holding the given column values.
   */
  public HorzTableModel( ManagedPropertyHorzJfcTable myTable ,
			 Object[] colDesc , boolean isEditable )
  {
    super();
    this.myTable = myTable;

    myIsEditable = isEditable;
    // Fills both the live values and the snapshot; getColumnCount reads myCols, so this must run
    // before any other call.
    setCols(colDesc);
  }

  public void tableChanged()
  {
    // Announces rows 0 through getRowCount(), that is 0 to 1, so listeners refresh the single row.
    fireTableChanged( new TableModelEvent( this, 0, this.getRowCount() ) );
  }

  public void tableRowsInserted( int firstRow , int lastRow )
  {
    fireTableRowsInserted( firstRow, lastRow );
  }

  public void tableRowsDeleted( int firstRow , int lastRow )
  {
    fireTableRowsDeleted( firstRow, lastRow );
  }




  // Returns true if result of operation different than previous value
  public boolean setCols(Object[] colDesc)
  {
    // Stays false on the very first call, because no snapshot exists yet.
    boolean asymmetricFlag = false;
    myCols = colDesc;
    int columnCount = getColumnCount();
    // Sized from the new array, since getColumnCount now reads the new myCols.
    myInternalData = new Object[columnCount];

    fillInternalData( myCols , myInternalData );

    if( myOldInternalData != null ){
      if( myOldInternalData.length != myInternalData.length ) {
	asymmetricFlag = true;
      } else {
	for(int ii = 0; ii < columnCount; ii++)
	{
	  // Compares references, not equals; for example, snapshot {a, b} against new {a, c} yields
	  // true, while the very same objects yield false.
	  if( myOldInternalData[ii] != myInternalData[ii] ) {
	    asymmetricFlag = true;
	    break;
	  }
	}
      }
    }

    // A fresh snapshot, so a later restoreValues returns to exactly these values.
    myOldInternalData = new Object[columnCount];
    for(int ii = 0; ii < columnCount; ii++)
    {
      myOldInternalData[ii] = myInternalData[ii];
    }
    return(asymmetricFlag);
  }

  public void fillInternalData( Object[] colDesc , Object[] internalData )
  {
    int columnCount = getColumnCount();
    for(int ii = 0; ii < columnCount; ii++)
    {
      // Copies references only; colDesc needs at least getColumnCount elements or an
      // ArrayIndexOutOfBoundsException follows.
      internalData[ii] = colDesc[ii];
    }
    return;
  }

  // ############# Required Implementation Methods ###############

  public int getRowCount()
  {
    // Always one row; the accessors reject every row other than 0.
    return( 1 );
  }

  public int getColumnCount()
  {
    return( myCols.length );
  }

  
  
  public Object getValueAt(int row, int col)
  {
    if(row == 0)
    {
      // col is not range-checked, so a column outside 0 to length-1 throws
      // ArrayIndexOutOfBoundsException.
      return myInternalData[col]; 
    }
    else
    {
      // Any other row prints a stack trace and yields null instead of throwing.
      new Exception("Implementation error, HorzTableModel supports only 1 row").printStackTrace();
      return( null );
    }
  }

  public void setValueAt(Object value, int row, int col)
  {
    if(row == 0)
    {
      myInternalData[col] = value;
    }
    else
    {
      new Exception("Implementation error, HorzTableModel supports only 1 row").printStackTrace();
    }
  }


  // ################ "Utility" routines to support derived class

  public void restoreValues()
  {
    myTable.removeEditor();
    int columnCount = getColumnCount();
    // Copied into a new array, so later edits never reach the snapshot and restoring can be
    // repeated.
    myInternalData = new Object[columnCount];
    for(int ii = 0; ii < columnCount; ii++)
    {
      myInternalData[ii] = myOldInternalData[ii];
    }
    // Notifies listeners so the view shows the restored values.
    tableChanged();
  }
  

  /** Returns a copy of the current column values.
   *
   * @return an Object array [columns]
   */
  public Object reconstituteCols()
  {
    Object[] newValues = getInternalData();
    getOldInternalData();
    Object[] newCols; 

    int numCols = getColumnCount();

    // A new array, so callers can change it without touching the model's cells.
    newCols = new Object[numCols];

    for(int ii = 0; ii < numCols; ii++)
    {
      newCols[ii] = newValues[ii];
    }
    return( newCols );
  }
  
  public boolean isCellEditable(int row, int col)
  {
    // The row plays no part; only the model-wide flag and the table's answer for the column
    // decide.
    if( myIsEditable && myTable.getIsColEditable( col ) ) 
    {
      return( true );
    }
    else
    {
      return( false );
    }
  }

}
