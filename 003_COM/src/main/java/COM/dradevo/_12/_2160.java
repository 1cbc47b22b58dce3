package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2160
{
	public _566 getForeignKeyConstraints(int a) throws _324;
}
