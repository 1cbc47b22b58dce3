/*
 * Describes the Java float type: four bytes wide, precision 23, scale 0, width 25 when cast to
 * characters, and a fixed memory estimate of 4.0. Comparisons, conversions, storage checks and
 * arithmetic result types all go to the static methods of _1043. Apart from its sizes and
 * primitive names, it therefore behaves like _1141. Generated code uses getNullFloat and
 * getDataValue on the COM.dradevo._7._16 interface through _850 helpers.
 */
package COM.dradevo._20;

import COM.dradevo._1._62;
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
 * Describes the Java float datatype.
 *
 */
public class _117
    extends _62 implements _907
{
    public	static	final	int	FORMAT_NUMBER = 16631;
    public	static	final	String	CLASS_NAME = "COM.dradevo._20._117";

    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

	//
	//	Type description methods
	//
    public String	interfaceName() { return "COM.dradevo._7._16"; }
    /**
     * Reports the primitive float type, read through the method named floatValue.
     */
    public String	getCorrespondingPrimitiveTypeName() { return "float"; }
    public boolean	convertibleToPrimitiveType() {return true;}
    public String	getPrimitiveMethodName() {return "floatValue";}

    //
    // constructors
    //

    public	_117()   {super();}

    public	_117(_1057 adapter)   {super(adapter);}

    /**
     * These sizes are fixed constants, and the variablePrecision, variableScale and variableLength
     * methods below all return false.
     */
    public	int	getMaximumPrecision()       {return 23;}
    public	int	getMaximumScale()           { return 0; }
    public	int	getMaximumMaximumWidth()    { return 4; }
    public  int getCastToCharWidth( _55 operand ) { return 25; }

    public boolean isNumber() { return true; }
    public boolean isString() { return false; }
    public boolean isBinary() { return false; }
    public boolean variablePrecision() { return false; }
    public boolean variableScale() { return false; }
    public boolean variableLength() { return false; }

    /**
     * Four bytes whatever the argument, matching getMaximumMaximumWidth.
     */
    public  double  estimatedMemoryUsage( _716 argument ) { return 4.0; }

	public _55 resolveArithmeticOperation(_708 dtd, _55 leftOperand, 
							_55 rightOperand, String operator)
						throws _324
	{
		// A right operand that is not a _104 throws. Otherwise the operand of higher precedence
		// sets the result type, with the left operand winning a tie.
		return _1043.resolveArithmeticOperation(dtd, leftOperand, rightOperand, operator);
	}

    public boolean comparable(_907 otherDtd) {
        
        return _1043.comparable(otherDtd);
    }
    
    public boolean convertible(_907 otherDtd)  {

        return _1043.convertible(otherDtd);
    }

    public boolean storable(_907 other, _701 cf) {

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
    			acb, ds, value, "getNullFloat", "COM.dradevo._7._16"
    		);
    }

    public	_744	generateDataValue
    (
    	_137 acb,
    	String className,
		float value,
    	boolean forSet,
    	String attachedGeneratedObjectName
    )
    {
    	// Wraps the float in a float literal expression for the full overload.
    	return	generateDataValue
    		( acb, className, acb.newFloatLiteral( value ), forSet, attachedGeneratedObjectName );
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
