package COM.dradevo._9;

import COM.dradevo._53._736;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _289
{
	public _942 getResultColumns();
	public Object setParamTypes(_942 a, _736 b) throws _324;
}
