package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._126._2060;
import COM.dradevo._140._1865;
import COM.dradevo._157._1884;
import COM.dradevo._39._1117;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
  Query a versioned table.
 */
public class _2417 extends VersionedTableAccess
	                             implements _2060 {

	_202 heap;
	_1117 tc;
	boolean opened = false;
	_1884 startKey;
	_1884 stopKey;

	public _2417 (_1117 tc,
						  long baseId,
						  long indexId,
						  _1884 index,
						  _1884 template,
						  _1884 start,
						  _1884 stop) throws _324 {
		super (baseId, indexId, index, template);
		startKey = start;
		stopKey = stop;
		// Start and stop keys are both listed, so setUUID and setPublisher update both bounds of
		// every lookup.
		keyList = new _1884[2];
		keyList[0] = start;
		keyList[1] = stop;
		this.tc = tc;
	}

	public void close() {
		if (opened) {
			heap.close();
			opened = false;
		}
	}

	public _1865 lookUp(DatabaseInstant instant)
		throws _324
	{
		// The read lock is taken and the heap opened only on the first lookUp. close() does
		// nothing until then.
		if (!opened) {
			// take the stage read lock before opening the heap
			((_2260)
			 _700.
			 getContext("StageContextImpl")).
			 getLockAgent().
			 acquireReadLock();

			heap = tc.openConglomerate (baseId,
						0,
						7,
						3);
			firstTimeThrough (heap);
			opened = true;
		}
		// Only the start key's instant changes per lookup; the stop key keeps its values.
		startKey.setInstant(instant);
		// only the first matching index entry is used
		_352 scan =
			tc.openScan(indexId,
						false,
						0,
						7,
						3,
						null,
						null,
						indexTemplate.getRowArray(),
						startKey.getRowArray(),
						1,
						null,
						stopKey.getRowArray(),
						-1);
		_1865 tokens = null;

		// Returns null both when no index entry matches and when the matching row's data is null,
		// the form a drop is stored in.
		if (scan.fetchNext(index.getRowArray())) {
			heap.fetch(loc, row.getRowArray(), null, null);
			if (!row.getData().isNull())
				tokens = (_1865) row.getData().getToken();
		}
		scan.close();
		return tokens;
	}
}
