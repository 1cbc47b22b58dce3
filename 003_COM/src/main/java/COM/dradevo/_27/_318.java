package COM.dradevo._27;

import COM.dradevo._145._1803;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _318
{
	public Object getRefreshCompiler(_701 a) throws _324;
}
