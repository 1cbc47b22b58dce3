/*
 * A transaction that, when closed, first frees its slot in the RRR factory's fixed two-entry log
 * scan table and then runs the inherited close.
 */
package COM.dradevo._156;

import COM.dradevo._38._130;
import COM.dradevo._60._218;
import COM.dradevo._73._324;
import COM.dradevo._79._491;
import COM.dradevo._79._696;

public class LogScanTransaction extends _696 
{

	public LogScanTransaction(_491 xactFactory, _218 logFactory, _130 dataFactory) {
		super(xactFactory, logFactory, dataFactory);
	}

	public void close() throws _324 {
		// remove from the factory's list of log scan transactions
		((RRRTransactionFactory) xactFactory).endLogScanTransaction(this);
		super.close();
	}

}
