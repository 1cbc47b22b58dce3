package COM.dradevo._49;

import COM.dradevo._7._989;

/**
	Implementors of this interface keep DataValueDescriptor values in
	storable fields addressed by position.
 */

public
interface _771
{
	/**
	 * Fields are addressed by an int position. Both setStorableDataValue and
	 * stuffStorableDataValue write the field at a position, and getStorableDataValue reads back
	 * whatever that position holds.
	 */
	public	static	final	String	CLASS_NAME = "COM.dradevo._49._771";
	
	/**
		Set the value in a storable DataValueDescriptor-valued field.

	  @param	value		value to set in a storable field
	  @param	position	the field's position
	  
	 */
	public void setStorableDataValue(_989 value, int position);
	
	/**
		Stuff a value into a storable DataValueDescriptor-valued field.
		
	  @param	value		the value to store
	  @param	position	The position of the field.
	 */
	public void stuffStorableDataValue(_989 value, int position); 
	
	/**
		Return the DataValueDescriptor value of a storable field.

	  @param	position	the field's position
	  
	  @return	_989 object
	 */
	public _989 getStorableDataValue(int position);

	/**
		Associate a parameter with the given instance number.

		@param instanceNumber	Instance number of the parameter.
		@param p				The parameter to associate.
	 */
	public void associateParameter(int instanceNumber, _1221 p);
}
