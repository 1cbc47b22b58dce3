/*
 * Describes the Java byte type as a fixed-width number: one byte wide, precision 3, scale 0, and
 * width 4 when cast to characters. Type checks and arithmetic result types are handed to the
 * shared static methods of _1043, passing this type where they need it. Code generation goes
 * through _850 helpers with the getNullByte and getDataValue method names and the
 * COM.dradevo._7._16 interface. The overloads that take a raw byte or no value build the missing
 * expression and call the full forms.
 */
package COM.dradevo._20;

import COM.dradevo._1._1195;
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
 * Describes the Java byte datatype.
 *
 */
public class _1141
    extends _1195 implements _907
{

    public	static	final	int	FORMAT_NUMBER = 16641;
    public	static	final	String	CLASS_NAME = "COM.dradevo._20._1141";

    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

    ///////////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTORS
	//
	///////////////////////////////////////////////////////////////////////////////

    public _1141() { super(); }
    public _1141(_1057 adapter) { super(adapter); }
    
	///////////////////////////////////////////////////////////////////////////////
	//
	//	BOOK INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////

    public String	interfaceName() { return "COM.dradevo._7._16"; }
    /**
     * These three methods report that the value maps to the Java primitive byte, read through the
     * method named byteValue.
     */
    public String	getCorrespondingPrimitiveTypeName() { return "byte"; }
    public boolean	convertibleToPrimitiveType() {return true;}
    public String	getPrimitiveMethodName() {return "byteValue";}

	public int getMaximumMaximumWidth()
	{
		return 1;
	}

	public int getCastToCharWidth( _55 operand )
	{
		// Four characters are enough for the widest byte value, -128.
		return 4;
	}

	public int getMaximumPrecision()
	{
		// Three digits hold the largest byte magnitudes, 127 and 128.
		return 3;
	}

	public int getMaximumScale()
	{
		return 0;
	}

	public boolean isNumber() { return true; }
	public boolean isString() { return false; }
	public boolean isBinary() { return false; }

	public boolean variablePrecision()
	{
	    return false;
	}

	public boolean variableScale()
	{
	    return false;
	}

	public boolean variableLength()
	{
	    return false;
	}

	public double estimatedMemoryUsage( _716 argument )
	{
		// A fixed 1.0 byte, whatever the argument's width.
		return	1.0d;
	}


	public _55 resolveArithmeticOperation(_708 dtd, _55 leftOperand, 
							_55 rightOperand, String operator)
						throws _324
	{
		// Uses the same rule as the other numeric types. A right operand that is not a _104
		// throws; otherwise the operand of higher precedence decides the result type, with the
		// left operand winning a tie.
		return _1043.resolveArithmeticOperation(dtd, leftOperand, rightOperand, operator);
	}
    
    //
    //	TypeId methods
    //

    /**
     * Return whether this type is comparable to the given type.
     */
    public boolean comparable(_907 otherDtd)  {
        return _1043.comparable(otherDtd);
    }
    
    public boolean convertible(_907 otherDtd) {

        return _1043.convertible(otherDtd);
    }

    public boolean storable(_907 other, _701 cf) {

        // Passes this type first; the shared rule looks only at the other type unless it falls
        // back to the user type check.
        return _1043.storable(this, other, cf);
    }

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
    			acb, ds, value, "getNullByte", "COM.dradevo._7._16"
    		);
    }

    public	_744	generateDataValue
    (
    	_137 acb,
    	String className,
		byte value,
    	boolean forSet,
    	String attachedGeneratedObjectName
    )
    {
    	// Wraps the byte in a byte literal expression before building the value call.
    	return	generateDataValue
    		( acb, className, acb.newByteLiteral( value ), forSet, attachedGeneratedObjectName );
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
    	return	_850._5231
    		(
    			acb, className, value, forSet,
    			attachedGeneratedObjectName, "getDataValue", "COM.dradevo._7._16"
    		);
    }
	///////////////////////////////////////////////////////////////////////////////
	//
	//	FORMATABLE BOOK INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////
    public byte[] getFormatId() { return formatId; }

}
