package COM.dradevo._144;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1055;
import COM.dradevo._12._115;
import COM.dradevo._12._2089;
import COM.dradevo._12._2408;
import COM.dradevo._12._368;
import COM.dradevo._12._468;
import COM.dradevo._12._537;
import COM.dradevo._39._1117;
import COM.dradevo._7._46;
import COM.dradevo._73._324;

/**
 * Replication-side view of a publication's catalog entries: its parameters, published tables,
 * schemas, target properties and implicit objects.
 */
public interface RepPublicationDescriptor
    extends _2408
{

    /**
     *  Return the UUID of the publication's dictionary.
     */
    UUID getDictionaryID();
    
    /**
     * Returns the schema that holds the publication. Publication names are looked up per schema.
     */
    _468 getPublicationSchema();
    
    /**
     *  Add a publication parameter descriptor to the list of parameter descriptors
     *  in the publication catalogs.
     *
     * @param pmd the publication parameter descriptor to add
     * @param uuidFactoryContext Global context used to get a UUID
     *
     * @exception _324 thrown if something goes wrong
     */
    void addParameterDescriptor
    (
        _537          pmd,
         _1117  uuidFactoryContext,
         _46   dd
    )
        throws _324;

    /**
     * Get the parameter descriptor associated with the named parameter in the
     * publication.
     */
    _537 getParameterDescriptor
    (
        String parameterName
    );

    /**
     * Get the maximum parameter id.
     *
     * @return the maximum parameter id
     */
    int getMaxParameterID();

    /**
     * Create a publication schema descriptor.  Add it to the list of schemas
     * in the publication on which this descriptor lives.
     */
    _468 createAndAddSchemaDescriptor
    (
        UUID newSchemaID
    )
        throws _324;

    /** 
     * Count all objects depending upon the publication which are stored in the catalogs.
     */
    int countObjects( UUID constraintID );

    /**
    * Builds a list of publication parameters for filtering.
    */
    String buildFilterParameterList()
        throws _324;

    /**
     * Changes the published column list for the table identified by rssd to newColumnList.
     */
    void alterColumnMap(
        _368 rssd,
        int[] newColumnList)
            throws _324;

  /**
   * Attaches the constraint with constraintID to the published table rsd. It is read back through
   * getWhereClauseConstraintID.
   */
  void addFilterConstraint
    ( _2356 rsd,
      UUID constraintID )
    throws _324;

    /**
     * Get an iterator over the parameter descriptors of the publication.
     */
    _115 getParameterDescriptorIterator()
        throws _324;

    /**
     * Removes the conglomerate descriptor for pt within the transaction tc.
     */
    void dropConglomerateDescriptor( 
        _1055 tc,
        _368 pt)
            throws _324;

    void makeSYSPUBStuple()
            throws _324;

    /**
     * Iterates the tables still in the publication. Dropped tables come from
     * getDroppedTableDescriptorIterator instead.
     */
    RepTableDescriptorIterator getPublishedTableDescriptorIterator()
            throws _324;

  /**
    * Returns an iterator over the tables dropped from the publication.
    */
    RepTableDescriptorIterator getDroppedTableDescriptorIterator()
            throws _324;

  /**
   * Returns an iterator over the published schema descriptors.
   */
  _2089 getPublishedSchemaDescriptorIterator()
            throws _324;

  /**
    * Returns an iterator over the target database properties.
    */
  RepPropertyIterator   getTargetDatabasePropertyIterator()
    throws _324;

  /**
    * This method returns the property with property id=key
    * 
    */
  _2343 getTargetDatabaseProperty( String key)
    throws _324;

  /**
   * Adds a target database property. It can then be found by key through
   * getTargetDatabaseProperty.
   */
  void addTargetDatabaseProperty(_2343 pd)
    throws _324;

  /**
   * Removes a target database property previously added or returned by getTargetDatabaseProperty.
   */
  void dropTargetDatabaseProperty(_2343 pd)
    throws _324;

  /**
   * Removes all implicit conglomerates of this
   * publication.
   */
  void dropImplicitConglomerates( _368 transactionID )
    throws _324;
  
  /**
   * Constraint counterpart of dropImplicitConglomerates, run within the given transaction.
   */
  void dropImplicitConstraints( _368 tc )
    throws _324;
}
