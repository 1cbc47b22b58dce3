package COM.dradevo._169;

import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._478;
import COM.dradevo._12._534;
import COM.dradevo._140._2031;
import COM.dradevo._145._2016;
import COM.dradevo._158._1904;
import COM.dradevo._158._1905;
import COM.dradevo._34._108;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._5._2348;
import COM.dradevo._5._66;
import COM.dradevo._65._709;
import COM.dradevo._68._349;
import COM.dradevo._68._457;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
   Replication constant action for mixed publications. Carries the table's and
   the key's signatures and the key positions within the table row.
*/
public class _2181 extends _66
    implements _1904
{
    public static final String CLASS_NAME = "COM.dradevo._169._2181";
    public static final int FORMAT_NUMBER = 16530;

    /**
     * Derived from FORMAT_NUMBER. It must stay equal to the number registered for this class in
     * _2200.registerFormatClasses (16530), or stored instances cannot be mapped back to this
     * class.
     */
    private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

    private UUID				tableId;
    private _2031	tableSignature;
	private _2031	keySignature;

	// index into indexCIDS of the key conglomerate
    private int             keyConglomerateIndex;

    // remaining fields for dependency
    private UUID        objectId;

    /**
     * Transient fields are never written by writeExternal. After readExternal, keyPositions, the
     * cached rows, the hash key, the generated class and the check constraint columns are null,
     * and valid is false.
     */
    transient protected int[]   keyPositions;
    private transient _183          tableRow;
    private transient _183          keyRow;
    private transient _1905 hashKey;

    // Remaining fields are not saved
    private transient boolean   valid = false;
    private transient _534       unused;
	private transient _108		generatedClass;

	private transient int[][] checkConstraintColumns;

	// CONSTRUCTORS

    /**
     * Make a _2181.
     *
     * @param indexConglomId    conglomerate number passed to the superclass
     * @param columnInfo information on all the columns in the row
     * @param indexCIDs     conglomerate ids of the indexes
     * @param tableUUID     id of the table
     * @param tableSignature    signature of the table row
     * @param keySignature      signature of the key row
     * @param keyPositions      positions of the key columns within the table row
     * @param keyConglomerateIndex  index into indexCIDs of the key conglomerate
     * @param checkConstraints  check constraints of the table
     * @param objectId UUID of this object
     */

	public _2181(long indexConglomId,
							   _478[] columnInfo,
							   long[] indexCIDs,
							   UUID   tableUUID,
							   _2031 tableSignature,
							   _2031 keySignature,
							   int[] keyPositions,
							   int keyConglomerateIndex,
							   _2348[] checkConstraints,
							   UUID   objectId
							   ) throws _324
    {
		// The superclass keeps the conglomerate ids. getKeyConglomerateId reads the superclass's
		// indexCIDS, not a copy held here.
		super( indexConglomId, columnInfo, indexCIDs, false, null, tableUUID, 6, checkConstraints, null );
		
        this.tableId = tableUUID;
        this.tableSignature = tableSignature;
        this.keySignature = keySignature;
        this.keyPositions = keyPositions;
        this.keyConglomerateIndex = keyConglomerateIndex;
        this.objectId   = objectId;
        this.valid = true;
    }

	/**
	   Niladic constructor for Formatable
	*/
	public _2181() {}

	// OVERRIDDEN METHODS

    /**
     * Does nothing.
     *
     * @param activation
     *
     * @exception _324 Thrown on failure
     */
    public void executeConstantAction( _1096 activation )
        throws _324
    {}
	
	//
	// ACCESSORS
	//
    /**
       Get the key's signature.
    */
    public _2031 getKeySignature() { return keySignature; }

	/**
	 * Get a row with holes for all key columns.
	 *
	 * @exception _324				thrown on unexpected error
	 */
	public _183 getKeyRow() throws _324
	{
		// Built on first use and then reused. Every caller gets the same row instance, so values
		// written into it stay there for the next caller.
		if ( keyRow == null ) { keyRow = keySignature.makeRow(); }

		return keyRow;
	}

	/**
	 * Get a row with holes for all columns.
	 *
	 * @exception _324				thrown on unexpected error
	 */
	public _183 getTableRow() throws _324
	{
		// Same lazy caching as getKeyRow: one shared row per instance.
		if ( tableRow == null ) { tableRow = tableSignature.makeRow(); }

		return tableRow;
	}
	
	/**
	 * Get the conglomerate id of the key conglomerate.
	 */
	public long getKeyConglomerateId()
		{ return( indexCIDS[ keyConglomerateIndex ] ); }
	
	/**
       Get the table's id.
    */
    public UUID getTableId() { return tableId; }

	/**
       Get the table's signature.
    */
    public _2031 getTableSignature() { return tableSignature; }

	/**
	   Get the positions of the key columns within the full column list.
	*/
	public int[]    getKeyPositions() { return keyPositions; }


    public UUID getObjectID() { return objectId; }

    public String getObjectName() { return "RepMixedConstantAction"; }

    public String getClassType() { return "RepMixedConstantAction"; }

	public DependableFinder getDependableFinder()
	{
		return null;
	}

    public String toString()
    {
        return null;
    }


    /*
     * Formatable interface
     */

    /**
     * Get the formatID which corresponds to this class.
     */

    public byte[] getFormatId()
    {
        return formatId;
    }

    /**
     * @exception IOException on error
     */
    public void readExternal( ObjectInput in )
         throws IOException, ClassNotFoundException
    {
        // Superclass state comes first. The fields below must be read in exactly the order
        // writeExternal writes them.
        super.readExternal(in);

		try {
			tableId	 = (UUID) in.readObject();
			tableSignature  = (_2031) in.readObject();
			keySignature = (_2031) in.readObject();
			keyConglomerateIndex = in.readInt();
			objectId = (UUID) in.readObject();
		} catch ( ClassCastException e ) {
			// A field of an unexpected type is reported as StreamCorruptedException, so callers
			// only need to handle IOException.
			throw new StreamCorruptedException( e.getMessage() );
		}
	}

    /**
     * @exception IOException on error
     */
    public void writeExternal( ObjectOutput out )
         throws IOException
    {
        super.writeExternal( out );

		out.writeObject( tableId );
		out.writeObject( tableSignature );
		out.writeObject( keySignature );
		out.writeInt( keyConglomerateIndex );
		out.writeObject( objectId );
	}
	
	// ________ Interface _1904 _______

	/**
	   Get the hash key of this constant action.
	*/
	public _1905 getHashKey() { return hashKey; }
	/**
	   Assign the hash key of this constant action.
	*/
	public void setHashKey( _1905 hashKey ) { this.hashKey = hashKey; }

	/**
	   Get an activation instance to execute the constant action.
	*/
    public _2016        getActivation( _701 lcc )
		 throws _324
	{
		// Each call returns a fresh activation. The generated class is preferred when one has been
		// set; otherwise a _2225 is built for the connection.
		if ( generatedClass != null ) { return (_2016) generatedClass.newInstance(); }
		else { return new _2225( lcc ); }
	}
	
    /**
	   Get a flag indicating whether or not the constant action is valid.
	*/
    public boolean   isValid() { return valid; }
	/**
	   Does nothing.
	*/
    public void prepareToInvalidate
	(
	 _457      action,
	 int                    why,
	 _709     lcc
	)
	{}
	/**
	   Invalidates the constant action. Always returns true.
	*/
	public boolean makeInvalid
	(
	 _709     lcc
	)
    {
        // Delegates with action 0. The result is true regardless of what the delegate does.
        makeInvalid( 0, lcc );
        return true;
    }
	
	/**
	   Marks the constant action invalid, drops it from the constant action
	   factory and clears its dependencies.
	*/
	public void makeInvalid
	(
		int                                             action,
		_709                                     lcc
	) {
		// The dependency manager is looked up first, but dependencies are cleared only after the
		// action is marked invalid and dropped from the factory.
		_984 dd = ((_976)_700.getContext
												( "DependencyContext" )).getDependencyManager();
		valid = false;
		((_2199)_700.getContext
									 ( "ExecutionContext" )).getRepConstantActionFactory().drop( this );
		try {
			// A failure to clear dependencies is swallowed, so invalidation still completes.
			dd.clearDependencies( this );
		} catch (_324 se) {
			// ignored
		}
	}
	/**
	   Unable to revalidate this constant action -- an error should be raised.
	*/
	public	void	makeValid
	(
	 _709     lcc
	)
		throws _324
	{
		// Always throws. An invalidated action cannot be revived and has to be rebuilt instead.
		throw _349.unableToRevalidate( "RepMixedConstantAction" );
	}

	public boolean isPersistent()
	{
		return false;
	}
	
	public void setGeneratedClass( _108 constants )
	{
		this.generatedClass = constants;
	}

	/**
	   Assign the columns of the check constraints.
	*/
	public void setCheckConstraintColumns
	(
	 int[][]		columns
	)
	{
		// The array is kept by reference, so later changes made by the caller are visible here.
		checkConstraintColumns = columns;
	}

	/**
	   Get the columns of the check constraints.
	*/
	public int[][]	getCheckConstraintColumns() { return checkConstraintColumns; }
}
