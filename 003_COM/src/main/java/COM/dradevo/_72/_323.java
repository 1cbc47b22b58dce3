package COM.dradevo._72;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _323
{
	public boolean getCacheHolder() throws _324;
	public Object getSource();
}
