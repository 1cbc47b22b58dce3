package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

import java.sql.Types;

public class _24 extends _1167
{
	_24(_907 t, _736 cc) throws _324 {
    		// This form sets no value and is nullable. The float form below is not.
    		super(cc, t, 23, 0, true, 0);
	}
    _24(float t, _736 cc) throws _324 {
    		// The value is stored as REAL and is not nullable.
    		super(cc, cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.REAL), 23, 0, false, 4);
		setValue(getTypeServices().getDataValue(t));
	}
	/**
	 * The float method converts the constant to a float. This
	 * is useful when we want to operate on a constant and don't
	 * want to have to test the type in order to pick the right
	 * get method to call. Also allows conversions between these
	 * numeric types without having to make a copy first.
	 *
	 * @return		The value in float format
	 *
	 * @exception _324	Thrown on error
	 */

	public float		getFloat() throws _324
	{
		return value.getFloat();
	}

	/**
	 * Return the length of the constant's value.
	 *
	 * @return	the length of the value
	 *
	 */
	 public int getLength() throws _324
	 {
		 return value.getLength();
	 }
	 
	/**
	 * This export method lets users (through the JCC) access the value
	 * of the constant, in boxed format, which is important for parameters.
	 *
	 * @return	the value of the constant as a Float
	 *
	 */
	 public Object	getConstantValueAsObject() throws _324
	 {
		 // A new Float is boxed on each call.
		 return new Float( value.getFloat() );
	 }

	/**
	 * Generate the code to create this SQLFloat in the activation.
	 *
	 *
	 * @return		The _744 for the float literal
	 *
	 * @exception _324Thrown on error
	 */

	public _744 generateExpression(_330 acb, _137 mb)
							throws _324
	{
		_744 result = super.generateExpression(acb, mb);
		// Only when the superclass generates nothing is a float literal built from getFloat.
		if (result == null)
			result = super.generateValue(acb, mb, mb.newFloatLiteral(getFloat()));
		return result;
	}
}
