package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;

class _2179
{
	_2283		originPredecessor;

	_2179( _2283 originPredecessor )
	{
		this.originPredecessor = originPredecessor;
	}

	/**
	 * With no origin predecessor every scan starts. Otherwise a scan needs an instant not earlier
	 * than the predecessor's.
	 */
	boolean startScan
		(DatabaseInstant scanInstant, _2261 scan) throws _324
	{
		if (originPredecessor != null)
		{
			// scans having no instant, or one before the
			// origin predecessor, are not started
			if (scanInstant == null ||
				scanInstant.lessThan(originPredecessor.getInstant()))
				return false;
		}
		return true;
	}

	void reportPelletSighting(_2212 seen, _2261 scan)
	{
	}

	void releaseScan( _2261 scan )
	{
	}

	boolean approve( _2390 ols ) throws _324
	{
		return ols.approve(originPredecessor);
	}

	/**
	 * The new predecessor becomes the bound used by both startScan and approve.
	 */
	void finishedTruncation( _2283 newOriginPredecessor)
	{
		originPredecessor = newOriginPredecessor;
	}

	void doRelease( _2261 scan )
	{
	}

	void releaseTruncation()
	{
	}
}
