package COM.dradevo._56;

import COM.dradevo._89._1058;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

/**
 * The base of contexts. A context belongs to the context manager that was
 * current in the thread that made it.
 */
public abstract class _341 implements _1058
{
	private final _701 contextManager;

	protected _341()
	{
		contextManager = _700.getFactory().getCurrentContextManager();
	}

	/** Removes this context from its manager's stack. */
	public void popMe()
	{
		contextManager.popContext(this);
	}

	public boolean isLastHandler(int severity)
	{
		return false;
	}
}
