/*
 * Assigns consecutive short codes to the replication token kinds, from transaction begin through
 * the call-work statement, followed by a block reserved for application-private use;
 * MAX_TOKEN_TYPE marks the end of the whole range.
 */
package COM.dradevo._140;

public	interface RepTokenTypes
{

	/* Specific token types. */
	public	static	final	short	BAD_TOKEN_TYPE = -1;
	public	static	final	short	MIN_TOKEN_TYPE = 0;
	
	/**
	 * Codes start at 0 and each one adds one to the previous, so REP_CALL_WORK_STATEMENT is 14.
	 */
	public	static	final	short	REP_BEGIN_XACT = MIN_TOKEN_TYPE;
	public	static	final	short	REP_DML_STATEMENT = (short)(REP_BEGIN_XACT + 1);
	public	static	final	short	REP_DDL_STATEMENT = (short)(REP_DML_STATEMENT + 1);
	public	static	final	short	REP_ROW = (short)(REP_DDL_STATEMENT + 1);
	public	static	final	short	REP_UPDATE_ROW = (short)(REP_ROW + 1);
	public	static	final	short	REP_DELETE_ROW = (short)(REP_UPDATE_ROW + 1);
	public	static	final	short	REP_ROW_SIGNATURE = (short)(REP_DELETE_ROW + 1);
	public	static	final	short	REP_UPDATE_ROW_SIGNATURE = (short)(REP_ROW_SIGNATURE + 1);
	public	static	final	short	REP_DELETE_ROW_SIGNATURE = (short)(REP_UPDATE_ROW_SIGNATURE + 1);
	public	static	final	short	REP_END_ROW_CONTEXT = (short)(REP_DELETE_ROW_SIGNATURE + 1);
	public	static	final	short	REP_END_STATEMENT_CONTEXT = (short)(REP_END_ROW_CONTEXT + 1);
	public	static	final	short	REP_END_XACT = (short)(REP_END_STATEMENT_CONTEXT + 1);
	public	static	final	short	REP_MARKER = (short)(REP_END_XACT + 1);
	public	static	final	short	REP_STAGE_CONTROL = (short)(REP_MARKER + 1);
	public	static	final	short	REP_CALL_WORK_STATEMENT = (short)(REP_STAGE_CONTROL + 1);

	/**
	 * Application-private codes run from 15 through 20 inclusive; inserting a token type above
	 * shifts this block and MAX_TOKEN_TYPE.
	 */
	public	static	final	short	MIN_APPLICATION_PRIVATE_USAGE = (short)(REP_CALL_WORK_STATEMENT + 1);
	public	static	final	short	MAX_APPLICATION_PRIVATE_USAGE = (short)(MIN_APPLICATION_PRIVATE_USAGE + 5);

	public	static	final	short	MAX_TOKEN_TYPE = MAX_APPLICATION_PRIVATE_USAGE;
	
}
