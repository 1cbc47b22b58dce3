package weblogic.rmi;

public class ServerException extends RemoteException {

  	public ServerException(String s) {
    	super(s);
  	}

  	public ServerException(String s, Throwable ex) {
    	super(s, ex);
  	}
}
