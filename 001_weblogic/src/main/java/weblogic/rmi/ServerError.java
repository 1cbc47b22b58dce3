package weblogic.rmi;

public class ServerError extends RemoteException {

  	public ServerError(String s) {
    	super(s);
  	}

  	public ServerError(String s, Throwable ex) {
    	super(s, ex);
  	}
}
