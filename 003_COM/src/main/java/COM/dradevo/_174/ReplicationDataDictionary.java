/*
 * Extends the base data dictionary with replication catalogs; currently there is one, which stores
 * a sync instant and a last-refreshed time per id. boot installs ReplicationDescriptorFactory
 * before the base boot, and initializeCatalogInfo fills the catalogs array.
 * createDictionaryTables, loadDictionaryTables and getTabInfo then read that array, after their
 * base counterparts. Each sync instant method gets the catalog through getCommonCatalog and opens
 * its heap in the transaction of the calling connection. It finds the row through the id index,
 * then reads, replaces, inserts or deletes it. Foreign keys are also filtered during a refresh
 * step, and publication management is left to subclasses.
 */
package COM.dradevo._174;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._109._1014;
import COM.dradevo._111._1171;
import COM.dradevo._12._1106;
import COM.dradevo._12._1138;
import COM.dradevo._12._2232;
import COM.dradevo._12._2291;
import COM.dradevo._12._240;
import COM.dradevo._12._468;
import COM.dradevo._12._521;
import COM.dradevo._12._525;
import COM.dradevo._12._534;
import COM.dradevo._12._535;
import COM.dradevo._12._537;
import COM.dradevo._12._566;
import COM.dradevo._142._2190;
import COM.dradevo._144._1798;
import COM.dradevo._166._2021;
import COM.dradevo._2._643;
import COM.dradevo._2._777;
import COM.dradevo._23._499;
import COM.dradevo._24._606;
import COM.dradevo._39._1117;
import COM.dradevo._39._149;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._49._1111;
import COM.dradevo._49._183;
import COM.dradevo._49._387;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._7._1099;
import COM.dradevo._7._46;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.util.Hashtable;
import java.util.Properties;

public abstract class ReplicationDataDictionary extends _777 implements _1798{

	public static final int PUBLICATIONID_COLID = 1;
	/**
	 * Position of the first index in a catalog; every index scan in this class goes through it,
	 * and for the sync instants catalog it is the unique id index.
	 */
	public static final int FIRST_INDEX = 0;

	// catalog numbers
	public static final int SYSSYNCINSTANTS_CATALOG_NUM = 0;
	/**
	 * Length of the catalogs array. Every catalog number, such as SYSSYNCINSTANTS_CATALOG_NUM,
	 * must be below it, because getCommonCatalog indexes the array directly.
	 */
	public static final int COMMON_CATALOG_COUNT = 1;

	// Catalog information for the replication catalogs
	private _240[] catalogs;

    /**
     * Scan the given catalog for the rows keyed by the indicated uuid and
     * build a descriptor from each of them.
     *
     */
	public void faultInCatalog
	(
		_240 catalog,
		_535 rf,
		UUID dependentUUID,
		_1117 tc,
		_46 dvf,
		_736 tcf,
		_387 ef
    ) throws _324
	{
		// The scan key is a char value built from the uuid's string form, not the UUID object
		// itself.
		_1099	dependentUuidStr = dvf.getCharDataValue(dependentUUID.toString());

		// look up the rows with a key
		_1111	scanQualifier = ef.getRowFactory().getIndexableRow( 1 );
		// This one-column key row bounds the index scan below to entries whose key equals the uuid
		// string.
		scanQualifier.setColumn( 1, (_499) dependentUuidStr );

		// Single row buffer that is reused for every heap fetch in the loop, so each descriptor is
		// built before the next fetch overwrites the row.
		_183 outRow = rf.makeEmptyRow(dvf, this);

	   	// open the heap (open mode, lock level, isolation level)
		_202		catalogHeap =
			tc.openConglomerate
			(
		     	catalog.getHeapConglomerate(),
		     	0,
                6,
                3
			);

        _183	startKey = rf.buildEmptyIndexRow( FIRST_INDEX, catalogHeap.newRowLocationTemplate() );

		_352	catalogIdxScan =
			tc.openScan(
				catalog.getIndexConglomerate( FIRST_INDEX ),
				false,
				0,
                6,
                3,
                null,
                null, 
				startKey.getRowArray(),
				scanQualifier.getRowArray(), 
				1,
				null, 
				scanQualifier.getRowArray(),
				-1
			);

		// Index row laid out like the index, with a trailing row-location column. The scan fetches
		// into it, and its last column then locates the matching heap row.
		_1111	idxRow =
            getIndexRowFromHeapRow(
                    catalog.getIndexRowGenerator( FIRST_INDEX ),
                    catalogHeap.newRowLocationTemplate(),
                    outRow
                    );

	   	// The finally block closes the scan and then the heap, even when a fetch or a descriptor
	   	// build throws.
	   	try {
	   	while( catalogIdxScan.next() )
        {
            catalogIdxScan.fetch( idxRow.getRowArray() );

            // the last index column holds the heap row location
            catalogHeap.fetch(
                    (_150) idxRow.getStorableColumn( idxRow.nColumns() - 1 ),
                    outRow.getRowArray(),
                    null,
                    null
                    );

            // The returned descriptor is discarded, so what each row contributes rests on what
            // rf.buildDescriptor does with this dictionary.
            rf.buildDescriptor( outRow, tcf, null, this );
        }
	   	} finally {
	   	catalogIdxScan.close();

        catalogHeap.close();
	   	}
	}


