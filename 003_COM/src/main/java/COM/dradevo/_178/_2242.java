package COM.dradevo._178;

import COM.dradevo._4._2165;
import COM.dradevo._56._341;
import COM.dradevo._73._324;

class _2242 extends _341
{
	private _2165 scanHandle;
	static final String NO_SORT_LOG_SNIFF_CONTEXT = "NoSortLogSniffContext";

	void setScanHandle(_2165 scan)
	{
		scanHandle = scan;
	}

	public void cleanupOnError(Throwable error)
	{
		// At severity below 45000, the scan stays open and the context stays pushed. Other errors
		// close the scan and pop the context.
		if (error instanceof _324)
		{
			if (((_324) error).getSeverity() < 45000)
				return;
		}

		scanHandle.close();

		popMe();
	}
}
