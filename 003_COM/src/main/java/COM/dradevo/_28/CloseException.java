/*
 * Factory methods build _1179 exceptions for closes: "normalClose" carries only its message ID,
 * while "errorClose" wraps a cause with empty arguments. report() returns false for every
 * instance.
 */
package COM.dradevo._28;

import COM.dradevo._73._1179;
import COM.dradevo._76._338;

public class CloseException extends _1179
{
	protected CloseException(String msgID)
	{
		super(msgID);
	}

	public CloseException(String msgID, Object[] args, Throwable t)
	{
		super(msgID, args, t);
	}

	public static _1179		normalClose()
	{
		return new CloseException("normalClose");
	}

	public static _1179		errorClose(Throwable t)
	{
		return new CloseException("errorClose", _338.NO_ARGS, t);
	}
	
	public boolean		report()
	{
		return false;
	}
}