    /**
     * <p>
     * Get the sync instant for a publication uuid
     * <p>
     */
    public DatabaseInstant	getSyncInstant
    (
            UUID					publicationID
    )
    throws                  _324
    {
        _521				sd;

        // Uses lock type 0 for both the heap and the index scan. A null descriptor means the id
        // has no row in the sync instants catalog yet, and null is passed on to the caller.
        sd = getSyncInstantDescriptor( publicationID, 0 );

        if ( sd == null )	{ return null; }
        else				{ return sd.getDatabaseInstant(); } 

    }

    /** 
     * Gets the sync instant descriptor for a publication id. Returns null if there is no uuid 
     * in SyncInstants (i.e. is not yet a publication).
     *
     */
    public		_521	getSyncInstantDescriptor
    (
            UUID					id,
            int						lockType
    )
    throws                   _324
    {
        // Stays null when no index entry matches the id.
        _521				retval = null;
        _1117					tc = getTransaction();

        _240				ci = getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM );

        // The same lockType is passed to findSyncInstantLocation for the index scan, so one
        // locking choice covers the whole lookup.
        _202				baseCC = tc.openConglomerate( ci.getHeapConglomerate(),
                                                                      lockType,
                                                                      6,
                                                                      3 
                                                                      );

        try {
        // Only the first index match is read; the id index is declared unique, so at most one
        // match exists.
        _150				baseRowLocation = findSyncInstantLocation( id, lockType, baseCC );

        _183           outRow = null;

        //
        // Pull the Sync Instant out of the sync instants row.
        //
        if ( baseRowLocation != null )
        {
            _535 rf = ci.getCatalogRowFactory();
            // The row is built with the catalog's own row factory, so its id, instant and
            // last-refreshed columns line up with what buildDescriptor reads back.
            outRow = rf.makeEmptyRow( getDataValueFactory(), this );

            baseCC.fetch( baseRowLocation, outRow.getRowArray(), null, null );
            // createCatalogs builds this catalog around a SyncInstantsCatalogRowFactory, whose
            // buildDescriptor produces a sync instant descriptor, which the cast relies on.
            retval =
                    (_521) rf.buildDescriptor( outRow, tcFactory, null, this );
        }

        } finally {
        // Closed on every path, including when no row was found.
        baseCC.close();
        }

