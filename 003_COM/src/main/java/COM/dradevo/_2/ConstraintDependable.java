/*
 * Resolves "Constraint" dependables by UUID through the data dictionary inherited from _726. Both
 * the class type and the SQL object type are reported as "Constraint". A _324 thrown by the
 * dictionary is rethrown as TypeException.missingDependable with the same message.
 */
package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._296;
import COM.dradevo._73._324;

/**
Type variables for dependables of type "Constraint"
*/
public class ConstraintDependable extends _726 
{
	public static final int FORMAT_NUMBER = 16592;
	public static final String CLASS_NAME = "COM.dradevo._2._49";

	/**
	 * Computed once when the class loads, from FORMAT_NUMBER, and returned by getFormatId for
	 * every instance.
	 */
	private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

	//
	//Formatable interface
	//
	public byte[] getFormatId()
	{
		return formatId;
	}

	public Dependable getDependable( UUID key) throws TypeException
	{
		try {
			return getDataDictionary().getConstraintDescriptor( key);
		} catch (_324 se)
		{
			throw TypeException.missingDependable( se.getMessage());
		}
	}

	public String getDependableClassType()
	{
		return "Constraint";
	}

	public String getSQLObjectType()
	{
		return "Constraint";
	}

	public String getSQLObjectName( String id) throws TypeException
	{
		
		_296 constraintDescriptor;

		try {
			// The string id is first rebuilt into a UUID and then looked up; the result is the
			// descriptor's constraint name.
			UUID key = recreateUUID( id);
			constraintDescriptor = getDataDictionary().getConstraintDescriptor( key);
		} catch (_324 se)
		{
			throw TypeException.missingDependable( se.getMessage());
		}
			
		return constraintDescriptor.getConstraintName();
	}

}
