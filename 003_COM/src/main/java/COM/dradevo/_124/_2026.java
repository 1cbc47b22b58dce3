package COM.dradevo._124;

import COM.dradevo._140._1819;
import COM.dradevo._140._1832;
import COM.dradevo._140._2023;
import COM.dradevo._164._1986;
import COM.dradevo._49._2170;
import COM.dradevo._73._324;

/**
 * Per-table state built from a table signature and its published info. The derived arrays and
 * filter are rebuilt lazily by compile whenever dirty is set.
 */
class _2026 implements _2023
{

    /**
     * Construct from nothing.
     *
     */
    _2026()
    {
        this.tableSig = null ;
        dirty = true;
        // Starts dirty with no signature, so the first compile that has both inputs builds
        // everything.
        notInPublication = false ; // table is not published
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	STATE
    //
    ////////////////////////////////////////////////////////////////////////
    /**
     *  Some of the state is not persistent, some is, some is redundant
     */

	_1832			tableSig; // serialized persistent state we use to construct this state.
	_1819 			publishedInfo = null; //  serialized persistent state we use to construct this state.
    _2170 		filter; // constructed from the filter clause in the published table info
	/**
	 * Example: columns at logical positions 1, 2 and 4 give [0, 1, -1, 2].
	 */
	int					activeColOffsets[]; // logical column id - 1 -> offset in the base row, -1 if inactive
    boolean           notInPublication; // if true, we are not in pub anymore.
    _2038     colInfo[];  // The index into the array is the column's offset in the base row
    protected boolean dirty;        // flag indicates state is stale and is rebuilt
									// by the next compile

    public void setNotInPubFlag( boolean flag)
    {
        notInPublication = flag;
    }

    public boolean getNotInPubFlag()
    {
        return notInPublication;
    }

    public void setPubInfo( _1819 pubInfo)
    {
        publishedInfo = pubInfo;
        // Any change to the inputs marks the derived state stale.
        dirty = true;
    }
    
    public void setTableSig( _1832 tblSig)
    {
        tableSig = tblSig;
        dirty = true;
    }

    public _1819 getPubInfo()
    {
        return publishedInfo;
    }
    
    public _1832 getTableSig()
    {
        return tableSig;
    }

    /**
     * Valid only after compile. An inactive column maps to -1, and getColInfo would then index
     * with -1 and throw ArrayIndexOutOfBoundsException.
     */
    public int getBaseRowOffset( int colID) // logical colID is 1 based, log->phys offset is 0 based
    {
        return activeColOffsets[ colID - 1];
    }
    /**
     * Get the column info for one column of a published table
     */
    public _2038 getColInfo( int colID)
    {
        return colInfo[ getBaseRowOffset( colID) ];
    }
    // rebuilds the derived state if the signature or published info has changed
    void compile( _1986 defService) throws _324
    {
       // Without both inputs nothing is built: dirty stays true and any earlier arrays are kept.
       if( dirty && tableSig!=null && publishedInfo != null) // we need both to do work proceed otherwise
       {
            int physColCount = tableSig.getColumnCount();
            // getting max logical number of active columns
            int logColCount = tableSig.getColumnDescriptor( physColCount).getColumnPosition(); 
            int j = 0;
            colInfo = new _2038[ physColCount];
			activeColOffsets = new int[ logColCount];
            for( int incr = 1; incr <= logColCount; incr ++)
            {
                // j walks the physical descriptors and advances only when a logical position is
                // present.
                if ( tableSig.getColumnDescriptor( j+1).getColumnPosition() != incr)// column is not active, skip over it
                {
                    activeColOffsets[ incr - 1] = -1; //  not there sorry
                }
                else
                {
                    // record the offset of this column in the base row
                    activeColOffsets[ incr - 1] = j;
                     // start with a blank colInfo
                    colInfo[ j] = new _2038();
                    j++;
                }
	        }
            int[] subset = publishedInfo.getTableProjection();
            int[] translatedCols = publishedInfo.getPublishedColumnIds();
            // translate the subset to the published column ids
            for( int i = 0; i< subset.length; i++)
            {
                int baseOff = subset[ i];
                // Projection entries are 1-based logical ids; entry i is published as
                // translatedCols[i].
                colInfo[ activeColOffsets[ baseOff - 1]].publishedAs = translatedCols[ i];
            }
			String filterT = publishedInfo.getFilterName();
			if( filterT == null)
			{
				filter = null;
			}
			else
			{	// look up the filter by name
				filter = defService.getFilter( filterT, publishedInfo.getFilterText());
			}
            dirty = false;
       }
    }

    void setChangedColumnOffsets( int[] changedColumns)
    {
        // Initialize the first set in column order
        for( int i = 0; i < colInfo.length; i++)
        {
            // After-image offsets: first one per physical column in column order, then one per
            // changed column placed after them. For example, with 3 columns and changed [2],
            // column 2's offset becomes 3.
            colInfo[ i].afterImageOffset = i;
        }
        // Initialize the second set in parameter order following the first block
        int toff  = tableSig.getColumnCount();
               
        for( int i =0; i < changedColumns.length; i++)
        {
			// A changed column's earlier offset from the first block is overwritten.
			int col = activeColOffsets[ changedColumns[ i] - 1]; 
            colInfo[ col].afterImageOffset = toff + i;
        }
    } // end of setChangedColumnOffsets


    /**
     * Describe this signature set.
     */
    public  String  toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append( "SignatureSetImpl \n");
        buffer.append( " notPublishedFlag " + getNotInPubFlag() );
        
        if ( tableSig == null )
            { buffer.append( " tableSig: null" ); }
        else
            { buffer.append( " tableSig for: " + tableSig.getName()); }
        
        if ( publishedInfo == null )
            { buffer.append( " publishedInfo: null" ); }
        else
            { buffer.append( " publishedInfo for: " + publishedInfo.getTable()); }

        return buffer.toString();
    } // end of toString()


} // end of _2026
