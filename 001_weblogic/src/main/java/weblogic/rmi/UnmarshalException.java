package weblogic.rmi;

public class UnmarshalException extends RemoteException {

  	public UnmarshalException(String s) {
    	super(s);
  	}

  	public UnmarshalException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
