/*
 * Serves as an abstract base for type ids, wrapping a _1057 base type id that answers name,
 * equality, hashing, parsable text and serialization. Subclasses supply the JDBC type, precedence,
 * null value, normalization and the orderable and built-in flags. They override only the value
 * factories their type supports, because every getXxxDataValue and generateDataValue here returns
 * null. Resolving arithmetic, concatenation, AND, OR and LIKE always throws here. The
 * four-argument normalize drops its normalization object and calls the abstract three-argument
 * form.
 */
package COM.dradevo._1;

import COM.dradevo._10._903;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._33._1057;
import COM.dradevo._53._708;
import COM.dradevo._53._714;
import COM.dradevo._53._907;
import COM.dradevo._7._1069;
import COM.dradevo._7._1099;
import COM.dradevo._7._1185;
import COM.dradevo._7._16;
import COM.dradevo._7._55;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Base class for non-collating SQL type ids. Value factories that a
 * type does not support return null; unsupported operators throw.
 */

public abstract class _1199
	implements _523, _714, _903
{
    /**
     * Set by the constructor, setNestedTypeId or readExternal. While it is null, getSQLTypeName,
     * equals, hashCode and toParsableString throw NullPointerException, as happens after the
     * niladic constructor and before readExternal.
     */
    protected _1057 baseTypeId;

	/**
	 * Leaves baseTypeId null until readExternal or setNestedTypeId supplies it.
	 */
	public _1199() {}

	_1199(_1057 baseTypeId)
	{	
		this.baseTypeId = baseTypeId;
	}

	/**
	 * Subclasses return a new instance of their own class over the same base type id, as _1152 and
	 * _1195 do.
	 */
	abstract _1199 _5234();

	public abstract int getJDBCTypeId();

	public String getSQLTypeName()
	{
		return baseTypeId.getSQLTypeName();
	}
	public abstract boolean orderable();

    /**
     * Returning null means the four-argument normalize receives no extra object unless a subclass
     * overrides this.
     */
    public Object getNormalizationObject(_543 desiredType) {
        return null;
    }
    
	/**
	 * The default estimate is the maximum width itself. _1152 overrides this to divide by 8.
	 */
	public int getApproximateLengthInBytes(_55 dvd)
	{
		return dvd.getMaximumWidth();
	}

	/**
	 * Replaces the base type id, so the SQL name, equality, hash and serialized form all change
	 * with it.
	 */
	public void setNestedTypeId(_1057 nestedTypeId)
	{
		baseTypeId = nestedTypeId;
	}

	public _1057 getBaseTypeId()
	{
		return baseTypeId;
	}

	public abstract boolean builtIn();
	public abstract boolean systemBuiltIn();
	public abstract boolean userType();

	public String toString()
	{
		// Falls back to "unknown" so that toString, unlike getSQLTypeName, works while baseTypeId
		// is null.
		if (baseTypeId != null)
			return "SQLTypeName: " + baseTypeId.getSQLTypeName();
		else // this 'else' should never happen. But handling it to just in case
			return "SQLTypeName: " + "unknown";
	}

	/**
	 * @see _903#sameVersion
	 */
	public boolean sameVersion(_907 tdd)
	{
		// These type ids are never versioned
		return true;
	}

	/**
	 * @see  _523#equals
	 *
	 */
	public boolean equals(Object other)
	{
		// Equality uses the SQL type name alone, so instances of different classes with the same
		// name are equal. hashCode uses that same name, so equal objects hash alike.
		if (other instanceof _523)
			return (getSQLTypeName().equals(((_523)other).getSQLTypeName()));

		return false;
	}

	/**
	 * @see _523#hashCode
	 */
	public int hashCode()
	{
		return getSQLTypeName().hashCode();
	}

	public _989 normalize(_543 		dtd, 
		_989 source, 
		_989 cachedHolderForNullObject,
		Object normalizationObject)
		throws _324
	{
		// The normalization object is ignored. A subclass that needs it must override this
		// overload.
		return normalize(dtd, source, cachedHolderForNullObject);
	}

	/**
	 * Normalize the given value to this type.
	 *
	 */ 
	public abstract _989 normalize( 
												_543		dtd, 
												_989 originalValue,
												_989 previousValue)
										throws _324;


	/*
	 * SECTION: Serialized operations 
	 */
	
	/**
	 * Read this object from a stream of stored objects.
	 *
	 * @param in read this.
	 *
	 * @exception IOException thrown on error
	 * @exception ClassNotFoundException	thrown on error
	 */
	public void readExternal( ObjectInput in )
	  throws IOException, ClassNotFoundException
	{
        try
        {
            // Rethrowing as StreamCorruptedException keeps a wrongly typed stream entry within the
            // IOException this method declares.
            baseTypeId = (_1057) in.readObject();
        }
        catch (ClassCastException cce)
        {
            /*
             * This may occur when reading an invalid stream;
             * report it as a corrupted stream.
             */
            throw new StreamCorruptedException(cce.getMessage());
        }
	}

	/**
	 * Write this object to a stream of stored objects.
	 *
	 * @param out write bytes here.
	 *
	 * @exception IOException thrown on error
	 */
	public void writeExternal( ObjectOutput out )
		 throws IOException
	{
		// Only the base type id is written, and readExternal reads back exactly this one object.
		out.writeObject(baseTypeId);
	}

	public abstract int typePrecedence();

	public String toParsableString(
                                   _55 dvd) 
    {
		// Delegates entirely to the base type id, passing the descriptor along.
		return baseTypeId.toParsableString(dvd);
	}

	public abstract _989
		getNull(_523 cachedNull) throws _324;

	/* 
	 * Value factories: return null unless a subclass supports the type.
	 */
	public _16
		getDataValue(int theValue
					 ) throws _324
	{
		// Null means this type has no int value form. Subclasses such as _1195 override only the
		// overloads that match their own type.
		return null;
	}

	/**
	 * In overriding classes such as _1195, the second argument is a holder to reuse when it is
	 * non-null. This default ignores it.
	 */
	public _16
		getDataValue(int theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDataValue(byte theValue
					 ) throws _324
	{
		// _1195 overrides this byte pair, building a new _2 or resetting the given holder.
		return null;
	}

	public _16
		getDataValue(byte theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDataValue(short theValue
					 ) throws _324
	{
		return null;
	}

	public _16
		getDataValue(short theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDataValue(long theValue
					 ) throws _324
	{
		return null;
	}

	public _16
		getDataValue(long theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDataValue(float theValue
					 ) throws _324
	{
		return null;
	}

	public _16
		getDataValue(float theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDataValue(double theValue
					 ) throws _324
	{
		return null;
	}

	public _16
		getDataValue(double theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDataValue(java.math.BigDecimal theValue
					 ) throws _324
	{
		return null;
	}

	public _16
		getDataValue(java.math.BigDecimal theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _16
		getDecimalDataValue(String theValue
					 ) throws _324
	{
		return null;
	}

	public _16
		getDecimalDataValue(String theValue, 
						_16 dataValue)
			 throws _324
	{
				return null;
	}
	
	public _1069
		getDataValue(boolean theValue
					 ) throws _324
	{
		return null;
	}
	
	public _1069
		getDataValue(
			boolean 				theValue,
			_1069 			previousBoolean)
			 throws _324
	{
		return null;
	}
	
	/**
	 * These fixed bit factories stay null for _1152, which overrides only the getVarbitDataValue
	 * family.
	 */
	public _596
		getBitDataValue(_101 theValue
					 ) throws _324
	{
		return null;
	}
	
	public _596	getBitDataValue( 
												_101 theValue,
												_596	previousVarbit)
			 throws _324
	{
				return null;
	}

	public _596 getBitDataValue(byte[] theValue) 
			throws _324
	{
				return null;
	}
	
	public _596 getBitDataValue(byte[] theValue, _596 dataValue)
		throws _324
	{
		return null;
	}

	public _596
		getBitDataValue(String theValue, int mode
					 ) throws _324
	{
				return null;
	}
	
	public _596	getBitDataValue( 
												String theValue, int mode,
												_596	previousVarbit)
			 throws _324
	{
				return null;
	}

	/**
	 * _1152 overrides this, building a _1215 from the value, or resetting the previous holder when
	 * one is passed.
	 */
	public _596
		getVarbitDataValue(_101 theValue
					 ) throws _324
	{
		return null;
	}
	
	public _596	getVarbitDataValue( 
												_101 theValue,
												_596	previousVarbit)
			 throws _324
	{
				return null;
	}

	public _596 getVarbitDataValue(byte[] theValue) 
			throws _324
	{
				return null;
	}
	public _596 getVarbitDataValue(byte[] theValue, _596 dataValue)
		throws _324
	{
		return null;
	}

	/**
	 * _1152 overrides this pair and uses the int as the bit length passed to setValue.
	 */
	public _596
		getVarbitDataValue(String theValue, int mode
					 ) throws _324
	{
				return null;
	}
	
	public _596	getVarbitDataValue( 
												String theValue, int mode,
												_596	previousVarbit)
			 throws _324
	{
				return null;
	}

	/**
	 * The character factories return null here, so a caller must treat null as this type having no
	 * text form.
	 */
	public _1099 	getCharDataValue( 
						String					theValue)
			 throws _324
	{
				return null;
	}



	public _1099 	getCharDataValue( 
						String					theValue,
						_1099 	previous)
		throws _324
	{
				return null;
	}

	public _1099 	getVarcharDataValue( 
						String					theValue)
			 throws _324
	{
				return null;
	}

	public _1099 	getLongvarcharDataValue( 
						String					theValue)
			 throws _324
	{
				return null;
	}

	/**
	 * The date, time and timestamp factories return null here. Only a subclass for those types
	 * supplies values.
	 */
	public _1185 	getDataValue(
						java.sql.Date				dDate
		 )
		throws _324
	{
				return null;
	}

	public _1185 	getDataValue( 
						java.sql.Date				dDate,
						_1185		previous)
			 throws _324
	{
				return null;
	}
									
	public _1185 	getDataValue(
						java.sql.Time				value
		 )
		throws _324
	{
				return null;
	}

	public _1185 	getDataValue( 
						java.sql.Time				value,
						_1185		previous)
			 throws _324
	{
				return null;
	}

									
	public _1185 	getDataValue(
						java.sql.Timestamp			value
		 )
		throws _324
	{
				return null;
	}

	public _1185 	getDataValue( 
						java.sql.Timestamp			value,
						_1185 	previous)
		throws _324
	{
				return null;
	}

    /**
     * Arithmetic is not supported by default; always throws.
     *
     */
    public _55 resolveArithmeticOperation(
                _708 classFactory,
                _55 leftOperand, 
                _55 rightOperand,
                String operator)
        throws _324
    {
        // Both operands are dereferenced to name their types in the error, so a null operand gives
        // NullPointerException instead of the unsupported-operator error.
        throw _634.binaryOperatorNotSupported(
            operator,
            leftOperand.getTypeId().getSQLTypeName(),
            rightOperand.getTypeId().getSQLTypeName());
    }

    public _55 resolveConcat(
                _708 classFactory,
                _55 leftOperand, 
                _55 rightOperand)
        throws _324
    {
        // Concatenation is refused with "||" as the operator name in the error.
        throw _634.binaryOperatorNotSupported(
            "||",
            leftOperand.getTypeId().getSQLTypeName(),
            rightOperand.getTypeId().getSQLTypeName());
    }

    public _55 resolveAND(
    		_708 classFactory,
            _55 leftOperand, 
            _55 rightOperand)
        	throws _324
    {
        // AND and OR reject every type here with a non-boolean error that does not name the
        // operand types.
        throw _634.binaryLogicalNonBoolean();
    }

    public _55 resolveOR(
            _708 classFactory,
            _55 leftOperand, 
            _55 rightOperand)
        throws _324
    {
        throw _634.binaryLogicalNonBoolean();
    }

    public _55 resolveLIKE(
                _708 classFactory,
                _55 leftOperand, 
                _55 rightOperand)
        throws _324
    {
        // LIKE is refused the same way as arithmetic, naming both operand types.
        throw _634.binaryOperatorNotSupported(
            "LIKE",
            leftOperand.getTypeId().getSQLTypeName(),
            rightOperand.getTypeId().getSQLTypeName());
    }
    
	/*
 	 * _714 interface
	 */
	public _744 	
		generateDataValue(
				_137 				factory, String collationName, int theValue, boolean generationClauseResult, String  originalDefaultText) throws _324 { return null; }

	/**
	 * Each _714 generation hook here returns null for every value kind. Subclasses override those
	 * their type can produce.
	 */
	public _744 	
	generateDataValue(
						_137 				factory, String collationName, short theValue,  boolean generationClauseResult, String originalDefaultText)	 throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 				factory, String collationName, byte theValue,  boolean generationClauseResult, String originalDefaultText)	 throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 				factory, String collationName, long theValue,  boolean generationClauseResult, String originalDefaultText)	 throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 				factory, String collationName, float theValue,  boolean generationClauseResult, String originalDefaultText)	 throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 				factory, String collationName, double theValue,  boolean generationClauseResult, String originalDefaultText)	 throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 				factory, String collationName, java.math.BigDecimal theValue,  boolean generationClauseResult, String originalDefaultText)	 throws _324 { return null; }

	public _744 
		generateDecimalDataValue(
												_137 				factory, String collationName, String theValue, int precision, int scale, boolean generationClauseResult, String originalDefaultText) throws _324 { return null; }

	public _744 	
	generateDataValue(
						_137 				factory, String collationName, boolean theValue,  boolean generationClauseResult, String  originalDefaultText)
		throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 				factory, String collationName,  _101 theValue,  boolean generationClauseResult, String  originalDefaultText)
		throws _324 { return null; }

    public  _744 	
    	generateDataValue(
    					_137 factory, String collationName,  String theValue, boolean generationClauseResult, String originalDefaultText)
    		throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 factory, String collationName,   java.sql.Date   theValue,  boolean generationClauseResult, String originalDefaultText)
		throws _324 { return null; }

	public  _744 	
	generateDataValue(
		_137 				factory, 
		String collationName,
		java.sql.Time   			theValue,  boolean generationClauseResult, String originalDefaultText)
		throws _324 { return null; }

	public  _744 	
	generateDataValue(
						_137 factory, String collationName,
						java.sql.Timestamp   	theValue,  boolean generationClauseResult, String originalDefaultText)
		throws _324 { return null; }
}
