package COM.dradevo._173;

import COM.telvarel.types.UUID;
import COM.dradevo._157._1884;
import COM.dradevo._157._1893;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._73._324;

/**
  Base support for access to a versioned table (which is
  a wrapper around a heap which is indexed by a btree).
  The subclasses open the actual heap and index and then
  apply other methods to access the data.
 */

abstract class VersionedTableAccess {

	long baseId;
	long indexId;
	_1893 row;
	_1884 index;
	_150 loc;
	_1884 indexTemplate;
	_1884[] keyList;
	boolean firstTime = true;

	VersionedTableAccess (long bId, long iId,
						 _1884 ind, _1884 template) {
		baseId = bId;
		indexId = iId;
		index = ind;
		indexTemplate = template;
		row = new _1893 ();
	}

	/**
	 * Binds row locations to the conglomerate once. It returns true only on that first call, so
	 * subclasses can do their own one-time setup.
	 */
	protected boolean firstTimeThrough (_202 c) throws _324 {
		boolean r = firstTime;
		if (firstTime) {
			index.defineRowLoc (c);
			loc = index.getRowLoc ();
			indexTemplate.defineRowLoc (c);
			firstTime = false;
		}
		return r;
	}

	/**
	 * Applies to every key in keyList. For a truncater the list is empty, so this does nothing.
	 */
	public void setUUID (UUID u) throws _324 {
		int x;
		for (x=0; x<keyList.length; x++)
			keyList[x].setUUID (u);
	}

	public void setPublisher (UUID u) throws _324 {
		int x;
		for (x=0; x<keyList.length; x++)
			keyList[x].setPublisher (u);
	}
}
