package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._260;
import COM.dradevo._23._543;
import COM.dradevo._7._989;

/**
	Describes a column: its name, position, type, default
	and the table it belongs to.
*/

public class ColumnInfo implements _260
{
	/**
	 * Package-private fields, so other classes in this package can read or change them directly.
	 */
	_848     table;
	String	  columnName;
	int		  columnPosition;
	_543	  columnType;
	_989	  columnDefault;
	UUID      uuid;

	/** 
	  Construct a ColumnInfo.

	  @param columnName		A String containing the name of the column
	  @param pos			An int containing the position of the column
	  @param columnType 	A DataTypeDescriptor for the column
	  @param columnDefault 	A DefaultDescriptor for the column.
	  @param table			A TableDescriptor for the table (and UUID) for
	  		which the column appears
	 */

	ColumnInfo( String columnName, 
				int pos, 
				_543 columnType, 
				_989 columnDefault, 
				_848 table)
	{
		this.columnName = columnName;
		this.columnPosition = pos;
		this.columnType = columnType;
		this.columnDefault = columnDefault;

		// With a null table, both table and uuid stay null, so getReferencingUUID and
		// getTableDescriptor return null.
		if ( table != null)
		{
			this.table = table;
			// The referencing UUID is taken from the given table.
			uuid = table.getUUID(); // default
		}
	}

	/** 
	  Construct a ColumnInfo.

	  @param columnName		A String containing the name of the column
	  @param pos			An int containing the position of the column
	  @param columnType 	A DataTypeDescriptor for the column
	  @param columnDefault 	A DefaultDescriptor for the column.
	  @param uuid			A UUID for the table for which the column appears
	 */

	ColumnInfo( String columnName, 
				int pos, 
				_543 columnType, 
				_989 columnDefault, 
				UUID uuid)
	{
		this.columnName = columnName;
		this.columnPosition = pos;
		this.columnType = columnType;
		this.columnDefault = columnDefault;

		// This constructor never sets table, so getTableDescriptor returns null and only this UUID
		// identifies the owning table.
		this.uuid = uuid;
	}

	/** @see _260# getReferencingUUID */
	public UUID getReferencingUUID() { return uuid;}

	/** @see _260# getTableDescriptor */
	public _848 getTableDescriptor() { return table;}

	/** @see _260# getColumnName */
	public String getColumnName() { return columnName;}

	/** @see _260# getPosition */
	public int getPosition() { return columnPosition;}
	
	/** @see _260# getType */
	public _543 getType() { return columnType;}
	
	/** @see _260# getDefaultValue */
	public _989 getDefaultValue() { return columnDefault;}

	/**
	 * Table and UUID are left out; only the name, position, type and default are shown.
	 */
	public String toString() 
	{
		return "columnName: " + columnName + "\n" +
			"columnPosition: " + columnPosition + "\n" +
			"columnType: " + columnType + "\n" +
			"columnDefault: " + columnDefault + "\n";
	}
}
