package weblogic.rmi;

public class NoSuchObjectException extends RemoteException {

  	public NoSuchObjectException(String s) {
    	super(s);
  	}

  	public NoSuchObjectException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
