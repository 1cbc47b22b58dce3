package COM.dradevo._49;

import COM.dradevo._39._1117;
/**
 * Written from the calls made on it.
 */
public interface _387
{
	public _1111 getRowFactory();
	public _386 newExecutionContext(_1117 a);
}
