package COM.dradevo._135;

import COM.dradevo._60._219;
import COM.dradevo._84._640;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;
import COM.objectspace.jgl.HashMap;
import COM.objectspace.jgl.SList;

import java.util.Enumeration;

/**
 * Transactions seen by the log scan. A begun transaction sits in transactions and beginList. On
 * commit it moves from transactions to completeList, and when handed out to returnedList. It
 * leaves beginList only on removal, which moves the LWM.
 */
class TransactionTable {
    HashMap transactions;           // indexed by  (XactId)
    DList beginList;            // in log order  (stores ScannedTransactions)
    SList completeList;         // in log order (completed, not yet handed out)
    SList returnedList;         // also in log order (handed out, not yet removed)

    // low water mark of the table
    _219 LWM;

    TransactionTable(_219 initialLWM) {
        transactions = new HashMap();   // xid to _2113 record
        beginList = new DList();        // _2113 entries in order.
        completeList = new SList();
        returnedList = new SList();

        LWM = initialLWM;
    }

    /**
     * The begin instant becomes the first instant of the new transaction.
     */
    void addBegin(_640 xactId, _219 instant) {
        _2113 scannedTran = new _2113(xactId, instant);

        beginList.pushBack(scannedTran);
        transactions.add(xactId, scannedTran);
    }

    /**
     * Ids not in transactions are ignored. These include transactions that began before the scan
     * started or have already committed.
     */
    void rollBackToInstant(_640 xactId, _219 instant) {
        _2113 scannedTran = (_2113) transactions.get(xactId);
        if (scannedTran != null)
            scannedTran.rollBackToInstant(instant);
    }

    void addStatement(_640 xactId, _219 instant) {
        _2113 scannedTran = (_2113) transactions.get(xactId);
        if (scannedTran != null)                        // NEEDSWORK: should this be an error?
            scannedTran.extendToInstant(instant);
    }

    void addCommit(_640 xactId, _219 instant) {
        _2113 scannedTran = (_2113) transactions.get(xactId);
        if (scannedTran == null)
            return;

        // The commit instant is added to the ranges, so the commit record is read back with the
        // transaction.
        scannedTran.extendToInstant(instant);
        completeList.pushBack(scannedTran);         // It may not be at the front of the pendingList
        transactions.remove(xactId);                // but it is complete and therefore removed from the active transactions list.
    }

    protected boolean hasCompleteTransaction() {
        return !completeList.isEmpty();
    }

    protected boolean isEmpty() {
        return beginList.isEmpty();
    }

    /**
     * Hands out transactions in commit order. Each one stays in returnedList until removed.
     */
    protected _2113 getOldestScannedTransaction() {
        if (completeList.isEmpty())
            return null;
        else {
            _2113 scannedTran = (_2113) completeList.popFront();
            returnedList.pushBack(scannedTran);
            return scannedTran;
        }
    }

    /*****************************************************************************
     *
     * Removes the returned transactions whose last instant is at or before
     * the given instant.
     *****************************************************************************/
    protected _219 remove(_219 instant) {
        // Stops at the first returned transaction that ends after instant, even if later entries
        // would qualify.
        while (true) {
            if (returnedList.isEmpty()) // there are no more returned transactions
                break;

            _219 lastInstant = ((_2113) returnedList.front()).getLastInstant();

            // Cannot remove any more transactions since last included instant is greater than what we can remove
            if (lastInstant.lessThan(instant) || lastInstant.equals(instant))
                removeBegin((_2113) returnedList.popFront());
            else
                break;
        }
        return LWM;
    }

    protected _219 remove(_2113 scannedTran) {

        // The front entry is the common case. Any other entry is searched for and removed.
        if (scannedTran == returnedList.front())
            returnedList.popFront();
        else {
            returnedList.find(scannedTran);
            returnedList.remove(scannedTran);
        }
        removeBegin(scannedTran);
        return LWM;
    }

    /**
     * The caller must pass a transaction that is still in beginList.
     */
    private void removeBegin(_2113 scannedTran) {
        DListIterator it = beginList.find(scannedTran);
        beginList.remove(it);

        // The LWM becomes the first instant of the oldest remaining begun transaction, or the
        // removed transaction's last instant when none remain. For example, with begins at 100 and
        // 150, removing the first gives an LWM of 150.
        if (beginList.isEmpty()) {
            LWM = scannedTran.getLastInstant();
        } else {
            scannedTran = (_2113) beginList.front();
            LWM = scannedTran.getFirstInstant();
        }

    }

    _219 getTransactionTableLWM() {
        return LWM;
    }


    private String describeList(Enumeration elementList) {
        String description = "(";

        while (elementList.hasMoreElements()) {
            _2113 scannedTran = (_2113) elementList.nextElement();
            description = description +
                    "(" + scannedTran.getTransactionId() +
                    "/" + scannedTran.getFirstInstant() +
                    "/" + scannedTran.getLastInstant() + ")";
        }
        return description + ")";
    }

    public String toString() {
        String result = "LWM: " + LWM + "\n" +
                "stt size: " + transactions.size() + "\n" +
                "beginList: <" + beginList.size() + ">" + describeList(beginList.elements()) + "\n" +
                "completeList:<" + completeList.size() + ">" + describeList(completeList.elements()) + "\n" +
                "returnedList: <" + returnedList.size() + ">" + describeList(returnedList.elements()) + "\n";

        return result;

    }
}
