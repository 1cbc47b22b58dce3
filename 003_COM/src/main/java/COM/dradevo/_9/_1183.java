package COM.dradevo._9;

import COM.objectspace.jgl.BinaryPredicate;

/**
 * Orders parameter nodes by their names; two nodes of the same name are the
 * same parameter.
 */
class _1183 implements BinaryPredicate
{
	public boolean execute(Object first, Object second)
	{
		return ((ParameterNode) first).getParameterName()
			.compareTo(((ParameterNode) second).getParameterName()) < 0;
	}
}
