package COM.dradevo._140;

import COM.telvarel.types.UUID;
import COM.dradevo._12._537;
import COM.dradevo._142._1938;
import COM.dradevo._142._2000;
import COM.dradevo._23._501;
import COM.dradevo._23._543;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._49._405;
import COM.dradevo._7._2659;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.util.Properties;

/**
 * Builds every token of the replication transaction log. Nearly all of these methods can throw
 * _324.
 */
public interface RepTokenFactory
{
	/** Name of this module. */
	public	static	final	String	MODULE = "COM.dradevo._140._1836";

	/** Name of the statement for performing replicated inserts. */
	public	static	final	String	REPLICATED_INSERT_STATEMENT = "ReplicatedInsert";

	/** Name of the statement for performing replicated deletes. */
	public	static	final	String	REPLICATED_DELETE_STATEMENT = "ReplicatedDelete";

	/** Get a token which is always of the same type. */
	public	RepToken	getFixedTokenByType( int tokenType );

	/** Get an object for storing the SignatureSets of changed tables. */
	public	SignatureSet	getSignatureSet();

	public	RepBeginToken			getRepBegin()																						throws _324;
	public	RepDdlStatement			getRepDDLStatement( UUID userUUID, UUID publicationID, _402 actionStatement )						throws _324;
	public	RepDmlStatement			getRepDeleteStatement( UUID ownerID, _701 cctx )													throws _324;
	/**
	 * Only the update statement takes the list of updated column IDs; insert and delete take none.
	 */
	public	RepDmlStatement			getRepUpdateStatement( UUID ownerID, int[] updatedColumnIDs, _701 cctx )							throws _324;
	public	RepDmlStatement			getRepInsertStatement( UUID userUUID, _501 queryDescriptor, Properties targetProperties, _701 cctx )	throws _324;
	public	RepSignature			getRepInsertRowSignature( RepColumnDescriptor[] columnDescriptors )									throws _324;
	public	RepSignature			getRepUpdateRowSignature( RepColumnDescriptor[] columnDescriptors )									throws _324;
	public	RepSignature			getRepDeleteRowSignature( RepColumnDescriptor[] columnDescriptors )									throws _324;
	/**
	 * The add form needs the column descriptors and key column IDs; the drop form needs only the
	 * table ID and insert name.
	 */
	public	StageTableSignature		getRepAddStageTableSignature( UUID tableID, String insertName, RepColumnDescriptor[] rsdl, int[] keyColumnIDs )	throws _324;
	public	StageTableSignature		getRepDropStageTableSignature( UUID tableID, String insertName )									throws _324;
	public	StagePubParamSignature	getRepAddStagePubParamSignature( UUID publicationID, String paramName, _537[] paramDescriptors )		throws _324;
	public	StagePubParamSignature	getRepDropStagePubParamSignature( UUID publiationID, String paramName )								throws _324;
	/**
	 * The projected and published column arrays come back through getTableProjection and
	 * getPublishedColumnIds on the returned info.
	 */
	public	PublishedTableInfo		getRepAddPublishedTableInfo
		(
			UUID tableID, UUID publicationID, int[] projectedColumns, int[] publishedColumns,
			String filterName, String filterText
		)																																throws _324;
	public	PublishedTableInfo		getRepDropPublishedTableInfo( UUID tableID, UUID publicationID )									throws _324;
	public	TearOffToken			getTearOffToken( UUID schemaID, UUID tableID )														throws _324;

	/**
	 * Only the copy-row token takes a maximum row size; the insert, update and delete row tokens
	 * take no arguments.
	 */
	public	RepRowToken		getRepCopyRow( int maxRowSize )	throws _324;
	public	RepRowToken		getRepInsertRow()				throws _324;
	public	RepRowToken		getRepUpdateRow()				throws _324;
	public	RepRowToken		getRepDeleteRow()				throws _324;

	public	RepColumnDescriptor	getRepColumnDescriptor( _543 cd, String columnName, int columnIdx )	throws _324;

	/**
	 * These three context-end tokens are the only builders here that declare no checked exception.
	 */
	public	RepTxnContextEnd		getRepTxnContextEnd();
	public	RepStatementContextEnd	getRepStatementContextEnd();
	public	RepRowContextEnd		getRepRowContextEnd();

	public	RepMarker	getRepMarker( UUID markerID ) throws _324;

	/** Get a ResultSet for producing the rows in an internal table */
	public 	_405	getRepResultSet
		(
			_1938 container, _1096 dc, RepSignature sig, _2000 xactContext,
			String tabName, String lockType, String lockGranularity
		)	throws _324;

	/** Get a RowCursor whose table headers are of mixed type */
	public	RowCursor	getMixedRowSet( _1938 container, RepSignature sig1, RepSignature sig2, int[] sig1Columns )	throws _324;

	/**
	  Get a RepApplyStatement for invoking a work procedure. The statement invokes the
	  procedure with the specified arguments.
	  
	  @param	cdUUID			UUID of class descriptor which describes the work procedure.
	  @param	workArguments	These are the parameterized values of the work procedure.
	  @param	columnSamples	These are samples of the table columns which are passed to the work procedure.
	*/
	public	RepApplyStatement	getRepCallWorkStatement( UUID cdUUID, _2659[] workArguments, _989[] columnSamples )	throws _324;

}
