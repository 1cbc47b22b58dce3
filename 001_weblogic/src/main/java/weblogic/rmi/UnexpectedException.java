package weblogic.rmi;

public class UnexpectedException extends RemoteException {

  	public UnexpectedException(String s) {
    	super(s);
  	}

  	public UnexpectedException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
