package COM.dradevo._20;

import COM.dradevo._1._287;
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
import COM.dradevo._99._634;

import java.sql.Types;

/**
 *
 ****************************************
 * The _446 represents a built-in SQL BOOLEAN
 * column to the compiler.
 */
public class _446
    extends _287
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
	public	static	final	int	FORMAT_NUMBER = 16644;
	
    /**
     * _204 registers this string with FORMAT_NUMBER, so it must stay equal to this class's fully
     * qualified name.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._20._446";

    // format id
    private static  final   byte[]      FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

    /////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTORS
    //
    /////////////////////////////////////////////////////////////////

	/**
	 * Public niladic constructor.
	 *
	 */
    public _446() { super(); }

	/**
	 * The Java object is handed unchanged to _287.
	 */
	public _446(_1057 javaObject)
    { super( javaObject ); }
    
	/////////////////////////////////////////////////////////////////
	//
	//	BEHAVIOR
	//
	/////////////////////////////////////////////////////////////////

    /**
     *	Check for type compatibility.
     *
     * @param otherType	A _907 describing the other type
     *
     * @return	true if this DTS and the otherType are type compatible.
     */
    public boolean  comparable( _907 otherType)
    {
        // Sameness is judged by SQL type name, so any type that reports the same name counts. Any
        // string or number type is also comparable.
        return ( otherType.getSQLTypeName().equals( getSQLTypeName() ) ||
                 otherType.isString() ||
                 otherType.isNumber() );
    }

    /**
     *
     * Tell whether this type can be converted to the given type.
     *
     * @see _907#convertible
     *
     */

	public	boolean	convertible( _907 otherType)
	{
        // Only the JDBC ids TIME, TIMESTAMP and DATE are refused.
        int otherJDBCId = otherType.getJDBCTypeId();
        if( otherJDBCId == Types.TIME ||
            otherJDBCId == Types.TIMESTAMP ||
            otherJDBCId == Types.DATE)
            return false;
        // Every other id is accepted, including ids this code does not list.
        return true;
    }

	/**
	 * Is this type storable in a column of the other type
	 *
	 * @see _907
	 */
	public boolean storable( _907 otherType, _701 cf)
    {
        // The target name must equal "BOOLEAN" exactly, because String.equals is case-sensitive.
        // String and number targets are also accepted. Anything else goes to
        // _850.userTypeStorable.
        if (otherType.getSQLTypeName().equals( "BOOLEAN" ) ||
            otherType.isString() ||
            otherType.isNumber())
        { return true; }
        else { return( _850.userTypeStorable( this, otherType, cf ) ); }
    }

    /**
     *
     *	Return the name of the interface to use when setting a parameter
     * of this type when using a CallableStatement or PreparedStatement.
     */
    public String interfaceName()
    {
        // Parameters of this type are set through _1069.
        return "COM.dradevo._7._1069";
    }

    /**
     * Return the name of the corresponding primitive Java type. For this
     * class, the name of the primitive type is returned ("boolean").
     *
     */
    public String getCorrespondingPrimitiveTypeName()
    { return "boolean"; }
    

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
    public String getPrimitiveMethodName()
    { return "booleanValue"; }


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
     * Return true if this is a number type. BOOLEAN is not.
     *
     */
    public boolean  isNumber()  { return false; }

    /**
     *
     * Return true if this is a string type. BOOLEAN is not.
     *
     */
    public boolean  isString()  { return false; }

    /**
     *
     * Return true if this is a binary string type. BOOLEAN is not.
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
     * Tell whether this type (bit, char, etc.) can have a variable maximum precision.
     * BOOLEAN can't.
     *
     */
    public boolean variablePrecision()      { return false; }

    /**
     *
     * Tell whether this type (bit, char, etc.) can have a variable scale.
     * BOOLEAN can't.
     *
     */
    public boolean variableScale()	{ return false; }

    /**
     *
     * Tell whether this type (bit, char, etc.) is variable length.
     * BOOLEAN is not variable length.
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
    { return 4; }



    /**
     *
     * Return the maximum maximum width of this data type (for all platforms
     * and JVMs).
     *
     */
    public int getMaximumMaximumWidth() { return 1; }

    /**
     *
     * Return the number of chars you need in order to cast a column of this
     * type to char. The return value is meaningless for char and varchar --
     * only works for data types like decimal, date, int.
     *
     */
    public int getCastToCharWidth( _55 dts)
    {
        // 5 characters hold "false", the longer of the two boolean words.
        return 5;
    }


    /**
     *
     * This method is called to get the resulting value when resolving
     * the AND operation.
     *
     * @return	The result type for this combination.
     *
     * @exception _324		Thrown if an operand is not boolean
     */
    public _55 resolveAND( _708 cf,
                                               _55 leftType,
                                               _55 rightType)
        throws _324
    {
        // AND and OR follow one shared rule in resolveBooleanOperation.
        return resolveBooleanOperation( cf, leftType, rightType );
    }

    /**
     * This method is called to get the resulting value when resolving
     * the OR operation.
     *
     * @return	The result type for this combination.
     *
     * @exception _324		Thrown if an operand is not boolean
     */
    public _55 resolveOR( _708 cf,
                                              _55 leftType,
                                              _55 rightType)
        throws _324
    {
        // OR uses the same shared rule as AND.
        return resolveBooleanOperation( cf, leftType, rightType );
    }

    /** Helper for resolveAND() and resolveOR() */
    private _55 resolveBooleanOperation
        (
         _708 cf,
         _55 leftType,
         _55 rightType
         )
        throws _324
    {
        // Both operands must have a _287 type id. Otherwise the error is thrown before any result
        // type is built.
        if( !(leftType.getTypeId() instanceof _287) ||
            !(rightType.getTypeId() instanceof _287) )
            throw _634.binaryLogicalNonBoolean();

        // The result is nullable if either operand is, and its width comes from the left operand
        // only. The cast assumes the left type id also implements _907.
        return cf.getDataTypeServices( (_907) leftType.getTypeId(),
                                                 leftType.isNullable() ||
                                                 rightType.isNullable(),
                                                 leftType.getMaximumWidth() );
    }

    // code generation

	/**
	 * Return a _744 that when generated yields a null
	 * _1069 value.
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
		// The null value is built by getNullBoolean and typed as _1069.
		return _850._6286( mb, receiver, elementType, "getNullBoolean", "COM.dradevo._7._1069");
	}

	/**
	 * Return an _744 that has the
	 * type represented by this class, built from the given value.
     *
	 * @param mb	The read/write method builder to place the code into.
	 * @param sqlTypeDescName	name passed on to the data value factory call.
	 * @param variableName	the boolean value.
	 * @param isNullable	whether the value may be null.
	 * @param fieldName	name of the field holding the value to reuse.
	 *
     */
	public _744 generateDataValue
        (
         _137 mb,
         String          sqlTypeDescName,
         boolean variableName,
         boolean isNullable,
         String fieldName
         )
	{
        // The boolean is emitted as a literal and then follows the expression path below.
        return generateDataValue
            (
             mb,
             sqlTypeDescName,
             mb.newBooleanLiteral( variableName ),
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
			        "getDataValue", "COM.dradevo._7._1069"
             );
    }

    /**
     * Return my format identifier.
     **/
	public	byte[] getFormatId() { return FORMAT_ID; }
    
} // End class _446
