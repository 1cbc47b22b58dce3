package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12.MethodAliasDescriptor;
import COM.dradevo._73.StandardException;

/**
 * This factory finds method alias descriptors as dependables.
 */
public class MethodAliasFactory extends BaseDictionaryFactory
{
    //////////////////////////////////////////////////////////////////////////
    //  CONSTANTS
    //////////////////////////////////////////////////////////////////////////

    /** The identifier used to uniquely identify this type of descriptor. */
    public static final int FORMAT_NUMBER = 0x4088;

    // name of this class
    public static final String CLASS_NAME = "COM.dradevo._2._698";

    /**
     * Computed once when the class loads. getFormatId hands this same array to every caller, so
     * changing its contents changes it for all of them.
     */
    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

    //////////////////////////////////////////////////////////////////////////
    //  DescriptorFactory INTERFACE METHODS
    //////////////////////////////////////////////////////////////////////////

    /**
     * Retrieves the byte-array that represents this type of descriptor.
     *
     * @return  the identifier to be used for this type of descriptor
     */
    public byte[] getFormatId()
    {
        return formatId;
    }

    //////////////////////////////////////////////////////////////////////////
    //  BaseDictionaryFactory OVERRIDES
    //////////////////////////////////////////////////////////////////////////

    /**
     * Get a method alias descriptor from the system catalogs by its UUID.
     *
     * @param uuid       the uuid of the method alias.
     *
     * @exception   TypeException thrown if the data dictionary lookup fails.
     * @return The method alias descriptor with this UUID.
     * 
     * @see Dependable
     * @see COM.dradevo._12.DataDictionary
     * @see BaseDictionaryFactory#getDataDictionary
     * 
     */
    public Dependable getDependable
        ( UUID uuid) throws TypeException
    {
        try {
            // Any StandardException from getting the dictionary or the descriptor is rethrown as a
            // missing-dependable TypeException that carries only the message.
            return getDataDictionary().getMethodAliasDescriptor(uuid);
        } catch (StandardException e) { throw TypeException.missingDependable(e.getMessage()); }
    }

    public String getDependableClassType()
    {
        // Matches the string returned by getSQLObjectType.
        return "MethodAlias";
    }

    public String getSQLObjectType() { return "MethodAlias"; }

    public String getSQLObjectName( String dependableID) throws TypeException
    {
        UUID    uuid;
        MethodAliasDescriptor mad;
        try {
            // Failures while getting the dictionary or the descriptor surface as a
            // missing-dependable TypeException, so callers see one exception type.
            uuid = recreateUUID( dependableID );
            mad = getDataDictionary().getMethodAliasDescriptor(uuid);
        } catch (StandardException e) { throw TypeException.missingDependable(e.getMessage()); }
        // mad is definitely assigned here, because the catch block always throws.
        return mad.getAliasName();
    }
}
