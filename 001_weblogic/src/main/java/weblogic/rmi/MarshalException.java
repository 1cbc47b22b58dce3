package weblogic.rmi;

public class MarshalException extends RemoteException {

  	public MarshalException(String s) {
    	super(s);
  	}

  	public MarshalException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
