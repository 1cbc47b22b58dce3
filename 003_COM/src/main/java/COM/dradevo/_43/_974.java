package COM.dradevo._43;

import COM.dradevo._117._1118;
import COM.dradevo._117._1127;
import COM.dradevo._12._468;
import COM.dradevo._12._524;
import COM.dradevo._23._350;
import COM.dradevo._23._68;
import COM.dradevo._28._90;
import COM.dradevo._28._91;
import COM.dradevo._34._108;
import COM.dradevo._39._1117;
import COM.dradevo._49._1096;
import COM.dradevo._49._981;
import COM.dradevo._53._736;
import COM.dradevo._57._484;
import COM.dradevo._65._713;
import COM.dradevo._7._46;
import COM.dradevo._72._323;
import COM.dradevo._73._324;
import COM.dradevo._92._563;
import COM.dradevo._94._576;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Connection context that keeps compiled statements in a cache keyed by their source text.
 */
public class _974 extends _563
{
	private _1127	statementCache;
	
	/**
	 ** Constructor for a _974
	 **
	 ** @param tcm the transaction manager
	 ** @param dataDictionary the data dictionary
	 ** @param cacheManager The statement cache.  
	 */
	public _974(
											  _1117 tcm,
											  _736 dataDictionary, 
											  _46 user,
											  _68 tran,
											  _713 alc,
											  _524 ddf,
											  _1127 cacheManager,
											  Properties startupParams,
											  _91 userParams,
											  _90 sysParams,
											  String defaultSchema )			     
		throws _324
	{
		super(tcm,
			  dataDictionary,
			  user,
			  tran,
			  alc,
			  ddf,
			  startupParams,
			  userParams,
			  sysParams,
			  defaultSchema);

		this.statementCache = cacheManager;
	}

	/*
	** LanguageConnectionContext interface
	*/

	/**
	 ** lookup a statement in the cache.
	 */
	public _350 lookupStatement(String statementText) throws _324 
	{
		_1118 data_holder = null;
		
		// We synchronize on the statementCache because
		// currently it is shared amongst several connections
		// (for the same user only).  This forces at most one
		// thread to use it at a time, protecting any of the
		// manager contexts and so on that are reachable from
		// the CacheableStatement, but in particular disabling
		// concurrent operation.  We could make this code to
		// be free of the context manager but in the mean time
		// keep it as is, as we expect in the planned model of
		// keeping a statement per root object in the future
		// this will go away.
		synchronized(statementCache) {
			// A found holder stays in use until it is released or removed. Both branches below do
			// one of the two.
			data_holder = statementCache.findCached(statementText);
		}

		if (data_holder != null)
		{
			/*
			** Statements contain just the class, not the new class.
			** If the class is out of date (version is behind) return
			** a NULL statement, which will have the effect of treating
			** this as if it were a cache miss and cause normal
			** recompilation.
			*/
			int version = getLanguageConnectionFactory().getClassFactory().getClassLoaderVersion();

			_153 cs = (_153)data_holder;
			
			_484 statement = cs.getPreparedStatement();

			_108 ac = statement.getActivationClass();
			// A statement with no activation class is never treated as stale.
			if ( ac != null && ac.getClassLoaderVersion() != version )
			{
				// throw it out of the cache since it is out of date.
				statementCache.remove(data_holder);
				return null;
			}

			// release it back to the cache 
			// this will take it out of ActiveList
			// and allow it to be overwritten
			statementCache.release(data_holder);
			return statement;
		}
		return null;
	}

