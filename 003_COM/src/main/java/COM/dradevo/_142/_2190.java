package COM.dradevo._142;

import COM.telvarel.types.UUID;
import COM.dradevo._89._1058;

import java.util.Hashtable;

/**
 * This context is used for the replication-specific state of the
 * fill-in/apply contexts on the source and target databases when
 * performing a refresh.
 */
public interface _2190 extends _1058 {

  /**
   * These are the operation codes for setOperation. UNKNOWN_OP (-1) means there is no current
   * operation, and the real operations start at 0.
   */
  public final static int UNKNOWN_OP = -1;
  public final static int FILL_IN_REFRESH_REPLY_OP = 0;
  public final static int FILL_IN_COPY_OP = 1;
  public final static int APPLY_TARGET_OP = 2;

  /**
   * The context id used for registering this context.
   */
  public static final String CONTEXT_ID =
    "_2190";

  /**
   * Returns the current operation, or UNKNOWN_OP if
   * there is no current operation.
   */
  public int getOperation();

  /**
   * Sets the current operation context.
   */
  public void setOperation(int op);

  /**
   * Makes note of a database class change.
   */
  public void recordDbClassChange();

  /** 
   * Returns a true value if a db class change has been recorded.
   */
  public boolean dbClassChange();
  
  /**
   * Table ids collect in the Hashtable returned by getAddedTableIDs. The reset method is
   * documented to clear state as for a new context.
   */
  public void addTableID(UUID uuid);
  public Hashtable getAddedTableIDs();

  
  /**
   * Resets the state of the context as if it were a new context.
   */
  public void reset();
  
  /** Transfers the rep state info from one context to another.
   */
  public void transferState(_2190 dstContext);

   /**
    * Closes this context.
    */
   public void close();
}
