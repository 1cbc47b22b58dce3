/*
 * The T3User operations without the CORBA object base interface.
 */
package weblogic.corba.visi.t3client;

public interface T3UserOperations {
  public void username(String username);
  public void password(String password);
  public String getUsername();
}
