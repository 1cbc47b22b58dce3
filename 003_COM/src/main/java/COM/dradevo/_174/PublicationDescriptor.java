package COM.dradevo._174;

import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.UUID;
import COM.dradevo._12._1138;
import COM.dradevo._12._2232;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._161._1928;
import COM.dradevo._65._709;
import COM.dradevo._68._457;
import COM.dradevo._68._976;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
 * Descriptor of a publication; a persistent dependent in the dependency system.
 */
public class PublicationDescriptor implements _1138
{
	_468 schema;
	String dictionaryName;
	UUID oid;
	_534 dataDictionary;

	/**
	 * Both start false. makeUpdateable and makeValid set them; nothing resets updateable.
	 */
	private boolean updateable = false;
	private boolean valid = false;
	public PublicationDescriptor( _468 sd, String name,
			_534 dd, UUID oid )
	{
		this.schema = sd;
		this.dictionaryName = name;
		this.dataDictionary = dd;
		this.oid = oid;
	}
	
	public boolean getUpdateability()
	{
		return updateable;
	}

	public _534 getDD()
	{
		return dataDictionary;
	}
	public void makeUpdateable()
	{
		this.updateable = true;
	}
	public _468 getSchemaDescriptor()
	{
		return schema;
	}

	public String getDictionaryName()
	{
		return dictionaryName;
	}
    
	/**
     * Not implemented.
     */
    public  _534    getDataDictionary() throws _324
    {
    	// Always throws; use getDD for the stored dictionary.
    	throw _1011.featureNotImplemented();
    }

    public UUID getUUID() { return oid; }

    public void setDataDictionary( _534 dd ) { dataDictionary = dd; }

    //////////////////////////////////////////////////////////////////////////////
    //
    //  Dependable INTERFACE
    //
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Get a DependableFinder which can be queried as to whether this
     * Dependable has been invalidated.
     *
     * @return  a DependableFinder that can be queried as to whether this
     *  Dependable has been invalidated.
     */
    public DependableFinder getDependableFinder() 
    {
        // A new finder on every call. Its class is registered with format id 16522 in
        // registerFormatClasses.
        return new _2183();
    }

    /**
     * Get the object name for this Dependable.  Used for error reporting.
     *
     *
     * @return the object name.
     */
	public String getObjectName() { return dictionaryName; }
    
    /**
     * Get the object id for this Dependable.  Used mostly for tracing.
     *
     *
     * @return the object id.
     */
    public UUID   getObjectID() { return oid; }

    /**
     * Get a String to describe the class of this object.  Used for tracing.
     *
     *
     * @return  a String to describe the class of this object.
     */
    public String   getClassType() { return "Publication"; }


    //////////////////////////////////////////////////////////////////////////////
    //
    //  Dependent behavior
    //
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Checks whether this type of dependent is persistent or not. The
     * dependency manager only applies to persistent dependents because
     * only they are stored in the DataDictionary.
     */
    public boolean isPersistent() { return true; }

    /**
     * Return whether this dependent is valid.
     *
     * @return true if this dependent is valid.
     */
    public boolean isValid() { return valid; }

    /**
     * Prepare to invalidate a dependent. Throws if the publication
     * depends on the provider for the given action.
     *
     * @param provider      the provider that is being invalidated.
     * @param action        the action causing the invalidation
     * @param lcc           the LanguageConnectionContext
     *
     * @exception _324  thrown if the publication depends on the provider.
     */
    public void prepareToInvalidate
    (
        _457 provider,
        int                                                     action,
        _709                               lcc
    )
        throws _324
    {
        // The listed actions are allowed. Action 19 is refused only for a foreign key provider;
        // any other action is refused.
        switch (action)
        {
        case 2:
        case 3:
        case 7:
        case 8:
        case 12:
        case 14:
        case 15:
        case 16:
        case 20:
        case 21:
        case 22:
            break;

        case 19:
            if (provider instanceof _2232) {
                throw _1928.publicationDependsOnObject(
                    provider.getObjectName(),
                    dictionaryName
                    );
            }
            break;

        default:
            throw _1928.publicationDependsOnObject
                (
                     provider.getObjectName(),
                     dictionaryName
                );
        }
    }

    /**
     * Invalidate a publication.
     */
    public boolean makeInvalid(_709 lcc)
        throws _324
    {
        // Action 14 is accepted without effect by the two-argument form, so validity does not
        // change and true is returned.
        makeInvalid(14, lcc);
        return true;
    }

    /**
     * Make a publication invalid. Unknown actions yield an error.
     *
     * @param action    The action causing the
     * invalidation
     *
     * @exception _324     Thrown if this publication cannot be invalidated
     */
    public void  makeInvalid( int action, _709 lcc )
        throws _324
    {
        switch ( action )
        {
            case 2:
            case 3:
            case 7:
            case 8:
            case 14:
            case 22:

                break;

            // Both 12 and 19 are passed on to dependents as action 12 before this is marked
            // invalid.
            case 12:
            case 19:
                ((_976)
                            _700.getContext(
                                          "DependencyContext" 
                                          )
                 ).getDependencyManager().
                    invalidateFor( this, 12, lcc );
                valid = false;
                break;

            // These pass their own action on to dependents.
            case 15:
            case 16:
            case 20:
            case 21:
                ((_976)
                            _700.getContext(
                                          "DependencyContext" 
                                          )
                 ).getDependencyManager().
                    invalidateFor( this, action, lcc );
                valid = false;
                break;

            default:
                // The action string is looked up only for the error message.
                String ia = ( (_976)
                            _700.getContext(
                                          "DependencyContext" 
                                          )
                ).getDependencyManager().getActionString( action );

                throw _1928.illegalInvalidation( dictionaryName, ia );
        }
    }

    /**
     * Indicate to a dependent that it can be validated.
     *
     * @exception _324 Thrown if unable to make it valid
     */
    
    public    void    makeValid
    (
            _709				lcc
    )
            throws _324
    {
        // Marks this valid with no checks.
        valid = true;
    }
}
