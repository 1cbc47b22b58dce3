package COM.dradevo._2;

import COM.dradevo._12._235;

/**
 * Describes one column of a system table. Every value is fixed by a constructor and only read
 * afterward.
 */
public class SystemColumnDescriptor implements _235  
{
	private String	name;
	private int		id;
	private int		precision;
	private int		scale;
	private boolean nullability;
	private String	dataType;
	private boolean builtIn;
	private int		maxLength;
	private boolean version1UserType;

	/**
	Constructor for a SystemColumnDescriptor

	@param name				The name of the column
	@param id				The id of the column
	@param precision		The precision of the column
	@param scale			The scale of the column
	@param nullability		The nullability of the column (TRUE means nullable)
	@param dataType			The data type of the column
	@param builtIn			Whether or not the type is a built-in type
	@param maxLength		The max length of the column
	*/

	public SystemColumnDescriptor (String name, int id, int precision, int scale, 
									boolean nullability, String dataType, boolean builtIn, int maxLength)
	{
		this.name = name;
		this.id = id;
		this.precision = precision;
		this.scale = scale;
		this.nullability = nullability;
		this.dataType = dataType;
		this.builtIn = builtIn;
		this.maxLength = maxLength;

		this.version1UserType = false;
	}

	/**
	Constructor for a SystemColumnDescriptor

	@param name				The name of the column
	@param id				The id of the column
	@param precision		The precision of the column
	@param scale			The scale of the column
	@param nullability		The nullability of the column (TRUE means nullable,
												FALSE means not nullable)
	@param dataType			The data type of the column
	@param builtIn			Whether or not the type is a built-in type

	@param maxLength		The max length of the column
	@param version1UserType Whether or not to create a version 1 user type
	*/

	public SystemColumnDescriptor (String name, int id, int precision, int scale, 
								   boolean nullability, String dataType, boolean builtIn,
								   int maxLength, boolean version1UserType)
	{
		this.name = name;
		this.id = id;
		this.precision = precision;
		this.scale = scale;
		this.nullability = nullability;
		this.dataType = dataType;
		this.builtIn = builtIn;
		this.maxLength = maxLength;

		this.version1UserType = version1UserType;
	}

	/**
	Constructor for a built-in VARCHAR column of max length 128

	@param name				The name of the column
	@param id				The id of the column
	@param nullability		The nullability of the column (TRUE means nullable)
	*/

	public SystemColumnDescriptor (String name, int id, boolean nullability)
	{
		this.name = name;
		this.id = id;
		// Zero precision and scale mean these values are not set for this VARCHAR column.
		this.precision = 0;
		this.scale = 0;
		this.nullability = nullability;
		this.dataType = "VARCHAR";
		this.builtIn = true;
		this.maxLength = 128;

		this.version1UserType = false;
	}

	/**
	Returns the name of the column

	@return the name of the column
	 */
	public String getName() { return name;}

	/**
	Returns the id of the column

	@return the id of the column
	 */
	public int getID() { return id; }

	/**
	Returns the precision of the column

	@return The precision of the column
	 */
	public int getPrecision () 
	{			
		return precision;
	}

	/**
	Returns the scale of the column

	@return The scale of the column
	 */
	public int getScale()     
	{
		return scale;
	}

	/**
	Returns the nullability of the column

	@return The nullability of the column
	 */
	public boolean getNullability() { return nullability; }

	/**
	Returns the data type of the column

	@return data type of the column
	 */
	public String getDataType () { return dataType; }

	/**
	Return whether or not the type is a built-in type

	@return true if the type is built-in, false otherwise
	 */
	public boolean builtInType() { return builtIn; }

	/**
	Returns the max length of the column

	@return max length of the column
	 */
	public int getMaxLength() { return maxLength; }
	
	public boolean version1UserType() {return version1UserType; }
}
