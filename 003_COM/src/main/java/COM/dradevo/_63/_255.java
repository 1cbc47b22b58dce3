/*
 * Finds the page that holds a btree row for logical undo. The conglomerate is read from page 1 to
 * build two templates. The logged row is restored into one, the row at the logged record handle is
 * fetched into the other, and the two are compared. If the record is gone or its key differs, the
 * tree is searched from page 1 for an exact match and the undo's record handle is reset to it. On
 * success the page holding the row is not released here; the caller owns it.
 */
package COM.dradevo._63;

import COM.dradevo._10._903;
import COM.dradevo._10._904;
import COM.dradevo._17._1122;
import COM.dradevo._17._1133;
import COM.dradevo._17._426;
import COM.dradevo._17._53;
import COM.dradevo._17._790;
import COM.dradevo._4._129;
import COM.dradevo._4._222;
import COM.dradevo._4._719;
import COM.dradevo._4._729;
import COM.dradevo._4._879;
import COM.dradevo._41._198;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**************************************************************************
 * Logical undo for btree rows: finds the page that currently holds the
 * logged row, searching the tree if the row has moved.
 **************************************************************************
 */

public class _255 
    implements
        _198, _903
{

	public static final int     FORMAT_NUMBER = 16479;

    public static final String  CLASS_NAME = "COM.dradevo._63._255";

    protected static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);



    /**************************************************************************
     * Constructors for This class:
     **************************************************************************
     */
    public _255() 
    {
    }


    /* Methods of external interface	*/


    public _222 findUndo(
    _129         t_ref,
    _879       undo,
    InputStream         in) 
		throws _324, IOException, ClassNotFoundException
	{
		_1122	dpage = null;
		_1122	page = null;
		_53				conglom;		// conglomerate of the logged row
		Object[]			row;			// template row
		Object[]			create_row;		// template row

		_729	container_hdl;
		_719		rh;
		_222			droh;

		_1133	act = null;

		container_hdl = undo.getContainer();

		rh = undo.getRecordHandle();

		try
		{
			// the conglomerate is read from page 1
			dpage = _1122.Get(container_hdl, 1L);
			// Page 1 is released in the finally block even if the cast or template creation
			// throws.
			conglom = 
				(_982)
					dpage.getConglom(_982.formatId);
			row = conglom.createTemplate();
			// Two templates: row receives the logged image, and create_row receives the current
			// image read from the page or filled in by the search.
			create_row = conglom.createTemplate();
		}
		finally
		{
			if (dpage != null)
				dpage.release();
		}

        // read the logged row into the template
        undo.restoreLoggedRow(row, in);

		boolean done = false;

		try
		{
			act = new _1133();

			act.init(
                null, null, 
                undo.getContainer(), t_ref, 
                4, 5, 
                null, conglom, null);


			page = _1122.Get(act, rh.getPageNumber());

            // see if the the record is still there
            boolean    keys_are_equal = true;

            // If the handle no longer names an existing record, no fetch is done and the case is
            // treated as a key mismatch.
            if (!page.getPage().recordExists(rh, true))
            {
                keys_are_equal = false;
            }
            else
            {
                page.getPage().fetchFromSlot(
                        null,
					page.getPage().getSlotNumber(rh), create_row,
					null, null, true, true);
                // Compares row.length columns of the stored row with the logged row; a result of
                // zero means the logged handle still points at the right record.
                keys_are_equal =
                    (_1122.CompareIndexRowToKey(create_row, row, row.length, 1) == 0);
            }

            if (keys_are_equal)
            {
                droh = page.getPage();
            }
            else
            {
                // the row has moved: search the tree for it
                _426 sp = new _426(row, 1, create_row, act, false);

                // The stale page is released and nulled before the search, so that if the search
                // throws, the finally block does not release it a second time.
                page.release();
                page = null;

                page = _1122.Get(act, 1L).search(sp);

                // Only an exact key match is accepted; a nearby position would undo the wrong row,
                // so an error is thrown instead.
                if (!sp.resultExact)
                {
                    throw _790.rowNotFoundDuringUndo();
                }

                // An empty column array is fetched only to get the slot's record handle, which
                // replaces the logged one so the undo acts on the row's new position.
                undo.resetRecordHandle(
                    page.getPage().fetchFromSlot(
                        null, sp.resultSlot, new Object[0],
                        null, null, false, true));

                droh = page.getPage();
            }

            // Marks success so the finally block leaves the page for the caller; on any exception
            // the page is released instead.
            done = true;
		}
		finally
		{
			if (!done && page != null)
				page.release();
		}

		return(droh);
	}

    public byte[] getFormatId()
    {
        return(formatId);
    }

	/**
	 * Nothing is written or read; the object carries no state beyond its format id.
	 */
	public void writeExternal(ObjectOutput out)	throws IOException 
	{
	}

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
	{
	}
}
