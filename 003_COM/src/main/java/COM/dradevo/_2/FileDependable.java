package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._2258;
import COM.dradevo._73._324;

/**
 * Class implements a dependency on a file.
 *
 */
public class FileDependable extends _726 {

	public static final int FORMAT_NUMBER = 16657;
	public static final String CLASS_NAME = "COM.dradevo._2._2337";

	/**
	 * Computed once when the class loads and shared by all instances. getFormatId returns this
	 * same array.
	 */
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	/*
	** methods of DataFormatter
	*/

   	public byte[] getFormatId()
	{
		return formatId;
	}

	/*
	** methods of _726
	*/

	/**
	 * Return the file info descriptor for the given UUID, as held
	 * by the data dictionary.
	 *
	 * @return The dependable.
	 *
	 * @exception TypeException		Thrown on error
	 */
	public Dependable getDependable(UUID uuid) throws TypeException {
		try {
			return getDataDictionary().getFileInfoDescriptor(uuid);
		} catch(_324 se) {
			// Data dictionary errors are reported as a missing dependable and carry only the
			// original message.
			throw TypeException.missingDependable(se.getMessage());
		}
	}

	/**
	 * Returns the type of this provider class.
	 *
	 * @return type class
	 */
	public String getDependableClassType() {
		// Both the class type and the SQL object type are the fixed string "File".
		return "File";
	}

	/**
	 * Get the provider's type.
	 *
	 * @return String		The provider's type. 
	 */
	public String getSQLObjectType() {
		return "File";
	}

	/**
	 *
	 * @exception TypeException		Thrown on error
	 */
	public String getSQLObjectName(String uuid) throws TypeException {
		try {
			UUID    oid;
			_2258 fid;

			// The string form is turned back into a UUID before the data dictionary lookup.
			oid = recreateUUID(uuid);
			fid = getDataDictionary().getFileInfoDescriptor(oid);

			return fid.getSQLName();
		} catch(_324 se) {
			throw TypeException.missingDependable(se.getMessage());
		}
	}
}
