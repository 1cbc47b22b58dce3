package COM.dradevo._20;

import COM.dradevo._1._1028;
import COM.dradevo._10._904;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._27._2342;
import COM.dradevo._33._1057;
import COM.dradevo._33._385;
import COM.dradevo._48._330;
import COM.dradevo._53._716;
import COM.dradevo._53._907;
import COM.dradevo._65._709;
import COM.dradevo._7._55;
import COM.dradevo._89._701;
import java.sql.Types;

/**
 * Describes operations on user defined and date/time object types.
 *
 */
public class _203 extends _1028 implements _907 {

	/////////////////////////////////////////////////////////////////////////////
	//
	//	CONSTANTS
	//
	/////////////////////////////////////////////////////////////////////////////
	
	public	static	final	int	FORMAT_NUMBER = 16649;
	public	static	final	String	CLASS_NAME = "COM.dradevo._20._203";

	private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

	/////////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTORS
	//
	/////////////////////////////////////////////////////////////////////////////

	/** Zero-argument constructor. */
	public	_203() { super(); }

	public	_203( _1057 descriptor ) { super( descriptor ); }
    
	/////////////////////////////////////////////////////////////////////////////
	//
	//	TYPE BEHAVIOR
	//
	/////////////////////////////////////////////////////////////////////////////

	public	boolean	comparable( _907 other )
	{
		int otherJdbcTypeId = other.getJDBCTypeId();
		int ourJdbcTypeId = getJDBCTypeId();

		// user defined types are not comparable
		if ( ourJdbcTypeId == Types.OTHER ) { return false; }
		// Types.OTHER is never comparable, not even with itself. Other types need the same JDBC
		// id, or a string type on the other side.
		return	ourJdbcTypeId == otherJdbcTypeId || other.isString();
	}

	public	boolean	convertible( _907 other )
    {
        // Targets of _111, _64 and _571 are convertible whatever this type's JDBC id is.
        if ((other instanceof _111) || (other instanceof _64) || (other instanceof _571))
        {
            return true;
        }
        
        int ourJdbcTypeId = getJDBCTypeId();
        int otherJdbcTypeId = other.getJDBCTypeId();

        // Types.OTHER converts to anything. Besides its own type, DATE and TIME convert only to
        // TIMESTAMP, and TIMESTAMP only to DATE and TIME. DATE and TIME never convert to each
        // other.
        if ( ourJdbcTypeId == Types.OTHER ) { return true; }
        else if ( otherJdbcTypeId == ourJdbcTypeId ) { return true; }
        else if ( ourJdbcTypeId == Types.DATE || ourJdbcTypeId == Types.TIME  )
        { return otherJdbcTypeId == Types.TIMESTAMP; }
        else if ( ourJdbcTypeId == Types.TIMESTAMP )
        { return (otherJdbcTypeId == Types.DATE) || (otherJdbcTypeId == Types.TIME); }

        else { return false; }
    }

	public	boolean	storable( _907 other, _701 cf )
	{
        int	ourJdbcType = getJDBCTypeId();
        
        // DATE, TIME and TIMESTAMP accept their own type and CHAR, VARCHAR or LONGVARCHAR. No case
        // in this switch returns false.
        switch (ourJdbcType) {
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            {
                int otherJDBCTypeId = other.getJDBCTypeId();
                if (ourJdbcType == otherJDBCTypeId ||
                         (otherJDBCTypeId == Types.CHAR ||
                          otherJDBCTypeId == Types.LONGVARCHAR ||
                          otherJDBCTypeId == Types.VARCHAR))
                    return true;
                // Leaving the switch falls through to the class assignability check, which needs a
                // LanguageConnectionContext in cf.
                break;
            }
        default:
            break;
        }
        // otherwise decide by Java class assignability
        return ((_709)cf.getContext( "LanguageConnectionContext" )).
                getLanguageConnectionFactory().getClassFactory().getClassInspector()
                .assignableTo( other.getCorrespondingJavaTypeName(),
                    getCorrespondingJavaTypeName());
	}

    /**
     * Get the name of the interface that corresponds to this data type.
     *
     * For DATE, TIME and TIMESTAMP the interface is COM.dradevo._7._1185.
     * For all other types, there is only one interface used -
     * COM.dradevo._7._983.
     *
     * @return the name of the appropriate interface
     */
    public String	interfaceName()
	{
        // Date/time types share one interface, and every other type uses a second one. The null
        // and data value calls below depend on this choice.
        switch (getJDBCTypeId()) {
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            return "COM.dradevo._7._1185";
		default:
            return "COM.dradevo._7._983";
        }
	}
                         
    public String  getCorrespondingPrimitiveTypeName()
	{
        return getCorrespondingJavaTypeName();
	}

    public boolean convertibleToPrimitiveType()
	{
        return false;
    }
    public String  getPrimitiveMethodName()
	{
        return null;
    }
    
	/**
	 * Get the maximum width of this java data type; this type has none.
	 */

	public int getMaximumMaximumWidth() { return -1; }

