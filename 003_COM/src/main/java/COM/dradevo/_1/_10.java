package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._23._543;
import COM.dradevo._24._154;
import COM.dradevo._39._149;
import COM.dradevo._49._189;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._16;
import COM.dradevo._7._2238;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
	A DECIMAL/NUMERIC value held as a BigDecimal.
	<P>
	A value read with readExternal is kept as its unscaled bytes and
	scale until it is first needed as a BigDecimal.
*/

public final class _10	extends _102 implements _2238 {

	// Format id of this type.
	public static final int FORMAT_NUMBER = 16584;

	public static final String CLASS_NAME = "COM.dradevo._1._10";	

	/**
	 * Built from the same number as FORMAT_NUMBER; the two must be changed together.
	 */
	private static final byte[] formatId = _904.getFormatId(
        16584);


	protected static final BigDecimal MAXDOUBLE = new BigDecimal(Double.MAX_VALUE);
        protected static final BigDecimal MAXFLOAT = new BigDecimal(Float.MAX_VALUE);
	protected static final BigDecimal MAXINT = new BigDecimal((double) Integer.MAX_VALUE);
	protected static final BigDecimal ZERO = BigDecimal.valueOf(0);
	protected static final double LOG10 = Math.log(10.0d);

	// The value; null while it is still held in valueBytes or when SQL NULL.
	private BigDecimal value;
	// Unscaled value as read from disk, not yet turned into a BigDecimal.
	private byte[] valueBytes;
	/**
	 * Scale that goes with valueBytes; it means nothing once valueBytes is null.
	 */
	private int bytesScale;


	// -----------------------------------------------------------
	// C O N S T R U C T O R S
	// -----------------------------------------------------------

	public _10() { 
	}

	/**
	 * A null argument gives SQL NULL, since isNull checks only value and valueBytes.
	 */
	public _10(BigDecimal val) {  
		value = val;
	}


	/**
	 * Creates a value cut down to the given scale.
	 *
	 * @param bd	The BigDecimal value.
	 * @param precision	The precision 
	 * @param scale	The scale to truncate the value to; ignored if negative.
	 * @exception _634 Thrown on error.
	 */
	public _10(BigDecimal bd, int precision, int scale) throws _634 {  
		 // normalize checks the whole digits before calling this, so only the scale is applied
		 // here.
		 value = bd;
		if ((value != null) && (scale >= 0))
		{
			// ROUND_DOWN cuts toward zero for both signs, so with scale 2, 1.239 becomes 1.23 and
			// -1.239 becomes -1.23.
			value = value.setScale(scale, BigDecimal.ROUND_DOWN);
		}
	}

	/**
	 * @param value	The decimal String
	 * @exception _634	Thrown on error
	 */
	public _10(String value) throws _634 {  
		// The string is not trimmed here, and BigDecimal rejects surrounding spaces;
		// setValue(String) trims first.
		this.value = new BigDecimal(value);
	}


	////////////////////////////////////////////////////////////////
	//
	// _989 INTERFACE
	//
	////////////////////////////////////////////////////////////////

	/**
		Is this DataValueDescriptor null.
		@return TRUE if this DataValueDescriptor is null.
	*/

	public boolean isNull() {
		// Both fields are checked because a value read by readExternal lives only in valueBytes
		// until getBigDecimal builds it.
		return (value == null && valueBytes == null);
	}

	/**
		Get the length of this DataValueDescriptor
	 */
	public int getLength() {
		return getPrecision();
	}	


	/**
		Get the value of this DataValueDescriptor as a double
	 */
	public double getDouble() throws _324 {

		BigDecimal bd = getBigDecimal();
		if (bd == null) {
			// SQL NULL reads as zero in every numeric getter.
			return 0L;
		} else {
			// compareTo returning 1 means strictly greater, so a value exactly at the limit
			// passes; abs makes the check apply to both signs.
			if (bd.abs().compareTo(MAXDOUBLE) == 1) {
				throw _634.outsideRangeForDouble(bd);
			}
			return bd.doubleValue();
		}
	}	

