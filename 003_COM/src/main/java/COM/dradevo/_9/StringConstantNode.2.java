package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * A StringConstantNode represents a String constant.
 */

public class StringConstantNode extends _509
{
    /**
     * Convenience method for returning the string without having
     * to cast value.
     *
     * @return The String that this node represents.
     *
     * @exception _324 on unexpected failure to get String
     */
	public String getString() throws _324
	{
		return value.getString();
    }

	public int getLength() throws _324
		{
			return value.getLength();
		}

	public Object getConstantValueAsObject() throws _324
		{
			// The constant is exposed as its String value, the same value getString returns.
			return value.getString();
		}

	public _744
		generateExpression(_330 acb, _137 mb)
		throws _324
	{
		_744 expr =
			super.generateExpression(acb, mb);

		// A non-null result from the superclass is returned unchanged; only otherwise is the value
		// generated from the string literal.
		if (expr != null) return expr;
		expr = super.generateValue
			(acb, mb,
			 mb.newStringLiteral(getString()));
		return expr;
	}


	StringConstantNode(_907 constantType, _736 cf)
		throws _324
	{
		super(cf, constantType, true, 0);
	}
}