    public int getCastToCharWidth( _55 operand ) {
        int width = 0;
        
		// Switches on the JDBC id of baseTypeId, not on getJDBCTypeId of this object.
		switch ( ((_385 ) baseTypeId).getJDBCTypeId() ) {
		case Types.DATE:
			// The length of yyyy-mm-dd.
			width = 10;
			break;

		case Types.TIME:
			// The length of hh:mm:ss.
			width = 8;
			break;

		case Types.TIMESTAMP:
			// yyyy-mm-dd hh:mm:ss plus a point and six fraction digits: 10 + 1 + 8 + 1 + 6 = 26.
			width = 26;
			break;
		default:
            // Types other than date/time get -1, because getMaximumMaximumWidth reports no width.
            width = getMaximumMaximumWidth();
            break;
		}
        return width;
    }
    
	/** Return the precision to be used as the maximum precision for this
	 * type  if variablePrecision() returns TRUE; otherwise, unused.
	 */
	public int getMaximumPrecision()
	{
		return 0;
	}

	/** Return the scale to be used as the maximum scale for this
	 * type  if variableScale() returns TRUE; otherwise, unused.
	 */
	public int getMaximumScale()
	{
		return 0;
	}
	
	public boolean isNumber() { return false; }
	
    public boolean isString() { return false; }
    
    public boolean isBinary() { return false; }

	public boolean variablePrecision() { return false; }
    
	public boolean variableScale() { return false; }
    
	public boolean variableLength() { return false; }
    public double estimatedMemoryUsage(_716 dtd)
	{
        switch ( ((_385 ) baseTypeId).getJDBCTypeId() ) {
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            // A fixed estimate for date/time values; all other types get 256.0.
            return 12.0d;
        default :
            //
            // We have no idea, so just guess something relatively big.
            //
            return 256.0d;
        }
	}
    
	/////////////////////////////////////////////////////////////////////////////
	//
	//	VERSION BEHAVIOR
	//
	/////////////////////////////////////////////////////////////////////////////

	/** Does this have the same version (class) as the input? */
	public boolean sameVersion( _907 other )
	{ return (other instanceof _203); }
	
	public	_744	generateNull
	(
		_137 acb,
		String 	className,
		_2342 ds
    )
    {
		return	generateNull( acb, className, ds, null );
    }

	public	_744	generateNull
	(
		_137 acb,
		String 	className,
		_2342 ds,
		_744 value
    )
    {
        // ds must be a _330 for this cast to succeed.
        _744	dataValueFactory = ( (_330) ds ).getDataValueFactory(acb);

		_744 nullExpr;
		// With no value, a typed null literal is used. Otherwise the value is cast to the
		// interface type.
		if ( value == null )
        { nullExpr = acb.newNullLiteral( interfaceName() ); }
        else
        { nullExpr = acb.newCastExpression( interfaceName(), value ); }

		_744[] arguments;

		
		// For Types.OTHER, the Java type name follows the null expression as a second argument.
		if (getJDBCTypeId() == Types.OTHER)
		{
		   arguments = _330.exprArray
			(
				nullExpr,
				acb.newStringLiteral( getCorrespondingJavaTypeName() )
			);
		}
		else 
		{
			arguments = _330.exprArray(
			    nullExpr);
		}

		return acb.newInterfaceMethodCall
		(
			dataValueFactory,
			"COM.dradevo._7._46",
			nullMethodName(),
			interfaceName(),
			arguments
		);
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

        _744	dataValueFactory = acb.newMethodCall
			(
				acb.thisExpression(),
				className,
				"getDataValueFactory",
				"COM.dradevo._7._46"
			);

		_744	attachedObjectField = acb.newFieldAccess
			( acb.thisExpression(), null, attachedGeneratedObjectName, interfaceName() );

		_744[]	arguments;

		
		// For Types.OTHER, the value is cast to Object and the Java type name goes between the
		// value and the attached field.
		if (getJDBCTypeId() == Types.OTHER)
		{
		   arguments = _330.exprArray
			(
				acb.newCastExpression( "java.lang.Object", value ),
				acb.newStringLiteral( getCorrespondingJavaTypeName() ),
				attachedObjectField
			);
			
		}
		else 
		{
			arguments = _330.exprArray(
			    value,
				attachedObjectField);
		}
		
		_744	methodCall = acb.newInterfaceMethodCall
			(
				dataValueFactory,
				"COM.dradevo._7._46",
				"getDataValue",
				interfaceName(),
				arguments
			);

		// The factory result is stored back into the attached field, and this assignment
		// expression is what is returned.
		return	acb.newAssignment
			( acb.newFieldTarget( acb.thisExpression(), null, attachedGeneratedObjectName, interfaceName() ), methodCall );
	}

    /**
     * This method returns the specific null method name for a given
     * JDBC type: getNullDate, getNullTime or getNullTimestamp for the
     * date/time types, and the generic getNullObject for all others.
     */
	private String	nullMethodName()
	{
        switch (getJDBCTypeId() ) {
        case Types.DATE:
            return "getNullDate";
        case Types.TIME:
            return "getNullTime";
        case Types.TIMESTAMP:
            return "getNullTimestamp";
        default:
            return "getNullObject";
        }
	}
    
	///////////////////////////////////////////////////////////////////////////////
	//
	//	FORMATABLE BOOK INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////
    public byte[] getFormatId() { return formatId; }
    
}
