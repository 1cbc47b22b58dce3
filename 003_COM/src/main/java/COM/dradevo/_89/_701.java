package COM.dradevo._89;

import COM.dradevo._73._324;

import java.util.Vector;

/**
 * The stack of contexts of one thread's work. Each context is pushed under an
 * id; a lookup finds the most recently pushed context of that id.
 */
public class _701
{
	private final Vector ids = new Vector();
	final Vector contexts = new Vector();
	private InterruptedException interrupt;

	public void pushContext(String id, _1058 context)
	{
		ids.addElement(id);
		contexts.addElement(context);
	}

	/** Removes context, wherever it is on the stack. */
	public void popContext(_1058 context)
	{
		int i = contexts.lastIndexOf(context);
		if (i >= 0)
		{
			ids.removeElementAt(i);
			contexts.removeElementAt(i);
		}
	}

	/** The most recently pushed context of this id, or null. */
	public _1058 getContext(String id)
	{
		int i = ids.lastIndexOf(id);
		return (i < 0) ? null : (_1058) contexts.elementAt(i);
	}

	/**
	 * Lets every context, the most recent first, clean up after error, and
	 * stops after the last handler for the error's severity.
	 */
	public void cleanupOnError(Throwable error)
	{
		int severity = (error instanceof _324) ? ((_324) error).getSeverity() : 0;
		for (int i = contexts.size() - 1; i >= 0; i--)
		{
			if (i >= contexts.size())
				continue;
			_1058 context = (_1058) contexts.elementAt(i);
			try
			{
				context.cleanupOnError(error);
			}
			catch (_324 se)
			{
				// a context that fails to clean up does not keep the others from it
			}
			if (context.isLastHandler(severity))
				break;
		}
	}

	/** Records an interrupt that a wait swallowed, for checkInterrupt. */
	public void handleInterrupt(InterruptedException ie)
	{
		interrupt = ie;
	}

	/** Throws if an interrupt was recorded since the last check. */
	public void checkInterrupt() throws _324
	{
		InterruptedException ie = interrupt;
		if (ie != null)
		{
			interrupt = null;
			throw new _324("interrupted", null, ie);
		}
	}
}