        return retval;
    }

    
    /**
     * <p>
     * Remove the sync instant row for a dropped publication.
     * <p>
     */
    public void	deleteSyncInstant
            (
                    UUID    id
            ) throws _324
    {
        _183		counter = null;

        _240	ci = getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM );
        
        // The id is converted with getValueAsOrderable to form the delete key, rather than built
        // as a char value the way faultInCatalog builds its key.
        _149		dbidOrderable = getValueAsOrderable( id );

        _1111	scanQualifier = getExecutionFactory().getRowFactory().getIndexableRow( 1 );
		scanQualifier.setColumn( 1, (_499) dbidOrderable );
		
        // The trailing 0 matches FIRST_INDEX, so rows are matched through the id index.
        ci.deleteRow(
        		getTransaction(), 
        		scanQualifier, 
        		0
        );
    }

    /**
     * <p>
     * Upsert a sync instant for a publication. If this is the first time we are adding a
     * sync instant for this publication, insert the row into SyncInstants. Otherwise 
     * update the instant already in SyncInstants. Use rowLocation if you already have it 
     * (try to avoid these iterative look ups!).
     * <p>
     */
    public _150	setSyncInstant
            (
                    UUID					publicationID,
                    DatabaseInstant currentInstant,
                    _150		rowLocation
                    ) 
                    throws _324
    {
        _240	ci = getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM );
        
        _1117	tc = getTransaction();

        //
        // Find the old sync instant row.
        //
        _202 baseCC = tc.openConglomerate( ci.getHeapConglomerate(),
                                                           268435456,
                                                           6,
                                                           3 );

        try {
        // A caller-supplied rowLocation skips the index lookup. The location returned below can be
        // passed back on the next call to avoid repeating the lookup.
        if ( rowLocation == null )
        {
        	rowLocation = findSyncInstantLocation( publicationID, 268435456, baseCC );
        }
        
        // Still null means this id has no row yet, so a new row is inserted. The method then
        // returns null, so a later call will look the row up again.
        if (  rowLocation == null )
        {
            insertSyncInstant( publicationID, currentInstant );
        }
        else
        {
            // replace the instant and last refreshed columns in place
            Object[] newColumns = new Object[2];
            // Bits 1 and 2 of a three-column set mark the instant and last-refreshed columns,
            // which match the two entries of newColumns in order. The id column is left as it is.
            _606 validColumns = new _606( 3 );
            validColumns.set( 1 );
            validColumns.set( 2 );
            newColumns[0] = dvf.getDataValue( currentInstant, "COM.telvarel.types.DatabaseInstant" );
            // Last refreshed is stamped with the wall-clock time of this call, in milliseconds.
            newColumns[1] = dvf.getDataValue( new Long( System.currentTimeMillis() ) );
            baseCC.replace( rowLocation, newColumns, validColumns );
        }
        } finally {
        baseCC.close();
        }

        return rowLocation;
    }

    /**
     * Called by setSyncInstant only when no row exists for the id. It builds a full row and
     * inserts it through the catalog in the current transaction.
     */
    private void insertSyncInstant( UUID publicationID, DatabaseInstant currentInstant ) throws _324
    {
        long							currentTime = System.currentTimeMillis();
        _240	ci = getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM );
        
        _1117	tc = getTransaction();
        _183 insertRow = makeSyncInstantRow( publicationID, currentInstant, currentTime );
        ci.insertRow( insertRow, tc );
    }

	private void updateSyncInstant( UUID publicationID, DatabaseInstant currentInstant, _150 rowLocation ) throws _324
	{
	}

    private void updateSyncInstant( UUID publicationID, DatabaseInstant currentInstant ) throws _324
    {
        _183 updateRow = null;
        long							currentTime = System.currentTimeMillis();
        _240	ci = getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM );
        
        _1117	tc = getTransaction();
        boolean result[] = new boolean[1];
        result[0] = false;
        
        _149		dbidOrderable = getValueAsOrderable( publicationID);

        _1111	scanQualifier = getExecutionFactory().getRowFactory().getIndexableRow( 1 );
		scanQualifier.setColumn( 1, (_499) dbidOrderable );
		
        updateRow = makeSyncInstantRow( publicationID, currentInstant, currentTime );
        // put the updated row in
        ci.updateRow(
        		scanQualifier,
        		updateRow, 
        		0,
        		result,
                null, 
        		tc
        );
    }

    
    /**
     * Builds a full row for this catalog. It first creates a sync instant descriptor stamped with
     * the current time, then has the catalog's row factory lay it out as id string, instant and
     * last-refreshed time.
     */
    private _183 makeSyncInstantRow
    (
            UUID							uuid,
            DatabaseInstant				instant,
				long						currentTime
    )
    throws _324
    {
        
        _521 sdi =
            getDataDescriptorGenerator().newSyncInstantDescriptor
            (
                    uuid,
                    instant,
                    System.currentTimeMillis()
                    );
        
        // createCatalogs builds this catalog around a SyncInstantsCatalogRowFactory, which this
        // cast relies on.
        SyncInstantsCatalogRowFactory				rf = (SyncInstantsCatalogRowFactory) (getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM ).getCatalogRowFactory());
        _183          row = rf.makeSYSSYNCINSTANTSrow( false, this, sdi, getDataValueFactory() );
        return row;
    }
    
    /**
     * Returns the heap row location for an id, found through the id index, or null when no entry
     * matches. baseCC must already be open on the catalog heap, because it supplies the
     * row-location template.
     */
    private _150 findSyncInstantLocation( UUID id, int lockType, _202 baseCC ) throws _324
	{
        _240	ci = getCommonCatalog( SYSSYNCINSTANTS_CATALOG_NUM );
        SyncInstantsCatalogRowFactory rf = (SyncInstantsCatalogRowFactory) ci.getCatalogRowFactory();
        _150 rowLocation = null; // populate me!
        _1117							tc = getTransaction();
        _149		dbidOrderable = getValueAsOrderable( id );

        _1111	scanQualifier = getExecutionFactory().getRowFactory().getIndexableRow( 1 );
        scanQualifier.setColumn( 1, (_499) dbidOrderable );

        _183	outRow = rf.makeEmptyRow( getDataValueFactory(), this );
        _183 startKey = rf.buildEmptyIndexRow( FIRST_INDEX, baseCC.newRowLocationTemplate() );
		
        _352 baseCCIdxScan =
            tc.openScan(
                        ci.getIndexConglomerate( FIRST_INDEX ),
                        false,
                        lockType,
                        6,
                        3, 
                        null,
                        null, 
                        startKey.getRowArray(),
                        scanQualifier.getRowArray(), 
                        1, 
                        null, 
                        scanQualifier.getRowArray(),
                        -1
                        );
		
        _1111	idxRow = getIndexRowFromHeapRow( ci.getIndexRowGenerator( FIRST_INDEX ), baseCC.newRowLocationTemplate(), outRow );
        // At most one entry can match, since the index is unique, so a single next() is enough.
        if ( baseCCIdxScan.next() )
        { 
            baseCCIdxScan.fetch( idxRow.getRowArray() );
            // buildEmptyIndexRow puts the row location after the key, so the last index column
            // holds it.
            rowLocation = (_150) idxRow.getStorableColumn( idxRow.nColumns() - 1 );
        }
        
        baseCCIdxScan.close();

		return rowLocation;
	}
    
    /**
     * <p>
     * Filter out constraints which are disabled because their referencing or referenced table
     * has been added.
     * <p>
     */
    public  _2291 getActiveConstraintDescriptors( _2291 candidates ) throws _324
    {
        // Filtering happens only when all three gates pass: candidates is not null, the refresh
        // step has the bit with value 4 set, and some table ids were added. Otherwise the argument
        // itself is returned, even when it is null.
        if ( candidates == null ) { return null; }
        
        _2021					refreshDC = (_2021) (_700.getContext( "RepDbContext" ));
        if ( (refreshDC.getRefreshStep() & 4) == 0 ) { return candidates; }

        _2190		messageContext = (_2190) (_700.getContext( "RepMessageContext" ));
        Hashtable							addTableIDs = messageContext.getAddedTableIDs();
        if ( addTableIDs == null ) { return candidates; }

        // A new list is filled rather than editing candidates, so the caller's list keeps every
        // constraint.
        _2291				result = getDataDescriptorGenerator().newConstraintDescriptorList();
        _566				ci = candidates.getConstraintDescriptorIterator();
        _1014					cd;

        while( !ci.atEnd() )
        {
            cd = ci.get();
            if ( activeConstraintFor( addTableIDs, cd ) ) { result.add( cd ); }

            ci.advance();
        }

        return result;
    }

    /**
     * Check that a constraint is active.
     */
    public  boolean activeConstraint( _1014 cd ) throws _324
    {
        // Uses the same gates as getActiveConstraintDescriptors. A null constraint, a refresh step
        // without bit 4, or no added table ids all count as active.
        if ( cd == null ) { return true; }
        
        _2021					refreshDC = (_2021) (_700.getContext( "RepDbContext" ));
        if ( (refreshDC.getRefreshStep() & 4) == 0 ) { return true; }

        _2190		messageContext = (_2190) (_700.getContext( "RepMessageContext" ));
        Hashtable							addTableIDs = messageContext.getAddedTableIDs();
        if ( addTableIDs == null ) { return true; }

        return activeConstraintFor( addTableIDs, cd );
    }
    
    /**
     * Only constraints of type _2232 can be inactive. Such a constraint is inactive if the table
     * it sits on, or the table of the constraint it references, is a key of addTableIDs. Example:
     * a constraint on table A that references B is inactive when A or B was added, while any other
     * constraint type on A stays active.
     */
    private boolean activeConstraintFor( Hashtable addTableIDs, _1014 cd )
         throws _324
    {
        UUID				tableID;

        //
        // A foreign key is inactive if either of its tables was added.
        //
        if ( cd instanceof _2232 )
        {
            _2232				fkcd = (_2232) cd;

            tableID = fkcd.getTableId();
            // Only the keys of addTableIDs are consulted, as table UUIDs; the values are never
            // read.
            if ( addTableIDs.containsKey( tableID ) ) { return false; }
            tableID = fkcd.getReferencedConstraint().getTableId();
            if ( addTableIDs.containsKey( tableID ) ) { return false; }
        }

        return true;
    }

    /**
     * Returns a DataDictionary for the current database.
     */
    public static
        _534 
        getCurrentDataDictionary() 
        throws _324
    {
        // The dictionary comes from the context named DataDictionaryContext under the calling
        // thread's current context manager, so the result depends on which thread calls.
        _525 ddc = (_525) (_700.getFactory().
                                           getCurrentContextManager().
                                           getContext("DataDictionaryContext"));

        return ddc.getDataDictionary();
    }

    /**
     * Get the current transaction from the language connection context.
     */
    public _1117 getTransaction() throws _324 
    {
        // The connection context is looked up on every call, so each sync instant operation runs
        // in the calling connection's current transaction.
        _709 connContext = (_709) (_700.getContext( "LanguageConnectionContext" ));
        return connContext.getTransaction();
    }

    public void boot(boolean create, Properties properties) 
        throws _1171
    {
        // Set before super.boot runs, so the base boot already sees the replication factory; a
        // generator that is already set is left as it is.
        if ( dataDescriptorGenerator == null ) { dataDescriptorGenerator = new ReplicationDescriptorFactory(); }

        super.boot( create, properties );
    }

    public void stop() 
    {
    }

    public static void registerFormatClasses()
    {
        _777.registerFormatClasses();
        // Adds format id 16522 for the class whose instance
        // PublicationDescriptor.getDependableFinder returns, on top of the base registrations.
        _904.register( "COM.dradevo._174._2183", 16522 );
    }

    protected void createDictionaryTables(Properties startParams, _1117 tc,
            _1106 ddg, _736 tf,
            _46 dvf) throws _324
	{
	    // Base tables are created first; the SYS schema descriptor is then looked up so the
	    // replication catalogs are created in it.
	    super.createDictionaryTables( startParams, tc, ddg, tf, dvf );

        // create the conglomerates for the common catalogs
        _468				sysSchemaDesc = getSchemaDescriptor( "SYS", tc );

        // catalogs is set by initializeCatalogInfo through createCatalogs; while it is null, the
        // loop in createReplicationCatalogs cannot run.
        createReplicationCatalogs( sysSchemaDesc, tc, catalogs );
	}

    
    public void		createReplicationCatalogs( _468 systemSchemaDesc, _1117 tc, _240[] _catalogs ) throws _324
    {
        // makeCatalog is called once per catalog, in array order.
        for ( int i = 0; i < _catalogs.length; i++ )
        { makeCatalog( _catalogs[ i ], systemSchemaDesc, tc ); }
    }

    public void initializeCatalogInfo() 
        throws _1171
    {
	    // Base catalog info is set up first. A _324 from createCatalogs is wrapped in _1171, the
	    // exception type this method declares, keeping its message and cause.
	    super.initializeCatalogInfo();

        try {
            createCatalogs();
        } catch( _324 se ) {
            throw new _1171( se.toString(), se );
        }
    }

    /**
     * Get the catalog information for a table, including the replication catalogs.
     *
     * @param tableName	Name of the table to find
     */
    public _240 getTabInfo(String tableName)
    {
        // Base catalogs win on a name match; only then are the replication catalogs searched. The
        // search uses String.equals, so the name must match exactly, including case.
        _240 ti = super.getTabInfo(tableName);
        if ( ti != null ) return ti;

        for( int ictr = 0; ictr < catalogs.length; ictr++ )
        {
            ti = catalogs[ ictr ];
            if ( ti.getTableName().equals( tableName ) ) { return ti; }
        }

        return null;
    }

    //
    // Build the catalog information for the replication catalogs.
    //
    private void createCatalogs() throws _324
    {
        _387 ef = getExecutionFactory();

        // Slot order defines the catalog numbers: the sync instants catalog takes slot 0, matching
        // SYSSYNCINSTANTS_CATALOG_NUM. A new catalog needs a new slot here, its own number
        // constant and a larger COMMON_CATALOG_COUNT.
        catalogs = new _240[ COMMON_CATALOG_COUNT ];

        int nextSlot = 0;
        catalogs[nextSlot++] =
            new _643( new SyncInstantsCatalogRowFactory(), ef, dvf );
    }


	
	//
	// Load the replication catalogs along with the base dictionary tables.
	//
    public  void    loadDictionaryTables
    (
        _1117 tc, _1106 ddg, _736 tf,
        _46 dvf
    )
 		throws _324, _1171
	{
        super.loadDictionaryTables( tc, ddg, tf, dvf );
	    // Replication catalogs are loaded after the base tables, with the same descriptor
	    // generator.
	    loadCatalogs( ddg, catalogs );
	}

    /**
     * Returns a common catalog conglomerate by its catalog number.
     *
     * @param catalogNumber		the index of the catalog in the catalogs array
     */
    protected _240 getCommonCatalog
    (
        int catalogNumber
    )
        throws _324
    {
        // The array is indexed directly, so a number outside 0 to COMMON_CATALOG_COUNT - 1 throws
        // ArrayIndexOutOfBoundsException.
        _240	catalog = catalogs[ catalogNumber ];

        // faultInTabInfo runs on every access, not only the first, before the catalog is returned.
        faultInTabInfo(catalog);
        
        return catalog;
    }


    //
    // Stub implementations
    public UUID[] getPublishers( UUID tableID ) throws _324 
    { throw _1011.featureNotImplemented(); }

    /**
     * Both stubs throw the not-implemented error for any table id.
     */
    public boolean isPublished( UUID tableID ) throws _324 
    { throw _1011.featureNotImplemented(); }

	/**
	 * Publication lookup, creation, locking and target writing are left to concrete subclasses.
	 */
	public abstract UUID getPublicationUUID(String name, _468 sd) throws _324;
	public abstract _1138 getUpdateablePublicationDescriptor(UUID id) throws _324;
	public abstract _1138 getUpdateablePublicationDescriptor(String name, _468 sd) throws _324;
	public abstract _534 newPublication(String name, _468 sd,
			boolean validated, _1117 tc) throws _324;
	public abstract _534 newPublication(_534 activationDataDictionary, String name,
			_468 sd, UUID oid, boolean delayCatalogCopy) throws _324;
	public abstract void lockAllPublications(Object duration, Object timeout) throws _324;
	public abstract void unLockAllPublications(Object duration, Object timeout) throws _324;
	public abstract void writeTargetParameterValues(_537[] targets, _1117 tc) throws _324;
}
