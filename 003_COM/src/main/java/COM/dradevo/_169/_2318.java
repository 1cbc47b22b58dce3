/*
 * Extends a row-changing controller so that streamed column values are held in memory around each
 * change. Before a delete or update, the old row's stream columns are loaded. After an insert or
 * update, the new row's stream columns are fetched again from the base conglomerate at the row's
 * location and drained. The fetch arrays are sized once, from the first inserted or updated row.
 */
package COM.dradevo._169;

import COM.dradevo._10._361;
import COM.dradevo._12._478;
import COM.dradevo._23._499;
import COM.dradevo._23._526;
import COM.dradevo._24._606;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._49._183;
import COM.dradevo._5._826;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

public class _2318 extends _826 {

	_606 bitMap;
	int n;
	_499[] rowArray;
	boolean initialized = false;

	/*
	******************************************************************************************
	* Overloaded constructors. These mirror the superclass's constructors.
	*****************************************************************************************
	*/
	public _2318(	long             conglomId,
				_478[]  TDBs,
				long[]		     keys,
				_183         row,
				_1117		     xactMgr,
                _709           lcc)
	throws _324
	{
		super(conglomId, TDBs, 	keys,	row, xactMgr, lcc);
	}

	public _2318(		long                  conglomId,
					_478[]   TDBs,
					long[]				keyColumns,
					_183              row,
					int[]                 changedColumnIDs,
					_1117			xactMgr,
					_606       bitMap,
                    _709                lcc)
	throws _324
	{
		super(conglomId, TDBs,	keyColumns,	row, changedColumnIDs, xactMgr, bitMap, lcc);
	}

	public void insertRow( _183 row) throws _324 {
		super.insertRow(row);
		if(!initialized)
			initialize(row);
		// Reads at baseRowLocation, the superclass field, after the superclass insert has run.
		fetchStreams(row, baseRowLocation);
	}

	private void initialize(_183 row) {
    	n = row.nColumns();
	    rowArray = new _499[n];
		bitMap = new _606(n);
		initialized = true;
	}

	public void deleteRow(_183 row, _150 pos) throws _324 {

		// deleteRow never calls initialize, so n is set here from the row before loadStreams loops
		// over its columns.
		n = row.nColumns();
		loadStreams( row); // Load the streams into memory
		super.deleteRow(row, pos);
	}

	public void updateRow(_183 oldRow,_183 newRow, _150 pos) throws _324   {

		if(!initialized)
			initialize(newRow);
		// Old values are loaded before super.updateRow changes the stored row, and new values are
		// fetched after it.
		loadStreams( oldRow);
		super.updateRow(oldRow, newRow, pos);
		fetchStreams(newRow, pos);
	}

	/**
	 * load streams into a byte array;
	 */
	private void loadStreams(_183 row) throws _324 {
		for(int i = 0; i < n; i++) {
			_499 temp = row.getColumn(i + 1);
			if(temp instanceof _361) {
				((_361) temp).loadStream();
			}
		}
	} // end of loadStreams

	/**
	 * fetch streams from BaseConglomerate, and drain them into byte arrays
	 *
	 */
	private boolean fetchStreams( _183 row, _150 rl) throws _324    {
		int lastStreamable = 0;
		for(int i = 0; i < n; i++) {

			_499 temp = row.getColumn(i+1);
			// Example with 4 columns where columns 2 and 4 hold streams: bitMap marks positions 1
			// and 3, and rowArray[0] and rowArray[1] hold those values; after the fetch they are
			// drained and written back to columns 2 and 4. When no column holds a stream, there is
			// no fetch and the method returns false.
			if(temp instanceof _361 
					&&
				((_361) temp).returnStream() != null ) {
				bitMap.set(i);
				rowArray[lastStreamable++] = temp;
			}
			else
				bitMap.clear(i);
		}
		if(lastStreamable > 0) { // do we have at least 1 stream?
			baseCC.fetch(rl, rowArray, bitMap, null);
			int streamsIndex = 0;
			for(int i = 0; i < n; i++) {
				if(bitMap.get(i)) {
					//drain the stream
					_526 temp = (_526) rowArray[streamsIndex];
					temp.getObject();
					row.setColumn(i+1, rowArray[streamsIndex++]);
				}
			}
						return true;
		}
		return false;
	}
}	// end of class _2318
