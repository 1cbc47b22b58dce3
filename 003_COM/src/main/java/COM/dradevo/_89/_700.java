package COM.dradevo._89;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The system's context service, found through getFactory, and the contexts of
 * the current thread.
 */
public final class _700 implements _506
{
	private static final _700 factory = new _700();

	private final ThreadLocal current = new ThreadLocal();

	/** thread to its current context manager */
	private final Hashtable active = new Hashtable();

	private _700() {}

	public static _700 getFactory()
	{
		return factory;
	}

	/** The current thread's context of this id; the thread must have a context manager. */
	public static _1058 getContext(String id)
	{
		return factory.getCurrentContextManager().getContext(id);
	}

	/** The same, or null when the thread has no context manager. */
	public static _1058 getContextOrNull(String id)
	{
		_701 cm = factory.getCurrentContextManager();
		return (cm == null) ? null : cm.getContext(id);
	}

	public _701 newContextManager()
	{
		return new _701();
	}

	public _701 getCurrentContextManager()
	{
		return (_701) current.get();
	}

	public void setCurrentContextManager(_701 cm)
	{
		current.set(cm);
		if (cm == null)
			active.remove(Thread.currentThread());
		else
			active.put(Thread.currentThread(), cm);
	}

	public void notifyAllActiveThreads(_1058 context, String reason)
	{
		Thread me = Thread.currentThread();
		for (Enumeration e = active.keys(); e.hasMoreElements(); )
		{
			Thread t = (Thread) e.nextElement();
			_701 cm = (_701) active.get(t);
			if (t != me && cm != null && cm.contexts.contains(context))
				t.interrupt();
		}
	}
}