	/**
		Get the value of this DataValueDescriptor as a byte
	 */
	public byte getByte() throws _324 {
		BigDecimal bd = getBigDecimal();
		if (bd == null) {
			return 0;
		} else {
			// The range is checked on the double form with the fraction included; byteValue then
			// drops the fraction, so -3.7 gives -3.
			double tmpD = bd.doubleValue();
			if ( tmpD > Byte.MAX_VALUE || tmpD < Byte.MIN_VALUE)
				throw _634.outsideRangeForTinyint(bd);
			return bd.byteValue();
		}
	}	

	/**
		Get the value of this DataValueDescriptor as a short
	 */
	public short getShort() throws _324 {
		BigDecimal bd = getBigDecimal();
		if (bd == null) {
			return 0;
		} else {
			double tmpD = bd.doubleValue();
			if ( tmpD > Short.MAX_VALUE || tmpD < Short.MIN_VALUE)
				throw _634.outsideRangeForSmallint(bd);
			return bd.shortValue();
		}
	}	

	/**
		Get the value of this DataValueDescriptor as a int
	 */
	public int getInt() throws _324 {
		BigDecimal bd = getBigDecimal();
		if (bd == null) {
			return 0;
		} else {
			// intValue drops any fraction, so 12.9 gives 12.
			if (bd.abs().compareTo(MAXINT) == 1) {
				throw _634.outsideRangeForInteger(bd);
			}
			return bd.intValue();
		}
	}	

	/**
		Get the value of this DataValueDescriptor as a long
	 */
	public long getLong() throws _324 {
		BigDecimal bd = getBigDecimal();
		if (bd == null)
			return 0;
		else {
		    // Compared as a double, which holds only 53 bits of precision, so values near the long
		    // limits are checked approximately.
		    double tmpD = bd.doubleValue();
            if ( tmpD > Long.MAX_VALUE || tmpD < Long.MIN_VALUE)
                throw _634.outsideRangeForLongint(bd);
            return bd.longValue();
		}
	}	

	/**
		Get the value of this DataValueDescriptor as a float
	 */
	public float getFloat() throws _324 {
		BigDecimal bd = getBigDecimal();
		if (bd == null) {
			return 0;
		} else {
			if (bd.abs().compareTo(MAXFLOAT) == 1) {
				throw _634.outsideRangeForReal(bd);
			}
			return bd.floatValue();
		}
	}	

	/**
		Get the value of this DataValueDescriptor as a BigDecimal,
		building it from the stored bytes if needed.
	 */
	public BigDecimal getBigDecimal() {
		// Builds the BigDecimal on first use. With bytes {0x04, 0xD2} and scale 2, this gives 1234
		// moved two places, that is 12.34. The bytes are then dropped so the value is kept in only
		// one place.
		if (value == null && valueBytes != null){
			value = new BigDecimal(new BigInteger(valueBytes), bytesScale);
			valueBytes = null;
		}
		return value;
	}	

	/**
		Get the value of this DataValueDescriptor as a boolean
	 */
	public boolean getBoolean() {
		BigDecimal bd = getBigDecimal();
		if (bd == null)
			return false;
		return bd.compareTo(ZERO) != 0;
	}


	/**
		Get the value of this DataValueDescriptor as a String
	 */
	public String getString() {
		BigDecimal bd = getBigDecimal();
		if (bd == null)
			return null;
		return bd.toString();
	}


	public Object getObject() {
		return getBigDecimal();
	}

	/**
		Set the value from a Java object: a BigDecimal, any other
		Number, or null.
		@param theValue - the java.lang.Object to set value from
	*/
	public _989 setObject(Object theValue)
		throws _324
	{
        // Cleared first so that a value read from disk cannot show through after this call.
        valueBytes = null;
        
        if (theValue instanceof BigDecimal) {
            setValue((BigDecimal) theValue);
        } else if (theValue == null) {
            setValue((BigDecimal) null);
        } else if (theValue instanceof Number) {
            // Other Numbers go through their double value, so integers beyond 2^53 can lose their
            // low digits.
            value = new BigDecimal(((Number) theValue).doubleValue());
        } else {
            throw new ClassCastException(theValue.getClass().getName());
        }
        return this;
	}

	public String getTypeName() {
		return "DECIMAL";
	}

	/**
		Return my format identifier.
	*/
	public byte[] getFormatId() {
		return formatId;
	}

    /*
     * Externalizable interface
     */

	/**
		Writes the scale, then the length and bytes of the unscaled
		value as a two's-complement array, most significant byte first.
	*/
    
