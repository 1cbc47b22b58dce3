/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package weblogic.rmi.server;

public interface Unreferenced {
  public void unreferenced();
}
