/*
 * Reports every subclass as a built-in, system built-in, orderable, non-user type; constructors
 * only pass typeId up.
 */
package COM.dradevo._1;

import COM.dradevo._33._1057;

public abstract class _8
	extends _1199
{

	public _8()
	{
	}

	public _8(_1057 typeId)
	{
		super(typeId);
	}

	public boolean builtIn()
	{
		return true;
	}

	public boolean systemBuiltIn()
	{
		return true;
	}

	public boolean userType()
	{
		return false;
	}

	public boolean orderable()
	{
		return true;
	}
}
