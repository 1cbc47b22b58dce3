/*
 * Supplies result-set metadata in which every column is a VARCHAR of class java.lang.String, with
 * unknown nullability and zero precision and scale; names and display widths come from arrays the
 * caller supplies.
 */
package COM.dradevo._121;

import COM.telvarel.vti.VTIMetaDataTemplate;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class _1463 extends VTIMetaDataTemplate
{
	int numberOfColumns;
	String[] columnNames;
	int[] columnWidths;

	public _1463( int numberOfColumns, String[] columnNames, int[] columnWidths )
	{
		this.numberOfColumns = numberOfColumns;
		this.columnNames = columnNames;
		this.columnWidths = columnWidths;
	}

    public int getColumnCount() throws SQLException { return numberOfColumns; }
	/**
	 * JDBC column numbers start at 1, so column i reads array slot i - 1. The count is stored
	 * separately, so a number past the array's length throws ArrayIndexOutOfBoundsException.
	 */
	public String getColumnName(int i) throws SQLException { return columnNames[ i - 1 ]; }
	public int getColumnType(int i) throws SQLException { return Types.VARCHAR; }
	public String getColumnTypeName(int i) throws SQLException { return null; }
	public int isNullable(int i) throws SQLException { return ResultSetMetaData.columnNullableUnknown; }
	public int getPrecision(int column) throws SQLException { return 0; }
	public int getScale(int column) throws SQLException { return 0; }
	public int getColumnDisplaySize( int column ) throws SQLException
	{
		// With no widths supplied, every column reports an unbounded display size.
		if ( columnWidths == null ) { return Integer.MAX_VALUE; }

		return columnWidths[ column - 1 ];
	}
    public String getColumnClassName(int column) throws SQLException { return "java.lang.String"; }

}
