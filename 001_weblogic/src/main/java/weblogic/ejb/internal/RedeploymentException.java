/*
 * Internal subclass of the common redeployment exception, with no-argument and message
 * constructors.
 */
package weblogic.ejb.internal;

public class RedeploymentException extends weblogic.ejb.common.RedeploymentException {
	public RedeploymentException() {
		super();
	}

	public RedeploymentException(String msg) {
		super(msg);
	}

}
