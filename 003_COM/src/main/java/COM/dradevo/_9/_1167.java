package COM.dradevo._9;

import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * Base of the nodes of numeric constants, whose type has a precision and a
 * scale.
 */
public abstract class _1167 extends _509
{
	protected _1167(_736 cf, _907 typeId, int precision, int scale, boolean nullable, int maximumWidth)
		throws _324
	{
		super(cf, typeId, precision, scale, nullable, maximumWidth);
	}
}
