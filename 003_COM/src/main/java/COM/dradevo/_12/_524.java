package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _524
{
	public void getDataDictionary() throws _324;
	public void pushDataDictionaryContext() throws _324;
}
