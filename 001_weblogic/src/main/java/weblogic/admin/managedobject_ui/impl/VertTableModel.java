/*
 * Keeps the row objects, a current grid that the subclass fills through fillInternalData, and a
 * saved copy of that grid taken by setRows. Row inserts, deletes and setEditingRows rebuild only
 * the current grid, so edits can be undone by restoreValues. It copies the saved grid back,
 * rebuilds row objects with reconstituteRows, and calls setRows to set a new baseline. Per-row
 * editable flags sit in a Hashtable that is cleared by cancelRowsModifiable and restoreValues.
 */
package weblogic.admin.managedobject_ui.impl;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

abstract class  VertTableModel extends AbstractTableModel
{
  private static final boolean debug = false;

  private Object[] myRows;
  private Object[][] myInternalData;
  private Object[][] myOldInternalData;
  private ManagedPropertyJfcTable myTable;
  protected boolean myIsEditable;
  /**
   * Maps a row index (Integer) to a Boolean. It is null until setRowEditable is first called, and
   * a row with no key counts as not editable.
   */
  private Hashtable myEntireRowEditable;

  protected Object[][] getInternalData()
  {
	return myInternalData;
  }

  protected Object[][] getOldInternalData()
  {
	return myOldInternalData;
  }

  protected Object[] getRows()
  {
	return myRows;
  }

  protected ManagedPropertyJfcTable getTable()
  {
	return myTable;
  }

  public VertTableModel( ManagedPropertyJfcTable parentTable, Object[] rows, boolean isEditable )
  {
	myTable = parentTable;
	myIsEditable = isEditable;

	setRows(rows);
  }

  public void setRowEditable( int vertTablePropertyGroupRow, boolean setToThis )
  {
	if( myEntireRowEditable == null ) {
	  myEntireRowEditable = new Hashtable( getRowCount() );
	}
	myEntireRowEditable.put( new Integer(vertTablePropertyGroupRow),
							 new Boolean(setToThis) );
  }

  protected boolean isRowEditable( int vertTablePropertyGroupRow )
  {
	boolean returnVal;
	if( myEntireRowEditable != null ) {
	  Boolean retObj = (Boolean)myEntireRowEditable.get( new Integer( vertTablePropertyGroupRow ) );
	  if( retObj != null ) {
		boolean isSet = retObj.booleanValue();
		returnVal = isSet;
	  } else {
		returnVal = false;
	  }
	} else {
	  returnVal = false;
	}
	return returnVal;
  }

  /**
   * Returns true at the first flag set to true; returns false when there are no flags or every
   * flag is false.
   */
  public boolean anyRowsModifiable()
  {
	boolean returnVal = false;
	if( myEntireRowEditable != null ) {
	  Enumeration allKeys = myEntireRowEditable.keys();
	  while ( allKeys.hasMoreElements() ) {
		Object val = allKeys.nextElement();
		Boolean retObj = (Boolean)myEntireRowEditable.get( val );
		returnVal = retObj.booleanValue();
		if ( returnVal == true ) {
		  break;
		}
	  }
	}
	return returnVal;
  }
  public abstract boolean isCellEditable(int rowNum, int columnNum);

  public void cancelRowsModifiable()
  {
	myEntireRowEditable = null;
  }


  public void tableChanged()
	{
	  // refresh all rows in the table
	  fireTableChanged(new TableModelEvent(this,0,(getRowCount() ) ));
  }

  public void tableRowsInserted(int firstRow, int lastRow)
  {
	insertRows( firstRow, lastRow );
	fireTableRowsInserted( firstRow, lastRow );
  }

  public void tableRowsDeleted(int firstRow, int lastRow)
  {
	deleteRows( firstRow, lastRow );
	fireTableRowsDeleted( firstRow, lastRow );
  }

  protected void insertRows( int firstRow, int lastRow )
  {
	// Example: with 3 rows, inserting 1..2 gives 5 rows. Index 0 is kept, 1 and 2 both take
	// myRows[0], and 3 and 4 take the old rows 1 and 2, so at least one row must exist.
	int _currentRows = myRows.length + ( lastRow - firstRow + 1 );
	Object[] _myRows = new Object[_currentRows];
	for ( int Lp = 0; Lp < _currentRows; ++Lp ) {
	  if ( Lp < firstRow ) {
		_myRows[Lp] = myRows[Lp];
	  } else if ( Lp <= lastRow ) {
		// new rows start as copies of the first row
		_myRows[Lp] = myRows[0];
	  } else {
		_myRows[Lp] = myRows[Lp - ( lastRow - firstRow + 1 ) ];
	  }
	}

	myRows = _myRows;
	// Uses setEditingRows rather than setRows, so the saved grid still holds the values from
	// before the insert for restoreValues.
	setEditingRows(myRows);
	myTable.repaint();
  }

