package COM.dradevo._23;

import COM.dradevo._140._1903;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _205
{
	public int getColumnCount();
}
