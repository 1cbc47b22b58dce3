package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._140._1903;
import COM.dradevo._142._1776;
import COM.dradevo._164._1986;
import COM.dradevo._169._2199;
import COM.dradevo._23._186;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.util.Vector;

/**
 * Replicated update statement. Publishes the key columns and the
 * published changed columns.
 */
public class _1852 extends _2049
{
	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS
	//
	////////////////////////////////////////////////////////////////////////
	
	public	static	final	int		FORMAT_NUMBER = 16444;
	public	static	final	String	CLASS_NAME = "COM.dradevo._124._1852";

	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
	
	
	////////////////////////////////////////////////////////////////////////
	//
	//	MEMBER VARIABLES
	//
	////////////////////////////////////////////////////////////////////////
	
	// list of columns changed by this update statement
	int[]	changedColumnIds;

	// True if at least one changed column is published.
	private transient	boolean	publishing = false;

	//
	// The above flag is set in the replicate() and recompileSigInfo() methods and used by
	// the writeExternal method below.
	//
	// The following variable holds the number of published changed columns.
	//
	private	transient	int		publishedColumnCount;

    /** True while we're filtering a normal row */
    private transient   boolean filteringNormalRow;

    /**
     * Index into keyColumnIds[], used while we have 
     * hasMoreColumns() and return getNextColumn().
     */
    transient   int     keyIndex;

    /**
     * Index into changedColumnIds[], used while we have 
     * hasMoreColumns() and return getNextColumn().
     */
    transient   int     changedIndex;

    /**
     * Only used during filtering -- the published table projection.
     */
    transient   int[]   tableProjection;

    /**
     * Only used during filtering -- the table key columns
     * we publish.
     */
    transient   int[]   keyColumnIds;

    /**
     * Encoding of the images of this row.  Determined at
     * filtering time.
     */
    private transient RepColumnSource columnSource;

	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	////////////////////////////////////////////////////////////////////////

    public _1852() {}

    public _1852( UUID tableID, int[] changedColumnIds )
    {
        super( tableID );
        // The array is kept by reference, not copied.
        this.changedColumnIds = changedColumnIds;
    }

	/**
	 * @return changed column ids.
	*/
	public int[] getChangedColumnIDs()
	{ return changedColumnIds; }

	////////////////////////////////////////////////////////////////////////
	//
	//	STATEMENT BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Get the constant action for this statement.
	 */
	public _402 getConstantAction( _701 contextManager ) throws _324
	{
		return ((_2199) contextManager.getContext("ExecutionContext")).
										getRepConstantActionFactory().
											getRepMixedConstantAction(tableID, contextManager);
	}

	/**
	 * There are no parameter values.
	 */
	public _186 getParameterValues() { return null; }

	////////////////////////////////////////////////////////////////////////
	//
	//	TOKEN BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Nothing is written to the container for this statement.
	 */
	public void writeToContainer( _1776 destinationContainer, _701 contextManager)
		throws _324, IOException
	{
	}


	////////////////////////////////////////////////////////////////////////
	//
	//	EXTERNALIZABLE BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Initialize this object from a stream of bytes. The stream has
	 * been advanced past the formatId.
	 */
	public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
	{
		super.readExternal( in );
	
		try {
			// A bad cast while reading is reported as a StreamCorruptedException, so callers only
			// see IOException subtypes for bad data.
			changedColumnIds = _911.readIntArray( in );
			 
		} catch (ClassCastException cce) {
			throw new StreamCorruptedException(cce.getMessage());
		}

		return;
	}
	/**
	 * Write this object to a stream of bytes.
	 * While publishing, only the published changed columns are written,
	 * preceded by their count.
	 */
	public void writeExternal( ObjectOutput out )  throws IOException
	{
		super.writeExternal( out );

        // publishing is transient and false until replicate or recompileSigInfo runs, so a freshly
        // read object writes the plain id array.
        if ( publishing )
        {
            // The count must equal the number of ints the loop writes; both use the same
            // publishedAs >= 0 test. For changed ids {2,5,7} with only 5 and 7 published, this
            // writes 2 and then two publishedAs values, not the column ids.
            out.writeInt( publishedColumnCount );

			int itemNum = 0;
            for ( int i = 0; i < changedColumnIds.length; i++ )
            {
                int columnID = changedColumnIds[i];

                _2038 colInfo = _5036.getColInfo( columnID );

                if ( colInfo.publishedAs >= 0 ) { out.writeInt( colInfo.publishedAs ); }
            }
        }
        else
        {
            // readExternal reads back this array form only; the published form above has a
            // different layout.
            _911.writeIntArray( out, changedColumnIds );
        }
	}

	/**
	 * Getter method used to link to the stored form and the class.
	 *
	 * @return the format id value which corresponds to this class.
	*/
	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

    /**
     * True if at least one changed column is published.
     */
    public  boolean inPublication() { return publishing; }

