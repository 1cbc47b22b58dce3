package COM.dradevo._4;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2334
{
	public Object getContainerId() throws _324;
	public Object getSegmentId();
}
