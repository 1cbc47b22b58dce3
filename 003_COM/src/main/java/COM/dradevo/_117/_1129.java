package COM.dradevo._117;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1129
{
	public _1127 newCacheManager(Class a, String b, Object c, int d, int e) throws _324;
}
