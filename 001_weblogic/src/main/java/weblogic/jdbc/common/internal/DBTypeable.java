/*
 * Declares a single method, dbType, that returns a String.
 */
package weblogic.jdbc.common.internal;

public
interface	DBTypeable {

  public String dbType();
}
