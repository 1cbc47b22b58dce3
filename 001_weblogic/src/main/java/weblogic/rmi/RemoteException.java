package weblogic.rmi;

import weblogic.common.T3Exception;

/**
 * Base of the exceptions that a remote call can throw. It is a
 * T3Exception, so an IOException, that stubs can catch before other I/O faults.
 * The nested exception, if any, is kept in detail.
 */
public class RemoteException extends T3Exception {

  	public Throwable detail;

  	public RemoteException() {
    	super();
  	}

  	public RemoteException(String s) {
    	super(s);
  	}

  	public RemoteException(String s, Throwable ex) {
    	super(s);
    	this.detail = ex;
  	}

  	public String getMessage() {
    	if (detail == null)
      		return super.getMessage();
    	else
      		return super.getMessage() + "; nested exception is: \n\t" +
        		detail.toString();
  	}

  	public Throwable getNestedException() {
    	return detail;
  	}

  	public Throwable getCause() {
    	return detail;
  	}
}
