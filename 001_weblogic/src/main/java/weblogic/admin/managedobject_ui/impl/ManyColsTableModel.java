package weblogic.admin.managedobject_ui.impl;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.TableInfoManagedPropertyDef;

/**
 * Table model for rows of varying length (an Object[][] value). The
 * column count is the length of the longest row; cells past the end
 * of a shorter row are shown as empty strings.
 */
class ManyColsTableModel extends VertTableModel
{
	private static final boolean debug = false;

	Object[][] myManyColsRows;

	// cached length of the longest row
	int	myColCount;
	boolean[] myIsColEditable;

	public ManyColsTableModel(ManagedPropertyJfcTable propertyTable,
							  Object[] props, boolean modifiable)
	{
		super(propertyTable, props, modifiable);
	}

	/**
	 * Computes the maximum number of columns per row for all rows.
	 * The value is computed once and then cached.
	 */
	public int getColumnCount()
	{
		// Zero means not computed, so with no rows or only empty rows it is recomputed on each
		// call. Once set, it does not follow later changes in row length.
		if (myColCount == 0)
		{
			myManyColsRows = (Object[][])getRows();
			for (int i=0; i<getRowCount(); i++)
				myColCount=Math.max(myColCount, myManyColsRows[i].length);
		}

		return myColCount;
	}

	/**
	 * Populate the internal data array that will hold our values. We also
	 * determine which columns may be edited: this comes from the property
	 * if it is a TableInfoManagedPropertyDef, otherwise no column is editable.
	 * @param origValues the original object array that was passed into the constructor.
	 * @param internalData the array to fill with the cell values.
	 */
	public void fillInternalData(Object[] origValues, Object[][] internalData)
	{
		// getColumnCount also loads myManyColsRows.
		int rows=getRowCount();
		int cols=getColumnCount();

		// we make this determination when the data is added, and
		// it does not change.
		myIsColEditable = new boolean[cols];

		BaseManagedPropertyDef prop = getTable().getProperty();

		if (prop instanceof TableInfoManagedPropertyDef)
		{
			// this contains column editability info
			for(int i=0; i<cols; i++)
			{
				// getIsEditable is asked per column index.
				myIsColEditable[i] = ((TableInfoManagedPropertyDef)prop).getIsEditable(i);
			}
		}
		else
		{
			// otherwise, we don't know, so assume no columns are
			// editable.
			for (int i=0; i<cols; i++)
			{
				myIsColEditable[i] = false;
			}
		}

		myManyColsRows = (Object[][])getRows();

		for (int i=0; i<rows; i++)
		{
			for (int j=0; j<cols; j++)
			{
				// don't exceed the array bounds, i.e. we may have more
				// columns than there are elements for an individual row.
				if (j < myManyColsRows[i].length)
				{
					internalData[i][j] = myManyColsRows[i][j];
				}
				else
				{
					// Cells past the end of a short row are padded with an empty string, which
					// adjustToMaxText measures as zero width.
					internalData[i][j] = "";
				}
			}
		}
	}

	/**
	 * A cell is editable if its whole row is editable; otherwise the
	 * column of the cell decides.
	 * @param row the row number of the cell to check
	 * @param col the column number of the cell to check.
	 * @return boolean true if the cell is editable
	 */
	public boolean isCellEditable(int row, int col)
	{
		if (isRowEditable(row))
		{
			// the whole row is user modifiable
			return true;
		}
		else
		{
			// col must be below the column count found when the data was filled.
			return(myIsColEditable[col]);
		}
	}

	/**
	 * Convert the contents of the table into a 2D array, each row
	 * as long as the original row.
	 * @param numRows the number of rows to return, or a negative value for all rows.
	 * @return Object[][] contains the current table as an Object array
	 */
	public Object reconstituteRows(int numRows)
	{
		Object[][] internalData = getInternalData();
		getOldInternalData();

		if (numRows<0)
			numRows=getRowCount();

		// numRows must not exceed the rows held in myManyColsRows.
		Object[][] rows = new Object[numRows][];
		for (int i=0; i<numRows; i++)
		{
			//want COPY of modified data, not originals!
			rows[i] = new Object[myManyColsRows[i].length];
			for (int j=0; j<rows[i].length; j++)
			{
				rows[i][j] = internalData[i][j];
			}
		}

		return rows;
	}


} /* end class ManyColsTableModel */
