/*
 * Describes the SQL short type as a fixed, two-byte numeric type whose values map to a Java short
 * read through shortValue. The width, precision and memory figures are constants, and the
 * arithmetic, comparison, conversion and storage checks are all handed to _1043. Code generation
 * follows one path: each convenience overload forwards to a fuller overload, which then calls _850
 * with the factory method name and the interface name for short values.
 */
package COM.dradevo._20;

import COM.dradevo._1._18;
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
 * Type descriptor that maps the SQL short datatype to a Java short.
 */

public class _565 extends _18
	implements _907
{
	/**
	 * Numeric key for this type's stored format, turned into the bytes of FORMAT_ID once when the
	 * class loads.
	 */
	public static final int FORMAT_NUMBER = 16633;

	public static final String CLASS_NAME = "COM.dradevo._20._565";

	/**
	 * Computed once and shared; getFormatId hands back this same array on every call.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	public _565(){ }

	public _565(_1057 o)
	{
		super(o);
	}

	public String interfaceName() {
		return "COM.dradevo._7._16";
	}
	public String getCorrespondingPrimitiveTypeName() {
		return "short";
	}
	public boolean convertibleToPrimitiveType() {
		return true;
	}
	public String getPrimitiveMethodName() {
		return "shortValue";
	}

	public int getMaximumMaximumWidth() {
		return 2;
	}

	/**
	 * Six characters is enough for the widest short text, "-32768" (minus sign plus five digits).
	 */
	public int getCastToCharWidth(_55 dts) {
		return 6;
	}

	/**
	 * Five digits covers the largest short, 32767; the scale is zero because a short has no
	 * fractional part.
	 */
	public int getMaximumPrecision() {
		return 5;
	}

	public int getMaximumScale() {
		return 0;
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

	/**
	 * Fixed two-byte estimate, whatever descriptor is passed in.
	 */
	public double estimatedMemoryUsage(_716 type) {
		return 2.0;
	}

	public _55 resolveArithmeticOperation(
			_708 opType,
			_55 leftOperand,
			_55 rightOperand,
            String operator)
		throws _324
	{
		// This class adds no rule of its own; the result type comes wholly from _1043.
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
		return _1043.storable(this, otherDVD, cf);
	}

	/**
	 * Generate the code that creates a null short value.
	 */
	public _744 generateNull(_137 ecb,
			String opName, _2342 resultType) {
		// A null cast operand tells the four-argument overload to build a plain null rather than a
		// cast one.
		return generateNull(ecb, opName, resultType, null);
	}

	public _744 generateNull(_137 ecb,
		String opName,
        _2342 resultType,
		_744 castOperand) {

		// "getNullShort" is the factory method the generated code will call, so it must match a
		// method that returns a null value of interface COM.dradevo._7._16.
		return _850._6286(
        ecb,
        resultType,
        castOperand,
		"getNullShort",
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
        String shortTypeName,
        short taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName
        ) {

		// Wrap the constant in a short literal expression and delegate.
		return generateDataValue
        (
         ecb,
         shortTypeName,
         ecb.newShortLiteral( taaValue ),
         isCodeGeneratedDefault,
         columnDefaultMethodName
         );
	}

    public _744 generateDataValue(
        _137 ecb,
        String shortTypeName,
        _744 taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName
        ) {
	    // Every short value, whether from a literal or an expression, is built here through the
	    // "getDataValue" factory method.
	    return _850._5231
        (
         ecb,
         shortTypeName,
         taaValue,
         isCodeGeneratedDefault,
         columnDefaultMethodName,
         "getDataValue",
         "COM.dradevo._7._16"
         );
    }
}
