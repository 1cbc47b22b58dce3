package COM.dradevo._127;

import COM.dradevo._140._2030;
import COM.dradevo._142._1938;
import COM.dradevo._23._501;
import COM.dradevo._73._324;

/**
 * <p>
 * This class is used to apply a replication message that contains
 * a statement.
 * </p>
 */

public class StatementApplier
{
	/**
	 * Container the applied statements read from.
	 */
	protected _1938 readContainer;

	public StatementApplier()
	{
	}

	public void setReadContainer( _1938 readContainer)
	{
		this.readContainer = readContainer;
	}

	/**
	 * Apply the indicated statement.
	 */
	public void apply( _2030 stmt)
		throws _324
	{
		// The container is attached before prepare, so the statement reads its data from it.
		stmt.setReadContainer( readContainer);
		stmt.prepare();
		_501 rs = stmt.execute();
		// The result is closed and finished here. Callers get nothing back.
		rs.close();
		rs.finish();
	}
}
