package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _525
{
	public _534 getDataDictionary() throws _324;
}
