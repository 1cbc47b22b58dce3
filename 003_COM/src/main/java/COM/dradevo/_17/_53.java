package COM.dradevo._17;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _53
{
	public Object[] createTemplate() throws _324;
}
