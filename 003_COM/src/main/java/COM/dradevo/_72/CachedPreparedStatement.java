package COM.dradevo._72;

import COM.dradevo._117._1118;
import COM.dradevo._23._495;
import COM.dradevo._23._505;
import COM.dradevo._43._974;
import COM.dradevo._57._484;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

public class CachedPreparedStatement extends _484
{
	/**
	 * This is set to the _1118 holding this statement
	 */
	protected _1118 cacheHolder;
	
	protected CachedPreparedStatement(_505 statement, boolean spsAction,
		_709 lctx) throws _324 {
		super(statement, spsAction, lctx);
	
	}

	protected CachedPreparedStatement(_505 statement, _495 statementDescriptor) throws _324 {
		super(statement, statementDescriptor);
	}
		
	/**
		Finish the statement, unless it is held by a cache or is still
		in use by the given connection context.
	 */
	public void finish(_709 lctx) {
		// A statement held by a cache is never finished here; clearing the holder with
		// setCacheHolder(null) makes it finishable again.
		if (cacheHolder != null)
			return;
		// lctx must be a non-null _974, or this cast or the next call throws.
		_974 max = (_974) lctx;
		if (max.isPreparedStatementInUse(this))
			return;
		super.finish(lctx);
	}

	public void setCacheHolder(_1118 cacheHolder)
	{
		this.cacheHolder = cacheHolder;
	}

	public _1118 getCacheHolder()
	{
		return cacheHolder;
	}
}