 protected void deleteRows( int firstRow, int lastRow )
 {
	// Example: with 5 rows, deleting 1..2 leaves 3. Index 0 is kept, index 1 takes old row 3 and
	// index 2 takes old row 4.
	int _currentRows = myRows.length - ( lastRow - firstRow + 1 );
	Object[] _myRows = new Object[_currentRows];
	for ( int Lp = 0; Lp < _currentRows; ++Lp ) {
	  if ( Lp < firstRow ) {
		_myRows[Lp] = myRows[Lp];
	  } else {
		_myRows[Lp] = myRows[Lp + ( lastRow - firstRow + 1 ) ];
	  }
	}
	myRows = _myRows;
	setEditingRows(myRows);
  }

  public boolean setRows( Object[] uiRows )
  {
	boolean hasChanged = false;
	myRows = uiRows;
	int maxRows = getRowCount();
	int maxCols = getColumnCount();
	myInternalData = new Object[maxRows][maxCols];
	fillInternalData(myRows, myInternalData);
	// On the first call there is no saved grid, so the result is false.
	if ( myOldInternalData != null ) {
	  if (myOldInternalData.length == myInternalData.length) {
		for (int rowNum = 0; rowNum < maxRows; rowNum++)
		{
		  for (int colNum = 0; colNum < maxCols; colNum++)
		  {
			// Two nulls count as equal, while a null next to a non-null counts as a change.
			if (myOldInternalData[rowNum][colNum] != null
				&& myInternalData[rowNum][colNum] != null)
			{
			  if (!myOldInternalData[rowNum][colNum].equals(myInternalData[rowNum][colNum]))
			  {
				hasChanged = true;
				break;
			  }
			}
			else if (myOldInternalData[rowNum][colNum] != myInternalData[rowNum][colNum])
			{
				hasChanged = true;
				break;
			}
		  }
		}
	  }
	  else {
	  	// different length means we have to have changed it
		hasChanged = true;
	  }
	}
	// Every setRows call replaces the saved grid with a copy of the new grid's references, making
	// it the baseline that restoreValues returns to.
	myOldInternalData = new Object[maxRows][maxCols];
	for ( int rowNum = 0; rowNum < maxRows; rowNum++ ) {
	  for ( int colNum = 0; colNum < maxCols; colNum++ ) {
		myOldInternalData[rowNum][colNum] = myInternalData[rowNum][colNum];
	  }
	}
	return ( hasChanged );
  }

  public void setEditingRows( Object[] _myRows )
  {
	myRows = _myRows;
	int maxRows = getRowCount();
	int maxCols = getColumnCount();
	myInternalData = new Object[maxRows][maxCols];
	fillInternalData(myRows, myInternalData);
  }

  public abstract void fillInternalData( Object[] rows, Object[][] newData );

  public int getRowCount()
  {
	// The grid is never shorter than the table's original row count, so fillInternalData must
	// handle indexes past myRows.length.
	return Math.max( myRows.length, myTable.getOrigNumRows() );
  }

  /**
   * Returns the number of rows in the saved data.
   */
  public int getOldRowCount()
  {
    return myOldInternalData.length;
  }

  public int getColumnCount()
  {
	return 0;
  }

  public Object getValueAt(int rowNum, int colNum)
  {
	return myInternalData[rowNum][colNum];
  }

  public void setValueAt(Object value, int rowNum, int colNum )
  {
	myInternalData[rowNum][colNum] = value;
  }

  public void restoreValues()
  {
	int savedRowCount = getOldRowCount();
	int savedColCount = getColumnCount();
	int currentRowCount = getRowCount();
    // Both counts come from the saved grid and, like currentRowCount, are read before the grid is
    // replaced.
    int oldOrigNumRows = getOldRowCount();
	myEntireRowEditable = null;
	myTable.removeEditor();
	myInternalData = new Object[savedRowCount][savedColCount];
	for (int row = 0; row < savedRowCount; row++) {
	  for(int col = 0; col < savedColCount; col++) {
		myInternalData[row][col] = myOldInternalData[row][col];
	  }
	}
	myRows = (Object[]) reconstituteRows(savedRowCount);
	setRows(myRows);
    // Example: if the edited table has 3 rows and the saved one 5, rows 3..4 are reported
    // inserted. With 6 edited and 4 saved, rows 4..5 are reported deleted.
    if ( currentRowCount < oldOrigNumRows ) {
      fireTableRowsInserted(currentRowCount, oldOrigNumRows - 1);
    }
    else {
      if ( currentRowCount > oldOrigNumRows ) {
		fireTableRowsDeleted(oldOrigNumRows, currentRowCount - 1);
      }
    }
	// ready to resize as required
	if ( ( myTable.getFixedColWidths() == false ) && ( getRowCount() > 0 ) ) {
	  myTable.adjustToMaxText();
	}
  }

  public abstract Object reconstituteRows( int currentRowCount );
}
