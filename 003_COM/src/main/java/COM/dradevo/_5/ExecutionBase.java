/*
 * Holds the context manager and language connection context captured at construction, and lazily
 * resolves the execution context, data value factory and execution factory, caching each after its
 * first lookup. The execution context comes from the language connection context when there is
 * one, otherwise from the context manager.
 */
package COM.dradevo._5;

import COM.dradevo._49._386;
import COM.dradevo._49._387;
import COM.dradevo._65._709;
import COM.dradevo._7._1181;
import COM.dradevo._7._46;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

public abstract class ExecutionBase
{
	public _46        dvFactory;
	public _387           ef;

	protected _701           cm;
	public _709                 lcc;
	private _386           executionContext;

	public static final String CLASS_NAME = "COM.dradevo._5._732";

	public ExecutionBase()
	{
		cm = _700.getFactory().getCurrentContextManager();
		lcc = (_709) cm.getContext("LanguageConnectionContext");
	}
	public ExecutionBase(_701 cm)
	{
		this.cm = cm;
		lcc = (_709) cm.getContext("LanguageConnectionContext");
	}

	public _709 getLanguageConnectionContext()
	{
		return lcc;
	}

	_386 getExecutionContext()
	{
		if (executionContext == null)
		{
			if (lcc != null)
			{
				executionContext = lcc.getExecutionContext();
			}
			else
			{
				executionContext =
					(_386) cm.getContext("ExecutionContext");
			}
		}

		return executionContext;
	}

	public _701 getContextManager()
	{
		return cm;
	}

	/**
	 * Requires a non-null lcc; unlike getExecutionContext, it has no context-manager fallback.
	 */
	public _46 getDataValueFactory()
	{
		if (dvFactory == null)
		{
			dvFactory = lcc.getDataValueFactory();
		}
		return dvFactory;
	}

	public _387 getExecutionFactory()
	{
		if (ef == null)
		{
			ef = getExecutionContext().getExecutionFactory();
		}

		return ef;
	}

	public static boolean equalsNull(Object o)
	{
		return (o == null);
	}

	/**
	 * Stores leftSide at index leftColumnId; for example, index 3 puts it in rightSide[3].
	 */
	public static void setElement(_1181[] rightSide, _1181 leftSide, int leftColumnId)
	{
		rightSide[leftColumnId] = leftSide;
	}

	public void debugPrint(String msg) {}
}
