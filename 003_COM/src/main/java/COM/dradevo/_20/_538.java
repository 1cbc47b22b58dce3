package COM.dradevo._20;

import COM.dradevo._1._262;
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

import java.math.BigDecimal;

/**
 *
 ****************************************
 * The _538 represents a built-in SQL NUMERIC(DECIMAL)
 * column to the compiler.
 */
public class _538
    extends _262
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
	public	static	final	int	FORMAT_NUMBER = 16638;
	
    /**
     * _204 registers this string with FORMAT_NUMBER, so it must stay equal to this class's fully
     * qualified name.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._20._538";

    // format id
    private static  final   byte[]      FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );


    /////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTORS
    //
    /////////////////////////////////////////////////////////////////


    public _538() { super(); }
	/**
	 * The Java object is handed unchanged to _262.
	 */
	public _538(_1057 javaObject)
    { super( javaObject ); }


    /////////////////////////////////////////////////////////////////
    //
    //	BEHAVIOR
    //
    /////////////////////////////////////////////////////////////////

    /**
     *	Return the name of the interface to use when setting a parameter
     * of this type in a PreparedStatement/CallableStatement.
     */
    public String interfaceName()
    {
        // INTEGER (_428) uses the same interface, _16.
        return "COM.dradevo._7._16";
    }

    /**
     * Return the name of the corresponding primitive Java type. For this
     * class, the name of the primitive type is returned ("double").
     *
     */
    public String getCorrespondingPrimitiveTypeName() { return "double"; }
    

    /**
     *
     * Return true. This type can be converted to a primitive type.
     *
     */
    public boolean convertibleToPrimitiveType() { return true; }

    /**
     *
     * Get the name of the Java primitive method which converts this type to
     * primitives.
     *
     */
    public String getPrimitiveMethodName()  { return "doubleValue"; }


    /**
     *
     *  Return the maximum precision of this type or zero if the notion of
     * precision does not apply.
     *
     */
    public int  getMaximumPrecision()       { return Integer.MAX_VALUE; }

    /**
     *
     *  Return the maximum scale of this type or zero if the notion
     * of scale does not apply.
     *
     */
    public int  getMaximumScale()           { return Integer.MAX_VALUE; }

    /**
     *	Get the maximum maximum width of this data type (for all platforms
     * and JVMs).
     */
    public int getMaximumMaximumWidth()     { return Integer.MAX_VALUE; }

    /**
     *	Return the number of chars you need in order to cast a column of this
     * type to char. The return value is meaningless for char and varchar --
     * only works for data types like decimal, date, int.
     */
    public int getCastToCharWidth( _55 dts)
    {
        // digits plus sign and decimal point
        return dts.getPrecision() + 2;
    }


    /**
     *
     * Return true if this is a number type. DECIMAL is.
     *
     */
    public boolean  isNumber()              { return true; }

    /**
     *
     * Return true if this is a string type. DECIMAL is not.
     *
     */
    public boolean  isString()              { return false; }

    /**
     *
     * Return true if this is a binary string type. DECIMAL is not.
     *
     */
    public boolean  isBinary()              { return false; }

    ////////////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    ////////////////////////////////////////////////////

    /**
     *
     * Tell whether this type can have a variable maximum precision.
     * DECIMAL can.
     *
     */
    public boolean variablePrecision()      { return true; }

    /**
     *
     * Tell whether this type can have a variable scale.
     * DECIMAL can.
     *
     */
    public boolean variableScale()          { return true; }

    /**
     *
     * Tell whether this type is variable length.
     * DECIMAL is variable length.
     *
     */
    public boolean variableLength()         { return true; }

    /**
     * Return an estimate of the memory used by a value of this type.
     *
     * @param colInfo the column information
     * @return estimated memory usage in bytes
     */
    public double  estimatedMemoryUsage( _716 colInfo)
    { return 0.4150 * colInfo.getPrecision() + 1.5; }

    /**
     * Get the result type of an arithmetic operation between the two
     * operands for the given operator.
     *
     */
	public _55
    resolveArithmeticOperation
        (
         _708 dts,
         _55 leftType,
         _55 rightType,
         String operator
         ) throws _324
	{
        // Arithmetic rules come from the same helper as INTEGER, so mixed INTEGER and DECIMAL
        // expressions resolve consistently.
        return _1043.resolveArithmeticOperation
            (
             dts,
             leftType,
             rightType,
             operator
             );
    }

    /**
     *	Check for type compatibility.
     *
     * @param otherType	A _907 describing the other type
     *
     * @return	true if this DTS and the otherType are type compatible.
     */
    public boolean  comparable( _907 otherType)
    { return _1043.comparable( otherType ); }
    
    /**
     * Tell whether this type (DECIMAL) can be converted to the given type.
     *
     * @see _907#convertible
     */
    public boolean  convertible( _907 otherType)
    { return _1043.convertible( otherType); }

	/**
	 * Is this type storable in a column of the other type
	 *
	 * @see _907
	 */
	public boolean storable( _907 otherType, _701 cf)
    { return _1043.storable( this, otherType, cf ); }

    // code generation

	/**
	 * Return a _744 that when generated yields a null
	 * _16 value.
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
		// The null value comes from getNullBigDecimal, yet it is typed as _16, like INTEGER.
		return _850._6286( mb, receiver, elementType, "getNullBigDecimal", "COM.dradevo._7._16");
	}

	/**
	 * Return an _744 that has the
	 * type represented by this class, built from the string form
	 * of the given value.
     *
	 * @param mb	The read/write method builder to place the code into.
	 * @param sqlTypeDescName	name passed on to the data value factory call.
	 * @param variableName	the decimal value.
	 * @param isNullable	whether the value may be null.
	 * @param fieldName	name of the field holding the value to reuse.
	 *
     */
	public _744 generateDataValue
        (
         _137 mb,
         String          sqlTypeDescName,
         BigDecimal variableName,
         boolean isNullable,
         String fieldName
         )
	{
        // The value is emitted as its toString text, so the exact digits are kept instead of going
        // through double. That text may use exponent notation: new BigDecimal("1E+3").toString()
        // is "1E+3". A null value throws NullPointerException here.
        return generateDataValue
            (
             mb,
             sqlTypeDescName,
             mb.newStringLiteral( variableName.toString() ),
             isNullable,
             fieldName
             );
    }
	public _744 generateDataValue
        (
         _137 mb,
         String          sqlTypeDescName,
         _744 variableName,
         boolean isNullable,
         String fieldName
         )
	{
        // The value is wrapped through the factory's getDataValue, with isNullable and fieldName
        // passed through unchanged.
        return _850._5231
            (
             mb,
             sqlTypeDescName,
             variableName,
             isNullable,
             fieldName,
			   "getDataValue", "COM.dradevo._7._16"
             );
    }

    /**
     * Return my format identifier.
     **/
	public	byte[] getFormatId() { return FORMAT_ID; }
    
} // end of class _538