	public void writeExternal(ObjectOutput out) throws IOException {
		byte[] ba;
		int scale;
		if (value != null)
		{
			scale = value.scale();
			/* Strip off the decimal 
			 * and get the integer portion as a Byte Array
			 */
			ba = value.movePointRight(scale).toBigInteger().toByteArray();
		}
		else
		{
			// A value that was read but never used is written back as the same bytes, without
			// building a BigDecimal.
			scale = bytesScale;
			ba = valueBytes;
		}
		out.writeInt(scale);
		out.writeInt(ba.length);
		out.write(ba);
    }
    
    /**
     * @see java.io.Externalizable#readExternal 
     */
	public void readExternal(ObjectInput in) throws IOException {
		value = null;
		// Must read in the order writeExternal writes: the scale, then the length, then the bytes.
		bytesScale = in.readInt();
		valueBytes = new byte[in.readInt()];
		in.readFully(valueBytes);
    }

	public void restoreToNull()
	{
		value = null;
		valueBytes = null;
	}

	////////////////////////////////////////////////////////////////
	//
	// COMPARABLE INTERFACE
	//
	////////////////////////////////////////////////////////////////

    /*
     ** Order by and comparison operators
     */
	
	/**
	 * @see _149#compare
	 *
	 * @exception _324		Thrown on error
	 */
	public int compare(_149 arg)
		throws _324
	{
		/*
		** If the other value's type has higher precedence, let it do
		** the comparison and negate the result.
		*/
		if (typePrecedence() < ((_1181) arg).typePrecedence())
		{
			// Negated because the other value compares itself against this one, which reverses the
			// order of the operands.
			return -arg.compare(this);
		}

		_1181 arg2 = (_1181) arg;

		/*
		** Keep track of the result of the comparison.
		*/
		int comparison = 0;
		
		/*
		** Save the state of whether or not we're NULL 
		** once, so we don't have to call these
		** methods multiple times.
		*/
		boolean argIsNull = arg2.isNull();
		boolean thisIsNull = isNull();

		/*
		** If neither value is null, compare the BigDecimals
		*/
		if ( (!argIsNull) && (!thisIsNull) )
		{
			BigDecimal bigDecimalValueArg = arg2.getBigDecimal();
			BigDecimal bigDecimalValueThis = getBigDecimal();
			// compareTo ignores scale, so 2.5 and 2.50 compare equal.
			comparison = bigDecimalValueThis.compareTo(bigDecimalValueArg);
			 
		}
		/*
		** There are nulls involved.
		*/
		else 
		{
			/*
			** Treat comparisons with null as follows:
			**		null < notNull
			**		null == null
			*/
			if (!thisIsNull)
			{
				// "this" is not null, parameter _must_ be null
				// since the above if would have been true.
				comparison = 1;
			}
			else if (!argIsNull) // this is NULL, arg is not null
			{
				comparison = -1;
			}
			else // both are null
			{
				comparison = 0;
			}
		}
				
		return comparison;
	}

	/**
	 * @see _1181#compare
	 *
	 * @exception _324		Thrown on error
	 */
	public boolean compare(int op,
						   _149 other,
						   boolean orderedNulls,
						   boolean unknownRV)
		throws _324
	{
		if (!orderedNulls)		// nulls are unordered
		{
			// With unordered nulls, any null operand gives unknownRV and super.compare is never
			// reached.
			if (isNull() || ((_905) other).isNull())
			{
				return unknownRV;
			}
		}

		return super.compare(op, other, orderedNulls, unknownRV);
	}

	public _189 getClone() {
        // getBigDecimal builds the value first, so the clone never carries this object's raw
        // bytes. Sharing the BigDecimal is fine because BigDecimal is immutable.
        return new _10(getBigDecimal());
	}
	public _189 getNewNull() {
		return new _10();
	}

  /**
    Set the value from the given column of a result set, using the
    column's scale.
   */
    public void setValueFromResultSet(ResultSet resultSet, int colNumber,
									  boolean isNullable)
		throws _324
	{
		try
        {
			// The column's scale from the result set metadata is passed to getBigDecimal, so the
			// value arrives at that scale.
			valueBytes = null;
			value = resultSet.getBigDecimal(colNumber, resultSet.getMetaData().getScale(colNumber));
		}
		catch (SQLException e)
		{
			throw _634.unexpectedUserException(e);
		}
	}

