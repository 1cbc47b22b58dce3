package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * This class holds a SMALLINT constant.
 *
 */

public class ShortConstantNode extends _1167
{	
	/**
	 * No value is set here, unlike the short constructor below.
	 */
	ShortConstantNode(_907 typeId, _736 cf)
		throws _324
	{
		super(cf, typeId, 5, 0, true, 0);
	}

	ShortConstantNode(short val, _736 cf)
		throws _324
	{
		super(cf,
			  cf.getCompilationTypeIdFactory().getBuiltInTypeId(5),
			  5, 0, false, 2);

		// The short is wrapped as a data value of this node's own type services.
		setValue(getTypeServices().getDataValue(val));
	}

	/** @see _626#getShort */
    public short getShort() throws _324
	{
		return value.getShort();
	}

	public int getLength() throws _324
	{
		return value.getLength();
	}

	/**
	 * Return the value from this SMALLINT constant expression.
	 *
	 * @return Object		A java.lang.Short. 
	 *
	 */
	public Object	getConstantValueAsObject() throws _324
	{
		// A new boxed Short is built from the stored value on every call.
		return new Short(value.getShort());
	}

	/**
	 * The ShortConstantNode is used to hold short constants.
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
		// A non-null result from the superclass takes precedence. The literal is emitted only when
		// it returns null.
		_744 constantMethodCall =
			super.generateExpression(ecb, mb);
		if (constantMethodCall != null)
			return constantMethodCall;

		return super.generateValue(ecb, mb, mb.newShortLiteral(this.getShort()));
	}
}
