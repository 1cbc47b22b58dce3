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
 * Factory interface for creating RepToken objects of all types.
 */
public interface RepTokenFactory
{
	/** Module name of this factory */
	static final String MODULE = "COM.dradevo._140._1836";

	/** Symbolic name for INSERT * */
	static final String REPLICATED_INSERT_STATEMENT = "ReplicatedInsert";

	/** Symbolic name for DELETE * */
	static final String REPLICATED_DELETE_STATEMENT = "ReplicatedDelete";

	/** Return the singleton with fixed contents corresponding to a known type */
	public RepToken getFixedTokenByType( int type );

	/**
	 * Get a RepSignatureSet which can be used to construct signatures for
	 * use in the replication pipeline, or for reading a signature set from
	 * a stream.
	 *
	 * @return	A RepSignatureSet
	 */
	public RepSignatureSet getSignatureSet();

	/**
	 * Get a RepBeginToken for use in streaming.
	 *
	 * @return	A RepBeginToken ready for use
	 * @exception _324   If something goes wrong
	 */
	public RepBeginToken getRepBegin() throws _324;

	/**
	 * Get a RepDdlStatement for the given statement.
	 *
	 * @param origin			UUID of the source database, if dependency
	 *							tracking is enabled (null if not used)
	 * @param tableId			Table that this Ddl affects; may be null
	 * @param text				Statement text
	 * @return	A RepDdlStatement ready for use with the given parameters.
	 * @exception _324   If something goes wrong
	 */

	public RepDdlStatement getRepDDLStatement(UUID origin, UUID tableId,
		_402 text)
		throws _324;


	/**
	 * Get a RepDmlStatement for the given statement, bound to the given
	 * table descriptor and parameters.
	 * 
	 * @param tableId			Table that this DML statement affects; may be null.  This specifies the table this statement affects.
	 * @param rowType			Token which describes the columns of the data being deleted.
	 * @return	A RepDmlStatement ready for use with the given parameters.
	 * @exception _324   If something goes wrong
	 */
	public	RepDmlStatement getRepDeleteStatement( UUID tableId, _701 rowType )
		throws _324;

	/**
	 * Get a RepDmlStatement for the given statement, bound to the given
	 * table descriptor and parameters.
	 *
	 * @param tableId			Table that this DML statement affects; may be null.
	 * @param genericColIds		Array holding the generic column ids for the columns involved in this statement; may be null if not used
	 * @param rowType			Token which describes the columns of the data being updated.
	 * @return	A RepDmlStatement ready for use with the given parameters.
	 * @exception _324   If something goes wrong
	 */
	public	RepDmlStatement getRepUpdateStatement( UUID tableId, int[] genericColIds, _701 rowType )
		throws _324;

	/**
	 * Get a RepDmlStatement for the given statement, bound to the given
	 * table descriptor and parameters. The insert is a specific instance
	 * (a.k.a INSERT R *). A desc describing the row is sent with the insert.
	 *
	 * @param tableId			Table that this DML statement affects; may be null
	 * @param data			The DataValueDescriptors to be updated in the specified table.
	 * @param rowType			Token which describes the columns of the data being inserted.
	 *
	 * @return	A RepDmlStatement ready for use with the given parameters.
	 * 
	 * @exception _324   If something goes wrong
	 */
	public	RepDmlStatement getRepInsertStatement( 
									UUID tableId,
									_501 data, 
									Properties props, 
									_701 rowType )
		 throws _324;
	
	/**
	 * Create a RepRowSignature for use with the insert statement token type.
	 * 
	 * @param	columnTypes	Array of RepColumnTokens
	 * @return	A RepRowSignature
	 *
	 * @exception _324   If something goes wrong
	 */
	public	RepRowSignature getRepInsertRowSignature( RepColumnToken[] columnTypes )
		throws _324;

	/**
	 * Create a RepRowSignature for use with the update statement token type.
	 * 
	 * @param	columnTypes	Array of RepColumnTokens
	 * @return	A RepRowSignature
	 * 
	 * @exception _324   If something goes wrong
	 */
	public	RepRowSignature getRepUpdateRowSignature( RepColumnToken[] columnTypes )
		throws _324;
	
