package weblogic.rmi;

public class ConnectException extends RemoteException {

  	public ConnectException(String s) {
    	super(s);
  	}

  	public ConnectException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
