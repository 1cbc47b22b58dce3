/*
 * Describes the SQL DOUBLE type as a fixed, eight-byte numeric type whose values map to a Java
 * double read through doubleValue. The size and precision limits are constants. Arithmetic result
 * types and the comparable, convertible and storable checks are all passed on to _1043. To
 * generate code, a double constant is wrapped in a literal and passed to the expression overload,
 * which calls _850 with the "getDataValue" factory method.
 */
package COM.dradevo._20;

import COM.dradevo._1._265;
import COM.dradevo._10._904;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._27._2342;
import COM.dradevo._33._1057;
import COM.dradevo._53._708;
import COM.dradevo._53._716;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Type descriptor that maps the SQL DOUBLE type to a Java double.
 */

public class _604 extends _265
	implements _907
{
	public static final int FORMAT_NUMBER = 16629;

	public static final String CLASS_NAME = "COM.dradevo._20._604";

	/**
	 * Built once when the class loads; getFormatId returns this same array, not a copy.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	public _604(){ }

	public _604(_1057 o)
	{
		super(o);
	}

	public String interfaceName() {
		return "COM.dradevo._7._16";
	}
	public String getCorrespondingPrimitiveTypeName() {
		return "double";
	}
	public boolean convertibleToPrimitiveType() {
		return true;
	}
	public String getPrimitiveMethodName() {
		return "doubleValue";
	}

	/**
	 * The precision is fixed at 52 and the scale at zero; variablePrecision and variableScale
	 * report that neither can be changed per column.
	 */
	public int getMaximumPrecision() { return 52; }

	public int getMaximumScale() { return 0; }

	public int getMaximumMaximumWidth() {
		// Eight bytes is the stored width of a Java double.
		return 8;
	}

	public int getCastToCharWidth(_55 dts) {
		// A fixed character width is used for every target, and the dts argument is ignored.
		return 54;
	}

	public boolean isNumber() {
		return true;
	}

	public boolean isString() {
		return false;
	}

	public boolean isBinary() {
		return false;
	}

	public boolean variablePrecision() {
		return false;
	}

	public boolean variableScale() {
		return false;
	}

	public boolean variableLength() {
		return false;
	}

	public double estimatedMemoryUsage(_716 type) {
		// Same eight-byte figure as the maximum width, whatever descriptor is passed in.
		return 8.0;
	}

	public _55 resolveArithmeticOperation(
			_708 opType,
			_55 leftOperand,
			_55 rightOperand,
            String operator)
		throws _324
	{
		// The result type of the arithmetic is left entirely to _1043.
		return _1043.resolveArithmeticOperation
			(
             opType,
             leftOperand,
             rightOperand,
             operator
             );
	}

	/**
	 * SQL comparison.
	 */
	public boolean comparable(_907 otherDVD) {
		return _1043.comparable(otherDVD);
	}

	/**
	 * Check if the column is convertible
	 */
	public boolean convertible(_907 otherDVD) {
		return _1043.convertible(otherDVD);
	}

	/**
	 * Check if the column is storable
	 */
	public boolean storable(_907 otherDVD, _701 cf) {
		// This descriptor is passed first so that _1043 can judge storing from this type into
		// otherDVD.
		return _1043.storable(this, otherDVD, cf);
	}

	/**
	 * Generate the code that creates a null double value.
	 */
	public _744 generateNull(_137 ecb,
			String dtdName, _2342 resultType) {
		// A null cast operand selects a plain null value in the overload below.
		return generateNull( ecb, dtdName, resultType, null);
	}

	public _744 generateNull(_137 ecb,
		String dtdName, _2342 resultType,
		_744 castOperand) {

		// "getNullDouble" must match a factory method that returns a null value of interface
		// COM.dradevo._7._16.
		return _850._6286( ecb,
			resultType,
			castOperand,
			"getNullDouble",
            "COM.dradevo._7._16");
	}

	/**
	 * format identifier
	 */
	public byte[] getFormatId() {
		return FORMAT_ID;
	}
	  
	public _744 generateDataValue(
        _137 ecb,
        String dtdName,
        double taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName) {

		// Wrap the constant in a double literal expression and delegate.

		return generateDataValue
        (
         ecb,
         dtdName,
         ecb.newDoubleLiteral( taaValue ),
         isCodeGeneratedDefault,
         columnDefaultMethodName
         );
	}

    public _744 generateDataValue(
        _137 ecb,
        String doubleTypeName,
        _744 taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName
        ) {

	    // Both generateDataValue overloads end here, so literal constants and general expressions
	    // produce the same factory call.
	    return _850._5231(
        	ecb,
	        doubleTypeName,
    	    taaValue,
        	isCodeGeneratedDefault,
        	columnDefaultMethodName,
	        "getDataValue",
    	    "COM.dradevo._7._16"
        );
	}
}
