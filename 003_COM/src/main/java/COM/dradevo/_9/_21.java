package COM.dradevo._9;

import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _21
{
	public _34 getJavaValueNode();
	public void setContextManager(_701 a);
}
