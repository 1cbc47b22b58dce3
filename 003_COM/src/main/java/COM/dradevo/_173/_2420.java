package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._126._2058;
import COM.dradevo._140._1865;
import COM.dradevo._157._1884;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
  Support access to a versioned table, which is a
  wrapper around a heap which is indexed by a btree.
 */

public class _2420 extends VersionedTableAccess
	                             implements _2058 {

	_202 heap;
	_202 btree;
	_1117 tc;
	_1884 index2;
	_1884 key;
	_150 loc2;

	public _2420 (long bId,
						  long iId,
						  _1884 ind1,
						  _1884 template,
						  _1884 wrKey,
						  _1884 ind2) {
		super (bId, iId, ind1, template);
		key = wrKey;
		index2 = ind2;
		// Only the write index key is listed, so setUUID and setPublisher set it.
		keyList = new _1884[1];
		keyList[0] = ind1;
	}

	public void open (_1117 tc) throws _324 {
		// take the stage write lock before opening the heap
		((_2260)
		 _700.
		 getContext("StageContextImpl")).
		 getLockAgent().acquireWriteLock();

		heap = tc.openConglomerate(baseId,
						268435456,
						7,
						3);
		// index2's row location is bound along with the base class's, only on the first open.
		if (firstTimeThrough (heap)) {
			index2.defineRowLoc (heap);
			loc2 = index2.getRowLoc ();
		}

		btree = tc.openConglomerate(indexId,
						268435456,
						7,
						3);

		this.tc = tc;
	}

	/**
	 * Valid only after open(); before that heap and btree are null.
	 */
	public void close () {
		heap.close();
		btree.close();
	}

	// Appends an entry with the instant and token provided.
	// Will handle old entries.
   	public void append (DatabaseInstant i, _1865 token) throws _324 {
		// A drop is stored as null data. Queries read it as no token, and the truncater deletes
		// it.
		if (token.isDrop())
			row.getData().setToNull();
		else
			row.getData().setToken(token);

		// The heap row goes in first so loc holds its location for the index entry.
		heap.insertAndFetchLocation (row.getRowArray(), null, loc);

		index.setInstant (i);
		if (btree.insert(index.getRowArray(), null) == 1) {
			/*
			 * Duplicate entry: remove the existing heap row
			 * and index entry, then insert again.
			 */
			index.copyKeys (key);
			_352 sc =
					tc.openScan(indexId,
								false,
								268435456,
								7,
								3,
								null,
								null,
								indexTemplate.getRowArray(),
								key.getRowArray(),
								1,
								null,
								key.getRowArray(),
								-1);
			sc.fetchNext (index2.getRowArray());

			heap.delete(loc2);
			sc.delete();

			sc.close();
			btree.insert(index.getRowArray(), null);
		}
	}
}
