package COM.dradevo._49;

import COM.dradevo._89._1058;
/**
 * Written from the calls made on it.
 */
public interface _386 extends _1058
{
	public _387 getExecutionFactory();
	public _529 getResultSetFactory();
	public _173 getRowFactory();
}
