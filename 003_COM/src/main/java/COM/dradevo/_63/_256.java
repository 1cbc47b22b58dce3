/*
 * Btree scan that opens the base conglomerate beside the index and builds its locking policy from
 * the conglomerate. It then passes the scan bounds, qualifiers and columns through to _1134. Close
 * releases the base conglomerate before the superclass closes.
 */
package COM.dradevo._63;

import COM.dradevo._17._1134;
import COM.dradevo._18._990;
import COM.dradevo._24._606;
import COM.dradevo._39._145;
import COM.dradevo._39._202;
import COM.dradevo._4._129;
import COM.dradevo._4._852;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

public class _256 extends _1134
{

	/* Fields */

	private _202	openedConglom;

	/* Constructors for This class: */

    _256()
    {
		super();
    }



    public void close()
    {
		if (openedConglom != null)
		{
			openedConglom.close();
			// Cleared so a repeated close skips it.
			openedConglom = null;
		}

		super.close();
    }

	/* Member functions */

    public void init(
        _456  rawStoreFactory,
		_129  tran,
		int     open_mode,
		int     lock_level,
		_852  iso,
		int     isolation_level,
		boolean hold,
        _606  startPosition,
        int     scanColumnList[], 
        Object[] startKeyValue,
        Object[] templateRow,
		int     startSearchOperator,
        _145    qualifier[],
        Object[] stopKeyValue,
        int     stopSearchOperator,
		_982          conglom,
		_255          undo)
		throws
            _324
	{
		// The converted mode goes to the superclass, while the base conglomerate and the locking
		// policy get the caller's original open_mode.
		int converted_open_mode = _990.convert_open_mode(open_mode);

		// Opened before super.init because the locking policy built in that call receives this
		// open conglomerate.
		openedConglom =
			rawStoreFactory.openConglomerate(
                conglom.baseConglomerateId, 
				open_mode | 0x20000000, 
				lock_level,
                isolation_level);

		super.init(
            rawStoreFactory,
            tran,
			converted_open_mode, 
			lock_level, 
			conglom.getBtreeLockingPolicy(
                tran, 
                lock_level, 
                open_mode,
                isolation_level,
                openedConglom,
                this),
			startPosition,
            scanColumnList, 
            startKeyValue,
            templateRow,
            startSearchOperator, 
            qualifier,
            stopKeyValue,
            stopSearchOperator, 
			conglom,
			undo);
    }
}
