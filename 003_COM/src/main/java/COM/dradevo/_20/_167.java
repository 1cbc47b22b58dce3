/*
 * Describes the BIT VARYING type as a binary, variable-length type with widths up to
 * Integer.MAX_VALUE and no precision or scale. Concatenation goes to _1025, which keeps it apart
 * from _293, _1144 and _1112 types. It compares with binary and string types and converts to _773,
 * _287 and OTHER types. It stores binary or string types directly and hands the rest to
 * _850.userTypeStorable. Generated code calls the data value factory reached through
 * getDataValueFactory: a _101 value first becomes a getBit call, which is then passed to
 * getVarbitDataValue.
 */
package COM.dradevo._20;

import COM.dradevo._1._1152;
import COM.dradevo._1._287;
import COM.dradevo._1._773;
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
 * Describes the run time datatypes for BIT VARYING.
 *
 */
public class _167
    extends _1152 implements _907
{
    public	static	final	int	FORMAT_NUMBER = 16642;
    public	static	final	String	CLASS_NAME = "COM.dradevo._20._167";

    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

	///////////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTORS
	//
	///////////////////////////////////////////////////////////////////////////////

    public _167() { super(); }
    public _167(_1057 adapter) { super(adapter); }
    
	///////////////////////////////////////////////////////////////////////////////
	//
	//	BOOK INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////

    public _55
		resolveConcat(_708 dtd, _55 leftOperand, 
							_55 rightOperand)
						throws _324
	{
		// Because _167 extends _1152, a left operand of _293, _1144 or _1112 type, such as _111,
		// makes this throw.
		return _1025.resolveConcatOperation(dtd, leftOperand,rightOperand);
	}
    public boolean	comparable(_907 otherDtd) {
        // True for any binary or string type on the other side; a type that is neither is not
        // comparable.
        return otherDtd.isBinary() || otherDtd.isString();
    }
    
    public boolean    convertible(_907 otherDtd) {

        // Convertible to concatenable types, _287 types and user defined types.
		return (otherDtd instanceof _773) || (otherDtd instanceof _287) ||
									(otherDtd.getJDBCTypeId() == Types.OTHER);
	}
    
    public boolean    storable(_907 other, _701 cf) {
		
		int ourJdbcType = other.getJDBCTypeId();
		
		// Only types that are neither binary nor string go to the user type rule; all others are
		// storable.
		if (!other.isBinary() && !other.isString()) {
			return _850.userTypeStorable(this, other, cf);
		}

		// Binary and string types can always be stored.
		return true;
    }

    /**
     * Get the name of the interface that corresponds to this data type.
     *
     * @return the name of the interface
     */
    public String	interfaceName() { return "COM.dradevo._7._596"; }
    public String getCorrespondingPrimitiveTypeName()
    { return getCorrespondingJavaTypeName(); }

    public boolean convertibleToPrimitiveType() {
        return false;
    }

    public String getPrimitiveMethodName() {
    	return null;
    }

	/**
	 * Return the max width for a BIT column.
	 */
	public int getMaximumMaximumWidth()
	{
		// The width counts bits, as estimatedMemoryUsage divides it by 8.
		return Integer.MAX_VALUE;
	}

	/**
	 * Return the max precision for a  BIT column.
	 */
	public int getMaximumPrecision()
	{
		return 0;
	}

	/**
	 * Return the max scale for a  BIT column.
	 */
	public int getMaximumScale()
	{
		return 0;
	}

    public boolean isNumber() { return false; }
    public boolean isString() { return false; }
    public boolean isBinary() { return true; }
 
    @Override
	public boolean variablePrecision() { return false; }
    @Override
	public boolean variableScale() { return false; }
    @Override
	public boolean variableLength() { return true; }

	/**
	 * Return the max memory usage for a BIT column.
	 */
	@Override
	public double	estimatedMemoryUsage( _716 argument )
	{
		// bits converted to bytes, plus half a byte
		double	overhead = ((float) argument.getMaximumWidth()) / 8.0;
		// For example, a width of 20 bits gives 20 / 8 = 2.5, and adding 0.5 makes 3.0.
		return overhead + 0.5;
	}

    ///////////////////////////////////////////////////////////////////////////////
	//
	//	FORMATABLE BOOK INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////
    public byte[] getFormatId() { return formatId; }

	public	_744 generateNull( _137 acb, String className, _2342 ds )
	{
		// Delegates with a null value expression.
		return	generateNull( acb, className, ds, null );
	}
    public	_744 generateNull( _137 acb, String className, _2342 ds,
									 _744 value )
    {
		return	_850._6286
			(
				acb, ds, value, "getNullVarbit", "COM.dradevo._7._596"
			);
    }

    public _744 generateDataValue
	(
		_137 acb,
		String className,
		_101 value,
		boolean forSet,
		String attachedGeneratedObjectName
    )
    {
		// The bit string is rebuilt in generated code from its toString text and its length,
		// through the factory's getBit method.
		_744 newBitString = acb.newInterfaceMethodCall
			(
				acb.newMethodCall
				(
					acb.thisExpression(),
					className,
					"getDataValueFactory",
					"COM.dradevo._7._46"
				),
				"COM.dradevo._7._46",
				"getBit",
			   "COM.dradevo._24._101",
				_330.exprArray
				(
					acb.newStringLiteral( value.toString() ),
					acb.newIntegerLiteral( value.getLength() )
				)
			);
		// The getBit expression becomes the input of the general overload, so both paths end in
		// getVarbitDataValue.
		return	generateDataValue
			( acb, className, newBitString, forSet, attachedGeneratedObjectName );
    }
    public	_744	generateDataValue
    (
    	_137 acb,
    	String className,
    	_744 value,
    	boolean forSet,
    	String attachedGeneratedObjectName
    )
    {
		// Calls getVarbitDataValue with the input value as the first argument and the attached
		// generated field, read from this, as the second.
		return	acb.newInterfaceMethodCall
    		(
    			acb.newMethodCall
    			(
    				acb.thisExpression(),
    				className,
				    "getDataValueFactory",
    				"COM.dradevo._7._46"
    			),
    			"COM.dradevo._7._46",
    			"getVarbitDataValue",
    			"COM.dradevo._7._596",
    			_330.exprArray
    			(
    				value,		// input value
    				acb.newFieldAccess( acb.thisExpression(), null, attachedGeneratedObjectName, "COM.dradevo._7._596" )
    			)
    		);
	}
}
