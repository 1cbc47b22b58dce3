/*
 * Static factory that hands out AsyncResultImpl or CallbackableResultImpl instances; the private
 * constructor prevents instantiation.
 */
package weblogic.rmi.extensions;

import java.util.Vector;

import weblogic.rmi.internal.AsyncResultImpl;

public class AsyncResultFactory {

	private final static boolean debug = false;

	private AsyncResultFactory() {
	}

	public static AsyncResult getAsyncResult() {
		return new AsyncResultImpl();
	}

	public static AsyncResult getAsyncResult(int i) {
		return new AsyncResultImpl(i);
	}

	public static AsyncResult getCallbackableResult(AsyncResultListener l) {
		return new CallbackableResultImpl(l);
	}

	/**
	 * Vector with an initial capacity of 128 that grows in steps of 128.
	 */
	private static Vector resultQueue = new Vector(128,128);

	public static AsyncResult getNextAsyncResult()
			throws Throwable {
		// Reads the first queued result without removing it and casts its getObject value to
		// AsyncResult; firstElement throws NoSuchElementException when the queue is empty.
		return (AsyncResult) ((AsyncResult) resultQueue.firstElement()).getObject();
	}

}
