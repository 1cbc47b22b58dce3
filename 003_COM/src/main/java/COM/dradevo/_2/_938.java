package COM.dradevo._2;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.ErrorInfo;
import COM.telvarel.types.UUID;
import COM.dradevo._12._1106;
import COM.dradevo._12._233;
import COM.dradevo._12._235;
import COM.dradevo._12._331;
import COM.dradevo._12._367;
import COM.dradevo._12._534;
import COM.dradevo._23._526;
import COM.dradevo._39._150;
import COM.dradevo._49._1111;
import COM.dradevo._49._183;
import COM.dradevo._53._736;
import COM.dradevo._7._46;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;

import java.sql.Timestamp;

/**
 * Factory for creating a SYSERRORS row.
 *
 */

public class _938 extends _631
{

    /**
     * SYSERRORS schema.
     *	errorId				UUID
     *	errorTime			Time
     *	transactionDBId		UUID
     *  errorInfo           Object
     *
     */

	/* Column id */
	public static final int		SYSERRORS_ERROR_ID_COLID				= 1;
	/**
	 * Column ids are 1-based and follow the order of buildColumnList. ERRORINFO is column 4, which
	 * equals SYSERRORS_COLUMN_COUNT and has no id constant of its own.
	 */
	public static final int		SYSERRORS_ERROR_TIME_COLID				= 2;
	public static final int		SYSERRORS_TRANSACTION_DBID_COLID     	= 3;
	public static final int		SYSERRORS_COLUMN_COUNT					= 4;
	/* Catalog name */
	public static final String	SYSERRORS_NAME	    					= "SYSERRORS";

	/**
	 * Index ids are 0-based positions into indexColumnCounts, uniqueness and the index entries of
	 * uuids, so all three arrays must keep this order.
	 */
	public static final int		SYSERRORS_INDEX1_ID						= 0;
	public static final int		SYSERRORS_INDEX2_ID						= 1;
	public static final int		SYSERRORS_INDEX3_ID						= 2;
	private static final int	SYSERRORS_INDEX2_TRANSACTION_DBID_COLID = SYSERRORS_TRANSACTION_DBID_COLID;
	public static final int		SYSERRORS_INDEX3_TRANSACTION_DBID_COLID = SYSERRORS_TRANSACTION_DBID_COLID;

	/* Number of key columns in each index */
	private static final int[] indexColumnCounts =
		{
			1,
			2,
			1
		};
	
	/**
	 * Only the error id index is unique. The time and transaction indexes allow duplicate keys.
	 */
	private static final boolean[] uniqueness =
		{
			true,
			false,
			false
		};

	/**
	 * The two leading entries come before the index UUIDs, which follow index ids 0, 1 and 2. Each
	 * string is 36 characters (8-4-4-4-12 with hyphens), the same width as the CHAR columns that
	 * hold UUIDs.
	 */
	private static final String[] uuids =
		{
		 	/* Catalog UUID */
		 	"80000062-00d0-fd77-3ed8-000a0a0b1900",
		 	/* Heap UUID */
		 	"80000069-00d0-fd77-3ed8-000a0a0b1900",
		 	/* Index UUIDs */
		 	"80000064-00d0-fd77-3ed8-000a0a0b1900",
		 	"80000066-00d0-fd77-3ed8-000a0a0b1900",
			"80000068-00d0-fd77-3ed8-000a0a0b1900"
		};

	/**
	 * Sets up the index information for the SYSERRORS catalog.
	 *
	 * @exception StandardException		Thrown on failure
	 */

	public _938(UUIDFactory uuidf)
		throws _324
	{
		// initInfo takes the three arrays together. getNumIndexes must return their common index
		// count, which is 3.
		initInfo(indexColumnCounts, uniqueness, uuids);

		/* uuidf is used for converting UUID to and from strings */
		uuidFactory = uuidf;
	}

	/*
	 * CatalogRowFactory interface
	 */

	/**
	 * Make a SYSERRORS row
	 *
	 * @param td				the error descriptor
	 */

