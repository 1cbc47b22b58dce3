package COM.dradevo._9;

import COM.dradevo._39._1117;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _602
{
	public _1117 getStorableValue() throws _324;
	public void setContextManager(_701 a);
	public void setObjectValue(Object a) throws _324;
}
