package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._140._1903;
import COM.dradevo._142._1776;
import COM.dradevo._169._2199;
import COM.dradevo._23._186;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.util.Vector;

/**
 * <p>
 * Implementation of a replication token which contains just the
 * primary key columns of a row.
 * </p>
 */
public class _1901 extends _2049
{
	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS
	//
	////////////////////////////////////////////////////////////////////////
	
	public	static	final	int		FORMAT_NUMBER = 16445;
	public	static	final	String	CLASS_NAME = "COM.dradevo._124._1901";

	/**
	 * Shared by every instance; callers of getFormatId must not change it.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

    ////////////////////////////////////////////////////////////////////////
    //
    //  MEMBER VARIABLES
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Index into keyColumnIds[], used while we have 
     * hasMoreColumns() and return getNextColumn().
     */
    private transient   int     keyIndex;

    /**
     * Only used during filtering -- the table key columns
     * we publish.
     */
    private transient   int[]   keyColumnIds;

	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	////////////////////////////////////////////////////////////////////////

    public _1901() {}

    public _1901( UUID tableID )
    {
        super( tableID );
    }

	////////////////////////////////////////////////////////////////////////
	//
	//	STATEMENT BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * @return changed column ids, or null if no update involved
	 * (null is ok for insert or delete).
	*/
	public int[] getChangedColumnIDs()		{ return null; } 

	/**
	 * Get the constant action for this statement.
	 */
	public _402 getConstantAction( _701 contextManager ) throws _324
	{
		return ((_2199) contextManager.getContext("ExecutionContext")).
										getRepConstantActionFactory().
											getRepDeleteConstantAction ( tableID, contextManager );
	}


	/**
	 * There are no parameter values.
	 */
	public _186 getParameterValues() { return null; }


	/**
	 * Nothing is written to the container for this statement.
	 */
	public void writeToContainer( _1776 destinationContainer, _701 contextManager)
		throws _324, IOException
	{
        // A delete writes nothing here; its key columns reach replication only through filter.
        return;
    }

	////////////////////////////////////////////////////////////////////////
	//
	//	EXTERNALIZABLE BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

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
     * Publish a delete row if the row is in the publication.
     */
    public  _1903 filter( Vector afterImage )
        throws _324
    {
        // Null when the table is not published or filterNormalRow rejects the row.
        if ( !inPublication() || !filterNormalRow( afterImage ) ) { return null; }

        // The after image and the key cursor are set before the row is returned, because the row
        // pulls its columns through hasMoreColumns and getNextColumn.
        _5039 = afterImage;
        keyIndex = 0;
        keyColumnIds = _5036.tableSig.getKeyColumnIds();
        
        return _5040.getReusableDeleteRow(); 
    }

    public  boolean hasMoreColumns()
    {
        // keyColumnIds is null until filter has returned a row.
        return ( keyIndex < keyColumnIds.length );
    }

    public  byte[]  getNextColumn()
    {
        // Key columns come out in key order, mapped to their base-row offsets.
        int offset = _5036.getBaseRowOffset( keyColumnIds[ keyIndex++ ] );

        return (byte[]) ( (_5039).elementAt( offset ) );
    }

    /**
     * Format for a dump -- Implementation
     *
     * @return The formatted string
     */
    public String toString()
    {
        String tableIdText= "tableID: null ";

        // tableID is null after the no-argument constructor.
        if (tableID != null) { tableIdText = "TableID: (" + tableID + ") "; }
        
        return  "_1901: FormatId: " + getFormatId() + " " +
                tableIdText;
    }

} // End _1901
