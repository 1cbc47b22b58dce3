package COM.dradevo._41;

import COM.dradevo._39._1117;
import COM.dradevo._39._352;
import COM.dradevo._39._353;
import COM.dradevo._73._324;

/**
 * A created sort. Rows come in through open, and results go out as a scan or a row source.
 */
public interface _866 {

    public _353 open(_456 tran)
		throws _324;

    /**
     * Get a scan on the sorter.
     *
     * @param tran          transaction to associate the scan with. 
     *
     * @return The opened scan.
     **/
	public _352 openSortScan(_456 tran)
		throws _324;

    /**
     * Get a row source on the sorter.
     *
     * @param tc The transaction the sort belongs to.
     *
     * @return The opened row source.
     **/
	public _147 openSortRowSource(
        _456   tc)
			throws _324;

    /**
     * Drop the sort.
     *
     * @param tc The transaction the sort belongs to.
     *
     **/
	public void drop(
    _1117 tc);
}
