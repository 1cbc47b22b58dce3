/*
 * Presents a one-dimensional array as a single-column table on top of VertTableModel. Each array
 * element fills one row of column 0, and reconstituteRows reads that column back out as a new
 * array.
 */
package weblogic.admin.managedobject_ui.impl;

class ArrayTableModel extends VertTableModel
{
  private static final boolean debug = false;


  public
  ArrayTableModel( ManagedPropertyJfcTable myTable ,
		   Object[] colDesc,
		   boolean isEditable
		   )
  {
    super( myTable, colDesc, isEditable );
  }

  public int getColumnCount()
  {
    return( 1 );
  }


  public void fillInternalData( Object[] colDesc, Object[][] internalData )
  {
    int rowCount = getRowCount();
    for( int ii=0; ii<rowCount; ii++ )
    {
      // Rows past the end of colDesc get an empty string; for example, 3 rows with the array {a,
      // b} give a, b and "".
      if( ( colDesc.length - 1 ) < ii )
	{
	  internalData[ii][0] = "";
	}
      else
	{
	  internalData[ii][0] = colDesc[ii];
	}
    }
  }


  
  public boolean isCellEditable(int row, int col)
  {
    // A row marked editable can be edited even when the table as a whole is not.
    if( isRowEditable( row ) ) 
    {
      return( true );
    }
    else
    {
      return( myIsEditable );
    }
  }
  

  public Object reconstituteRows( int numRows )
  {
    Object[][] newValues = getInternalData();
    getOldInternalData();

    // A negative count means take every row.
    if( numRows < 0) 
    {
      numRows = getRowCount();
    }

    // A new array, so the caller can change it without touching the model's cells.
    Object[] newRows  = new Object[ numRows ];

    for(int ii = 0; ii < numRows; ii++)
    {
      newRows[ii] = newValues[ii][0];
    }
    return( newRows );
  }
}
