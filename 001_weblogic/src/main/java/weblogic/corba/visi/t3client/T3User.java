/*
 * Remote user object that sets a name and password and reads the name back.
 */
package weblogic.corba.visi.t3client;

public interface T3User
extends org.omg.CORBA.Object {
  public void username(String username);
  public void password(String password);
  public String getUsername();
}
