package weblogic.persist.tx;

/**
 * A transaction file that can be shut down.
 */
public interface TxFile {
  
  /**
   * Name by which this transaction file is identified.
   */
  public String getName();
  
  /**
   * Shuts this file down.
   */
  public void shutdown();
}