    public _183 makeSYSERRORSrow(boolean		invalidate,
														 _534	tc,
														_331	td,
														_46 dvf )
	 	throws _324
	{
		/* This is a constructor and as such we don't need to worry about
		* cloning the existing row.
		*/

		_183 row;
		String		errorId  = null;
		Timestamp	errorTime = null;
		String      transactionDbId = null;
		ErrorInfo   errorInfo = null;
		int	 		elem = 1;

		// When invalidate is true, td is never read. This lets makeEmptyRow pass null, and every
		// column of the template stays null.
		if (! invalidate)
		{
			/* Form the strings for the UUIDs */
			errorId = td.getErrorId().toString();
			errorTime = td.getErrorTime();
			// A row may have no transaction. That column is the only one built as nullable in
			// buildColumnList, and here it is left null.
			UUID uu = td.getTransactionDbId();
			if (uu != null)
				transactionDbId = uu.toString();
			errorInfo = td.getErrorInfo();
		}

		/* Build the row to insert */
		row = getRowFactory().getValueRow(SYSERRORS_COLUMN_COUNT);
		// Columns are filled in column-id order starting at 1. buildDescriptor reads them back in
		// the same order, so reordering these calls would misplace values.
		row.setColumn(elem++, dvf.getCharDataValue(errorId));
		row.setColumn(elem++, dvf.getV1DataValue(errorTime));
		row.setColumn(elem++, dvf.getCharDataValue(transactionDbId));
		row.setColumn(elem++, dvf.getV1UserDataValue(errorInfo, "COM.telvarel.types.ErrorInfo"));

		return row;
	}

	/**
	 * Build the index template row for this index.
	 *
	 * @param indexNumber		Index to build template row for
	 * @param baseRow			Base row corresponding to id.
	 *
	 * @return ExecIndexRow			The index row.
	 *
	 * @exception StandardException		Thrown on failure
	 */

	public _1111 buildEmptyIndexRow
	(
		int indexNumber,
		_150 baseRow
	)
		throws _324
	{
		_1111 row;
		int	 		elem = 1;

		// One slot beyond the key columns holds the base row. For example, index 2 has 2 keys, so
		// the row has 3 slots. In every case the position passed to setStorableColumn equals the
		// key column count.
		row = getRowFactory().getIndexableRow(getIndexColumnCount(indexNumber) + 1);

		switch (indexNumber)
		{
			case SYSERRORS_INDEX1_ID:
				row.setColumn(elem++, getDataValueFactory().getCharDataValue(null));
				row.setStorableColumn(1, baseRow);
				break;			
				
			case SYSERRORS_INDEX2_ID:
				// The key order is ERRORTIME then TRANSACTIONDBID, matching getColumnInfoForIndex.
				row.setColumn(elem++, getDataValueFactory().getV1DataValue((Timestamp) null));
				row.setColumn(elem++, getDataValueFactory().getCharDataValue(null));
				row.setStorableColumn(2, baseRow);
				break;			
				
			case SYSERRORS_INDEX3_ID:
				row.setColumn(elem++, getDataValueFactory().getCharDataValue(null));
				row.setStorableColumn(1, baseRow);
				break;			
				
			default:
				throw _1011.featureNotImplemented();
		}

		return row;
	}

	/**
	 * Make a  row template to hold SYSERRORS.
	 *
	 * @return	a row template
	 *
	 * @exception StandardException		Thrown on failure
	 */

    public _183 makeEmptyRow(_46 dvf, _534 lcc)
		throws _324
	{
        return makeSYSERRORSrow(true, lcc, null, dvf);
	}

	/**
	 * Make a SYSERRORS descriptor out of a SYSERRORS row
	 *
	 * @param row				the row to turn into a descriptor
	 *
	 * @return	an error descriptor equivalent to a SYSERRORS row
	 *
	 * @exception StandardException		Thrown on failure
	 */

