package COM.dradevo._12;

import COM.dradevo._109._1014;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _566
{
	public void advance();

	public boolean atEnd();

	public _1014 get();
}
