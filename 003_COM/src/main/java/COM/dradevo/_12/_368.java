package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _368
{
	public int getMaxColumnID(_534 a) throws _324;
	public String getTableName();
}
