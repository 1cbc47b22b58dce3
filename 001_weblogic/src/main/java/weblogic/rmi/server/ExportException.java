package weblogic.rmi.server;

import weblogic.rmi.RemoteException;

/**
 * Thrown when a remote object cannot be exported.
 */
public class ExportException extends RemoteException {

  	public ExportException(String s) {
    	super(s);
  	}

  	public ExportException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
