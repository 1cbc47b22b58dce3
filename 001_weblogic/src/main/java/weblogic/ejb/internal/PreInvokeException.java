/*
 * Nested exception that wraps an underlying throwable, with an optional message.
 */
package weblogic.ejb.internal;

import weblogic.utils.NestedException;

public class PreInvokeException extends NestedException
{
	public PreInvokeException(Throwable t) {
		super(t);
	}

	public PreInvokeException(String msg, Throwable t) {
		super(msg,t);
	}


}
