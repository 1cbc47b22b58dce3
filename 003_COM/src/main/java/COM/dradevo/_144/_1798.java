package COM.dradevo._144;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._12._1138;
import COM.dradevo._12._468;
import COM.dradevo._12._521;
import COM.dradevo._12._534;
import COM.dradevo._12._537;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._73._324;

/**
    Interface for accessing publication catalogs.
 */
public interface _1798 extends _534
{

    /**
        Property name of the time to wait while trying to lock publications.
    */
    public  static  final   String  PUB_LOCK_TIMEOUT_PARAM = "cloudscape.synchronization.pubLockTimeout";

    /**
     * Get the UUID of the publication given the name of the publication
     * and the publication schema.
     *
     * @param name the name of the publication
     * @param schemaDescriptor the schema of the publication
     * @return the UUID for the publication
     */
    public UUID getPublicationUUID( String name, _468 schemaDescriptor )
         throws _324;

    /**
     * Get the publication descriptor with the specified UUID.
     *
     * @param uuid the UUID of the publication being sought
     *
     * @return the publication descriptor
     *
     * @exception _324 thrown in the event of an error
     */
    public _1138 getUpdateablePublicationDescriptor( UUID uuid )
         throws _324;
        
    /**
     * Get the publication descriptor with the specified name and schema.
     *
     * @param name the name of the publication being sought
     * @param publicationSchemaDescriptor the publication schema of the publication being sought
     *
     * @return the publication descriptor
     *
     * @exception _324 thrown in the event of an error
     */
    public _1138 getUpdateablePublicationDescriptor
    (
         String                 name,
         _468 publicationSchemaDescriptor
    )
         throws _324;
        
    /**
     * Create a publication.
     *
     * @param name the name of the publication being created.
     * @param schemaDescriptor the schema of the publication.
     * @param openForUpdate If true, the catalogs will be opened for update.
     * @param context the context used to create the publication.
     *
     * @return the publication
     *
     * @exception _324 thrown in the event of an error
     */
     public _534 newPublication
     (
          String                name,
          _468 schemaDescriptor,
          boolean                   openForUpdate,
          _1117       context
     )
          throws _324;
        
     /**
     * Create a publication.
     *
     * @param parentPublication The parent which is creating this publication.
     * @param name the name of the publication being created.
     * @param schemaDescriptor the schema of the publication.
     * @param uuid the (previous) UUID of the object to create
     * @param openForUpdate If true, the catalogs will be opened for update.
     *
     * @exception _324 thrown in the event of an error
     */
     public _534 newPublication
     (
          _534     parentPublication,
          String                name,
          _468 schemaDescriptor,
          UUID                      uuid,
          boolean                   openForUpdate
     )
          throws _324;
        
    /**
        Write locks a set of publications.
       */
    public  void    lockAllPublications( Object targetID, Object requestor )
        throws _324;

    /**
        Release the locks on a set of publications.
       */
    public  void    unLockAllPublications( Object targetID, Object requestor )
        throws _324;

    /**
        Writes the values of a publication's parameters.
       */
    public  void    writeTargetParameterValues( _537[] publicationParameters, _1117 context )
        throws _324;

    /**
     *  Get the SQL instant after which all changes in the log must be synchronized.
     *
     *
     * @param conglomerateUUID the conglomerate on the target for which to calculate the minimum
     *               synchronization instant.
     * @exception _324 thrown if anything goes wrong.
     */
    public DatabaseInstant getSyncInstant( UUID conglomerateUUID )
        throws _324;

    /**
     *  Get the descriptor of the row storing the last synchronized
     *  instant for a conglomerate.
     *
     *
     *  @param conglomerateUUID the conglomerate on the target for which to calculate the minimum
     *               synchronization instant.
     *
     *  @param lockExistingRowOnly whether an existing row should be locked
     *          exclusively.
     * @exception _324 thrown if anything goes wrong.
     */
    public _521 getSyncInstantDescriptor
    (
         UUID                      conglomerateUUID,
         int                   lockExistingRowOnly
    )
         throws _324;
    
    /**
        Delete the synchronization instant entry for a conglomerate.
       */
    public  void    deleteSyncInstant( UUID conglomerateUUID )
         throws _324;

    /**
        Set the most-recently-synchronized instant for a conglomerate.
       */
    public  _150 setSyncInstant
    (
     UUID conglomerateUUID, DatabaseInstant syncInstant,
     _150 localCopyDescriptor
    )     throws _324;

    /**
     * Get the UUIDs of the publications in a conglomerate's publishing group.
     */
     public UUID[] getPublishers( UUID conglomerateID )
          throws _324;
    
    /**
     * Figure out if a conglomerate is published.
     */
     public boolean isPublished( UUID conglomerateID )
        throws _324;
        

	public Dependable getPublicationDescriptor(UUID a) throws _324;
}
