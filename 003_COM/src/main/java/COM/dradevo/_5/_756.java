package COM.dradevo._5;

import COM.dradevo._73._1011;

/**
 * Errors of the activations: an operation that this activation cannot do.
 */
public class _756 extends _1011
{
	private _756(String messageId)
	{
		super(messageId);
	}

	/** A row was set on an activation that holds no rows. */
	public static _756 rowlessActivation()
	{
		return new _756("rowlessActivation");
	}
}
