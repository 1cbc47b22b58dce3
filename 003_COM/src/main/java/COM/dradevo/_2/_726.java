package COM.dradevo._2;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._111._1193;
import COM.dradevo._12._525;
import COM.dradevo._12._534;
import COM.dradevo._68._294;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
 * This is an Finder base class for a Dependable implementation.
 */
public	abstract class _726 extends _294
{
    _534	dataDictionary;
    UUIDFactory uuidFactory;

	/**
	 * Get a Dependable given this Dependable's ID.
	 */
	public	Dependable	getDependable( String uuidstring )  throws TypeException
	{
        // Parses the string form, then defers to the subclass's UUID-based lookup.
        return getDependable(	recreateUUID( uuidstring ) );
	}
    
	public	abstract	Dependable	getDependable( UUID uuid )  throws TypeException;

	public	_534	getDataDictionary() throws _324
    {
        // Looked up from the current context manager on first use and then kept on this finder, so
        // later calls reuse that same dictionary.
        if ( dataDictionary == null )
        {
            dataDictionary = ((_525) _700.getFactory().getCurrentContextManager().
                                        getContext( "DataDictionaryContext" )).getDataDictionary();
        }

        return dataDictionary;
    }

    public UUID recreateUUID( String uuidString )
    {
        if ( uuidFactory == null )
        {
            // The UUID factory module is located once and cached for later calls.
            uuidFactory = (UUIDFactory) _1193.findSystemModule( "COM.telvarel.system.UUIDFactory" );
        }
        
        return uuidFactory.recreateUUID( uuidString );
    } 
}
