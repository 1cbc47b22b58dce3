package COM.dradevo._72;

import COM.dradevo._23._350;
import COM.dradevo._23._495;
import COM.dradevo._43._974;
import COM.dradevo._57._484;
import COM.dradevo._57._707;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
	Caching version of _707.
	@see _707
 */
public class CachingStatement extends _707
{	
	public CachingStatement(String statementText, boolean spsAction) {
		super(statementText, spsAction);
	}

	public CachingStatement(_495 statementDescriptor) throws _324 {
		super(statementDescriptor);
	}
		       
	/**
		Return a PreparedStatement that can be used to execute this statement.

	 * @exception 		_324 thrown on failure.
	 */
	public _350 prepare() throws _324 {

		/* See if someone else got there first */
		if (preparedStmt != null) {
			// A statement that is no longer up to date falls through to super.prepare().
			if (preparedStmt.upToDate())
				return preparedStmt;
		} else {

			/* See if a temporary prepared statement already exists */
			_974 max = (_974)_700.getContext("LanguageConnectionContext");

			// With no language connection context on this thread, the lookup is skipped and a new
			// statement is prepared.
			if(max != null)
				preparedStmt = (_484)max.lookupStatement(statementText);
			
			// A stale statement found by the lookup stays in preparedStmt when super.prepare()
			// runs.
			if (preparedStmt != null && preparedStmt.upToDate()) {
				return preparedStmt;
			}
			
		}
		
		return super.prepare();
	}
	
	/**
	 * Both factory methods build CachedPreparedStatement, so finish() leaves alone statements held
	 * by a cache.
	 */
	protected _484 newGenericPreparedStatement(_707 statement,
		   boolean spsAction, _709 lctx) throws _324 {
		return new CachedPreparedStatement(statement, spsAction, lctx);
	}

	protected _484 newGenericPreparedStatement(_707 statement, _495 statementDescriptor) throws _324 {
		return new CachedPreparedStatement(statement, statementDescriptor);
	}
}
