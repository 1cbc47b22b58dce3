package COM.dradevo._51;

import COM.dradevo._13._928;

/**
 * Base of the undoable operations that change the state of a whole page
 * rather than a row on it.
 */
public abstract class _1107 extends UndoablePage
{
	protected _1107(_928 page)
	{
		super(page);
	}

	public _1107()
	{
		super();
	}
}
