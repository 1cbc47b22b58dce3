/*
 * Describes the SYSSYNCINSTANTS catalog: three columns holding an id as fixed CHAR(36), a
 * DatabaseInstant and a LONGINT last-refreshed time, plus one unique index on the id.
 * makeSYSSYNCINSTANTSrow turns a sync instant descriptor into a row, or into an all-null template,
 * and buildDescriptor reverses that through the dictionary's descriptor generator.
 * buildEmptyIndexRow supplies the key-plus-row-location template that ReplicationDataDictionary
 * scans into. Column positions are one-based, and all three methods depend on the same column
 * order.
 */
package COM.dradevo._174;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._12._233;
import COM.dradevo._12._235;
import COM.dradevo._12._367;
import COM.dradevo._12._521;
import COM.dradevo._12._534;
import COM.dradevo._166._2021;
import COM.dradevo._2._539;
import COM.dradevo._2._547;
import COM.dradevo._2._631;
import COM.dradevo._23._526;
import COM.dradevo._39._150;
import COM.dradevo._49._1111;
import COM.dradevo._49._183;
import COM.dradevo._53._736;
import COM.dradevo._7._46;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

public class SyncInstantsCatalogRowFactory extends _631
{

	//
	// Columns.
	//
	public	static	final	String		SYSSYNCINSTANTS_NAME = "SYSSYNCINSTANTS";

	/**
	 * One-based column positions; row building, buildDescriptor and buildColumnList all use this
	 * order.
	 */
	public	static	final	int		SYSSYNCINSTANTS_DBID_COLID = 1;
	public	static	final	int		SYSSYNCINSTANTS_INSTANT_COLID = 2;
	public	static	final	int		SYSSYNCINSTANTS_LASTREFRESHED_COLID = 3;

	public	static	final	int		SYSSYNCINSTANTS_COLUMN_COUNT = 3;

	private static final int UNUSED_CONSTANT = 1;
	//
	// Conglomerate ids.
	//
	protected	static	final	int		SYSSYNCINSTANTS_INDEX1_ID = 0;

	/**
	 * The only index covers just the id column and is unique, so each id has at most one row.
	 */
	private	static	final	int[]	indexColumnIds =
    { SYSSYNCINSTANTS_DBID_COLID };
    private static final boolean[] indexUnique = { true };

	private	static	final	String[]			indexUuids = 
	{
		"8000007b-00d0-fd77-3ed8-000a0a0b1900",
		"8000007f-00d0-fd77-3ed8-000a0a0b1900",
		"8000007d-00d0-fd77-3ed8-000a0a0b1900"
	};

	public SyncInstantsCatalogRowFactory() throws _324
{
	super();

	// The index column ids, uniqueness flags and uuids are handed to initInfo when the factory is
	// constructed.
	initInfo( indexColumnIds, indexUnique, indexUuids );
}
	
	
	/**
     * Make a SyncInstantsRow
     *
     @param emptyRow Make an empty row if true; otherwise make a full row.
	 * @param td	a sync instant descriptor		
	 *
     * @exception   _324 thrown on failure
	 */
   public _183	makeSYSSYNCINSTANTSrow
   (
        boolean						emptyRow,
		_534			dd,
		_521		td,
	    _46		dvf
   )
       throws _324
   {
		_183          	    row;
		DatabaseInstant						instant;
		Long	                currentTime = null;
		int							colNumber = 1;

        String                   dbid = null;
        instant = null;
        currentTime = null;
        // For an empty row every value stays null, which gives a typed template for a heap fetch
        // to fill. Otherwise the id is stored in its string form and the time as a Long.
        if (!emptyRow) {
            dbid = td.getDBID().toString();
            instant = td.getDatabaseInstant();
            currentTime = new Long( td.getLastRefreshedTime() );
        }

		// colNumber counts 1, 2, 3 as the columns are set, matching the *_COLID constants.
		row = getRowFactory().getValueRow( SYSSYNCINSTANTS_COLUMN_COUNT );

		//
		// Insert 1st column :: database id.
		//
		row.setColumn( colNumber++,dvf.getCharDataValue( dbid ) );

		//
		// Insert 2nd column :: database instant
		//
		row.setColumn( colNumber++, dvf.getDataValue( instant,
                    "COM.telvarel.types.DatabaseInstant" ) );

        //
        // 3rd column: last refreshed timestamp
        //
        row.setColumn( colNumber++, dvf.getDataValue(currentTime) );
       
       return row;
   }

