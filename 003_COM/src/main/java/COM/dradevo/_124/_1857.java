package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._140._1836;
import COM.dradevo._140._1903;
import COM.dradevo._142._1776;
import COM.dradevo._169._2199;
import COM.dradevo._23._186;
import COM.dradevo._23._501;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._65._270;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.util.Properties;
import java.util.Vector;

/**
 * <p>
 * Insert images of all columns.
 * </p>
 */
public class _1857 extends _2049
{
	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS
	//
	////////////////////////////////////////////////////////////////////////
	
	public	static	final	int		FORMAT_NUMBER = 16434;
	public	static	final	String	CLASS_NAME = "COM.dradevo._124._1857";
	
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

	////////////////////////////////////////////////////////////////////////
	//
	//	MEMBER VARIABLES
	//
	////////////////////////////////////////////////////////////////////////
	
	Properties targetProperties;

	/**
	 * Not serialized: after readExternal it is null, so writeToContainer needs an instance built
	 * with the three-argument constructor.
	 */
	transient _501 resultSet;

	/**
	 * Index into tableProjection[] of the next column to fetch.
	 */
	transient private int projectionIndex;

    /**
     * Only used during filtering -- the published table projection.
     */
    private transient   int[]   tableProjection;
    
	////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	////////////////////////////////////////////////////////////////////////

    public _1857() {}

    public _1857( UUID tableID, _501 resultSet,  Properties targetProperties )
    {
        super( tableID );
		this.resultSet = resultSet;
		this.targetProperties = targetProperties;
    }

	////////////////////////////////////////////////////////////////////////
	//
	//	STATEMENT BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * @return null is ok for insert (or delete).
	*/
	public int[] getChangedColumnIDs() { return null; }

	/**
	 * Get the constant action for this statement.
	 */
	public _402 getConstantAction( _701 contextManager) throws _324
	{
		return ((_2199) contextManager.getContext("ExecutionContext")).
										getRepConstantActionFactory().
											getRepInsertConstantAction( tableID, targetProperties, contextManager);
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
	 * Writes the rows of the result set to the container, followed by
	 * a statement context end.
	 */
	public void writeToContainer( _1776 destinationContainer, _701 contextManager)
		throws _324, IOException
	{
		_1836 replicationFactory =
			((_2199)(contextManager.getContext("ExecutionContext"))).getRepContainerFactory();

		_709 lcc = (_709) contextManager.getContext("LanguageConnectionContext");
		// The pushed context is popped in the finally block, even if opening or writing the result
		// set fails.
		_270 statementContext = lcc.pushStatementContext();
		try
		{
            resultSet.open();
			// Order in the container: the rows, then a row-context end (written by writeRows),
			// then the statement-context end.
			writeRows( destinationContainer, replicationFactory, resultSet);

			// write statement context
			destinationContainer.putStatementContextEnd();
		}
		finally
		{
			lcc.popStatementContext(statementContext, null);
		}
	}

	////////////////////////////////////////////////////////////////////////
	//
	//	EXTERNALIZABLE BEHAVIOR
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Getter method used to link to the stored form and the class.
	 *
	 * @return the format id which corresponds to this class.
	*/	
	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}
	
	/**
	 * Write this object out to a stream. 
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// Written after the superclass fields; readExternal reads them back in the same order.
		out.writeObject( targetProperties );
	}

	/**
	 * Initialize this object from a stream. The stream has been
	 * advanced past the formatId.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		try {
			// A cast failure is reported as a StreamCorruptedException with no message.
			targetProperties = (Properties) in.readObject();
			 
		} catch (ClassCastException cce) {
			throw new StreamCorruptedException(  );  }
	}
	
	
	private void writeRows(_1776 destinationContainer,
						   _1836 replicationFactory,
						   _501 resultSet)
		throws IOException, _324
	{
		// One copy row, sized to the result's column count, is refilled for every source row, so
		// putRow must use it before the next setRow.
		_1903 replicatedRow = replicationFactory.getRepCopyRow( resultSet.getResultDescription().getColumnCount() );

		try {
			_183 sourceRow;

			while ((sourceRow = resultSet.getNextRow()) != null)
			{
				replicatedRow.setRow(sourceRow);
				destinationContainer.putRow(replicatedRow);
			}
			// The row-context end is written only when every row was written; finish runs in any
			// case.
			destinationContainer.putRowContextEnd();	
		} finally {
			resultSet.finish();
		}
	}

    /**
     * Publish an insert row if the row is in the publication.
     */
    public  _1903 filter( Vector afterImage )
        throws _324
    {
        // Null when the table is not published or filterNormalRow rejects the row.
        if ( !inPublication() || !filterNormalRow( afterImage ) ) { return null; }
        else
        {
            _5039 = afterImage;
            // Restart the cursor so every row begins at the first projected column.
            projectionIndex = 0;
            tableProjection = _5036.publishedInfo.getTableProjection();
            return _5040.getReusableInsertRow();
        }
    }

    /**
     * tableProjection is null until filter has returned a row.
     */
    public  boolean hasMoreColumns() { return ( projectionIndex < tableProjection.length ); }

    public  byte[]  getNextColumn()
    {
        // Columns come out in projection order, mapped to their base-row offsets.
        int baseRowOffset = _5036.getBaseRowOffset( tableProjection[ projectionIndex++ ] );
        return (byte[]) ( (_5039).elementAt( baseRowOffset ) );
    }

    /**
     * Format for a dump -- Implementation
     *
     * @return The formatted string
     */
    public String toString()
    {
        String tableIdText= "tableID: null ";
      
        if (tableID == null) { tableIdText = "tableID: null "; }
        else { tableIdText = "TableID: (" + tableID + ") "; }

        return  "_1857: FormatId: " + getFormatId() + " " +
                tableIdText;
    }
} //End _1857
