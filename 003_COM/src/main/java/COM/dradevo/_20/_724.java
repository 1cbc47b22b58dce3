/*
 * Describes types whose behaviour depends on the JDBC id of baseTypeId. DATE, TIME and TIMESTAMP
 * get their own interface, widths, conversions and factory methods. Every other id, Types.OTHER
 * included, is treated as a Java object type. The comparable, convertible and storable methods
 * first test this JDBC id, and storable may then ask the class inspector whether one Java class
 * can be assigned to the other. Unlike the other descriptors, the code generators build factory
 * calls directly on the expression builder. They pick the method name from the JDBC id through
 * interfaceName and nullMethodName, and add a class-name argument for Types.OTHER.
 */
package COM.dradevo._20;

import java.sql.Types;

import COM.dradevo._1._1027;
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

public class _724 extends _1027
	implements _907
{
	public static final int FORMAT_NUMBER = 16635;

	public static final String CLASS_NAME = "COM.dradevo._20._724";

	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    public _724(){ super(); }
    
	public _724(_1057 o)
	{
		super(o);
	}

	/**
		Objects of JDBC type OTHER are never comparable; other types
		compare with the same JDBC type or with strings.
	*/
	public boolean comparable(_907 otherDVD) {
		// Example: a DATE compared with a VARCHAR. The ids differ, but the VARCHAR descriptor
		// reports isString as true, so the result is true. A Types.OTHER object always returns
		// false, before either test is made.
		int otherJDBCTypeId = otherDVD.getJDBCTypeId();
		int thisJDBCTypeId = getJDBCTypeId();
		
		if (thisJDBCTypeId ==  Types.OTHER) return false;

		return	( thisJDBCTypeId == otherJDBCTypeId) ||
  	        	((_907) otherDVD).isString(); 
	}

	/**
		Convertible to character types, to the same JDBC type, and between
		date/time and timestamp; objects of JDBC type OTHER convert to anything.
	*/

	public boolean convertible(_907 otherDVD) {
		//SQLObject can be converted to character types
		if ((otherDVD instanceof _111) || 
			(otherDVD instanceof _64) || 
			(otherDVD instanceof _571)) return true;

		int otherJDBCTypeId = otherDVD.getJDBCTypeId();
		int thisJDBCTypeId = getJDBCTypeId();
		
		// A Types.OTHER object converts to any type; a matching JDBC id is accepted next, and only
		// then does the date and time switch run.
		if (thisJDBCTypeId ==  Types.OTHER) return true;
		if (thisJDBCTypeId == otherJDBCTypeId) return true;

		// Example: TIME converts to TIMESTAMP but not to DATE, TIMESTAMP converts to DATE or TIME,
		// and any other id with a different target returns false.
		switch (thisJDBCTypeId) 
		{
			case Types.DATE:
			case Types.TIME:
				return (otherJDBCTypeId == Types.TIMESTAMP);
			case Types.TIMESTAMP:
				return ((otherJDBCTypeId == Types.DATE) || (otherJDBCTypeId == Types.TIME)) ? true: false;
			default :
				return false;
		}
	}
	
    public boolean storable(_907 otherDVD, _701 classFactory)
	{
        // For date and time ids, a matching id or a CHAR, VARCHAR or LONGVARCHAR source returns
        // true. Any other source falls through into the default case and then goes to the class
        // check below, as every non-date id does.
        switch ( getJDBCTypeId() )
        {
            case Types.DATE:        
            case Types.TIME:
            case Types.TIMESTAMP:
                int otherJDBCTypeId = otherDVD.getJDBCTypeId();
                if (getJDBCTypeId() == otherJDBCTypeId) { return true; }
                if (otherJDBCTypeId == Types.CHAR) { return true; }
                if (otherJDBCTypeId == Types.VARCHAR) { return true; }
                if (otherJDBCTypeId == Types.LONGVARCHAR) { return true; }
            default:
                break;
        }

		// The class factory argument is used only as a way to reach the LanguageConnectionContext,
		// from which the class inspector is taken.
		_709 languageConnection =
			(_709) classFactory.getContext("LanguageConnectionContext");

		// Storing is allowed when the other type's Java class can be assigned to this type's Java
		// class.
		return languageConnection.getLanguageConnectionFactory().getClassFactory()
				.getClassInspector().assignableTo(otherDVD.getCorrespondingJavaTypeName(),
												   getCorrespondingJavaTypeName());
	}

    public String interfaceName()
    {
        // All three date and time ids share one interface; every other id uses
        // COM.dradevo._7._983. generateDataValue and the null expression use this value as their
        // type.
        switch (getJDBCTypeId())
        {
            case Types.DATE :
                return "COM.dradevo._7._1185";
            case Types.TIME :
                return "COM.dradevo._7._1185";
            case Types.TIMESTAMP :
                return "COM.dradevo._7._1185";
            default :
                return "COM.dradevo._7._983";
        }
    }
	
	public String getCorrespondingJavaTypeName() {
		// The Java class name comes from baseTypeId, so baseTypeId must be a _385 or this cast
		// throws ClassCastException.
		return ((_385) baseTypeId).getClassName();
	}
	
	public String getCorrespondingPrimitiveTypeName() {
		return getCorrespondingJavaTypeName();
	}
	public boolean convertibleToPrimitiveType() {
		return false;
	}
	public String getPrimitiveMethodName() { return null; }

	public int getMaximumMaximumWidth() {
		// -1 stands for no fixed maximum width; getCastToCharWidth returns it for every id other
		// than DATE, TIME and TIMESTAMP.
		return -1;
	}

	public int getCastToCharWidth(_55 dts) {
		// Fixed widths per date and time type, read from baseTypeId's own JDBC id; any other id
		// gives -1 through getMaximumMaximumWidth.
		switch (((_385) baseTypeId).getJDBCTypeId())
		{
			case Types.DATE: 
				return 10;
			case Types.TIME: 
				return 8;
			case Types.TIMESTAMP: 
				return 26;
			default: 
				return getMaximumMaximumWidth();
		}
	}
	public int getMaximumPrecision() { return 0; }

	public int getMaximumScale() { return 0; }

	public boolean isNumber() {
		return false;
	}

	public boolean isString() {
		return false;
		}

	public boolean isBinary() {
		return false;
	}

	public boolean variablePrecision() {
		return false;
	}

	public boolean variableScale() {
		return false;
	}

	public boolean variableLength() {
		return false;
	}

	public double estimatedMemoryUsage(_716 type)
	{
		// Date and time values count as 12.0 each, and any other object as 256.0; the type
		// argument is not read.
		switch (((_385) baseTypeId).getJDBCTypeId())
		{
			case Types.DATE:
				return 12.0; 
			case Types.TIME: 
				return 12.0; 
			case Types.TIMESTAMP: 
				return 12.0; 
			default: 
				return 256.0;
		}

	}

  public boolean sameVersion(_907 otherDVD) {
    // Any other instance of this class counts as the same version, whatever its JDBC id.
    return otherDVD instanceof _724 ? true : false;
  }
	  
	/**
	 * Generate the code that creates a null value of this type.
	 */
  public _744 generateNull(_137 ecb,
			String dtName, _2342 resultType) {
		return generateNull( ecb, dtName, resultType, null);
  }

	/**
	 * Generate the code that creates a null value of this type,
	 * optionally cast from the given operand.
	 */
  public _744 generateNull(_137 ecb,
			String dtName, _2342 resultType,
			_744 castOperand) {

		// resultType must be a _330 for this cast to succeed; it supplies the factory expression
		// on which the null method is called.
		_744 typeFactoryExpression = ((_330) resultType).getDataValueFactory(ecb);
    _744 exprs[];
    _744 nullExpr;
    // With no cast operand, a typed null literal is built; otherwise the operand is cast to the
    // interface type.
    if (castOperand == null) {
      nullExpr = ecb.newNullLiteral(interfaceName());
    } else {
      nullExpr = ecb.newCastExpression(interfaceName(), 
          castOperand);
    }

    // For Types.OTHER, the Java class name goes in as a second argument, so the factory receives
    // two arguments here and one for the date and time ids.
    if (getJDBCTypeId() == Types.OTHER)
    {
      exprs =
        _330.exprArray
        (
         nullExpr,
         ecb.newStringLiteral(getCorrespondingJavaTypeName())
         );
    }
    else
    {
      exprs = _330.exprArray( nullExpr);
    }

		// The method name comes from nullMethodName; for example, a TIMESTAMP column calls
		// "getNullV1Timestamp" and returns a value of type COM.dradevo._7._1185.
		return ecb.newInterfaceMethodCall
			(
             typeFactoryExpression,
             "COM.dradevo._7._46",
             nullMethodName(),
             interfaceName(),
             exprs);  
	  }

	public _744 generateDataValue(
        _137 ecb,
        String dtName,
        _744 taaValue,
        boolean isCodeGeneratedDefault,
        String columnDefaultMethodName
        ) {

  		// Builds an expression that calls getDataValueFactory, typed as COM.dradevo._7._46, so the
  		// value factory can be reached from the generated code.
  		_744 dataValueFactoryExpression =
      ecb.newMethodCall
      (
       ecb.thisExpression(),
       dtName,
       "getDataValueFactory",
       "COM.dradevo._7._46");

      // Reads the field named by columnDefaultMethodName on this; it is passed to the factory as
      // the last argument, and the same field is the target of the assignment at the end.
      _744 arg3 =
        ecb.newFieldAccess
        (
         ecb.thisExpression(),
         null,
         columnDefaultMethodName,
         interfaceName()
         );
      
      _744 exprs[];

      // For Types.OTHER, the value is cast to java.lang.Object and the Java class name is added,
      // giving three arguments; the date and time ids pass only the value and the field.
      if (getJDBCTypeId() == Types.OTHER)
      {
          exprs =
            _330.exprArray
            (
             ecb.newCastExpression
             (
              "java.lang.Object",
              taaValue
              ),
              ecb.newStringLiteral( getCorrespondingJavaTypeName() ),
              arg3
              );
      }
      else
      {
          exprs = _330.exprArray( taaValue, arg3);
      }
      
      // The factory method is chosen by interfaceName: date and time types use "getV1DataValue",
      // and any other type uses "getV1UserDataValue".
      _744 dataValueMethodCall = ecb.newInterfaceMethodCall
        (
        dataValueFactoryExpression,
        "COM.dradevo._7._46",
        // Date, time and timestamp values (interface _1185) have their own factory method.
        "COM.dradevo._7._1185".equals(interfaceName()) ? "getV1DataValue" : "getV1UserDataValue",
        interfaceName(),
        exprs
        );
      
   		// The generated code stores the factory result back into the same field it read for arg3,
   		// so the expression is an assignment, not a bare value.
   		return ecb.newAssignment
            (
            ecb.newFieldTarget
              (
              ecb.thisExpression(),
              null,
              columnDefaultMethodName,
              interfaceName()
              ),
              dataValueMethodCall
            );
        }

	/**
	 * format identifier
	 */
	public byte[] getFormatId() {
		return FORMAT_ID;
	}
    
  // Name of the factory method that returns a null value of this type.
  private String nullMethodName()
  {
      // Each date and time id has its own null factory method; every other id, Types.OTHER
      // included, uses "getNullV1Object".
      switch (getJDBCTypeId())
      {
        case Types.DATE:
            return "getNullV1Date";

        case Types.TIME:
            return "getNullV1Time";

        case Types.TIMESTAMP:
            return "getNullV1Timestamp";

        default :
            return "getNullV1Object";
      }
  }
}
