/*
 * Checked exception for a queue timeout, with an optional message.
 */
package weblogic.persist.tx;

public class QueueTimeoutException extends Exception {

  public QueueTimeoutException() {
    super();
  }

  public QueueTimeoutException(String m) {
    super(m);
  }
}
