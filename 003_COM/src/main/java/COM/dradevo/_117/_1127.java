package COM.dradevo._117;

import COM.dradevo._41._282;
import COM.dradevo._73._324;
import COM.dradevo._94._576;

/**
 * Written from the calls made on it.
 */
public interface _1127
{
	public void ageOut() throws _324;
	public Object create(Long a, _282 b) throws _324;
	public _1118 create(String a, _576 b) throws _324;
	public Object findCached(Long a) throws _324;
	public _1118 findCached(String a) throws _324;
	public int getMaxSize();
	public int getNumberInUse();
	public void release(_1118 a) throws _324;
	public void remove(_1118 a) throws _324;
}
