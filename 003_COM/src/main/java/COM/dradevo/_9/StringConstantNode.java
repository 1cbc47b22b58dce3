package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * A StringConstantNode represents a String literal.
 *
 */

public class StringConstantNode extends _509
{

	/**
	 * No value is set here, so getString and getLength read whatever value is set later.
	 */
	StringConstantNode(_907 typeId, _736 cf)
        throws _324
	{
		super(cf, typeId, true, 0);
	}

	/** @see _626#getString */
    public String getString() throws _324
	{
		return value.getString();
	}

	public int getLength() throws _324
	{
		return value.getLength();
	}

	/**
	 * Return the value from this STRING constant expression.
	 *
	 * @return Object		A java.lang.String
	 *
	 */
	public Object	getConstantValueAsObject() throws _324
	{
		// The stored String is returned as is, with no copy.
		return value.getString();
	}

	/**
	 * Generate the code for this string constant.
	 *
	 * @param ecb	The ExpressionClassBuilder for the class we're generating
	 * @param mb	The MethodBuilder the code will be put into
	 *
	 * @see _625#generateConstant
	 *
	 * @exception _324		Thrown on error
	 */
	public _744 generateExpression(_330 ecb, 
												_137 mb)
										throws _324
	{
		// As with other constants, the superclass result wins, and the literal is generated only
		// on null.
		_744 constantMethodCall =
			super.generateExpression(ecb, mb);
		if (constantMethodCall != null)
			return constantMethodCall;

		return super.generateValue(ecb, mb, mb.newStringLiteral(this.getString()));
	}

}
