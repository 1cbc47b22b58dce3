package weblogic.persist.tx;

import java.io.IOException;

import javax.transaction.TransactionRolledbackException;

/**
 * A transaction file holding a queue of objects.
 */
public interface TxQueueFile extends TxFile {

  /**
   * Takes the next object, or null when the queue is empty.
   */
  public Object get() throws TransactionRolledbackException;

  /**
   * Takes the next object, waiting up to timeout milliseconds for one.
   */
  public Object getW(long timeout) throws QueueTimeoutException, TransactionRolledbackException;

  /**
   * Takes the next object, waiting until there is one.
   */
  public Object getW() throws DeadlockException, TransactionRolledbackException;

  public void put(Object value) throws IOException;
}
