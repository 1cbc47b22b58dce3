/*
 * Holds one column's name, position, type and default value, and returns them through the _260
 * getters without change. The referencing UUID is either taken from a given _848 table or passed
 * in directly, depending on the constructor used.
 */
package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._260;
import COM.dradevo._23._543;
import COM.dradevo._7._989;

public class ColumnDefinition implements _260
{
	_848 table;
	String columnName;
	int columnPosition;
	_543 columnType;
	_989 columnDefault;
	UUID uuid;

	ColumnDefinition( String columnName, int columnPosition, 
					  _543 columnType, _989 columnDefault, _848 table)
	{
		this.columnName = columnName;
		this.columnPosition = columnPosition;
		this.columnType = columnType;
		this.columnDefault = columnDefault;
		// With a null table, both table and uuid stay null, so getTableDescriptor and
		// getReferencingUUID both return null.
		if (table != null)
		{
			this.table = table;
			this.uuid = table.getUUID();
		}
	}

	/**
	 * This form never sets table, so getTableDescriptor returns null while getReferencingUUID
	 * returns the uuid given here.
	 */
	ColumnDefinition( String columnName, int columnPosition, 
					  _543 columnType, _989 columnDefault, UUID uuid)
	{
		this.columnName = columnName;
		this.columnPosition = columnPosition;
		this.columnType = columnType;
		this.columnDefault = columnDefault;
		this.uuid = uuid;
	}
    
	public UUID getReferencingUUID() {return uuid;}

	/** @see COM.dradevo._12._260#getTableDescriptor */
	public _848 getTableDescriptor() {return table;}

	/** @see COM.dradevo._12._260#getColumnName */
	public String getColumnName() {return columnName;}

	/** @see COM.dradevo._12._260#getPosition */
	public int getPosition() {return columnPosition;}

	/** @see COM.dradevo._12._260#getType */
	public _543 getType() {return columnType;}

	/** @see COM.dradevo._12._260#getDefaultValue */
	public _989 getDefaultValue() {return columnDefault;}

	/**
	 * Builds four newline-terminated "label: value" lines; the table and uuid do not appear.
	 */
	public String toString()
	{
			return "columnName: " + columnName + "\n" +
				"columnPosition: " + columnPosition + "\n" +
				"columnType: " + columnType + "\n" +
				"columnDefault: " + columnDefault + "\n";
	}
}
