/*
 * Checked exception that carries only a message and is marked Serializable.
 */
package weblogic.beans.common;

import java.io.Serializable;

public class AlreadyImplementedException extends Exception implements Serializable {
  public AlreadyImplementedException(String msg) {
    super(msg);
  }
}
