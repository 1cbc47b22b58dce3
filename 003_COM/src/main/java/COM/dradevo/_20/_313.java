package COM.dradevo._20;

import COM.dradevo._1._40;
import COM.dradevo._10._904;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._27._2342;
import COM.dradevo._33._1057;
import COM.dradevo._48._330;
import COM.dradevo._53._716;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._89._701;

/**
 *
 ****************************************
 * The _313 describes a type whose values are handled through
 * the _597 interface. It is neither a number, a string nor a binary
 * string, and is not comparable or convertible to other types.
 */
public class _313
    extends _40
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
	public	static	final	int	FORMAT_NUMBER = 16632;
	
    /**
     * _204 registers this string with FORMAT_NUMBER, so it must stay equal to this class's fully
     * qualified name.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._20._313";

    // format id
    private static  final   byte[]      FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );


    /////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTORS
    //
    /////////////////////////////////////////////////////////////////

	/**
	 * No-arg constructor.
     *
     */
	public _313() { super(); }
    
	/**
	 * The Java object is handed unchanged to _40.
	 */
	public _313( _1057 javaObject)
    { super( javaObject ); }

    /////////////////////////////////////////////////////////////////
    //
    //	BEHAVIOR
    //
    /////////////////////////////////////////////////////////////////

    /**
     *
     * Get the name of the correponding primitive type. There is none
     * for this type, so null is returned.
     *
     */
    public String getCorrespondingPrimitiveTypeName() { return null; }

    /**
     *
     * Return true if this type can be converted to the type of a Java primitive.
     *
     */
    public boolean convertibleToPrimitiveType() { return false; }

    /**
     *
     * Get the name of the Java primitive method which converts this type to
     * primitives. Returns null for this type since we can't convert Objects to primitives
     *
     */
    public String getPrimitiveMethodName() { return null; }

    /**
     *
     * Return the maximum precision of this type or zero if the notion of
     * precision does not apply.
     *
     */
    public int  getMaximumPrecision() { return 0; }

    /**
     *
     * Return the maximum scale of this type or zero if the notion
     * of scale does not apply.
     *
     */
    public int  getMaximumScale() { return 0; }

    /**
     *
     *	Get the maximum maximum width of this data type (for all platforms
     * and JVMs).
     *
     */
    public int getMaximumMaximumWidth() { return 0; }

    /**
     *
     * Return the number of chars you need in order to cast a column of this
     * type to char. The return value is meaningless for char and varchar.
     *
     *	@param	dts	the data type services of the column
     *
     */
    public int getCastToCharWidth( _55 dts) { return getMaximumMaximumWidth(); }

    /**
     *
     * Return true if this is a number type.
     *
     */
    public boolean  isNumber() { return false; }

    /**
     *
     * Return true if this is a string type.
     *
     */
    public boolean  isString() { return false; }

    /**
     *
     * Return true if this is a binary string type.
     *
     */
    public boolean  isBinary() { return false; }

    ////////////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    ////////////////////////////////////////////////////

    /**
     *
     * Tell whether this type can have a variable maximum precision.
     *
     */
    public boolean variablePrecision() { return false; }

    /**
     *
     * Tell whether this type can have a variable scale.
     *
     */
    public boolean variableScale() { return false; }

    /**
     *
     * Tell whether this type is variable length.
     *
     */
    public boolean variableLength() { return false; }

    /**
     * Return an estimate of the memory used by a value of this type.
     *
     * @param colInfo the column information
     * @return estimated memory usage in bytes
     */
    public  double  estimatedMemoryUsage( _716 colInfo)
    { return 12.0; }

    /**
     * Return true if I can be converted to the other type.
     *
     * @param otherType	A _907 describing the other type
     * @return	always false
     *
     */
    public	boolean	convertible( _907 otherType) { return false; }

    /**
     *
     * Tell whether this type can be compared to the given type.
     *
     * @param otherType	A _907 describing the other type
     *
     * @return always false
     */
    public boolean comparable( _907 otherType) { return false; }

	/**
	 * Is a value of this type storable in a column of the other type
	 *
	 * @param otherType the type of the other column
	 * @param cf the factory passed on by the caller
	 *
	 * @return true if the other type is a _40, else false.
	 */
	public boolean storable( _907 otherType, _701 cf)
    { return (otherType instanceof _40); }

    /**
     *
     *	Return the name of the interface to use when setting a parameter
     * of this type when using a CallableStatement or PreparedStatement.
     */
    public String interfaceName() { return "COM.dradevo._7._597"; }

    // code generation

	/**
	 * Return a _744 that when generated yields a null
	 * _597 value.
	 *
	 * @param mb The method the expression will go into
	 * @param receiver Used to determine the type of the result.
	 */
	public _744 generateNull( _137 mb,
								   String          sqlTypeDescName,
								   _2342 receiver)
	{

		// This is the three-argument form. It delegates with a null element type.
		return generateNull( mb, sqlTypeDescName, receiver, null);
	}

	/**
	 * The element type is passed through untouched to _850._6286, together with the name of the
	 * factory method that builds the null value.
	 */
	public _744 generateNull( _137 mb,
								   String          sqlTypeDescName,
								   _2342 receiver,
								   _744 elementType)
	{
		// The method name and the interface name are plain strings, so the compiler checks neither
		// of them. A rename on the factory side must be repeated here by hand.
		return _850._6286( mb, receiver, elementType, "getNullRef", "COM.dradevo._7._597");
	}

	/**
	 * Return an _744 that has the
	 * type represented by this class, built from the given value
	 * through the data value factory.
     *
	 * @param mb	The read/write method builder to place the code into.
	 * @param sqlTypeDescName	name passed on to the data value factory call.
	 * @param variableName _744 that has the
	 * value of the variable.
	 * @param isNullable	whether the value may be null.
	 * @param fieldName	name of the field holding the value to reuse.
	 *
     */
	public _744 generateDataValue( _137 mb,
                                        String          sqlTypeDescName,
                                        _744 variableName,
                                        boolean isNullable,
                                        String fieldName)
	{
        // The generated code first obtains the data value factory. sqlTypeDescName is passed as
        // given to the call built on this.
        _744    rdvfNode = mb.newMethodCall
            ( mb.thisExpression(), sqlTypeDescName,
              "getDataValueFactory", "COM.dradevo._7._46" );
        // getDataValue receives two arguments: the value, and the current content of the field
        // named fieldName, read from this as a _597. isNullable does not change the generated code
        // here, unlike the types that go through _850._5231.
        _744    dvgNode = mb.newInterfaceMethodCall
            (
             rdvfNode,
             "COM.dradevo._7._46",
             "getDataValue",
             "COM.dradevo._7._597",
             _330.exprArray
             (
              variableName,
              mb.newFieldAccess
               (
                mb.thisExpression(),
                null,
                fieldName,
                "COM.dradevo._7._597"
                 )
              )
             );
        
        // Only the expression tree is returned. Nothing runs until the caller places it in the
        // method being built.
        return dvgNode;
    }

    /**
     * Return my format identifier.
     **/
	public	byte[] getFormatId() { return FORMAT_ID; }
    

} // end of _313
