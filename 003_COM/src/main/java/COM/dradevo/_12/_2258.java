package COM.dradevo._12;

import COM.telvarel.types.Dependable;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2258 extends Dependable
{
	public String getSQLName() throws _324;
}
