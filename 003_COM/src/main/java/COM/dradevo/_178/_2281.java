package COM.dradevo._178;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._164._2364;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;
import COM.objectspace.jgl.SList;

import java.util.Hashtable;

/**
  * Keeps track of transactions from the instant the transaction started
  * to the time the transactions terminated(committed).
  *
  * Committed transactions are moved to completeList; the begin list is kept
  * in begin order so the lowest open begin instant can be found.
  *
  * Also provides methods for retriving the TransactionContext so it can be used
  * for appending data.
  */
class _2281
{
    /* package */
    Hashtable openXactTable = new Hashtable();

    /**
     * beginList is kept in begin-call order and completeList in finish-call order. removeTo stops
     * at the first commit later than its limit, so entries behind that one wait even if they
     * committed earlier.
     */
    DList beginList = new DList();
    SList completeList = new SList();

    /**
     * Starts with the constructor value and changes only in removeBegin.
     */
    DatabaseInstant LWM;

    _2281(DatabaseInstant lwm)
    {
        LWM = lwm;
    }


    /**
      *Registers a transaction begin event.
      * @param transactionId Id of object beginning the transaction represented by the instant.
      * @param inst          the Begin instant.
      * @param sTxnCtx       Used for appending data.
      */
    void begin(Object transactionId, DatabaseInstant inst,
                      _2364 sTxnCtx)
    {
        TransactionEntry entry = new TransactionEntry(transactionId, inst, sTxnCtx);

        beginList.pushBack(entry);

        // Set the iterator used to remove an entry.
        DListIterator pos = beginList.end();

        // end() is one past the last element; stepping back gives the position of the entry just
        // pushed.
        pos.retreat();
        entry.setBeginListPos(pos);

        // Map the transactionId to its entry.
        openXactTable.put(transactionId, entry);
    }


    /**
      * Marks the transaction associated with the given instant as committed.
      *
      * @param transactionId the transaction this finish event is refering to.
      * @param inst The instant this transaction terminated(committed)
      */

    void finish(Object transactionId, DatabaseInstant inst)
    {
        TransactionEntry entry = (TransactionEntry) openXactTable.remove(transactionId);
        // Unknown ids, or ids already finished, are ignored.
        if (entry == null)
            return;

        // The entry leaves openXactTable, so getStageTxnCtx returns null for it. It stays in
        // beginList until removeTo.
        completeList.pushBack(entry);
        entry.setCommitInstant(inst);
    }


    /**
      *   Retrives the Transaction context used to append data.
      *
      * @param transactionId the transaction this data append event is refering to.
      */
    _2364 getStageTxnCtx(Object transactionId)
    {
        TransactionEntry entry = (TransactionEntry) openXactTable.get(transactionId);

        if (entry == null)
            return null;

        return entry.getStageTxnCtx();
    }


    /**
      * Removes transactions from the completeList that committed at or
      * before lwm, updating the LWM.
      * @param lwm instant up to which to remove from completeList
      * @return current LWM
      */
    DatabaseInstant removeTo(DatabaseInstant lwm)
    {
        while (!completeList.isEmpty())
        {
            TransactionEntry entry = (TransactionEntry) completeList.front();

            DatabaseInstant commitInstant = entry.getCommitInstant();

            // The bound is inclusive: a commit exactly at lwm is removed.
            if (commitInstant.lessThan(lwm) || commitInstant.equals(lwm))
            {
                completeList.popFront();
                removeBegin(entry);
            }
            else
                break;
        }

        // If nothing was removed, the LWM is unchanged.
        return LWM;
    }


    /**
      * Remove begin entry from list of open transactions and update the LWM.
      *
      * @param entry Transaction entry to remove.
      */
    private void removeBegin(TransactionEntry entry)
    {
        // Remove the entry from the beginList.
        beginList.remove(entry.getBeginListPos());

        // Check if there is any other transactions open
        if (beginList.isEmpty())
        {
            LWM = entry.getCommitInstant();
        }
        else
        {   // If there are other transactions still open then

            // Example: transactions begin at 10 and 20 and commit at 30 and 40. removeTo(35) drops
            // the first, and the LWM becomes 20. removeTo(40) then empties the list, and the LWM
            // becomes 40.
            LWM = ((TransactionEntry) beginList.front()).getBeginInstant();
        }
    }

    /**
     * Return the LWM
     */
    DatabaseInstant getLWM()
    {
        return LWM;
    }
}
