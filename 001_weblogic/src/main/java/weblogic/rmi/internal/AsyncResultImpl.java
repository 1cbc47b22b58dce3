package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.common.T3Exception;
import weblogic.common.T3ExecuteException;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.RequestTimeoutException;

/**
 * The result of an asynchronous call: getObject waits for it, up to the time-out when there is one.
 */
public class AsyncResultImpl implements AsyncResult {
	private Object result;
	private boolean arrived;
	private int timeOut;

	public AsyncResultImpl() {
	}

	public AsyncResultImpl(int timeOut) {
		this.timeOut = timeOut;
	}

	public synchronized boolean hasResults() {
		return arrived;
	}

	/**
	 * A Throwable as result is thrown; with a time-out set, RequestTimeoutException ends the wait.
	 */
	public synchronized Object getObject() throws Throwable {
		long end = System.currentTimeMillis() + timeOut;
		while (!arrived) {
			long left = timeOut > 0 ? end - System.currentTimeMillis() : 0;
			if (timeOut > 0 && left <= 0) {
				throw new RequestTimeoutException("No result within " + timeOut + " ms");
			}
			wait(left);
		}
		if (result instanceof Throwable) throw (Throwable) result;
		return result;
	}

	public void setResult(Object r) throws IOException {
		synchronized (this) {
			result = r;
			arrived = true;
			notifyAll();
		}
		dispatch();
	}

	/**
	 * Hands the arrived result to private_callback.
	 */
	public void dispatch() {
		try {
			private_callback(result instanceof Exception ? (Exception) result : null);
		} catch (Exception e) {
			throw new RemoteRuntimeException("Result callback failed", e);
		}
	}

	public void setTimeOut(int milli) {
		timeOut = milli;
	}

	/**
	 * Called once the result is there; subclasses pass it on.
	 */
	public void private_callback(Exception e) throws T3Exception, T3ExecuteException {
	}
}
