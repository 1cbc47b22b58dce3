package COM.dradevo._178;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._164._2364;
import COM.objectspace.jgl.DListIterator;

/**
  * Describes a tracked transaction.
  * Used to track when the transaction is committed.
  */
class TransactionEntry
{
    /**
      * Set when new TransactionEntry is created.
      */
    static final int STATE_BEGUN = 1;


    /**
      * setCommitInstant() sets this as a side effect.
      */
    static final int STATE_COMMITTED = 2;

    /**
     * This is the key under which _2281 maps the entry.
     */
    private Object           transactionId;
    _2364                      sTxnCtx;
    DatabaseInstant                   beginInstant;
    DatabaseInstant                   commitInstant;
    /**
     * Set just after the entry is pushed onto the begin list. It lets the entry be removed from
     * there by position.
     */
    DListIterator                  beginListPos;

    /**
     * Starts as STATE_BEGUN. Only setCommitInstant changes it, and nothing sets it back.
     */
    int state = STATE_BEGUN;

    /**
      * Create a TransactionEntry which is used to track if transaction
      * is committed and at what instant.
      * @param transactionId       transaction with instant inst has started.
      * @param inst                Transaction begin instant
      * @param sTxnCtx             Stage transaction context.
      */
    TransactionEntry(Object transactionId,
                     DatabaseInstant inst,
                     _2364 sTxnCtx)
    {
        this.transactionId = transactionId;
        this.beginInstant = inst;
        this.sTxnCtx = sTxnCtx;
        state = STATE_BEGUN;
    }

    /**
     * Iterator used to remove() the entry from the begin list
     */
    void setBeginListPos(DListIterator pos)
    {
        beginListPos = pos;
    }


    /**
     * Mark as a committed transaction with the instant the
     * commit happened and sets state to STATE_COMMITTED
     *
     * @param inst Transaction commit instant
     */
    void setCommitInstant(DatabaseInstant inst)
    {
        // Stays null until this call, so getCommitInstant returns null before commit.
        commitInstant = inst;

        state = STATE_COMMITTED;
    }

    /**
     * Return the stage transaction context
     */
    _2364 getStageTxnCtx()
    {
        return sTxnCtx;
    }

    /**
     * Return the instant when the transaction started
     */
    DatabaseInstant getBeginInstant()
    {
        return beginInstant;
    }


    /**
     * Return the instant when the transaction committed
     */
    DatabaseInstant getCommitInstant()
    {
        return commitInstant;
    }

    /**
     * Return the transactionId of this entry.
     */
    Object getTransactionId()
    {
        return transactionId;
    }


    /**
     * Return the iterator to be used by remove()
     */
    DListIterator getBeginListPos()
    {
        return beginListPos;
    }

    /**
     * Get the state of this transaction.
     */
    int getState()
    {
        return state;
    }
}
