package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._140._1767;
import COM.dradevo._23._543;
import COM.dradevo._47._159;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * This class implements a descriptor for a column in a result set. It is essentially a
 * serializable _977.
 */
public class   _2028 implements _1767
{
	//////////////////////////////////////////////////////////////////////
	//
	// CONSTANTS
	//
	//////////////////////////////////////////////////////////////////////

    /** Format id needed by the Formatable interface. */
    static  final   public  int FORMAT_NUMBER = 16435;

    /**
     * Name of this class. By convention, every persistent token class is
     * registered under its own name.
     */
    static final public String CLASS_NAME = "COM.dradevo._124._2028";
    
	//////////////////////////////////////////////////////////////////////
	//
	// STATE
	//
	//////////////////////////////////////////////////////////////////////
    
    /** Format id needed by the Formatable interface. */
    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

	/**
	 * Only type, name and position are serialized.
	 */
	private _543 type;
	private String name;
	private int columnPosition;
	private String tableName;
    /**
     * Table and schema names are set afterwards by setTableName and setSchemaName.
     */
    private String schemaName;

	//////////////////////////////////////////////////////////////////////
	//
	// CONSTRUCTOR
	//
	//////////////////////////////////////////////////////////////////////

    /**
     * Construct from nothing. This constructor is required by Formatable.
     */
	public	_2028() { }
    
	/**
	 * Construct a Column descriptor.
	 *
	 * @param type type of the column
	 * @param name name of the column
	 * @param columnPosition column position 1-based
	 */
	public	_2028
	(
	 _543 type,
	 String name,
	 int columnPosition
	 )
	{
		this.type = type;
		this.name = name;
		// 1-based. Signatures take the last descriptor's position as the highest logical column.
		this.columnPosition = columnPosition;
	}

	//////////////////////////////////////////////////////////////////////
	//
	// MUTATORS
	//
	//////////////////////////////////////////////////////////////////////

    /** Set the name of the result table which holds the source column */
    public void setTableName( String name ) { tableName = name; }

    /** Set the name of the result table's schema */
    public void setSchemaName( String name ) { schemaName = name; }

	//////////////////////////////////////////////////////////////////////
	//
	// _1767 behavior
	//
	//////////////////////////////////////////////////////////////////////

	/**
	 * Get the type of the column.
	 *
	 * @return the type of the column
	 */
	public _543 getType() { return type; }
    
	/**
	 * Get the name of the column.
	 *
	 * @return the name of the column
	 */
	public String getName() { return name; }

	/**
	 * Get the position of the column (1-based).
	 *
	 * @return the column's position
	 */
	public int getColumnPosition() { return columnPosition; }

	public String getTableName() { return tableName; }
    
    public String getSchemaName() { return schemaName; }

	//////////////////////////////////////////////////////////////////////
	//
	// Formatable BEHAVIOR
	//
	//////////////////////////////////////////////////////////////////////
	
	/**
     * Read this object from a stream of stored objects.
     *
     * @param   in object stream to read from
     * @exception   IOException    thrown on error
	 *
	 * @see java.io.Externalizable#readExternal
     */
    public	void	readExternal( ObjectInput in )
		 throws IOException, ClassNotFoundException
    {
		// Order is type, name, position and must match writeExternal. Table and schema names are
		// not in the stream and stay null after reading.
		try {
            type = (_543) in.readObject();
            name = (String) in.readObject();
            // A cast failure is rethrown as StreamCorruptedException.
            columnPosition = in.readInt();
		} 
        catch (ClassCastException cce) { throw new StreamCorruptedException( cce.getMessage()); }
    }

	/**
     * Write this object to a stream of stored objects.
     *
     * @param   out object stream to write to
     * @exception   IOException    thrown on error
	 *
	 * @see java.io.Externalizable#writeExternal
     */
    public	void	writeExternal( ObjectOutput out )
		 throws IOException
	{
        out.writeObject( type );
        out.writeObject( name );
        // The position is written as a primitive int, so the reader must use readInt.
        out.writeInt( columnPosition );
    } // end of writeExternal
      

    /**
     * Get the formatID which corresponds to this class.
     *
     *	@return	the formatID of this class
     */
    public	byte[]	getFormatId() { return formatId; }


	////////////////////////////////////////////////////////////////
	//
	// DEBUGGING METHODS
	//
	////////////////////////////////////////////////////////////////

    /**
     * debugging trace routine
     */
	public void trace( _159 out, int tabPosition )
	{
		// Prints null fields explicitly instead of failing on them.
		String nameString = (name == null) ? "name: null" : "name: '" + name + "'" ;
		String typeString = (type == null) ? "dataType: null" : " dataType: " + type;

		out.println( "RepColumnDescriptorImpl: " + nameString + "position: " + columnPosition );
		out.println( "    " + typeString );
	}

} // end of class _2028
