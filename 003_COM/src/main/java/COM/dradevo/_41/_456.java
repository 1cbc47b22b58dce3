package COM.dradevo._41;

import COM.dradevo._3.AbstractScan;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _456
{
	public void closeMe(AbstractScan a);
	public Object getRawStoreXact() throws _324;
}
