package COM.dradevo._140;

public interface RepTokenTypes
{
	public	static final	short BAD_TOKEN_TYPE = -1;
	public	static final	short MIN_TOKEN_TYPE = 0; // Minimum type

	/**
	 * Each value is the previous one plus one. Inserting a type here renumbers every later type,
	 * the private range, and MAX_TOKEN_TYPE.
	 */
	public	static final	short REP_BEGIN_XACT					= MIN_TOKEN_TYPE; // 0
	public	static final	short REP_DML_STATEMENT					= (short) (REP_BEGIN_XACT + 1); // 1
	public	static final	short REP_DDL_STATEMENT					= (short) (REP_DML_STATEMENT + 1); // 2
	public	static final	short REP_ROW							= (short) (REP_DDL_STATEMENT + 1); // 3
	public	static final	short REP_UPDATE_ROW					= (short) (REP_ROW + 1); // 4
	public	static final	short REP_DELETE_ROW					= (short) (REP_UPDATE_ROW + 1); // 5
	public	static final	short REP_ROW_SIGNATURE					= (short) (REP_DELETE_ROW + 1); // 6
	public	static final	short REP_UPDATE_ROW_SIGNATURE			= (short) (REP_ROW_SIGNATURE + 1); // 7
	public	static final	short REP_DELETE_ROW_SIGNATURE			= (short) (REP_UPDATE_ROW_SIGNATURE + 1); // 8
	public	static final	short REP_END_ROW_CONTEXT				= (short) (REP_DELETE_ROW_SIGNATURE + 1); // 9
	public	static final	short REP_END_STATEMENT_CONTEXT			= (short) (REP_END_ROW_CONTEXT + 1); // 10
	public	static final	short REP_END_XACT						= (short) (REP_END_STATEMENT_CONTEXT + 1); // 11
	public	static final	short REP_MARKER						= (short) (REP_END_XACT + 1); // 12
	public	static final	short REP_STAGE_CONTROL					= (short) (REP_MARKER + 1); // 13
	public	static final	short REP_CALL_WORK_STATEMENT			= (short) (REP_STAGE_CONTROL + 1); // 14

	/**
	 * Six values are reserved for application use, 15 through 20 inclusive, and they are the top
	 * of the valid range.
	 */
	public	static final	short MIN_APPLICATION_PRIVATE_USAGE		= (short) (REP_CALL_WORK_STATEMENT + 1); // 15
	public	static final	short MAX_APPLICATION_PRIVATE_USAGE		= (short) (MIN_APPLICATION_PRIVATE_USAGE + 5); // 20
	
	/**
	 * Valid types run from 0 to 20; BAD_TOKEN_TYPE, -1, lies outside this range.
	 */
	public	static final	short MAX_TOKEN_TYPE = MAX_APPLICATION_PRIVATE_USAGE; // 20
	}
