package COM.dradevo._17;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _417
{
	public Object getPage() throws _324;
}
