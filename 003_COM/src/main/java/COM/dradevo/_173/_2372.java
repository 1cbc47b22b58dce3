package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._140._1865;
import COM.dradevo._140._1866;
import COM.dradevo._164._2362;
import COM.dradevo._164._2364;
import COM.dradevo._39._150;
import COM.dradevo._73._324;

import java.io.InputStream;
import java.util.Vector;

/**
    The contents of a storable set.
*/
class _2372 implements _2364 {

    private static final int STATE_INITIAL = 0;
    private static final int STATE_FIRST_BUFFERED = 1;
    private static final int STATE_ROWS = 2;

    /**
     * Moves INITIAL, then FIRST_BUFFERED, then ROWS; reset returns it to INITIAL.
     */
    int state;
    int bufNum;
    int firstBufNum;
    DatabaseInstant commitInstant;

    DatabaseInstant id; // of slave transaction
    _2439 parent;

    _150 firstRow; // if firstBufNum > 0

    Vector  metaList; // of _2208 entries

    _2376  heapCol;

    _2372(_2439 staging, DatabaseInstant _id) {
      heapCol = new _2376();
      parent = staging;
      reset(_id);
    }

    /**
        Reset for a new set of buffers.
    */
    private void reset(DatabaseInstant _id){
        id = _id;
        bufNum = 0;
        firstBufNum = 0;
        state = STATE_INITIAL;
    }

    /**
        Append bytes to a set.
    */
    public void appendData(InputStream input) throws _324 {
        switch (state) {
            case STATE_INITIAL:
                // The first buffer is held in heapCol until a second buffer, a stage token or a
                // commit arrives. A set with only one buffer can then be written as a singleton.
                heapCol.readStream(input);
                firstBufNum = ++bufNum;
                state = STATE_FIRST_BUFFERED;
                break;
            case STATE_FIRST_BUFFERED:
                // The held first buffer must be written before heapCol is reused for the new
                // input.
                firstRow = parent.writeFirstRow(id, bufNum, heapCol);
                state = STATE_ROWS;
                // falls through
            case STATE_ROWS:
                // Later buffers are passed on as a stream rather than copied into heapCol.
                heapCol.setStream(input);
                bufNum++;
                parent.writeRow(id, bufNum, heapCol);
                break;
        }
    }

    /**
        Append a stage control token to this set.
    */
    public void appendStageCtl(_1865 stageCtl) throws _324 {
        // Any held first buffer is written before the token overwrites heapCol.
        ensureFirstRowWritten();
        state = STATE_ROWS;
        heapCol.writeToken(stageCtl);
        bufNum++;
        // A token that is the set's first buffer becomes its first row.
        if (firstBufNum == 0) {
            firstBufNum = bufNum;
            firstRow = parent.writeFirstRow(id, bufNum, heapCol);
        } else {
            parent.writeRow(id, bufNum, heapCol);
        }
        if (metaList == null) {
            metaList = new Vector();
        }
        // Keeps each token's buffer number so rollbackToSavepoint can drop those at or past the
        // savepoint.
        metaList.addElement(new _2208(bufNum, stageCtl));
    }

    private void ensureFirstRowWritten() throws _324 {
        if (state == STATE_FIRST_BUFFERED) {
            firstRow = parent.writeFirstRow(id, bufNum, heapCol);
            state = STATE_ROWS;
        }
    }

    /**
        Start a new transaction on this set with a new transaction id.
    */
    public void startStranded(DatabaseInstant _id, _1866 token) throws _324{
        // The previous transaction's commit is flushed before reset replaces its id.
        if(commitInstant != null)
            flushCommit();

        reset(_id);
        commitInstant = token.getLocalCommitInstant(8);
    }

    /**
        Abort until a certain point in the store.
    */
    public void rollbackToSavepoint( _2362 save) throws _324{
        ensureFirstRowWritten();
        Integer offset = null;
        if (save.offset > 0)
            offset = new Integer(save.offset);
        parent.cleanBuffers(id, save.bufferNumber, offset);
        int bnum = save.bufferNumber;
        // A positive offset keeps part of the savepoint's buffer, so only later buffers are
        // dropped. For example, bufferNumber 3 with offset 10 gives bnum 4.
        if (offset != null) {
            bnum++;
        }
        // If the first row lies at or past the cut, the set is back to having no buffers.
        if (firstBufNum >= bnum) {
            firstBufNum = 0;
            firstRow = null;
            state = STATE_INITIAL;
        }
        if (metaList == null) {
            return;
        }
        // metaList is in ascending buffer order. Entries are removed from the end down to the
        // first one before bnum, and an emptied list becomes null.
        for (int i = metaList.size() - 1;; i--) {
            if (((_2208)metaList.elementAt(i)).bufNum < bnum) {
                return;
            }
            metaList.removeElementAt(i);
            if (i == 0) {
                metaList = null;
                return;
            }
        }
    }

    /**
        Return all resources given to a set.
    */
    public void rollback() throws _324 {
        if (firstBufNum > 0) {
            parent.cleanBuffers(id, 1, null);
        }
        clear();
    }

    public void commit(DatabaseInstant _instant) throws _324 {
        // A commit instant already set by startStranded takes precedence over the one passed in.
        if (commitInstant == null)
          commitInstant = _instant;
        flushCommit();
        // Always records the passed instant, even when an earlier commit instant was used.
        parent.lastSeenTxn = _instant;
        clear();
    }

    private void flushCommit() throws _324 {
        if (firstBufNum > 0) {
            // A set that stopped at its first buffer is written as a singleton from heapCol;
            // otherwise the commit index entry refers to the first row.
            if (state == STATE_FIRST_BUFFERED) {
                parent.writeSingleton( commitInstant, id, heapCol);
            } else {
                parent.writeCommitIndex( commitInstant, id, firstRow, metaList);
            }
        }
        // endWatcher is told of the commit even when nothing was buffered.
        parent.endWatcher._5646( commitInstant);
    }

    private void clear() {
    }
}
