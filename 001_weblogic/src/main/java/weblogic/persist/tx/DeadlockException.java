/*
 * Checked exception for a deadlock, with an optional message.
 */
package weblogic.persist.tx;

public class DeadlockException extends Exception {

  public DeadlockException() {
    super();
  }
  

  public DeadlockException(String m) {
    super(m);
  }
}
