package weblogic.rmi.extensions;

/**
 * An OutgoingResponse that is sent at a later time.
 */
public interface FutureResponse
	extends OutgoingResponse {

	/**
	 * Indicates that a response will be sent through this object.
	 */
	public void commitToRespond();

}
