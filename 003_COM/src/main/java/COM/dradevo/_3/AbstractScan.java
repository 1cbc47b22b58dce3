package COM.dradevo._3;

import COM.dradevo._39._142;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

/**
 * This class implements most of the basic state and logic for a scan over an
 * _1165.  _1165s are free to extend this class to avoid otherwise
 * repetitive implementation work.
 *
 **/

public abstract class AbstractScan extends _1173
{
   /**
    * The _456 this scan is executing in
    */
   protected _456 tran;

   /**
    * The _1165 this scan is over; released on close().
    */
   protected _1165 sort;
   
   /**
    * The current row that is the scan result row.
    */
   protected Object[] current;

    AbstractScan(_1165 sort, _456 tran)
    {
		this.sort = sort;
		this.tran = tran;
    }


    /**
	 * Move to the next row and, if there is one, copy it into destRow.
	 *
	 *
	 * @param destRow	The row to copy the values of the next row into.
	 *
	 * @return true if a next row was found and fetched.
     					
	 * @exception _324 Thrown on error
	 */
	public final boolean fetchNext(Object[] destRow)
        throws _324
	{
        // fetch runs only when next() reports a row, so on false destRow is left untouched.
        boolean valid = next();

        if (valid)
        {
            fetch( destRow);
        }

        return(valid);
    }

    public final void fetch(Object[] destRow) throws _324
    {
		// just a wrapper that ASSUMES we have a current row, we 
        // will do two things
        if (current == null)
        {
            // current is null before any row is set and after close().
            throw _291.scanNotPositioned();
        }

        // check the template
        sort.checkColumnTypes(destRow);
        
        // copy the values from current to destRow
        _142.copyRow( current, null, destRow, null);
    }


    public void close()
    {
        // Clearing current makes later fetch calls fail with scanNotPositioned instead of reading
        // a stale row.
        sort = null;
        current  = null;
        // tran is kept, so it must be non-null here for closeMe to be called.
        tran.closeMe(this);
    }
}
