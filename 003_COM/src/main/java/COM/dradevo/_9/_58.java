package COM.dradevo._9;

import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _58
{
	public void setContextManager(_701 a);
}
