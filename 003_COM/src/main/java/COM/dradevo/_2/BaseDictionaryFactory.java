package COM.dradevo._2;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._111.ModuleUtil;
import COM.dradevo._12.DataDictionary;
import COM.dradevo._12.DataDictionaryContext;
import COM.dradevo._68.DescriptorFactory;
import COM.dradevo._73.StandardException;
import COM.dradevo._89.ContextService;

/**
 * This factory is the superclass for all facilities that acquire 
 * instances of dependable objects from the data dictionary.
 * <p>
 * Subclasses define how a dependable is found from its UUID.
 */

public abstract class BaseDictionaryFactory extends DescriptorFactory 
{
	/**
	 * Set by the first getDataDictionary call and never reset by this class, so later calls reuse
	 * it.
	 */
	DataDictionary dataDictionary;		// looked up on first use
    /**
     * Set by the first recreateUUID call and reused after that.
     */
    UUIDFactory uuidFactory;            // looked up on first use

	//////////////////////////////////////////////////////////////////////////
	//  BASIC DescriptorFactory METHODS
	//////////////////////////////////////////////////////////////////////////

	/**
	 * Finds a dependable from the string form of its UUID.
	 *
	 * @param dependableID  the identifier of the dependable
	 *
	 * @exception COM.telvarel.types.TypeException  thrown if the dependable could not be found
	 *
	 * @return 				The Dependable for the dependableID.
	 * @see COM.telvarel.types.UUID
	 *
	 */
	public Dependable getDependable( String dependableID) throws TypeException 
	{
		// The string is parsed first, then passed to the subclass's UUID overload. Lookup failures
		// are therefore reported exactly as when a UUID is passed directly.
		return getDependable( recreateUUID( dependableID));
	}

	/**
	 * Get a dependable in the system catalogs from its UUID. The type of the Dependable is specific 
	 * to the type of Dependable managed by the factory.
	 *
	 * @param uuid       the uuid of the dependable.
	 *
	 * @exception COM.telvarel.types.TypeException  thrown if the dependable could not be found.
	 *
	 * @return The Dependable with this UUID.
	 * @see Dependable
	 * @see UUID
	 * @see COM.dradevo._12.DataDictionary
	 * @see BaseDictionaryFactory#getDataDictionary
	 *
	 */
	public abstract Dependable getDependable( UUID uuid) throws TypeException;

	/**
	 * Retrieves the data dictionary of the current context manager.
	 * It is looked up on first use and kept afterwards.
	 *
	 * @exception COM.dradevo._73.StandardException    thrown on failure
     *
	 * @return an instance of the data dictionary
	 *
	 */
	public DataDictionary getDataDictionary() throws StandardException
	{
		if (dataDictionary == null)
		{
            // Reaches the context through the factory's current context manager. The cast assumes
            // the context registered under this name is a DataDictionaryContext.
            DataDictionaryContext ddCtx = (DataDictionaryContext)
                ContextService.getFactory().getCurrentContextManager().getContext( "DataDictionaryContext");

			dataDictionary = ddCtx.getDataDictionary();
		}

		return dataDictionary;
	}


    /**
     * Get the UUID from a String, using the system UUIDFactory,
     * which is looked up on first use and kept afterwards.
     *
     * @return  a uuid from the string.
     */

    public UUID recreateUUID( String id)
    {
        UUID
            result = null;

        // Load the UUIDFactory on first use
        if ( uuidFactory == null)
            { uuidFactory = (UUIDFactory) ModuleUtil.findSystemModule( "COM.telvarel.system.UUIDFactory"); }
        
        // Parsing is left entirely to the system UUIDFactory; this method adds no null or format
        // check.
        result = uuidFactory.recreateUUID( id);

        return result;
    }
}
