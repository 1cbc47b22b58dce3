package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._11._741;
import COM.dradevo._126._1804;
import COM.dradevo._126._2058;
import COM.dradevo._140._1819;
import COM.dradevo._140._1865;
import COM.dradevo._140._2022;
import COM.dradevo._146._1925;
import COM.dradevo._164._2352;
import COM.dradevo._164._2364;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.util.Vector;

/**
 * Appends versioned rows through a heap, an id index keyed by user stamp and sequence, and a
 * commit index keyed by commit instant and user stamp. Each write runs in its own committed
 * transaction under the lock agent's write lock.
 */
public class _2439 implements _2352 {
	Object[] heap= new Object[1];
	_2377 idIndex= new _2377();
	_2213 commitIndex= new _2213();
	_2377 idScanTemplate= new _2377();
	_2377 idScanStart= new _2377(1);
	_2377 idScanStop= new _2377(0);
	_2213 commitScanTemplate= new _2213();
	_2213 commitScanKey= new _2213(1);
	_2376 myHeapCol= new _2376();
	_2254 heapPellet= new _2254();
	_150 anyRowLoc;
	_150 pelletRowLoc;
	_1117 tc;
	_2374 init;
	_202 heapCc;
	_202 idIndexCc;
	_202 commitIndexCc;
	_2204 lockAgent;
	_2058 pubTableInfo;
	_2058 sigs;
	_2216 pelletMgr;
	Long pelletFreq;
	long pelletTime;
	DatabaseInstant lastSeenTxn;
	DatabaseInstant bootInstant;
	DatabaseInstant bootLimit;
	_2246 endWatcher;
	int myDbType;
public _2439(_2260 ctxt, _2374 init, DatabaseInstant bootInstant, DatabaseInstant bootLimit) throws _324 {
			
	this.tc= ctxt.getTransactionController();
	this.lockAgent= ctxt.getLockAgent();
	this.init= init;
	this.bootInstant= bootInstant;
	this.bootLimit= bootLimit;
	this.endWatcher= ctxt.getConstants().getEndWatcher();
	myDbType= ctxt.getConstants().getDbType();
	pelletFreq= ctxt.getConstants().getPelletFrequency();
	pelletMgr= ctxt.getConstants().getPelletMgr();
	_1804 vFact= ctxt.getConstants().getVFact();
	if (vFact != null) {
		pubTableInfo= vFact.getVersionedTableAppender(1);	// publication tables
		sigs= vFact.getVersionedTableAppender(0);			// signatures
	}
}
public _2364 appendBegin(DatabaseInstant whenCommitted) throws _324 {
	return new _2372(this, whenCommitted);
}
public DatabaseInstant getLastCommitInstant() {
	return lastSeenTxn;
}
void writeRow(DatabaseInstant userStamp, int txnOffset, _2376 row) 
	throws _324 {
	// On _741 the context is cleaned up and the whole step is redone, which reopens the
	// conglomerates and takes the lock again.
	for (;;) {				// retry until one of the returns succeeds.
		try {
			openIdIndexForWrite();
			heap[0]= row;
			insertIdRow(userStamp, txnOffset, anyRowLoc);
			commitAndUnlock();
			return;
		} catch (_741 e) {
			cleanupAfterError(e);
		}
	}
}
_150 writeFirstRow(DatabaseInstant userStamp, int txnOffset, _2376 row) 
throws _324 {
	for (;;) {
		try {
			openIdIndexForWrite();
			// Filled in by insertIdRow, either by the heap insert or by the existing index row
			// during boot, so the caller gets the location actually stored.
			_150 newRowLoc= heapCc.newRowLocationTemplate();
			heap[0]= row;
			insertIdRow(userStamp, txnOffset, newRowLoc);
			commitAndUnlock();
			return newRowLoc;
		} catch (_741 e) {
			cleanupAfterError(e);
		}
	}
}
private void insertIdRow(DatabaseInstant userStamp, int txnOffset, _150 rowLoc)
throws _324 {
	// see if it is there.  if we are just starting up, the test is necessary.
	if (bootCovers(userStamp)) {
		if (idRowExists(userStamp, txnOffset, rowLoc)) {
			return;
		}
	}

	heapCc.insertAndFetchLocation(heap, null, rowLoc);

	idIndex.getId().setInstant(userStamp);
	idIndex.getSequence().setValue(txnOffset);
	idIndex.setRowLocation(rowLoc);
	// A return of 1 means the key is already there, which is treated as an error.
	if (idIndexCc.insert(idIndex.getRowArray(), null) == 1) {
		throw _1925.duplicateInsert();
	}
}
private boolean bootCovers(DatabaseInstant userStamp) throws _324  {
	if (bootInstant == null) return false;
	if (bootInstant.lessThan(userStamp)) {
		// once we get past the bootInstant, set to null to avoid having to check for range goofiness again.
		bootInstant= null;
		return false;
	}
	// the instant is at or before the boot instant.
	return true;
}
private boolean idRowExists(DatabaseInstant userStamp, int txnOffset, _150 rowLoc)
throws _324 {
	idScanStart.getId().setInstant(userStamp);
	idScanStart.getSequence().setValue(txnOffset);
	_352 idScan= tc.openScan(init.getIdIndexId(), false, 0, 
		init.getLockMode(),
		3, null, null,
		idScanTemplate.getRowArray(),
		idScanStart.getRowArray(), 
		1, null,
		idScanStart.getRowArray(), -1);
	// The fetch writes the found row location into rowLoc through the index row.
	idIndex.setRowLocation(rowLoc);
	boolean exists= idScan.fetchNext(idIndex.getRowArray());
	idScan.close();
	return exists;
}
private boolean commitRowExists(DatabaseInstant whenCommitted, DatabaseInstant userStamp) throws _324 {
	commitScanKey.getInstant().setInstant(whenCommitted);
	commitScanKey.getId().setInstant(userStamp);

	_352 commitScan= tc.openScan(init.getCommitIndexId(), false, 0, 
		init.getLockMode(),
		3, null, null,
		commitScanTemplate.getRowArray(),
		commitScanKey.getRowArray(), 
		1, null,
		commitScanKey.getRowArray(), -1);
	commitIndex.setRowLocation(anyRowLoc);
	boolean exists= commitScan.fetchNext(commitIndex.getRowArray());
	commitScan.close();
	return exists;
}
/** write the commit index entry, 
 * @param txTokens tokens of the transaction to append under the timestamp supplied in whenCommitted
*/
void writeCommitIndex(DatabaseInstant whenCommitted, DatabaseInstant userStamp, _150 firstLoc, Vector txTokens)
		throws _324 {
	// A retry rolls back any pellet row, so pelletTime is reset to match the committed state.
	long restartPelletTime= pelletTime;
	for (;;) {				// retry until one of the returns succeeds.
		try {
			if (alreadyWritten(whenCommitted, userStamp)) {
				return;
			}
			if (txTokens != null) {
				publishTokens(txTokens, whenCommitted);
			}
			insertCommitRow(whenCommitted, userStamp, firstLoc, (byte) 0);
			commitAndUnlock();
			return;
		} catch (_741 e) {
			cleanupAfterError(e);
			pelletTime= restartPelletTime;
		}
	}
}
void writeSingleton(DatabaseInstant whenCommitted, DatabaseInstant userStamp, _2376 row)
		throws _324 {
	long restartPelletTime= pelletTime;
	for (;;) {				// retry until one of the returns succeeds.
		try {
			// alreadyWritten opens only the commit index, so the heap must be opened first for the
			// insert below.
			openHeapForWrite();
			if (alreadyWritten(whenCommitted, userStamp)) {
				return;
			}
			heap[0]= row;
			heapCc.insertAndFetchLocation(heap, null, anyRowLoc);
			insertCommitRow(whenCommitted, userStamp, anyRowLoc, (byte) 1);	// singleton flag
			commitAndUnlock();
			return;
		} catch (_741 e) {
			cleanupAfterError(e);
			pelletTime= restartPelletTime;
		}
	}
}
/** return true if already written.  deletes the id rows for a lost txn.*/
private boolean alreadyWritten(DatabaseInstant whenCommitted, DatabaseInstant userStamp) throws _324 {
	openCommitIndexForWrite();
	if (bootCovers(whenCommitted)) {
		if (inBootLimit(whenCommitted, userStamp)) {
			// The commit row for this transaction was lost. Its id rows from sequence 1 on are
			// removed, and it counts as handled.
			deleteIdRows(userStamp, 1, null);
			commitAndUnlock();
			return true;
		}
		if (commitRowExists(whenCommitted, userStamp)) {
				commitAndUnlock();
				return true;
		}
	}
	return false;
}
private void insertCommitRow(DatabaseInstant whenCommitted, DatabaseInstant userStamp,
		_150 firstRowLoc, byte flags) throws _324 {
	if (insertPelletIfDue(userStamp)) {
		// Flag bits: 1 marks a singleton row, 2 marks a commit that also wrote a pellet.
		flags |= 2;		// pellet commit flag
		pelletMgr.markLastPellet(tc, whenCommitted);
	}
	commitIndex.getInstant().setInstant(whenCommitted);
	commitIndex.getId().setInstant(userStamp);
	commitIndex.getFlags().setValue(flags);
	commitIndex.setRowLocation(firstRowLoc);
	if (commitIndexCc.insert(commitIndex.getRowArray(), null) == 1) {
		throw _1925.duplicateInsert();
	}
}
/** see if commit row is in boot limit list.
 * for database type 8 the user stamp is compared, otherwise the commit instant.
 */
private boolean inBootLimit(DatabaseInstant whenCommitted, DatabaseInstant userStamp) throws _324  {
	// A null bootLimit means no commit is treated as lost.
	if (bootLimit != null) {
		if (myDbType == 8)
			return !bootLimit.lessThan(userStamp);
		else
			return whenCommitted.lessThan(bootLimit);
	}
	return false;
}
private void publishTokens(Vector txTokens, DatabaseInstant whenCommitted) throws _324 {
	pubTableInfo.open(tc);
	sigs.open(tc);
	for (int j= 0; j < txTokens.size(); j++) {
		_1865 t= ((_2208) txTokens.elementAt(j)).token;
		// Tokens of any other type are not published.
		if (t instanceof _1819) {
			_1819 tti= (_1819) t;
			pubTableInfo.setPublisher(tti.getPublication());
			pubTableInfo.setUUID(tti.getTable());
			pubTableInfo.append(whenCommitted, t);
		} else if (t instanceof _2022) {
			_2022 sig= (_2022) t;
			sigs.setUUID(sig.getObjectId());
			sigs.append(whenCommitted, t);
		}
	}
}
private boolean insertPelletIfDue(DatabaseInstant userStamp) throws _324 {
	boolean pelletInserted= false;
	if (pelletFreq != null) {
		long thisTime= System.currentTimeMillis();
		long freq= pelletFreq.longValue();
		// The comparison is strict. With freq 60000, pelletTime 1000 and now 62000, the gap is
		// 61000, so a pellet is written. Because pelletTime starts at 0, the first due check
		// always writes one.
		if (thisTime - pelletTime > freq) {
			heapPellet.setTimes(thisTime, freq);
			heap[0]= heapPellet;
			openIdIndexForWrite();
			// The pellet uses sequence 0 of this user stamp. Transaction rows are deleted from
			// sequence 1 on.
			insertIdRow(userStamp, 0, pelletRowLoc);
			pelletTime= thisTime;
			pelletInserted= true;
		}
	}
	return pelletInserted;
}
/** clean out writes in a previous transaction that did not write an entry into the commit index.
 */
void cleanBuffers(DatabaseInstant userStamp, int startPos, Integer indexOnlyLength) 
	throws _324 {
	for (;;) {
		try {
			deleteIdRows(userStamp, startPos, indexOnlyLength);
			return;
		} catch (_741 e) {
			cleanupAfterError(e);
		}
	}
}
private void deleteIdRows(DatabaseInstant userStamp, int startPos, Integer indexOnlyLength) throws _324 {
	openHeapForWrite();
	idScanStart.getId().setInstant(userStamp);
	idScanStart.getSequence().setValue(startPos);
	idScanStop.getId().setInstant(userStamp);
	_352 idScan= tc.openScan(init.getIdIndexId(), false, 268435456, 
		init.getLockMode(),
		3, null, null,
		idScanTemplate.getRowArray(), idScanStart.getRowArray(), 
		1, null,
		idScanStop.getRowArray(), -1);
	idIndex.setRowLocation(anyRowLoc);
	while (idScan.fetchNext(idIndex.getRowArray())) {
		// The first row found is only truncated, and its index entry stays. Every row after it is
		// deleted from both the heap and the index. For example, with length 10, a 25-long row is
		// chopped to 10.
		if (indexOnlyLength == null) {
			heapCc.delete(anyRowLoc);
			idScan.delete();
		} else {
			// only the first row is truncated to the given length.
			int len= indexOnlyLength.intValue();
			heap[0]= myHeapCol;
			heapCc.fetch(anyRowLoc, heap, null, null);
			if (len < myHeapCol.getLength()) {
				myHeapCol.chop(len);
				heapCc.replace(anyRowLoc, heap, null);
			}
			indexOnlyLength= null;
		}
	}
	commitAndUnlock();
}
private void openHeapForWrite() throws _324 {
	lockAgent.acquireWriteLock();
	heapCc= tc.openConglomerate(init.getHeapId(), 
		268435456, init.getLockMode(), 3);
	// The templates need an open heap controller, so they are created once, on the first open.
	if (anyRowLoc == null) {
		anyRowLoc= heapCc.newRowLocationTemplate();
		pelletRowLoc= heapCc.newRowLocationTemplate();
		idScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
		commitScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
	}
}
private void openIdIndexForWrite() throws _324 {
	openHeapForWrite();
	idIndexCc= tc.openConglomerate(init.getIdIndexId(), 
		268435456, init.getLockMode(), 3);
}

private void openCommitIndexForWrite() throws _324 {
	lockAgent.acquireWriteLock();
	commitIndexCc= tc.openConglomerate(init.getCommitIndexId(), 
		268435456, init.getLockMode(), 3);
}
private void commitAndUnlock() throws _324 {
	// The commit comes before the lock release, so no other writer sees uncommitted rows.
	tc.commitNoSync();
	lockAgent.releaseLock();
}
private void cleanupAfterError(_741 e) {
	_700.getFactory().getCurrentContextManager().cleanupOnError(e);
}
}
