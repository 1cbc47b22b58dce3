package COM.dradevo._11;

import COM.dradevo._73._439;

/**
 * A transaction error after which the work may be tried again.
 */
public class _741 extends _439
{
	protected _741(String messageId)
	{
		super(messageId);
	}
}
