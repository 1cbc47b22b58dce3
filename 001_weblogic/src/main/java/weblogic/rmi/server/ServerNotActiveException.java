/*
 * Checked exception thrown by getClientHost when the current thread serves no remote client.
 */
package weblogic.rmi.server;

public class ServerNotActiveException extends java.lang.Exception {

  public ServerNotActiveException() {
    super();
  }  

  public ServerNotActiveException(String s) {
    super(s);
  }  

}
