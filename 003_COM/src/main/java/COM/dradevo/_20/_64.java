/*
 * Describes the SQL VARCHAR type as a variable-length string type with no primitive form, whose
 * values are built through the COM.dradevo._7._1099 interface. Its rules match the long-string
 * descriptor. It compares with any built-in type, converts to anything, and is storable unless a
 * user-defined type refuses it. Unlike that descriptor, its memory estimate grows with the
 * declared width. Code generation wraps string constants in literals and calls _850 with the
 * varchar factory method names.
 */
package COM.dradevo._20;

import java.sql.Types;

import COM.dradevo._1._1144;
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
 * Type descriptor for the SQL VARCHAR datatype.
 */

public class _64 extends _1144
	implements _907 
{
	public static final int FORMAT_NUMBER = 16636;

	public static final String CLASS_NAME = "COM.dradevo._20._64";

	/**
	 * Built once when the class loads; getFormatId at the end of the class returns this same array
	 * on every call.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	public _64(){ super(); }
	
	public _64(_1057 o)
	{
		super(o);
	}

	/**
	 * Resolves the result type of a concatenation.
	 */
	  
	public _55 resolveConcat
	(
	    _708 dtd1,
		_55 dtd2,
		_55 dtd3
	)
		throws _324
	{
		// The result type of the concatenation is chosen by _1025, not here.
		return _1025.resolveConcatOperation
        (
         dtd1,
		 dtd2,
		 dtd3
		 );
	}

  	/**
 		Varchars are comparable to any system built-in type.
 	*/
 	public boolean comparable
    (
         _907 other
     ) {
		// Only the other type's systemBuiltIn flag is checked; this descriptor's own state plays
		// no part.
		return other.systemBuiltIn();
 	}

 	/**
 		Varchars can be converted to any type.
 	*/
 	public boolean convertible
    (
         _907 other
    ) {
		return true;
 	}

	/**
 		Values of user-defined object types are storable only if the
 		user type allows it; everything else is storable.
 	*/
 	public boolean storable
    (
         _907 other,
 		_701 classFactory)
	{
		int otherJDBCTypeId = other.getJDBCTypeId();

		// The user-type check runs only for a Types.OTHER type that is not named "BOOLEAN". For
		// example, a user class column goes to _850.userTypeStorable, but an INTEGER column
		// returns true at once.
		if (!other.getSQLTypeName().equals("BOOLEAN")  && otherJDBCTypeId == Types.OTHER)
		{
			return _850.userTypeStorable(this, other, classFactory);
		}

		return true;
 	}

	public String interfaceName() {
		return "COM.dradevo._7._1099";
	}
	public String getCorrespondingPrimitiveTypeName() {
		// A string has no primitive form, so the Java type name is returned in its place.
		return getCorrespondingJavaTypeName();
	}
	public boolean convertibleToPrimitiveType() { return false; }
	public String getPrimitiveMethodName() { return null; }

	public int getMaximumMaximumWidth() {
		return Integer.MAX_VALUE;
	}

	public int getCastToCharWidth(_55 dts) {
		// The width after a cast to char is taken from the target descriptor's maximum width.
		return dts.getMaximumWidth();
	}

	public int getMaximumPrecision() { return 0; }

	public int getMaximumScale() { return 0; }

	public boolean isNumber() {
		return false;
	}

	public boolean isString() {
		return true;
	}

	public boolean isBinary() {
		return  false;
	}

	public boolean variablePrecision() {
		return false;
	}

	public boolean variableScale() {
		return false;
	}

	public boolean variableLength() {
		// True here, while the LONGVARCHAR descriptor reports false.
		return true;
	}

	public double estimatedMemoryUsage(_716 type)
	{
		// Two bytes per character of the declared width; for example, a VARCHAR(100) gives 2.0 ×
		// 100 = 200.0.
		return 2.0 * type.getMaximumWidth();
	}

	/**
	 * Generate the code that creates a null varchar value.
	 */
	public _744 generateNull(_137 ecb,
			String vcTypeName,
            _2342 resultType
            ) {
		// A null cast operand means the overload below builds a plain null, not a cast.
		return generateNull( ecb, vcTypeName, resultType, null);
	}

	/**
	 * Generate the code that creates a null varchar value.
	 */
	public _744 generateNull(_137 ecb,
			String vcTypeName,
            _2342 resultType,
			_744 castOperand) {
		// "getNullVarchar" must match a factory method that returns a null value of interface
		// COM.dradevo._7._1099.
		return _850._6286( ecb, resultType,
			castOperand,
			"getNullVarchar",
            "COM.dradevo._7._1099");
	}
	  
	public _744 generateDataValue(
        _137 ecb,
        String varcharTypeName,
        String taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName
        ) {
		// The constant is turned into a string literal expression so that the _744 overload does
		// the real work.
		return generateDataValue
        (
         ecb,
         varcharTypeName,
         ecb.newStringLiteral( taaValue ),
         isCodeGeneratedDefault,
         columnDefaultMethodName
         );
	}
    
    public _744 generateDataValue(
        _137 ecb,
        String varcharTypeName,
        _744 taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName
        ) {
	    // "getVarcharDataValue" selects the factory method that builds VARCHAR values.
	    return _850._5231
        (
         ecb,
         varcharTypeName,
         taaValue,
         isCodeGeneratedDefault,
         columnDefaultMethodName,
         "getVarcharDataValue",
         "COM.dradevo._7._1099"
         );
	}

	/**
	 * format identifier
	 */
	public byte[] getFormatId() {
		return FORMAT_ID;
	}
}
