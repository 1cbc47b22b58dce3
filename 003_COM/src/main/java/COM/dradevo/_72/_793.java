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
 * This class provides the Generic ParsedStatement class.
 * It first tries to find the PreparedStatement in the context.
 * If it can, then it checks to see if it is up to date, reusing
 * the PS if it can.  Otherwise, it defers to the inherited behavior
 * from _707.
 *
 */

public class _793 extends _707
{
	public _793(String stmtText, boolean forReadOnly)
	{
		super(stmtText, forReadOnly);
	}

	public _793(_495 cm) throws _324
	{
		super(cm);
	}

	/**
	  Prepare this for execution, reusing an up-to-date prepared
	  statement when one is available.
	  
	  @exception _324 on error
	  */
	  public _350 prepare() throws _324
	{
		_974 ctx;

		// See if we have the PS in context and can skip the actual prepare
		if (preparedStmt != null)
		{
			// A statement already held is reused only while up to date. A stale one skips the
			// context lookup and is prepared again below.
			if (preparedStmt.upToDate())
			{
				return preparedStmt;
			}
		}
		else
		{
			// Look up the ParsedStatement and see if
			// we can reuse it
			ctx = (_974) _700.getContext("LanguageConnectionContext");

			// Without a connection context nothing is looked up, so preparedStmt stays null.
			if (ctx != null)
			{
				// The cache lookup is keyed by the exact statement text.
				preparedStmt = (_484) 
					ctx.lookupStatement(statementText);
			}

			/*
				Don't use the prepared statement unless it is up-to-date.
			 */
			if (preparedStmt != null && preparedStmt.upToDate())
			{
				return preparedStmt;
			}
		}

		// Else, we have to actually do the prepare because
		// we don't have a ParsedStatement to reuse
		return super.prepare();
	}

	/*
		Create a new prepared statement for the given parsed statement.
	 */
	protected _484 newGenericPreparedStatement(_707 p, boolean forReadOnly, _709 spsd) 
		throws _324
	{
		// Overridden so that prepares through this class produce _323 instances.
		return new _323(p, forReadOnly, spsd);
	}

	/*
		Create a new prepared statement for the given parsed statement
		from a _495.
	 */
	protected _484 newGenericPreparedStatement(_707 p, _495 rawStore) 
		throws _324
	{
		return new _323(p, rawStore);
	}
}
