package COM.dradevo._5;

import COM.dradevo._49._386;
import COM.dradevo._49._387;
import COM.dradevo._65._709;
import COM.dradevo._7._1181;
import COM.dradevo._7._46;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

/**
	Base class giving convenient access to the context manager, the
	language connection context and the execution context.
	 
 */
public 
abstract class _732
{
    /**
     * These public fields are filled lazily by the getters below. Read them through
     * getDataValueFactory and getExecutionFactory, because before the first call they may still be
     * null.
     */
    public  _46 	dvFactory;
    public  _387 	ef;
    public  _709   lcc;

    protected 	_701 	cm;
    private 			_386 executionContext;

	public	static	final	String	CLASS_NAME = "COM.dradevo._5._732";

	/**
	 * Uses the current context manager.
	 */
	public _732() {
		this.cm = _700.getFactory().getCurrentContextManager();
		// lcc is null when the context manager holds no language connection context, and callers
		// check for that.
		lcc = (_709) cm.getContext("LanguageConnectionContext");
	}

	/**
	 * Context Constructor
	 *
	 * @param cm the context manager to use
	 */
	public _732(_701 cm) {
		this.cm = cm;
		lcc = (_709) cm.getContext("LanguageConnectionContext");
	}

	/**
	 * Get the lcc for the context
	 *
	 * @return a pointer to the lcc for the context
	 */
	public _709 getLanguageConnectionContext() {
		return lcc;
	}

	/**
	 * Get the execution context for the context
	 *
	 * @return a pointer to the execution context for the context
	 */
	_386 getExecutionContext() {
		// Resolved once and cached. The lcc's execution context is preferred; without an lcc it is
		// looked up by name.
		if (executionContext == null) {
			if (lcc != null) {
				// prefer the lcc's execution context over a context lookup
				executionContext =  lcc.getExecutionContext();
			} else {
					executionContext = (_386)
						cm.getContext("ExecutionContext");
			}
		}
		return executionContext;
	}

	/**
	 * Get the context manager for the context
	 *
	 * @return a pointer to the context manager
	 */
	public _701 getContextManager() {
		return cm;
	}

	public _46 getDataValueFactory()
	{
		// This needs a non-null lcc; unlike getExecutionContext, it has no fallback lookup.
		if (dvFactory == null)
			// get it out of our language connection context
			dvFactory = lcc.getDataValueFactory();
		return dvFactory;
	}

    public _387 getExecutionFactory()
	{
		if (ef == null) 
			ef = getExecutionContext().getExecutionFactory();
		return ef;
    }

	/**
		A generic class method to test whether an object is null.
	 
		@param thing	An object to test for null.
	
		@return Whether or not the object is null.

	*/
	public static boolean equalsNull(Object thing)
	{
		return thing == null;
	}
	
	/**
		A generic class method to set an element in an array of _1181.
	 
		@param array	The array to set into.
		@param element	The element to set into the array.
		@param index	The position to set.

	*/
	public static void setElement(_1181[] array, _1181 element, int index)
	{
			// There is no bounds check on the index.
			array[index] = element;
	}

	/**
 		Hook for debugging output; does nothing.
	 */
	public void debugPrint(String msg)
	{
	}
}
