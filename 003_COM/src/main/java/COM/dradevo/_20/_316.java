package COM.dradevo._20;

import COM.dradevo._1._287;
import COM.dradevo._1._773;
import COM.dradevo._1._774;
import COM.dradevo._10._904;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._101;
import COM.dradevo._27._2342;
import COM.dradevo._33._1057;
import COM.dradevo._48._330;
import COM.dradevo._53._708;
import COM.dradevo._53._716;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.sql.Types;

/**
 *
 ****************************************
 * The _316 represents a built-in SQL Long Varchar
 * Bit column to the compiler.
 */
public class _316
	extends _774
    implements _907
{
    


    /////////////////////////////////////////////////////////////////
    //
    //	CONSTANTS
    //
    /////////////////////////////////////////////////////////////////

	/**
	 * format id for this class
	 */
	public	static	final	int	FORMAT_NUMBER = 16639;
	
    /**
     * _204 registers this string with FORMAT_NUMBER, so it must stay equal to this class's fully
     * qualified name.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._20._316";

    // format id
    private static  final   byte[]      FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );



    /////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTORS
    //
    /////////////////////////////////////////////////////////////////

    public _316() { super(); }
	/**
	 * The Java object is handed unchanged to _774.
	 */
	public _316( _1057 javaObject)
    { super( javaObject ); }


    /////////////////////////////////////////////////////////////////
    //
    //	BEHAVIOR
    //
    /////////////////////////////////////////////////////////////////

    /**
     * Tells the result type of a concatenation between a LONG VARBIT and another type.
     */
    public _55 resolveConcat( _708 cf, _55 leftType,
                                                  _55 rightType)
        throws _324
    {
        // _536 uses the same helper to resolve concatenation, so BIT and LONG VARBIT agree on the
        // result type of ||.
        return _1025.resolveConcatOperation( cf, leftType, rightType );
    }
               
    /**
     * Tell whether this type (LONG_VARBIT) is comparable to the given type.
     */
    public boolean  comparable( _907 otherType)
    {
        // Any binary or string type is comparable, including character types. otherType must not
        // be null, because its methods are called.
        return (otherType.isBinary() || otherType.isString() );
    }

    /**
     * Tell whether this type (LONG_VARBIT) can be converted to the given type.
     */
    public boolean  convertible( _907 otherType)
    {
        // Conversion is allowed only to subtypes of _773 or _287, or to a type whose JDBC id is
        // Types.OTHER. All other targets, numbers included, are refused.
        return ((otherType instanceof _773) || (otherType instanceof _287) || (otherType.getJDBCTypeId() == Types.OTHER));
    }
    
	/**
	 * Is this type storable in a column of the other type
	 */
	public boolean storable( _907 otherType, _701 cf)
    {
        // Binary and string targets are accepted at once. Any other target is decided by
        // _850.userTypeStorable, with this type as the source.
        if (otherType.isBinary() || otherType.isString()) { return true; }
        else { return( _850.userTypeStorable( this, otherType, cf ) ); }
    }

    /**
     *	Return the name of the interface to use when setting a parameter
     * of this type in a PreparedStatement/CallableStatement.
     */
    public String interfaceName()
    {
        // Parameters are set through _596, the same interface that BIT uses.
        return "COM.dradevo._7._596";
    }

    /**
     * Return the name of the corresponding primitive Java type. For this
     * class, the name of the corresponding Java type is returned.
     *
     */
    public String getCorrespondingPrimitiveTypeName()
    {
        // No Java primitive exists for this type, so the Java type name is used instead.
        // convertibleToPrimitiveType still reports false.
        return getCorrespondingJavaTypeName();
    }
    

    /**
     *
     * Return false. This type cannot be converted to a primitive type.
     *
     */
    public boolean convertibleToPrimitiveType() { return false; }

    /**
     *
     * Get the name of the Java primitive method which converts this type to
     * primitives.
     *
     */
    public String getPrimitiveMethodName()
    { return null; }


    /**
     *	Get the maximum maximum width of this data type (for all platforms
     * and JVMs).
     */
    public int getMaximumMaximumWidth()
    {
        // Integer.MAX_VALUE marks the width as unbounded. Adding to it overflows:
        // Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
        return Integer.MAX_VALUE;
    }

    /**
     *	Return the number of chars you need in order to cast a column of this
     * type to char. The return value is meaningless for char and varchar --
     * only works for data types like decimal, date, int.
     */
    public int getCastToCharWidth( _55 dts)
    {
        // The cast width follows the declared width of the given column, not this type's maximum.
        return dts.getMaximumWidth();
    }


    /**
     *
     *  Return the maximum precision of this type or zero if the notion of
     * precision does not apply.
     *
     */
    public int  getMaximumPrecision()       { return 0; }

    /**
     *
     *  Return the maximum scale of this type or zero if the notion
     * of scale does not apply.
     *
     */
    public int  getMaximumScale()           { return 0; }

    /**
     *
     * Return true if this is a number type. LONG_VARBIT is not a number.
     *
     */
    public boolean  isNumber()  { return false; }

    /**
     *
     * Return true if this is a string type. LONG_VARBIT is not.
     *
     */
    public boolean  isString()  { return false; }

    /**
     *
     * Return true if this is a binary string type. LONG_VARBIT is a binary string.
     *
     */
    public boolean  isBinary()  { return true; }

    ////////////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    ////////////////////////////////////////////////////

    /**
     *
     * Tell whether this type (LONG_VARBIT) can have a variable maximum precision.
     *
     */
    public boolean variablePrecision()      { return false; }

    /**
     *
     * Tell whether this type (bit, char, etc.) can have a variable scale.
     * LONG_VARBIT cannot.
     *
     */
    public boolean variableScale()	{ return false; }

    /**
     *
     * Tell whether this type (bit, char, etc.) is variable length.
     * LONG_VARBIT is not variable length.
     *
     */
    public boolean variableLength() { return false; }

    /**
     * Return an estimate of the memory used by a value of this type.
     *
     * @param colInfo the column information
     * @return estimated memory usage in bytes
     */
    public double  estimatedMemoryUsage( _716 colInfo)
    {
        // The estimate is a fixed 10000, whatever the column information says.
        return 10000;
    }

    // code generation

	/**
	 * Return a _744 that when generated yields a null
	 * _596 value.
	 *
	 * @param mb The method the expression will go into
	 */
	public _744 generateNull( _137 mb,
								   String          sqlTypeDescName,
								   _2342 receiver)
	{

		// This is the three-argument form. It delegates with a null element type.
		return generateNull( mb, sqlTypeDescName, receiver, null);
	}

	public _744 generateNull
        (
         _137 mb,
         String          sqlTypeDescName,
         _2342 receiver,
         _744 elementType
         )
	{
		// The factory method name and the interface are plain strings that the compiler does not
		// check.
		return _850._6286( mb, receiver, elementType, "getNullLongVarbit", "COM.dradevo._7._596");
	} // end of generateNull

	/**
	 * Return an _744 that has the
	 * type represented by this class, built from the given bit value
	 * through the data value factory.
     *
	 * @param mb	The read/write method builder to place the code into.
	 * @param sqlTypeDescName	name passed on to the data value factory call.
	 * @param bit	the bit value.
	 * @param isNullable	whether the value may be null.
	 * @param fieldName	name of the field holding the value to reuse.
	 *
     */
	public _744 generateDataValue
        (
         _137 mb,
         String          sqlTypeDescName,
         _101 bit,
         boolean isNullable,
         String fieldName
         )
	{
        // The generated code first obtains the data value factory.
        _744    rdvfNode = mb.newMethodCall
            ( mb.thisExpression(), sqlTypeDescName,
              "getDataValueFactory", "COM.dradevo._7._46" );
        // The bit value is embedded in the generated code as its string form.
        _744    bitStringNode = mb.newStringLiteral( bit.toString() );
        // The length is emitted as a separate literal. For example, a value with a length of 3
        // produces the literal 3 next to the string.
        _744    lengthNode = mb.newIntegerLiteral( bit.getLength() );
        // At run time, the factory rebuilds the bit value from the string and the length.
        _744    bitNode = mb.newInterfaceMethodCall
            ( rdvfNode, "COM.dradevo._7._46", "getBit", "COM.dradevo._24._101",
              _330.exprArray( bitStringNode, lengthNode ));

        // The rebuilt value then follows the same path as any other expression.
        return generateDataValue( mb, sqlTypeDescName, bitNode, isNullable, fieldName );
	}
	/**
	 * This overload is shared with the literal form above.
	 */
	public _744 generateDataValue
        (
         _137 mb,
         String          sqlTypeDescName,
         _744 variableName,
         boolean isNullable,
         String fieldName
         )
	{
        // The value is wrapped through getLongVarbitDataValue, and the result is typed as _596.
        return _850._5231
            (
             mb,
             sqlTypeDescName,
             variableName,
             isNullable,
             fieldName,
			   "getLongVarbitDataValue", "COM.dradevo._7._596"
             );
    }

    /**
     * Return my format identifier.
     **/
	public	byte[] getFormatId() { return FORMAT_ID; }
    
} // End class _316
