package COM.dradevo._44;

import COM.dradevo._56._341;

/**
 * A StackPopHandler pops the stack on the way to an error handler.
 */
class StackPopHandler extends _341
{
	/**
	 * Pop the stack.
	 */
	public void
	cleanupOnError(Throwable t)
	{ popMe(); }

	/**
	 * Return true for the levels 0, 45000 and 50000, at which
	 * this is the last handler.
	 */
	public boolean
	isLastHandler(int level)
	{
		return ((level == 0) ||
				(level == 45000) ||
				(level == 50000));
	}
}
