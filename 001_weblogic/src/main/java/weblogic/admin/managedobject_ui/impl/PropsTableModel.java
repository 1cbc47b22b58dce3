/*
 * Backs a two-column name/value table over property definitions: column 0 holds each property's
 * localized display name and column 1 its value. Rows beyond the given definitions are padded with
 * empty strings. Rows can be rebuilt from the grid as new ManagedProperty objects.
 */
package weblogic.admin.managedobject_ui.impl;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;

class PropsTableModel extends VertTableModel
{
  private static final boolean debug = false;

  public PropsTableModel( ManagedPropertyJfcTable parentTable, Object[] rows, boolean isEditable )
  {
	super(parentTable, rows, isEditable);
  }
  public int getColumnCount()
  {
	return 2;
  }

  public void fillInternalData(Object[] rows, Object[][] data)
  {
	int rowCount = getRowCount();
	for (int rowNum = 0; rowNum < rowCount; rowNum++) {
	  // getRowCount can exceed rows.length because it is the larger of the row array length and
	  // the table's original row count, so the extra rows are blanked.
	  if ( rowNum < rows.length ) {
		data[rowNum][0] = ((ManagedPropertyDef)rows[rowNum]).getDisplayName().getLocalizedString();
		data[rowNum][1] = ((ManagedPropertyDef)rows[rowNum]).  getValue();
	  } else {
		data[rowNum][0] = "";
		data[rowNum][1] = "";
	  }
	}
  }

  public boolean isCellEditable(int row, int column)
  {
	boolean editable;
	// A row flagged editable opens both columns, even when the model as a whole is read-only.
	if( isRowEditable(row) ){
		editable = true;
	}
	else if ( column == 0 ) {
		editable = false;
	} else {
		editable = myIsEditable;
	}
	return editable;
  }

  public Object reconstituteRows(int currentRowCount)
  {
	Object[][] newData = getInternalData();
	Object[][] oldData = getOldInternalData();
	if ( currentRowCount < 0 ) {
	  currentRowCount = getRowCount();
	}

	BaseManagedPropertyDef[] returnRows = new BaseManagedPropertyDef[currentRowCount];
	for ( int Lp = 0; Lp < currentRowCount; Lp++ ) {
	  returnRows[Lp] = new ManagedProperty( newData[Lp][0],
												newData[Lp][1] );
	}
	return returnRows;
  }
}