	/**
	 * Prepare for writeExternal().
	 */
	public void replicate( _1986 publication, _701 contextManager ) throws _324
	{
		super.replicate( publication, contextManager );
		updatePublicationState();
        // Must follow updatePublicationState, which decides what inPublication() returns.
        if (inPublication()) { _5036.setChangedColumnOffsets( changedColumnIds ); }
	}

    /**
     * Count the published changed columns and set the publishing flag.
     */
    private void updatePublicationState()
    {
        // Reset first so that a recompile which drops the table from the publication clears the
        // earlier flag and count.
        publishing = false;
        publishedColumnCount = 0;

        // Calls the table-level test in the superclass; this class's own inPublication() returns
        // the flag being recomputed here.
        if  ( super.inPublication() )
        {
            for ( int i = 0; i < changedColumnIds.length; i++ )
            {
                int columnID = changedColumnIds[i];

                if ( _5036.getColInfo( columnID ).publishedAs >= 0 ) { publishedColumnCount++; }
            }
        }

        // An update that touches only unpublished columns is not published, even when its table
        // is.
        if ( publishedColumnCount > 0 ) { publishing = true; }
    }

    public void recompileSigInfo() throws _324
    {
        super.recompileSigInfo();
        updatePublicationState();
        if (inPublication()) { _5036.setChangedColumnOffsets( changedColumnIds ); }
     }

    /**
     * Choose the row to publish for this update, depending on whether
     * the old and the new image are in the publication.
     */
    public  _1903 filter( Vector afterImage )
        throws _324
    {
        if ( !inPublication() ) { return null; }
        
        // getRowIndex reads base-row offsets while this flag is set and after-image offsets once
        // it is cleared, so it must be cleared before passesFilter runs.
        filteringNormalRow = true;
        boolean keysAreNormal = filterNormalRow( afterImage );
        filteringNormalRow    = false;
        // The attached filter is evaluated against the after image.
        boolean passesFilter = passesFilter();

        keyIndex = 0;
        // Set before any branch: the returned row pulls its columns through hasMoreColumns and
        // getNextColumn, which read _5039.
        _5039 = afterImage;

        // The update and delete branches feed their projectors from keyColumnIds and the insert
        // branch from tableProjection; each must be set before the row is returned.
        if ( keysAreNormal )
        {
            if ( passesFilter )
            {
                //
                // Row stays in the publication: publish an update.
                //
                changedIndex = 0;
                keyColumnIds = _5036.tableSig.getKeyColumnIds();
                columnSource = _5040.getUpdateProjector();
                return _5040.getReusableUpdateRow();
            }
            else
            {
                //
                // Row migrates out of the publication: publish a delete.
                //
                keyColumnIds = _5036.tableSig.getKeyColumnIds();
                columnSource = _5040.getMigrateOutProjector();
                return _5040.getReusableDeleteRow();
            }
        }
        else
        {
            if ( passesFilter )
            {
                //
                // Row migrates into the publication: publish an insert.
                //
                tableProjection = _5036.publishedInfo.getTableProjection();
                columnSource = _5040.getMigrateInProjector();
                return _5040.getReusableInsertRow();
            }
            else
            {
                // Row not published
                return null;
            }
        }
    }

    /** Return true if this row passes an attached filter */
    private boolean passesFilter()
        throws _324
    {
        // With no attached filter every row passes.
        if ( _5036.filter == null ) { return true; }

        // Mark after-image columns as not fetched so that they are read again.
        for ( int ik = 0; ik < _5036.colInfo.length; ik++ )
        {
            // Otherwise the filter could reuse values fetched while the normal row was checked.
            if ( _5036.colInfo[ ik ].afterImageOffset >= 0 ) { _5036.colInfo[ ik ].fetched = false; }
        }

        return _5036.filter.execute( this ).getBoolean();
    }

    /** Override to fetch from the correct image during an update's filtering */
    public int getRowIndex( int columnID )
    {
        if ( filteringNormalRow ) { return super.getRowIndex( columnID ); }
        else { return _5036.getColInfo( columnID ).afterImageOffset; }
    }

    public  boolean hasMoreColumns()
    {
        // columnSource is null until filter has chosen a projector, so this is only valid after
        // filter returned a row.
        return columnSource.hasMoreColumns( this );
    }

    public  byte[]  getNextColumn()
    {
        return columnSource.getNextColumn( this );
    }

    /**
     * Format for a dump -- Implementation
     *
     * @return The formatted string
     */
    public String toString()
    {
        String tableIdText= "tableID: null ";
        String columnIDsText = "changedColumnIds: null";

        if (tableID != null) { tableIdText = "TableID: (" + tableID + ") "; }

        // changedColumnIds is null after the no-argument constructor until readExternal runs. For
        // {3,8} this prints "changedColumnIds: (3,8)".
        if (changedColumnIds != null)
        {
            columnIDsText = "changedColumnIds: (";
            for (int i = 0; i < changedColumnIds.length; i++)
            {
                if (i > 0) { columnIDsText += ","; }
                columnIDsText += changedColumnIds[i];
            }
            columnIDsText += ")";
        }
        return  "_1852: FormatId: " + getFormatId() + " " +
                tableIdText + columnIDsText;
    }
} // End _1852
