/*
 * Checked exception for unbind failures that carries only a message.
 */
package weblogic.beans.common;

import java.io.Serializable;

public class UnbindException extends Exception implements Serializable {
  public UnbindException(String msg) {
    super(msg);
  }
}