	public void addPreparedStatement(_576 statement) 
	{
		String statementText;
		
		// The superclass is registered first. Cache failures below do not undo it.
		super.addPreparedStatement(statement);

		// We synchronize on the statementCache because
		// currently it is shared amongst several connections
		// (for the same user only).  This forces at most one
		// thread to use it at a time, protecting any of the
		// manager contexts and so on that are reachable from
		// the CacheableStatement, but in particular disabling
		// concurrent operation.  We could make this code to
		// be free of the context manager but in the mean time
		// keep it as is, as we expect in the planned model of
		// keeping a statement per root object in the future
		// this will go away.
		synchronized(statementCache) {
			// The statement must be a _981. Its source text is the cache key.
			_981	ds = (_981) statement;
			statementText = ds.getSource();
			try
			{
				// Releasing at once leaves the new entry free to be aged out. A _324 from create
				// is swallowed, so the statement still works but is not cached.
				_1118  savedObj =  statementCache.create(statementText, statement);
				statementCache.release(savedObj);
			} catch (_324 se)
			{
			}
		}
	}

	/**
	 ** If an exception (other than a compilation error) is thrown when a 
	 ** prepared statement is being executed, the connection context on the 
	 ** prepared statement is cleared.  Since this means we can never re-use 
	 ** this prepared statement, release it from the cache.
	 */

	public void cleanupOnError(Throwable error) throws _324
	{
		// Throwables other than _324 count as severity 30000. Only a severity of exactly 40000
		// ages out the cache and drops this context's reference to it.
		int defaultSeverity = 30000;
		int severity = (error instanceof _324) ?
			((_324) error).getSeverity() : defaultSeverity;

		if (severity == 40000)
		{
			statementCache.ageOut();
			statementCache = null;
		}

		super.cleanupOnError(error);
	}

	/** @see LanguageConnectionContext#uncachePreparedStatement */
	public void uncachePreparedStatement(_323 pStmt) throws _324 
	{
		// We synchronize on the statementCache because
		// currently it is shared amongst several connections
		// (for the same user only).  This forces at most one
		// thread to use it at a time, protecting any of the
		// manager contexts and so on that are reachable from
		// the CacheableStatement, but in particular disabling
		// concurrent operation.  We could make this code to
		// be free of the context manager but in the mean time
		// keep it as is, as we expect in the planned model of
		// keeping a statement per root object in the future
		// this will go away.
		synchronized(statementCache) {
		
			// Only statements with a cache holder are looked up. A missing entry is ignored.
			if (pStmt.getCacheHolder() != null)
			{
				_1118 mcc =
					statementCache.findCached(pStmt.getSource());
				
				if (mcc != null)
				{
					statementCache.remove(mcc);
				}
			}
		}
	}

	/** @see LanguageConnectionContext#isPreparedStatementInUse */
	public boolean isPreparedStatementInUse(_350 stmt)
	{
		// stmt is the main statement from a language connection.  The question
		// is, is any one of the cursors in the current activation in use?
		synchronized (acts)
		{
			if (acts != null)
			{
				Enumeration e = acts.elements();
				while (e.hasMoreElements())
				{
					// Matching is by identity. A throwable from one activation counts as not
					// bound, and the scan continues.
					_1096 act = (_1096) e.nextElement();
					try
					{
						if (act.getPreparedStatement() == stmt)
						{
							return true;
						}
					}
					catch (Throwable t)
					{
						//not sure what error means, but assume not bound...
					}
				}
			}
		}
		return false;
	}

	// maximum size for the cache
	public int getCacheMaxSize()
	{
		return statementCache.getMaxSize();
	}

	// Number of slots in use.
	public int getCacheSize()
	{
		return statementCache.getNumberInUse();
	}

	/** @see LanguageFactory#emptyCache */
	public void emptyCache() throws _324 
	{
		statementCache.ageOut();
	}

	public void languageRollback() throws _324
	{
		// Rollback runs before aging out, so statements it invalidates are dropped.
		super.languageRollback();
		// Age out any invalid statements
		statementCache.ageOut();
	}

	/**
		Prior to changing the default schema for the connection.
		Age out all statements when this happens.
		 @exception _324 Standard Cloudscape exception policy.
	 */
	public void setDefaultSchema(_468 sd) throws _324 {
		// Cache keys hold only the text. Without emptying, the same text run under the new schema
		// would reuse a plan built for the old one.
		emptyCache();
		super.setDefaultSchema(sd);
	}
}