	////////////////////////////////////////////////////////////////////
	//
	//	PARAMETERIZED SETVALUE METHODS!!!
	//
	////////////////////////////////////////////////////////////////////

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(String theValue)
		throws _324
	{
        valueBytes = null;
		
		// A null string sets SQL NULL rather than raising a format error.
		if (theValue == null)
		{
			value = null;
		} 
		else
		{
			try
			{
				// Trimmed because the BigDecimal constructor rejects leading and trailing spaces.
				theValue = theValue.trim();
				value = new BigDecimal(theValue);
			}
			catch (java.lang.NumberFormatException nfe)
			{
				throw _634.formatException("DECIMAL/NUMERIC", theValue);
			} 
		}
		
		return this;
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _634	Thrown on error
	 */
	public _16 setValue(double theValue)
		throws _634
	{
		try {
			// Checked first because the BigDecimal constructor throws a bare NumberFormatException
			// for NaN and infinity; checkFinite raises its own error instead.
			checkFinite( theValue );
            		// new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
            		// 0.1000000000000000055511151231257827021181583404541015625.
            		setValueInternal(new BigDecimal(theValue));
			return this;
		} catch (java.lang.NumberFormatException nfe) {
			throw _634.formatException("DECIMAL/NUMERIC",
									   Double.toString(theValue));
		} 
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _634	Thrown on error
	 */
	public _16 setValue(float theValue)
		throws _634
	{
		return setValue((double) theValue);
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _634	Thrown on error
	 */
	public _16 setValue(long theValue)
		throws _634
	{
		// Widened to double, so longs beyond 2^53 can lose their low digits.
		return setValue((double) theValue);
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _634	Thrown on error
	 */
	public _16 setValue(int theValue)
		throws _634
	{
		return setValue((double) theValue);
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _634	Thrown on error
	 */
	public _16 setValue(short theValue)
		throws _634
	{
		return setValue((double) theValue);
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _634	Thrown on error
	 */
	public _16 setValue(byte theValue)
		throws _634
	{
		return setValue((double) theValue);
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Double theValue)
		throws _324
	{
		// A null object sets SQL NULL and returns without converting; the other boxed setters
		// below do the same.
		return nullIfNull(theValue) ? this : setValue(theValue.doubleValue());
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Float theValue)
		throws _324
	{
		return nullIfNull(theValue) ? this : setValue(theValue.doubleValue());
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Long theValue)
		throws _324
	{
		return nullIfNull(theValue) ? this : setValue(theValue.doubleValue());
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Integer theValue)
		throws _324
	{
		return nullIfNull(theValue) ? this : setValue(theValue.doubleValue());
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Short theValue)
		throws _324
	{
		return nullIfNull(theValue) ? this : setValue(theValue.doubleValue());
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Byte theValue)
		throws _324
	{
		return nullIfNull(theValue) ? this : setValue(theValue.doubleValue());
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(BigDecimal theValue)
		throws _324
	{
		if (!nullIfNull(theValue)) 
            setValueInternal(theValue);
		return this;
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(boolean theValue)
		throws _324
	{
		// true is stored as 1 and false as 0.
		return setValue( theValue ? 1.0D : 0.0D );
	}

	/**
	 *
	 *
	 * @return	this
	 *
	 * @exception _324	Thrown on error
	 */
	public _16 setValue(Boolean theValue)
		throws _324
	{
		return nullIfNull(theValue) ? this : setValue(theValue.booleanValue());
	}

	public int typePrecedence() {
		return 70;
	}

	// Sets this value to NULL and returns true if the argument is null.
	private boolean nullIfNull(Object theValue) {
		// Both fields are cleared; leaving valueBytes set would keep isNull false.
		if (theValue == null) {
			value = null;
			valueBytes = null;
			return true;
		}
		return false;
	}

	/**
	 * valueBytes is cleared so the new value is not later replaced by older bytes read from disk.
	 */
	private void setValueInternal(BigDecimal theValue) throws _634 {
		value = theValue;
		valueBytes = null;
	}


	/**
		@exception _634 Cannot convert this type to a double
	 */
	public _6 toDouble()
		throws _634
	{
		if (isNull())	/* Return a null double */
		{
			return new _6();
		}

		// BigDecimal.doubleValue gives infinity when the value is too large for a double, so
		// infinity here means overflow.
		double dbl = getBigDecimal().doubleValue();
		/* Check for overflow of double */
		if (Double.isNaN(dbl) || Double.isInfinite(dbl))
		{
			throw _634.outsideRangeForDouble(new Double(dbl));
		}
		return new _6(dbl);
	}

	/**
		@exception _324 Cannot convert this type to a real
	 */
		public _231 toReal()
		throws _324
	{
		if (isNull())
			return new _231();

		double dbl = getBigDecimal().doubleValue();
		/* Check for overflow of float */
		if (Math.abs(dbl) > (double) Float.MAX_VALUE)
		    throw _634.outsideRangeForReal(dbl);
		return new _231((float) dbl);
	}


	/**
		@exception _324 Cannot convert this type to an integer
	 */
		public _7 toInteger()
		throws _324
	{
		if (isNull())	/* Return a null integer */
		{
			return new _7();
		}
		BigDecimal result = getBigDecimal();
		if (result.abs().compareTo(MAXINT) == 1) {
			throw _634.outsideRangeForInteger(result);
		}
		int intval = result.intValue();
		return new _7(intval);
	}
	
		public _1 toLongint()
		throws _324
	{
		if (isNull())
		{
			return new _1();
		}
		// Goes through double, so values beyond 2^53 lose precision before the long conversion.
		double intVal = getBigDecimal().doubleValue();
		
        if ( intVal > Long.MAX_VALUE || intVal < Long.MIN_VALUE)
            throw _634.outsideRangeForLongint(intVal);
        return new _1( (long) intVal );
	}

	//////////////////////////////////////////////////////////////
	//
	//	_1181 interface
	//
	/////////////////////////////////////////////////////////////
	 

	/** 
	 * The = operator as called from the language module, as opposed to
	 * the storage module.
	 *
	 * @param left	The value on the left side of the =
	 * @param right	The value on the right side of the =
	 * @param result	A _1069 to hold the result of the =
	 *
	 * @return	A SQL boolean value telling whether the two parameters 
	 * are equal
	 *
	 * @exception _324 Thrown on error
	 */

	public _1069 equals(_1181 left, _1181 right, boolean shortcut, _1069 result)
						throws _324 {
		return _9.truthValue(left, 
									right,
									left.compare(right) == 0,
									shortcut
									);
	}

	/** 
	 * The &lt;&gt; operator as called from the language module, as opposed to the storage module.
	 *
	 * @param left	The value on the left side of the &lt;&gt;
	 * @param right	The value on the right side of the &lt;&gt;
	 * @param result	A _1069 to hold the result of the &lt;&gt;
	 *
	 * @return	A SQL boolean value telling whether the two parameters 
	 * are not equal
	 *
	 * @exception _324 Thrown on error
	 */

	public _1069 notEquals(_1181 left, 
										_1181 right,
										boolean shortcut,
										_1069 result)
									throws _324 {

		return _9.truthValue(left, 
									right,
									left.compare(right) != 0,
									shortcut						);
	}
	
	/** 
	 * The &lt; operator as called from the language module, as opposed to
	 * the storage module.
	 *
	 * @param left	The value on the left side of the &lt;
	 * @param right	The value on the right side of the &lt;
	 * @param result	A _1069 to hold the result of the &lt;
	 *
	 * @return	A SQL boolean value telling whether the first operand is 
	 * less than the second operand
	 *
	 * @exception _324 Thrown on error
	 */

	public _1069 lessThan(_1181 left, 
										_1181 right,
										boolean shortcut,
										_1069 result)
					throws _324 {

		return _9.truthValue(left, 
									right,
									left.compare(right) < 0,
									shortcut						);
	}

	/** 
	 * The &gt; operator as called from the language module, as opposed to
	 * the storage module.
	 *
	 * @param left	The value on the left side of the &gt;
	 * @param right	The value on the right side of the &gt;
	 * @param result	A _1069 to hold the result of the &gt;
	 *
	 * @return	A SQL boolean value telling whether the first operand is 
	 * greater than the second operand
	 *
	 * @exception _324 Thrown on error
	 */

	public _1069 greaterThan(_1181 left, 
										_1181 right,
										boolean shortcut,
										_1069 result)
					throws _324 {

		return _9.truthValue(left, 
									right,
									left.compare(right) > 0,
									shortcut						);
	}

 	/** 
	 * The &le; operator as called from the language module, as opposed to
	 * the storage module.
	 *
	 * @param left	The value on the left side of the &le;
	 * @param right	The value on the right side of the &le;
	 * @param result	A _1069 to hold the result of the &le;
	 *
	 * @return	A SQL boolean value telling whether the first operand is 
	 * less than or equal to the second operand
	 *
	 * @exception _324 Thrown on error
	 */

	public _1069 lessOrEquals(_1181 left, 
										_1181 right,
										boolean shortcut,
										_1069 result)
					throws _324 {

		return _9.truthValue(left, 
									right,
									left.compare(right) <= 0,
									shortcut						);
	}

	/** 
	 * The &ge; operator as called from the language module, as opposed to
	 * the storage module.
	 *
	 * @param left	The value on the left side of the &ge;
	 * @param right	The value on the right side of the &ge;
	 * @param result	A _1069 to hold the result of the &ge;
	 *
	 * @return	A SQL boolean value telling whether the first operand is 
	 * greater than or equal to the second operand
	 *
	 * @exception _324 Thrown on error
	 */

	public _1069 greaterOrEquals(_1181 left, 
										_1181 right,
										boolean shortcut,
										_1069 result)
					throws _324 {

		return _9.truthValue(left, 
									right,
									left.compare(right) >= 0,
									shortcut						);
	}

	/**
	 * This method implements the + operator.
	 *
	 * @param addend1	One of the addends
	 * @param addend2	The other addend
	 * @param result	The result of a previous call to this method, null
	 * 					if not called yet
	 *
	 * @return	A decimal holding the result of the addition.
	 *
	 * @exception _324 Thrown on error
	 */

	public _16 plus(_16 addend1,
												_16 addend2,
												boolean shortcut,
												_16 result)
										throws _324 {
		// A result from an earlier call is reused; a new _10 is created only on the first call. A
		// null operand makes the result NULL. The minus, times and divide methods below follow the
		// same pattern.
		if (result == null) {
			result = new _10();
		}
		/* 
		 * Handle null operands.
		 */

		if ((addend1.isNull()) || (addend2.isNull()))
		{
			result.setToNull();
			return result;
		}
		return result.setValue(
                (addend1.getBigDecimal().add(addend2.getBigDecimal())));
	}

	/**
	 * This method implements the - operator.
	 *
	 * @param left	The value to be subtracted from
	 * @param right	The value to be subtracted
	 * @param result	The result of a previous call to this method, null
	 * 					if not called yet
	 *
	 * @return	A decimal holding the result of the subtraction.
	 *
	 * @exception _324 Thrown on error
	 */

	public _16 minus(_16 left,
												_16 right,
												boolean shortcut,
												_16 result)
										throws _324 {
		if (result == null) {
			result = new _10();
		}
		/* 
		 * Handle null operands.
		 */
		if ((left.isNull()) || (right.isNull()))
		{
			result.setToNull();
			return result;
		}
		return result.setValue(
                    (left.getBigDecimal().subtract(right.getBigDecimal())));
	}


	/**
	 * This method implements the * operator.
	 *
	 * @param left	The first value to be mulitiplied
	 * @param right	The second value to be multiplied
	 * @param result	The result of a previous call to this method, null
	 * 					if not called yet
	 *
	 * @return	A decimal holding the result of the multiplication.
	 *
	 * @exception _324 Thrown on error
	 */

	public _16 times(_16 left,
												_16 right,
												boolean shortcut,
												_16 result)
										throws _324 {
		if (result == null) {
			result = new _10();
		}
		/* 
		 * Handle null operands.
		 */
		if ((left.isNull()) || (right.isNull()))
		{
			result.setToNull();
			return result;
		}
                    BigDecimal bd1 = left.getBigDecimal();
                    BigDecimal bd2 = right.getBigDecimal();
		return result.setValue(bd1.multiply(bd2));
	}

	/**
	 * This method implements the / operator.
	 *
	 * @param left	The numerator
	 * @param right	The denominator
	 * @param result	The result of a previous call to this method, null
	 * 					if not called yet
	 *
	 * @return	A BigDecimal holding the result of the division.
	 *
	 * @exception _324 Thrown on error
	 */

	public _16 divide(_16 left,
												_16 right,
												boolean shortcut,
												_16 result)
										throws _324 {
		if (result == null) {
			result = new _10();
		}
		/* 
		 * Handle null operands.
		 */
		if ((left.isNull()) || (right.isNull()))
		{
			result.setToNull();
			return result;
		}

                    BigDecimal bdRightSide= right.getBigDecimal();
                    BigDecimal bdLeftSide = left.getBigDecimal();

		// compareTo ignores scale, so 0.00 is also caught as division by zero.
		if (bdRightSide.compareTo(ZERO) == 0)
		{
			throw _634.divideByZero();
		}
		// at least 4 digits after the point; the result is truncated
		int scale = Math.max( bdLeftSide.scale() + getWholeDigits(bdRightSide) + 1, 4);
		return result.setValue(bdLeftSide.divide(bdRightSide, scale, BigDecimal.ROUND_DOWN));
	}

	/**
	 * The unary minus operator.
	 *
	 * @param result	The result of a previous call to this method, null
	 * 					if not called yet
	 *
	 * @return	A decimal containing the result of the unary minus.
	 *
	 * @exception _324 Thrown on error
	 */

	public _16 minus(boolean ignoreNulls,
										_16 result)
								throws _324 {
		if (result == null) {
			result = new _10();
		}

		/* Handle null operands.
		 */
		if (isNull())
		{
			result.setToNull();
			return result;
		}
                    BigDecimal bd = getBigDecimal();
		return result.setValue(bd.negate());
	}

	////////////////////////////////////////////////////////////////
	//
	// MISC
	//
	////////////////////////////////////////////////////////////////

	public String toString() {
		if (isNull())
			return "NULL";

		return getBigDecimal().toString();
	}

	/**
	 * Hash code for this big decimal.  
	 * Integral values hash like their long value, so -0.0 and 0.0
	 * get the same hash code.
	 *
	 * @return hash code based on value
	 */
	public int	hashCode()
	{
		double dhash;
		long intermediateHash;
		BigDecimal thisBigDecimal = getBigDecimal();

		// SQL NULL hashes as 0.0, which folds to 0.
		dhash = thisBigDecimal != null ? thisBigDecimal.doubleValue() : 0.0;
		// doubleValue gives infinity only when the magnitude is beyond the double range.
		if (Double.isInfinite(dhash)) // too large for a double: use the long value instead
			intermediateHash = thisBigDecimal.longValue();
		else
		{
			// Integral values hash by their long, so 5, 5.0 and 5.00 all hash to 5. This matches
			// equals, which ignores scale.
			intermediateHash = (long) dhash;
			if (intermediateHash != dhash) //is not Integral - eql to == for NaN
				intermediateHash = Double.doubleToLongBits(dhash);
		}
    
		// Folds the high 32 bits into the low 32 bits, as Long.hashCode does.
		return (int) (intermediateHash ^ (intermediateHash >> 32));
	}

	public boolean equals(Object otherValue)
	{
		if ( !( otherValue instanceof _149 ) ) { return false; }
	
		// With orderedNulls false and unknownRV false, a NULL on either side never equals
		// anything, not even another NULL.
		try {
			// operator 2 is the equality comparison
			return ( compare( 2, (_149) otherValue, false, false ) ); 
		} catch (_324 se) { return false; }
	}

    public static _989 normalize(
    _543    dtd, _989 source, _989 cachedDest )
        throws _324
    {
        boolean nullsOK = dtd.isNullable();

        if ( source.isNull() )
        {
            // A NULL is accepted only if the column is nullable; otherwise it is an error.
            if ( nullsOK ) { return new _10(); }
            else { throw _634.nullIntoNonNull(); }
        }

        int     width = dtd.getScale();
        int     precision = dtd.getPrecision();

        if ( source instanceof _10 )
        {
            _10    dv = (_10) source;
            // precision - width is the number of whole digits allowed. DECIMAL(5,2) allows 3, so
            // 1234.5 is rejected, while 123.456 passes and becomes 123.45.
            if ( (precision - width) < dv.getWholeDigits() )
            { throw _634.outsideRangeForDecimal( dv.getBigDecimal().toString(), precision, width ); }
            else{ return new _10( (BigDecimal) ((_10) source).getObject(), precision, width ); }
        }

        String numericString = null;
        BigDecimal  bd;
        try {
            if ( source instanceof _1069 )
            { bd = ((_1069) source).getBigDecimal(); }
            else {
                // Strings from _102 values are parsed as they are; strings from other types are
                // trimmed first.
                numericString = (source instanceof _102) ?
                ((_102) source).getString() :
                    ((_1181) source).getString().trim();
      
                bd = new BigDecimal( numericString );
            }
        }
        catch (NumberFormatException nfe) { throw _634.formatException("decimal", numericString); }

        if ( getWholeDigits( bd ) > precision - width )
        {
            throw _634.outsideRangeForDecimal( numericString, precision, width );
        }

        // all checks have passed
        return new _10( bd, precision, width );
    }

	public int getPrecision() { return getPrecision( getBigDecimal() ); }

	public static int getPrecision( BigDecimal bd )
	{
		if ( bd == null ) { return 0; }
		// BigDecimal.equals compares scale too, so only a zero with scale 0 returns here. For
		// 0.00, the string path gives 0 whole digits, so its precision is 2.
		if ( bd.equals( ZERO ) ) { return 0; }

		// For 123.45 this is 3 + 2 = 5, and for 0.05 it is 0 + 2 = 2.
		return getWholeDigits( bd ) + bd.scale();
	}

	public int getScale()
	{
		BigDecimal bd = getBigDecimal();
		if ( bd == null ) { return 0; }
		
		return bd.scale();
	}

	public int getWholeDigits() { return getWholeDigits( getBigDecimal() ); }

	/** Number of digits before the decimal point, read from the string form. */
	public static int getWholeDigits( BigDecimal bd )
	{
		if ( bd == null ) { return 0; }
		if ( bd.equals( ZERO ) ) { return 0; }
        
		// abs keeps a minus sign out of the digit count.
		String bigDigits = bd.abs().toString();

		// With scale 0 every character is a digit, so 1200 gives 4.
		if ( bd.scale() == 0 ) { return bigDigits.length(); }

		// A leading "0." has no whole digits, so 0.05 gives 0; for 123.45 the point is at index 3,
		// which gives 3.
		if ( bigDigits.startsWith( "0." ) ) { return bigDigits.indexOf( '.' ) - 1; }
		else { return bigDigits.indexOf( '.' ); }
	}

	public static int getWholeDigits( double d )
	{
		// Zero returns 0 before the logarithm is taken.
		if ( d == 0.0 ) { return 0; }

		return (int) (Math.floor( _154.log10( Math.abs( d ) ) ) + 1.0);
	}

	/**
	 * Set the width of the bigDecimal. This effects the precision, which is the
	 * width of digits and scale, which is how many digits there are after the
	 * decimal point. Extra digits after the point are truncated.
	 *
	 * @param desiredPrecision	The desired precision for the resulting BigDecimal,
	 *							or -1 for no check
	 * @param desiredScale		The desired scale for the resulting BigDecimal
	 * @param errorOnTruncate	Not used
	 *
	 * @exception _634		Thrown on error
	 */
	public _989 setWidth(int desiredPrecision,
											  int desiredScale,
											  boolean errorOnTruncate)
		throws _324
	{
        	// A NULL value passes through unchanged, whatever the width.
        	if (isNull())
        	{
            	return this;
        	}
 
		/*
		** Fail if the whole part does not fit in the requested precision.
		*/
		if (desiredPrecision != -1)
				if ((desiredPrecision - desiredScale) < getWholeDigits())
					throw _634.outsideRangeForDecimal( value.toString(), desiredPrecision, desiredScale); 

 		// Truncates extra fraction digits toward zero. getWholeDigits above has already built
 		// value, so value.toString() in the error path is never reached with value still null.
 		value = getBigDecimal().setScale(desiredScale, BigDecimal.ROUND_DOWN);
		return this;
    }

	public BigDecimal getValue() {
		return getBigDecimal();
	}
    
	// Rejects NaN and infinite values, which a BigDecimal cannot hold.
	private static void checkFinite( double value ) throws _634
	{
		boolean	nan = Double.isNaN( value );
		boolean	infinite = Double.isInfinite( value );

		if ( (nan) || (infinite) ) { throw _634.invalidDoubleValue( Double.toString(value) ); }
	}

    }
