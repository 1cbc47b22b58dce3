/*
 * Checked exception that carries only a message and is marked Serializable.
 */
package weblogic.beans.common;

import java.io.Serializable;

public class NotImplementedException extends Exception implements Serializable {
  public NotImplementedException(String msg) {
    super(msg);
  }
}