	/**
	 * Create a RepRowSignature for use with the delete statement token type.
	 * 
	 * @param	columnTypes	Array of RepColumnTokens
	 * @return	A RepRowSignature
	 * 
	 * @exception _324   If something goes wrong
	 */
	public	RepRowSignature getRepDeleteRowSignature( RepColumnToken[] columnTypes )
		throws _324;

	/**
	 * Snapshot the ongoing contents of a RepTableSignature.
	 * 
	 * @param tableId the base table's UUID
	 * @param tableName the base table's name
	 * @param columnTypes the base table's columns
	 * @param keyColumnIds the table's primary key (if any)
	 * @return a signature for the table
	 * @exception _324 oops!
	 */
	public	RepTableSignature getRepAddStageTableSignature(
		UUID tableId, String tableName, RepColumnToken[] columnTypes, int[] keyColumnIds )
		throws _324;

	/**
	 * Release the ongoing snapshot of a RepTableSignature.
	 * 
	 * @param tableId the base table's UUID
	 * @param tableName the base table's name
	 * @return a signature for the table which can be used to retire the snapshot
	 * @exception _324 oops!
	 */
	public	RepTableSignature getRepDropStageTableSignature(
		UUID tableId, String tableName )
		throws _324;

	/**
	 * Snapshot the ongoing contents of a RepPubParamSignature.
	 * 
	 * @param tableId uuid of base table with which this set of 
	 * parameters is associated
	 * @param volatilePublicationId uuid of the associated volatile
	 *			publication
	 * @param parameterList array of _537-s, descriptors for the
	 *			parameters
	 * @return a signature for the table
	 * @exception _324 oops!
	 */
	public	RepPubParamSignature getRepAddStagePubParamSignature(
		UUID tableId, String volatilePublicationId, _537[] parameterList )
		throws _324;

	/**
	 * Release the signature for a RepPubParamSignature.
	 * 
	 * @param tableId uuid of base table with which this set of 
	 * parameters is associated
	 * @param volatilePublicationId uuid of the associated volatile
	 *			publication
	 * @return a signature for the table
	 * @exception _324 oops!
	 */
	public	RepPubParamSignature getRepDropStagePubParamSignature(
		UUID tableId, String volatilePublicationId )
		throws _324;

	/**
	 * Snapshot the ongoing contents of a RepPublishedTableInfo.
	 * 
	 * @param publicationId uuid of the copublication
	 * @param tableId uuid of base table
	 * @param tableProjection projection of base table onto which this is
	 *			a filter
	 * @param columnProjection projection of at least replicated columns of
	 *			table onto which this projection is a filter
	 * @param filterName the name of a filter applied to the base table
	 * @param filterText the text of the original (i.e. unmutated) filter
	 * @return a description of the published table
	 * @exception _324 oops!
	 */
	public	RepPublishedTableInfo getRepAddPublishedTableInfo(
		UUID publicationId, UUID tableId,
		int[] tableProjection, int[] columnProjection, 
		String filterName, String filterText )
		throws _324;

	/**
	 * Release the signature for a RepPublishedTableInfo.
	 * 
	 * @param publicationUuid publication's UUID
	 * @param tableUuid corresponding table's UUID
	 * @return a drop signature for the published table
	 * @exception _324 oops!
	 */
	public RepPublishedTableInfo getRepDropPublishedTableInfo(
		UUID publicationUuid, UUID tableUuid )
		throws _324;
	/**
	 * Get a RepTearOffToken that informs listeners that a mirrored table
	 * has been cut off and to store this information for future use.
	 *
	 * @param objectId The id of the table that is being torn off
	 * @param publicationId 
	 * @return A RepTearOffToken
	 * @exception _324 Thrown on error
	 */
	public RepTearOffToken getTearOffToken(UUID objectId, UUID publicationId) throws _324;