	/** Make an index row */
   public _1111	buildEmptyIndexRow
   (
        int							indexNumber,
       _150		heapRID
   )
       throws _324
   {
       _1111      row;

       //
       // Make an empty row template.
       //
	switch( indexNumber )
	{
		case SYSSYNCINSTANTS_INDEX1_ID:
			// The row is one column wider than the index: here that is two columns, the id key
			// followed by the heap row location.
			row = getRowFactory().getIndexableRow
            ( getIndexColumnCount(SYSSYNCINSTANTS_INDEX1_ID) + 1 );
			int colPos = 1;
			row.setColumn
             (
				colPos++,
				getDataValueFactory().getCharDataValue( (String) null )
			 );
			// Position 1 taken as zero-based is the second column, the last one, which
			// findSyncInstantLocation and faultInCatalog read as the row location.
			row.setStorableColumn( 1/* zero-based position of the row location column */, heapRID );
			break;

			default:
            // Any index number other than 0 throws the not-implemented error, since the catalog
            // has only one index.
            throw _1011.featureNotImplemented();
	}

       return row;
   }

	//
	// Make an empty row with placeholders.
	//
	public _183	makeEmptyRow
	( 
		 _46 dvf,
		 _534 dd
	)
		throws _324
	{ return makeSYSSYNCINSTANTSrow( true, dd, null, dvf ); }

	//
	// Build descriptor from a row.
	//
	public _367 buildDescriptor
      (
           _183						row,
       _736	tf,
       _367		parentDesc,
       _534			dd
      )
       throws _324
	{
		_367				retval;
		int				colNumber = 1;

		// Columns are read back in the order written: the id string is rebuilt as a UUID by the
		// RepDbContext's UUID factory, then the instant object is read, then the time as a long.
		retval =
			dd.getDataDescriptorGenerator().newSyncInstantDescriptor
			(
				((_2021) (_700.getContext("RepDbContext"))).getUUIDFactory().recreateUUID( ((_526) row.getColumn( colNumber++ )).getString() ),
				(DatabaseInstant) ((_526) row.getColumn( colNumber++ )).getObject(),
				((_526) row.getColumn( colNumber++ )).getLong()
			);

		return retval;
	}

	public	String	getCatalogName() { return SYSSYNCINSTANTS_NAME; }

    /**
     * Must agree with indexColumnIds and indexUnique, which each describe a single index.
     */
    public  int getNumIndexes() { return 1; }

	public	_233[]	getColumnInfoForIndex
    (
        int		indexId
	)
	{
		// Sized from the index's column count; for an index id other than 0 no entry is filled in.
		_539[]    colList = new _539[ getIndexColumnCount(indexId) ];
		int						colPos = 0;

		switch ( indexId )
		{
			case SYSSYNCINSTANTS_INDEX1_ID:
				colList[ colPos++ ] =
					new _539( "DBID", 1 );

				break;

			default:
				break;
		}

		return colList;
   }
	
	public	_235[]	buildColumnList()
		throws _324
	{
		int												colNumber = 1;
		int												colPos = 0;
		_235[]							columnList =
			new _235[ SYSSYNCINSTANTS_COLUMN_COUNT ];

		//
		// Create the first column :: database id.
		//
		columnList[ colPos++ ] = new _547
        (
				"DBID",
				colNumber++,
				0,                                  // precision
				0,                                  // scale
				false,			                    // non-null
				"CHAR",		                        // type
				true,			                    // fixed
                36                                  // maximum width
			);

        //
        // Create the second column :: database instant.
        //
		columnList[ colPos++ ] = new _547
        (
				"INSTANT",
				colNumber++,
				0,								    // precision
				0,								    // scale
				false,			                    // non-null
                "COM.telvarel.types.DatabaseInstant",
				false,			                    // fixed
				-1                                  // maximum width
			);

        //
        // Create the last column :: last refreshed timestamp
        //
        columnList[ colPos++ ] = new _547
            (
             "LASTREFRESHED",
             colNumber++,
             19,             // precision
             0,              // scale
             false,          // non-null
             "LONGINT",      // type
             true,           // fixed
             8               // maximum width
             );

		return columnList;
	}
}
