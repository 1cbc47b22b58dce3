package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10.FormatIdUtil;
import COM.dradevo._12.TableDescriptor;
import COM.dradevo._73.StandardException;

/**
 * Finder for dependencies on View.
 *
 */
public	class	ViewFinder	extends	_726
{
	/**
	 * FORMAT_ID is derived from this number once, when the class loads.
	 */
	public	static	final	int	FORMAT_NUMBER = 16529;
	public	static	final	String	CLASS_NAME = "COM.dradevo._2._374";
	private static final byte[] FORMAT_ID = FormatIdUtil.getFormatId( FORMAT_NUMBER );

	/**
	 * Every call returns the same shared array.
	 */
	public  byte[]  getFormatId() { return FORMAT_ID; }

	/**
	 * Any StandardException from the lookup is rethrown as TypeException, keeping only its
	 * message.
	 */
	public	Dependable	getDependable( UUID diskUUID )
		throws TypeException
	{
		try
		{
			return getDataDictionary().getViewDescriptor( diskUUID );
		}
		catch( StandardException se )
		{
			throw TypeException.missingDependable( se.getMessage() );
		}
	}
	
	/**
	 * Both names return "View".
	 */
	public	String	getDependableClassType() { return "View"; }
	public	String	getSQLObjectType() { return "View"; }

	/**
	 * Get the name of a view on disk. 
	 *
	 * @param uuidString	The UUID of the view on
	 * disk
	 *
	 * @exception TypeException		Thrown on error
	 */
	public String getSQLObjectName
	(
		String	uuidString
	)
		throws TypeException
	{
		TableDescriptor td;
		try
		{
			// The UUID rebuild and the lookup share one try block. A StandardException from either
			// one surfaces as TypeException.
			UUID diskUUID = recreateUUID( uuidString );
			// The name is read through the table descriptor, not through getViewDescriptor as in
			// getDependable.
			td = getDataDictionary().getTableDescriptor( diskUUID );
		} catch ( StandardException se )
		{
			throw TypeException.missingDependable( se.getMessage() );
		}
		return td.getTableName();
	}
}
