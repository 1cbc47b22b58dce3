package COM.dradevo._68;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _975
{
	public Object dependableAt(int a) throws _324;
	public int size();
}
