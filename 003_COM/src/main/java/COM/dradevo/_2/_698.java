package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._522;
import COM.dradevo._73._324;

/**
 * This class implements the Finder for MethodAliasDescriptor.
 */
public class _698 extends _726
{
	public static final int	FORMAT_NUMBER = 16520;
	public static final String	CLASS_NAME = "COM.dradevo._2._698";

    /**
     * Computed once per class from FORMAT_NUMBER; getFormatId hands back this same array on every
     * call.
     */
    private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
        
	public byte[] getFormatId() { return FORMAT_ID; }

	public	Dependable	getDependable( UUID dependableID )  throws TypeException
	{
        try
        {
            return getDataDictionary().getMethodAliasDescriptor( dependableID );
        }
        catch (_324 tde)
        {
            // A lookup failure is rethrown as a missing-dependable TypeException that keeps the
            // original message, so callers deal with one exception type.
            throw TypeException.missingDependable( tde.getMessage() );
        }
	}

	public	String	getDependableClassType() { return "MethodAlias"; }
	public	String	getSQLObjectType() { return "MethodAlias"; }

	public	String	getSQLObjectName( String sqlObjectIdentifier ) throws TypeException
	{
        try
        {
            UUID    oid = recreateUUID( sqlObjectIdentifier );
            _522 	ad = getDataDictionary().getMethodAliasDescriptor(oid);
    
            return ad.getAliasName();
        }
        catch (_324 tde)
        {
            throw TypeException.missingDependable( tde.getMessage() );
        }
	}
    
}
