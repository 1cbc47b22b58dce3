package weblogic.rmi.extensions;

/**
 * Told when the result of an asynchronous call has arrived.
 */
public interface AsyncResultListener {
	public void handleResult(AsyncResult result);
}
