package COM.dradevo._9;

import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
  *
  * A table name can have a schema name, so we can't just use a String.
  *
  *
  */

public class TableName extends _969
{
	String          tableName;
	String          schemaName;

	///////////////////////////////////////////////
	//
	//	CONSTRUCTORS
	//
	///////////////////////////////////////////////
	/**
		Constructor for a TableName with no schema.
		@param tableName a String
	  */
    public TableName(String tableName)
	{
		this.tableName = tableName;
	}

	/**
		Constructor a table name object with a schema.
		@param schemaName a String, the name of the schema.  If the
		   schema name is null then the table name is treated as if
		   it has no schema.
		@param tableName a String, the name of the table.
	  */
    public TableName(String schemaName, String tableName)
	{
		this.schemaName = schemaName;
		this.tableName = tableName;
	}


	
	///////////////////////////////////////////////
	//
	//	ACCESSORS
	//
	///////////////////////////////////////////////
    public String    getTableName() { return tableName;}
    public String   getSchemaName() { return schemaName;}
    public void setSchemaName(String schema) { schemaName = schema;}
	/**
	 * Example: schema S and table T give "S.T". Without a schema only the table name is returned,
	 * and null when both names are null.
	 */
	public String  getFullTableName() {
		if (schemaName != null) 
			return schemaName+"."+tableName;
		else 
			return tableName;
	}
	
	///////////////////////////////////////////////
	//
	//	BEHAVIOR
	//
	///////////////////////////////////////////////
	/**
		@return an empty string.
	  */
    public String	toString() { return "";}
    
	 /**
	    Returns true if full name is equal to other's full name.
		@param otherTN the table to compare with this.
	  */
	public boolean	equals(TableName otherTN)
	{
		String fullName = getFullTableName();

		/* A name without schema and table name matches any name. */
		if (fullName == null)
			return true;

		// If either side lacks a schema, only table names are compared, so T matches S.T. When
		// both have schemas, S.T and R.T differ.
		if ((schemaName != null) && (otherTN.getSchemaName() != null))
			return fullName.equals(otherTN.getFullTableName());
		else
			return tableName.equals(otherTN.getTableName());
	}

	/**
	 * Returns true if full name is equal to the given name.
	 * @param schema The given schema name
	 * @param constant The given table name
	 */
	public boolean equals(String schema, String constant)
	{
		String fullName = getFullTableName();

		/* A name without schema and table name matches any name. */
		if (fullName == null)
			return true;

		// The given schema and table name are joined with a dot to compare against the full name.
		// A missing schema on either side compares table names only.
		if ((schemaName != null) && (schema != null))
			return fullName.equals(schema+"."+constant);
		else
			return tableName.equals(constant);
	}
	
	/**
	 *	Bind this name to the appropriate populated schema.
	 *  @throws _324 if the schema does not exist
	 */
	public	void	bind( _534 dataDictionary )
		throws _324
	{
		_468 sd = dataDictionary.getSchemaDescriptor( schemaName );

		if ( sd == null ) { throw _634.schemaDoesNotExist( schemaName ); }

		// The schema name is replaced by the name held in the descriptor found.
		schemaName = sd.getSchemaName();
	}

	/**
	 * The hash follows the full name, consistent with equals(Object).
	 */
	public int hashCode()
	{
		return getFullTableName().hashCode();
	}

	/**
	 * Unlike equals(TableName), full names must match exactly here, so T does not equal S.T. Java
	 * picks the overload by the argument's static type, so an argument typed TableName goes to
	 * equals(TableName).
	 */
	public boolean equals(Object other)
	{
		if (!(other instanceof TableName))
		{
			return false;
		}
		TableName otherTableName = (TableName)other;

		return getFullTableName().equals(otherTableName.getFullTableName());
	}
}
