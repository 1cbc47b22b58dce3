package weblogic.rmi.activation;

import weblogic.rmi.RemoteException;

public class ActivateFailedException extends RemoteException {

  	public ActivateFailedException(String s) {
    	super(s);
  	}

  	public ActivateFailedException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
