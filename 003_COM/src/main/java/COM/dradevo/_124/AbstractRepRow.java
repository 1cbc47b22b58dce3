package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._140._1767;
import COM.dradevo._140._2031;
import COM.dradevo._47._159;
import COM.dradevo._49._173;
import COM.dradevo._49._183;
import COM.dradevo._49._386;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * <p>
 * Implementation of a replication token which describes the columns of
 * a row through their column descriptors. Extended by classes like
 * _1719.
 * </p>
 */
public abstract class AbstractRepRow implements _2031
{
	////////////////////////////////////////////////////////////////////////
	//
	//	MEMBER VARIABLES
	//
	////////////////////////////////////////////////////////////////////////
	
	protected _1767[] columnDescriptors;

    /**
     * Not serialized; looked up from the execution context on first use and cached, so a
     * deserialized row fetches its own.
     */
    private transient _173		rowFactory;

	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	////////////////////////////////////////////////////////////////////////

    //
	// Public null constructor for ObjectInput.readObject();
	//
    public AbstractRepRow() {}

    public AbstractRepRow( _1767[] columnDescriptors )
    {
		super();
		// The array is kept by reference, not copied.
		this.columnDescriptors = columnDescriptors;
    }

	////////////////////////////////////////////////////////////////////////
	//
	//	TOKEN BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * @return the short encoding of the parse sense.
	 */
	public short getParseSense() { return 2; }


	////////////////////////////////////////////////////////////////////////
	//
	//	AbstractRepRow BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

    /**
     * @return the number of columns in the row, 0 if there are no
     * column descriptors.
     */
	public int getColumnCount()
	{
		if (columnDescriptors == null) { return 0; }
		else { return columnDescriptors.length; }
	}
	
    /**
     * Used to access the column type descriptor for a particular index into
     * the row.
     *
	 * @param columnIndex The 1-based index into the row.
	 *
     * @return a _1767 which describes the column, or null if there are no
     * column descriptors.
     */
	public _1767 getColumnDescriptor( int columnIndex )
	{
		// columnIndex is 1-based: index 1 reads element 0, and 0 or anything above the count
		// throws ArrayIndexOutOfBoundsException.
		if (columnDescriptors == null) { return null; }
		else { return columnDescriptors[ columnIndex - 1 ]; }
	}
	
    /**
     * Create a row whose columns are set to typed nulls.
     *
	 * @exception _324 on error
     */
	public _183 makeRow() throws _324
	{
		// With no descriptors the count is 0 and an empty row is returned.
		int columnCount = getColumnCount();
		_173 rowFactory = this.getRowFactory();
		_183 row = rowFactory.getValueRow( columnCount );

		for (int i = 1; i <= columnCount; i++)
		{
			// Every descriptor must be non-null here, unlike in trace, which prints null entries.
			_55 dtd = (_55)(this.getColumnDescriptor(i)).getType();
			row.setColumn( i, dtd.getNull( dtd.getTypeId() ) );
		}
		return row;
	}
	
    /**
     * Create a typed null value for the given column.
     *
	 * @exception _324 on error
     */
	public _989 makeColumn( int columnIndex ) throws _324
	{
		_55 dtd = (_55)(this.getColumnDescriptor(columnIndex)).getType();
		return dtd.getNull( dtd.getTypeId() );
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
		try
		{
			// The length is read first and sizes the array the items are read into, matching the
			// order writeExternal uses.
			columnDescriptors = new _1767[_911.readArrayLength(in)];
			_911.readArrayItems(in, columnDescriptors);
			 
		} catch (ClassCastException cce) {
			throw new StreamCorruptedException(cce.getMessage());
		}
	}
	/**
	 * Write the column descriptors to a stream of bytes.
	 */
	public void writeExternal( ObjectOutput out ) throws IOException
	{
		// Length then items; readExternal depends on this order.
		_911.writeArrayLength(out, columnDescriptors);
		_911.writeArrayItems(out, columnDescriptors);
	}

	/**
	 * Getter method used to link to the stored form and the class.
	 *
	 * @return the format id value which corresponds to this class.
	*/
	public abstract byte[] getFormatId();

	/**
	 * @return the short encoding of the token type.
	 */
	public abstract short getTokenType();

	/**
   * Used for trace purposes of the object.
   * @param iDoc is the stream that the trace statement will be written to
	 * @param verbosityLevel is the degree of detail required in the trace
   */

	public void trace(_159 iDoc, int verbosityLevel)
	{
		// Unknown token codes print as REP_???_TOKEN_TYPE(n) instead of failing.
		String tokenTypeName = RepTokenNames.getTokenTypeName(getTokenType());

		iDoc.println( tokenTypeName +
		"FormatId: " + _904.formatIdToString(getFormatId()) + " " +
		": ColumnCount: " + getColumnCount());

		// Per-column detail only at verbosity 2 or more; null entries are printed as null rather
		// than traced.
		if (verbosityLevel >= 2 && columnDescriptors != null)
		{
			 for (int i = 0; i < columnDescriptors.length; i++)
			 {
				if (columnDescriptors[i] == null)
					iDoc.println("columnDescriptor["+i+"]=null");
				else
				    columnDescriptors[i].trace(iDoc, verbosityLevel);
			}
		}
	}

    /**
     * Get a rowFactory.
     */
    private _173   getRowFactory()
    {
        if  ( rowFactory == null )
        {
            rowFactory =
                ( (_386) _700.getContext( "ExecutionContext" ) ).
                getRowFactory();
        }

        return rowFactory;
    }

} // End AbstractRepRow
