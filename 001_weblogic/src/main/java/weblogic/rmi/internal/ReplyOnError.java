/*
 * Queued work item that finishes replying to one incoming request: a null throwable sends a normal
 * reply, and otherwise the throwable is sent back.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.rmi.MarshalException;
import weblogic.rmi.extensions.IncomingRequest;

public class
ReplyOnError
	implements ExecuteRequest
{
	private IncomingRequest request;
	private Throwable th;

	public
	ReplyOnError(IncomingRequest r, Throwable t)
	{
		this.request = r;
		this.th = t;
	}

	public void
	execute(ExecuteThread t)
		throws Exception
	{
		try {
			if (th == null) request.getResponseStream().send();
			else request.getResponseStream().sendThrowable(th);
		} catch (IOException ex) {
			// If sending fails, a MarshalException naming the original throwable is sent on the
			// same response stream.
			request.getResponseStream().sendThrowable(new MarshalException("Send reply to client failed for [" + th + "]", ex));
		}
	}
}
