package weblogic.rmi;

/**
 * Thrown when a name is looked up or unbound that has no binding.
 */
public class NotBoundException extends Exception {

  	public NotBoundException() {
    	super();
  	}

  	public NotBoundException(String s) {
    	super(s);
  	}
}
