package COM.dradevo._174;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._111._1193;
import COM.dradevo._2._726;
import COM.dradevo._73._324;

/**
 Dependable finder for publications.

 */
public class _2183 extends _726 {

	/**
	 * Gives the format id of this finder, so the number must stay stable.
	 */
	public static final int FORMAT_NUMBER = 16522;

	public static final String CLASS_NAME = "COM.dradevo._174._2183";

	/**
	 *  ID for this UDT.
	 */
	private static final byte[]	FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	/**
	 * Get the format identifier. The external form of this universal
	 * datatype includes its format identifier.
	 *
	 * @return  the format id of this udt.
	 */

	public byte[] getFormatId() { return FORMAT_ID; }

	/**
	 * This routine looks up the publication descriptor for the given id.
	 */
	public Dependable getDependable(UUID dependableId) throws TypeException {
		try { 
			// Lookup errors are reported as a missing dependable.
			return getDataDictionary().getPublicationDescriptor(dependableId);
		}
		catch (_324 se) {
			throw TypeException.missingDependable(se.getMessage());
		} 
	}

	/**
	 * Return the name of the class represented by this dependable.
	 */
	public String getDependableClassType() {
		return "Publication";
	}

	/**
	 This returns the type of object.
	 */
	public String getSQLObjectType() {
		return "Publication";
	}

	/**
	 Returns the name of the publication with the given external id.
	 */
	public String getSQLObjectName(String externalName) throws TypeException {

		Dependable publication;
		try {
			// translate string to uuid.
			UUIDFactory uuidF= (UUIDFactory) _1193.findSystemModule("COM.telvarel.system.UUIDFactory");
			UUID id= uuidF.recreateUUID(externalName);
			publication= getDataDictionary().getPublicationDescriptor(id);
		} catch (_324 se) {
			throw TypeException.missingDependable(se.getMessage());
		} 
		// This is reached only when the lookup threw nothing.
		return publication.getObjectName();
	}
}