    /**
     * Get an empty row with the indicated type.
     *
     * @param type The row's type
     *
     * @return an empty row
     */
	 public RepRowToken getRepCopyRow( int type )
		throws _324;

	/**
	 * Create an 'empty' insert row token.
	 * 
	 * @return	an 'empty' insert row.
	 *
	 * @exception _324   If something goes wrong
	 */
	public	RepRowToken getRepInsertRow() throws _324;

	/**
	 * Create an 'empty' update row token.
	 * 
	 * @return	an 'empty' update row.
	 *
	 * @exception _324   If something goes wrong
	 */
	public	RepRowToken getRepUpdateRow() throws _324;

	/**
	 * Create an 'empty' delete row token.
	 *
	 * @return	an 'empty' delete row.
	 *
	 * @exception _324   If something goes wrong
	 */
	public	RepRowToken getRepDeleteRow() throws _324;

	/**
	 * Create a RepColumnToken.
	 * 
	 * @param type		Type of the column
	 * @param columnName Column name
	 * @param columnPosition Column position
	 * @return				a RepColumnToken
	 * 
	 * @exception _324   If something goes wrong
	 */
	public RepColumnToken getRepColumnDescriptor(_543 type,
												 String columnName,
												 int columnPosition)
		throws _324;

	/**
	 * Get a RepTxnContextEnd.
	 *
	 * @return A RepTxnContextEnd singleton.
	 */
	public RepTxnContextEnd getRepTxnContextEnd();

	/**
	 * Get a RepStatementContextEnd.
	 *
	 * @return A RepStatementContextEnd singleton
	 */
	public RepStatementContextEnd getRepStatementContextEnd();

	/**
	 * Get a RepRowContextEnd.
	 *
	 * @return A RepRowContextEnd singleton
	 */
	public RepRowContextEnd getRepRowContextEnd();

	/**
	 * Return a RepMarkerToken with the given serial number.
	 *
	 * @param mySerial	Serial number to assign to marker
	 * @return A RepMarkerToken
	 * @exception _324   If something goes wrong
	 */
	public RepMarkerToken getRepMarker( UUID mySerial ) throws _324;

	/**
     * Construct a result set, which the caller can use to retrieve the database
     * rows, respecting the isolation level specified.
	 */
	public _405 getRepResultSet( _1938 container,
														   _1096 isolationLevel,
														   RepRowSignature rowBuffer,
														   _2000 openExecuteMode,
														   String tableName,
														   String columnName,
														   String visiblePosition )
		throws _324;

	/**
	 * Construct a rowset which will produce a mixture of two row contexts over the same table.
	 *
	 * @param container The Access container for the rowset.  Determines the table to scan.
	 * @param firstType The first type of row to fetch.
	 * @param secondType The second type -- could be same as first, in which case the second
	 * row type is ignored.  Otherwise, if first is a proper subset of second (like,
	 * for example, first might be a delete signature and second might be
	 * an update signature) then secondType should represent the "superset."  
	 * @param requiredColumns Array of table column numbers for the columns that
	 * must be included in the returned rows.
	 *
	 * @return an open row set with the desired mixture.  Any row which matches
	 * firstType or secondType qualifies for return to the caller.
	 * 
	 * @exception _324 Thrown on error
	 */
	public _2064 getMixedRowSet( _1938 container,
														   RepRowSignature firstType,
														   RepRowSignature secondType,
														   int[] requiredColumns )
		throws _324;

	/**
	 * Get a RepStatementToken representing a call to a work unit.
	 *
	 * @param volatilePublicationId    id for the volatile publication which established this
	 *                                   work unit.
	 *
	 * @param procedureArgs       Array of _2659s describing the
	 *                                   procedural interface for this work unit.
	 *
	 * @param actualArgValues           Array of _989 holding the actual arg values.
	 *
	 */
	public RepStatementToken getRepCallWorkStatement( UUID volatilePublicationId,
		_2659[] procedureArgs,
		_989[] actualArgValues)
		throws _324;
};
