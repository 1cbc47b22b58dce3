package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._7._55;
import COM.dradevo._73._324;

/**
 * This node represents a column reference. 
 *
 */

public class ColumnReference extends _837 {
	public String columnName;
	/**
	 * Null when the column did not come from a named table; getTableName then returns null.
	 */
	public _841 tableName;

	
	
	/**
	 * Constructor for a ColumnReference
	 *
	 * @param columnName	The name of the column being referenced.
	 * @param exposedTableName The exposed name of the table that the column came from,
	 * if it came from a named table.
	 * @param type	The type of the column.
	 */
	ColumnReference(String columnName , _841 exposedTableName , _55 type) {
		// The constructor is package-private, so only classes in this package can create column
		// references.
		this.columnName = columnName;
		this.tableName = exposedTableName;
		setType(type);
	}

	
	
	
	/**
	 * This is useful for debugging.
	 *	
	 */
	public String toString() {
		return "";
	}

	
	
	/**
	 * Get the name of the column referenced.
	 *  
	 * @return String		The name of the column.
	 */
	public String getColumnName() {
		return columnName;
	}

	public String getTableName() {
		return (tableName != null ) ? tableName.getTableName() : null;
	}
	
	/*
	 * @see _837#generateExpression
	 */
	protected _744 generateExpression(_330 eb, _137 acbNode)
		throws _324
	{
		// A column reference cannot generate code itself, so this always throws.
		throw _357.unableToGenerate(nodeHeader());
	}
	
	
	

	/**
	 * @see _837#getOrderableVariantType
	 *
	 * @return 1
	 */

	protected int getOrderableVariantType() {
		// A fixed value for every column reference.
		return 1;
	}
	
}
