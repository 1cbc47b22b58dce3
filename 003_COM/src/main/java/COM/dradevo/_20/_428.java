package COM.dradevo._20;

import COM.dradevo._1._190;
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
 *
 ****************************************
 * The _428 represents a built-in SQL INTEGER
 * column to the compiler.
 */
public class _428
	extends _190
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
	public	static	final	int	FORMAT_NUMBER = 16630;
	
    /**
     * _204 registers this string with FORMAT_NUMBER, so it must stay equal to this class's fully
     * qualified name.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._20._428";

    // format id
    private static  final   byte[]      FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );



    /////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTORS
    //
    /////////////////////////////////////////////////////////////////

    public _428() { super(); }
	/**
	 * The Java object is handed unchanged to _190.
	 */
	public _428( _1057 javaObject)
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
        // _538 sets parameters through the same interface, _16.
        return "COM.dradevo._7._16";
        
    }

    /**
     * Return the name of the corresponding primitive Java type. For this
     * class, the name of the primitive type is returned ("int").
     *
     */
    public String getCorrespondingPrimitiveTypeName() { return "int"; }
    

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
    public String getPrimitiveMethodName()  { return "intValue"; }


    /**
     *	Get the maximum maximum width of this data type (for all platforms
     * and JVMs).
     */
    public int getMaximumMaximumWidth() 	{ return 4; }

    /**
     *	Return the number of chars you need in order to cast a column of this
     * type to char. The return value is meaningless for char and varchar --
     * only works for data types like decimal, date, int.
     */
    public int getCastToCharWidth( _55 dts)
    {
        // 11 characters hold the widest int as text: ten digits plus a minus sign, as in
        // -2147483648.
        return 11;
    }


    /**
     *
     *  Return the maximum precision of this type or zero if the notion of
     * precision does not apply.
     *
     */
    public int  getMaximumPrecision()       { return 10; }

    /**
     *
     *  Return the maximum scale of this type or zero if the notion
     * of scale does not apply.
     *
     */
    public int  getMaximumScale()           { return 0; }

    /**
     *
     * Return true if this is a number type. INTEGER is.
     *
     */
    public boolean  isNumber()  { return true; }

    /**
     *
     * Return true if this is a string type. INTEGER is not.
     *
     */
    public boolean  isString()  { return false; }

    /**
     *
     * Return true if this is a binary string type. INTEGER is not.
     *
     */
    public boolean  isBinary()  { return false; }

    ////////////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    ////////////////////////////////////////////////////

    /**
     *
     * Tell whether this type can have a variable maximum precision.
     * INTEGER cannot.
     *
     */
    public boolean variablePrecision()      { return false; }

    /**
     *
     * Tell whether this type (bit, char, etc.) can have a variable scale.
     * INTEGER cannot.
     *
     */
    public boolean variableScale()	{ return false; }

    /**
     *
     * Tell whether this type (bit, char, etc.) is variable length.
     * INTEGER is not variable length.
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
    { return 4.0; }


    /**
     * Get the result type of an arithmetic operation between the two
     * operands for the given operator.
     *
     */
	public _55 resolveArithmeticOperation(_708 dts,
                                                          _55 leftType,
														  _55 rightType,
														  String operator
														  )throws _324
	{
        // Arithmetic, comparison, conversion and storage rules all come from _1043. _538 uses the
        // same helper, so the numeric types stay consistent with each other.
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
     *	@see _907
     *
     */
    public boolean  comparable( _907 otherType)
    {
        // The helper decides comparability from otherType alone.
        return _1043.comparable( otherType );
    }
    
    /**
     * Tell whether this type (INTEGER) can be converted to the given type.
     *
     * @see _907
     */
    public boolean convertible( _907 otherType)
    {
        // The helper decides convertibility from otherType alone.
        return _1043.convertible( otherType);
    }
    
	/**
	 * Is this type storable in a column of the other type
	 *
	 * @see _907
	 */
	public boolean storable( _907 otherType, _701 cf)
    {
        // This type is passed as the source, so the helper can judge storing INTEGER specifically.
        return _1043.storable( this, otherType, cf );
    }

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
		// The null value is built by getNullInteger and typed as _16.
		return _850._6286( mb, receiver, elementType, "getNullInteger", "COM.dradevo._7._16");
	}

	/**
	 * Return an _744 that has the
	 * type represented by this class, built from the given value.
     *
	 * @param mb	The read/write method builder to place the code into.
	 * @param sqlTypeDescName	name passed on to the data value factory call.
	 * @param variableName	the int value.
	 * @param isNullable	whether the value may be null.
	 * @param fieldName	name of the field holding the value to reuse.
	 *
     */
	public _744 generateDataValue
        (
         _137 mb,
         String          sqlTypeDescName,
         int variableName,
         boolean isNullable,
         String fieldName
         )
	{
        // The int is emitted as an integer literal and then follows the expression path below.
        return generateDataValue
            (
             mb,
             sqlTypeDescName,
             mb.newIntegerLiteral( variableName ),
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
        // isNullable and fieldName are passed through to _850._5231 unchanged.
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
    
} // End class _428