	public _367 buildDescriptor(_183 row,
														  _736 lcc,
														  _367 parentCP,
														  _534 dd)
		throws _324
	{
		UUID          				errorId;
		Timestamp		    errorTime;
		_1106 ddg;
		int	 					elem = 1;
		String				    uuidStr;
		UUID			            transactionDbId = null;
		ErrorInfo			    errorInfo;

		_367 descriptor;

		ddg = dd.getDataDescriptorGenerator();
		lcc.getCompilationTypeIdFactory();
		lcc.getDataTypeServicesFactory();

		/* get and convert the error id*/
		uuidStr = ( (_526)row.getColumn(elem++)).getString();
		errorId = uuidFactory.recreateUUID(uuidStr);

		/* error time */
		errorTime = ( (_526)row.getColumn(elem++)).getTimestamp();
		
		/* transaction DBID */
		uuidStr = ( (_526)row.getColumn(elem++)).getString();
		// A null string means the row has no transaction, so the descriptor gets a null
		// transaction id.
		if (uuidStr != null) 
			transactionDbId = uuidFactory.recreateUUID(uuidStr);

		/* error info */
		errorInfo = (ErrorInfo) ((_526)row.getColumn(elem++)).getObject();

		/* Create a ErrorDescriptor for ErrorId */
		descriptor =
			ddg.newErrorDescriptor(errorId, errorTime, transactionDbId, errorInfo);

		return descriptor;
	}

	/**
	 *
	 * Get the name of this catalog.
	 */
	public String getCatalogName()
	{
		return SYSERRORS_NAME;
	}

	/**
	 * Get the number of indices for this catalog.
	 * NOTE: Subclasses must override getNumIndexes() if they
	 * have indices on their catalog.
	 */
	public int getNumIndexes()
	{
		// Index ids run from 0 to 2, so the count is the last id plus one, which is 3. A new index
		// needs a new id here and entries in all three arrays.
		return SYSERRORS_INDEX3_ID + 1;
	}

	/**
	 * Get the column name and column id of each key column
	 * of the given index.
	 */
	public _233[] getColumnInfoForIndex(int indexNumber)
	{
		// The array length comes from indexColumnCounts, so each case must fill exactly that many
		// entries.
		_539[]
				columnInfo = new _539[getIndexColumnCount(indexNumber)];
		int 			i = 0;

		switch (indexNumber)
		{
			case SYSERRORS_INDEX1_ID:
				columnInfo[i++] = new _539( "ERRORID",
										SYSERRORS_ERROR_ID_COLID );
				break;
			case SYSERRORS_INDEX2_ID:
				columnInfo[i++] = new _539( "ERRORTIME",
										SYSERRORS_ERROR_TIME_COLID);
						columnInfo[i++] = new _539( "TRANSACTIONDBID",
										SYSERRORS_TRANSACTION_DBID_COLID);
				break;
			case SYSERRORS_INDEX3_ID:
				columnInfo[i++] = new _539( "TRANSACTIONDBID",
										SYSERRORS_TRANSACTION_DBID_COLID);
				break;
		}

		return columnInfo;
	}

	/**
	 * Builds a list of columns suitable for creating this Catalog.
	 *
	 */
	public _235[] buildColumnList()
		throws _324
	{
		// Positions start at 1, so the four columns get ids 1 to 4, matching the COLID constants.
		int colcnt = 1;

		// CHAR length 36 fits the string form of a UUID. Only TRANSACTIONDBID passes true as the
		// fifth argument, and it is the only column written as null for real rows.
		_235[] cdlArray =
		{
		new _547("ERRORID", colcnt++, 0, 0, false, "CHAR", 
						true, 36),
		new _547("ERRORTIME", colcnt++, 0, 0, false, "TIMESTAMP VERSION 1",
						true, -1),
		new _547("TRANSACTIONDBID", colcnt++, 0, 0, true, "CHAR", 
						true, 36),
		new _547("ERRORINFO", colcnt++, 0, 0, false, "COM.telvarel.types.ErrorInfo", 
						false, -1, true),
		};

		return cdlArray;
	}

}
