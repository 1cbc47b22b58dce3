package weblogic.rmi;

public class StubNotFoundException extends RemoteException {

  	public StubNotFoundException(String s) {
    	super(s);
  	}

  	public StubNotFoundException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
