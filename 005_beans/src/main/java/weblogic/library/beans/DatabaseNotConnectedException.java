/*
 * Thrown when a call needs an open database connection but none is held; it carries no message.
 */
package weblogic.library.beans;

import java.sql.SQLException;

public class DatabaseNotConnectedException extends SQLException {
  public DatabaseNotConnectedException() {
  }
}
