package COM.dradevo._7;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1099 extends _989
{
	public _1099 setValue(String a) throws _324;
}
