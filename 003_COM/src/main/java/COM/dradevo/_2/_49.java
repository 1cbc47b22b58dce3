/*
 * Looks up constraint descriptors by UUID through the data dictionary from getDataDictionary, both
 * to return them as dependables and to report their names. Both lookups turn a _324 into
 * TypeException.missingDependable, passing on only its message; getSQLObjectName first rebuilds
 * the UUID from its string id with recreateUUID.
 */
package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._296;
import COM.dradevo._73._324;

/**
	References to ConstraintDescriptor held by dependents.
**/

public class _49 extends _726
{
	public static final int FORMAT_NUMBER = 16592;
	public static final String CLASS_NAME = "COM.dradevo._2._49";

	/**
	 * Built once from FORMAT_NUMBER, so every instance returns the same array from getFormatId.
	 */
	private static final byte[] formatId = _904.getFormatId( _49.FORMAT_NUMBER);

	public byte[] getFormatId() { return formatId;}

  public Dependable getDependable( UUID key) throws TypeException
	{
		Dependable retval = null;

		try
		{
			_777 dd = getDataDictionary();
			retval = dd.getConstraintDescriptor( key);
		}
		catch (_324 se)
		{
			throw TypeException.missingDependable( se.getMessage());
		}

		return retval;
	}

	/**
	 * The dependable type and the SQL object type are both the word Constraint.
	 */
	private static final String dependableType = "Constraint";

  public String getDependableClassType() { return dependableType;}

	private static final String sqlObjectType = "Constraint";

	public String getSQLObjectType() { return sqlObjectType;}

	public String getSQLObjectName( String id) throws TypeException
	{
		UUID	uuid = recreateUUID( id);
		_296 mcd = null;

		try
		{
			_777   dd = getDataDictionary();
			mcd = dd.getConstraintDescriptor( uuid);
		}
		catch (_324 se)
		{
			throw TypeException.missingDependable( se.getMessage());
		}

		return mcd.getConstraintName();
	}
}
