/*
 * Opens the base conglomerate beside the btree, picks a scan locking policy from the lock level
 * and hands both to _196. Close releases the base conglomerate before the superclass closes.
 */
package COM.dradevo._63;

import COM.dradevo._17._192;
import COM.dradevo._17._196;
import COM.dradevo._18._990;
import COM.dradevo._24._606;
import COM.dradevo._39._202;
import COM.dradevo._4._129;
import COM.dradevo._4._852;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

public class _251 extends _196
{
	/* Fields */

	private _202	openConglom;

	/* Constructors */

    _251()
    {
		super();
    }

	/* Member methods */


	void init(_456 rawstoreFactory,
		_129 tran,
		int openMode, int lockLevel, _852 isolationLevel,
		boolean wait,
		_982 conglom,
		_255 undo)
		throws
            _324
	{
		_990.convert_open_mode(openMode);
		// The base conglomerate stays open for the controller's lifetime and is closed in close;
		// the extra open-mode bit is always added.
		openConglom =
			rawstoreFactory.openConglomerate(
				conglom.baseConglomerateId,
				openMode | 0x20000000,
				lockLevel,
				3);
		// the locking policy depends on the lock level
		_192 btree_scan;
		if (lockLevel == 7)
		{
			btree_scan =
				new _376(tran, lockLevel, isolationLevel, openConglom, this);
		}
		else if (lockLevel == 6)
		{
			btree_scan =
				new _776(tran, lockLevel, isolationLevel, openConglom, this);
		}
		else
		{
			// Any lock level other than 7 or 6 passes no locking policy to the superclass.
			btree_scan = null;
		}
		super.init(
            rawstoreFactory,
            null,
				tran,
				openMode, lockLevel, btree_scan,
				conglom,
				undo);
        // Assigned after super.init, so this is the value conglomerate holds once init returns.
        this.conglomerate = conglom;
	}

	public void close()
	{
		if (openConglom != null)
		{
			openConglom.close();
			// Nulled so a second close does not close it again.
			openConglom = null;
		}

		super.close();
	}


    public int insert(
    Object[]    row,
    _606        tl_stack)
        throws _324
	{
		return(super.insert(row, tl_stack));
	}
}
