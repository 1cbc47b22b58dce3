/*
 * Describes a variable-length string type built on _293: it reports itself as a string, allows
 * widths up to Integer.MAX_VALUE and has no precision or scale. Concatenation is handed to _1025.
 * The storable check sends only non-BOOLEAN types of JDBC type OTHER to _850.userTypeStorable. The
 * shorter code generation overloads fill in a null value or a string literal and call the full
 * ones. Those pass the getCharDataValue or getNullChar method names and this type's interface name
 * to _850 helpers.
 */
package COM.dradevo._20;

import COM.dradevo._1._293;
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
import java.sql.Types;

public class _111
    extends _293
    implements _907
{
	
    public	static	final	int	FORMAT_NUMBER = 16628;
    public	static	final	String	CLASS_NAME = "COM.dradevo._20._111";

    /**
     * Built once from FORMAT_NUMBER when the class loads, and shared by every instance through
     * getFormatId.
     */
    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

	///////////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTORS
	//
	///////////////////////////////////////////////////////////////////////////////

    public _111() { super(); }
    public _111(_1057 adapter) { super(adapter); }
    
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
        return _1025.resolveConcatOperation(
            dtd, leftOperand,rightOperand);
    }
    
    public boolean comparable(_907 otherDtd) {
        
        // The other type alone decides this: only built-in types are comparable.
        return otherDtd.systemBuiltIn();
    }
    
    public boolean convertible(_907 otherDtd) {

        // Every other type counts as convertible, with no check.
        return true;
    }

    public boolean storable(_907 other, _701 cf) {

        // Despite its name, this holds the other type's JDBC id, not this type's.
        int ourJdbcType = other.getJDBCTypeId();

        // A type named BOOLEAN is storable even when its JDBC id is OTHER. Only non-BOOLEAN OTHER
        // types go to the user type rule, and all others are storable.
        if (!other.getSQLTypeName().equals("BOOLEAN")) {
            if (ourJdbcType == Types.OTHER)
                return _850.userTypeStorable(this, other, cf);
        }
        // Every other type can be stored.
        return true;
    }

    public String getCorrespondingPrimitiveTypeName() {
        return getCorrespondingJavaTypeName();
    }

    public boolean convertibleToPrimitiveType() {
        return false;
    }

    public String getPrimitiveMethodName() {
        return null;
    }

	/**
	 * Return the max width for a character column.
	 */
	public int getMaximumMaximumWidth()
	{
		return Integer.MAX_VALUE;
	}

	/**
	 * Return the max precision for a character column.
	 */
	public int getMaximumPrecision()
	{
		return 0;
	}

	/**
	 * Return the max scale for a character column.
	 */
	public int getMaximumScale()
	{
		return 0;
	}

    public boolean isNumber() { return false; }

    public boolean isString() { return true; }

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
	    return true;
	}

	/**
	 * Return the width of a cast to char: the operand's maximum width.
	 */
	public int getCastToCharWidth(_55 operand)
	{
		// The width follows the operand, so an operand of width 40 casts to 40 characters.
		return operand.getMaximumWidth();
	}

	/**
	 * For example, a maximum width of 100 characters gives an estimate of 200.0 bytes.
	 */
	public double estimatedMemoryUsage( _716 argument )
	{
	    // average length in bytes is the number of characters *2
		return 2 * ((double) argument.getMaximumWidth());
	}

	public _744 generateNull(_137 acb,
									   String className,
									   _2342	ds )
	{
		// Delegates to the four-argument form with a null value expression.
		return generateNull( acb, className, ds, null );
	}

	public _744 generateDataValue(_137 acb,
											String className, String value,
											boolean forSet, String attachedGeneratedObjectName )
	{
		// Turns the Java string into a string literal expression so that the overload below can
		// build the value call.
		return generateDataValue( acb, className, acb.newStringLiteral( value ), forSet, attachedGeneratedObjectName );
	}

	public _744 generateDataValue(_137 acb,
											String className, _744 value,
											boolean forSet, String attachedGeneratedObjectName )
	{
		return	_850._5231(
			acb, className, value, forSet,
			attachedGeneratedObjectName, "getCharDataValue", "COM.dradevo._7._1099"
			);
	}

	public _744 generateNull(_137 acb,
									   String className,
									   _2342	ds, _744 value )
	{
		return	_850._6286
			(
				acb, ds, value, "getNullChar", "COM.dradevo._7._1099"
			);
	}

	///////////////////////////////////////////////////////////////////////////////
	//
	//	FORMATABLE BOOK INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////
    public byte[] getFormatId() { return formatId; }
    
	///////////////////////////////////////////////////////////////////////////
	//
	//	MISC
	//
	///////////////////////////////////////////////////////////////////////////

    /**
	 * Get the name of the interface that corresponds to this data type.
     *
     * @return the name of the interface
	 */
	public String interfaceName()
	{ return "COM.dradevo._7._1099"; }

}
