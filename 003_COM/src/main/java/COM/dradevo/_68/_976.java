package COM.dradevo._68;

import COM.dradevo._89._1058;
/**
 * Written from the calls made on it.
 */
public interface _976 extends _1058
{
	public _984 getDependencyManager();
}
