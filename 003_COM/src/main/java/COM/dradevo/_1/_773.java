/*
 * Abstract _8 subclass whose constructors only forward to its parent.
 */
package COM.dradevo._1;

import COM.dradevo._33._1057;

public abstract class _773
	extends _8
{

	public _773()
	{
	}

	public _773(_1057 typeId)
	{
		super(typeId);
	}
}
