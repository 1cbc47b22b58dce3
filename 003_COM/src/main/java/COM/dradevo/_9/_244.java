package COM.dradevo._9;

import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _244
{
	public String getSQLValueInterfaceName() throws _324;
	public _842 getSQLValueNode() throws _324;
	public void setContextManager(_701 a);
}
