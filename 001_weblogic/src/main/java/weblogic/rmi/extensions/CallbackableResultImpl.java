/*
 * Asynchronous result that, on callback, passes itself to the stored AsyncResultListener.
 */
package weblogic.rmi.extensions;

import weblogic.common.T3Exception;
import weblogic.common.T3ExecuteException;
import weblogic.rmi.internal.AsyncResultImpl;

class CallbackableResultImpl
	extends AsyncResultImpl {
	private AsyncResultListener listener;

	public CallbackableResultImpl() {
	}

	public CallbackableResultImpl(AsyncResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The exception argument is ignored; only this result object reaches the listener.
	 */
	public void private_callback(Exception e) throws T3Exception, T3ExecuteException {
		listener.handleResult(this);
	}
}
