package COM.dradevo._53;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1020
{
	public _907 getBuiltInTypeId(String a);
	public _907 getBuiltInTypeId(int a);
}
