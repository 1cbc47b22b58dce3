package weblogic.rmi.server;

import weblogic.rmi.RemoteException;

public class SkeletonNotFoundException extends RemoteException {

  	public SkeletonNotFoundException(String s) {
    	super(s);
  	}

  	public SkeletonNotFoundException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
