package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._109._1131;
import COM.dradevo._12._1055;
import COM.dradevo._73._324;

public class ConglomerateDependable extends _726
{
    public static final int FORMAT_NUMBER = 16519;

	public static final String CLASS_NAME = "COM.dradevo._2._310";

	/**
	 * Computed once at class load, so getFormatId hands out this same array every time.
	 */
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	/**
	 * No arg constructor.
	 */
    public ConglomerateDependable()
	{
        super();
    }

	//////////////////////////////////////////////////////
	//
	// FORMATABLE interface
	//
	//////////////////////////////////////////////////////
    
	/**
	 *  Get the formatID which corresponds to this class.
	 *
	 *	@return	the formatID of this class
	 */
    public byte[] getFormatId() { return formatId; }

	//////////////////////////////////////////////////////
	//
	// DEPENDABLE INTERFACE
	//
	//////////////////////////////////////////////////////


	/**
	 * Return the instance of Dependable that this Dependent is
	 * dependent on--given its id.
	 *
	 */
    public Dependable getDependable(UUID objectID)
	    throws TypeException {
		try {
			return (_1131) getDataDictionary().getConglomerateDescriptor(objectID);
		} catch (_324 se) {
			// A _324 from the lookup becomes a missing-dependable TypeException that keeps only
			// its message.
			throw TypeException.missingDependable(se.getMessage());
		}
    }

	/**
     * Get the provider's type.
	 *
	 * @return String		The provider's type.
	 */

    public String getDependableClassType() {
		return "Conglomerate";
    }

	/**
	 * Get the provider's SQL type.
	 *
	 * @return String		The provider's type.
	 */

    public String getSQLObjectType() {
		return "Conglomerate";
    }

	/**
	 * Get the provider's name.
	 *
	 * @return String		The provider's name.
	 */

    public String getSQLObjectName(String objectID)
			throws TypeException {

		_1055 conDesc;

		try {
			// The id arrives as a string, so it is rebuilt as a UUID before the lookup.
			UUID conID = recreateUUID(objectID);
			conDesc = (_1131) getDataDictionary().getConglomerateDescriptor(conID);
		} catch (_324 se) {
			throw TypeException.missingDependable(se.getMessage());
		}
		
		// Reached only when the lookup did not throw, since the catch always rethrows.
		return conDesc.getConglomerateName();
    }

}
