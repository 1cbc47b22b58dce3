/*
 * Holds the replication state of one message while it is processed: an operation code, a flag
 * recording a db class change, a table of added table ids and the _1816 applicator. An operation
 * of -1 means no operation is set. reset clears everything except the applicator. transferState
 * copies all four values from another context. close and cleanupOnError both pop this context.
 */
package COM.dradevo._127;

import COM.telvarel.types.UUID;
import COM.dradevo._142._2190;
import COM.dradevo._56._341;
import COM.dradevo._73._324;

import java.util.Hashtable;

/**
 * This class implements _2190 to track the rep-specific state of message processing.
 *
 */
public class RepMessageContext extends _341 implements _2190
{
  /**
   * -1 until setOperation is called; reset returns it to -1.
   */
  private int operation;
  private boolean dbClassChanged;
  /**
   * Stays null until the first addTableID, so getAddedTableIDs may return null.
   */
  private Hashtable addedTableIDs;
  private _1816 txnApplicator;
  
  // default constructor
  public RepMessageContext()
  {
    super();
    operation = -1;
    dbClassChanged = false;
  }

  public int getOperation() { return operation; }
  public void setOperation(int r) { operation = r; }
  public void recordDbClassChange() { dbClassChanged=true; }
  public boolean dbClassChange() { return dbClassChanged; }
  
  public void reset()
  {
    operation = -1;
    dbClassChanged = false;
    // txnApplicator is not cleared here, so it survives a reset.
    addedTableIDs = null;
  }
  
  public void transferState(_2190 ctx)
  {
    operation = ctx.getOperation();
    // The cast means ctx must be a RepMessageContext. After the copy both contexts share the same
    // added-ids table object.
    txnApplicator = ((RepMessageContext) ctx).getTxnApplicator();
    dbClassChanged = ctx.dbClassChange();
    addedTableIDs = ctx.getAddedTableIDs();
  }
  
  public void addTableID(UUID tableID)
  {
    if (addedTableIDs==null)
      addedTableIDs = new Hashtable();
    // The id is both key and value, so adding the same id twice leaves one entry.
    addedTableIDs.put(tableID, tableID);
  }
  
  public Hashtable getAddedTableIDs()
  { return addedTableIDs; }
  
  public void close()
  { popMe(); }

  void setTxnApplicator (_1816 txApplicator)
  {
      this.txnApplicator = txApplicator;
  }
  
  _1816 getTxnApplicator()
  {
      return txnApplicator;
  }
  
  public void cleanupOnError(Throwable error) throws _324
  { popMe(); } 
}
