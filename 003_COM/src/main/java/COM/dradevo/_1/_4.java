package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._23._543;
import COM.dradevo._39._149;
import COM.dradevo._49._189;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The SQL SMALLINT value, held as a Java short.
 */
public final class _4
extends _102
{

	public static final int 				FORMAT_NUMBER             = 16467;
	public static final String 			CLASS_NAME                = "COM.dradevo._1._4";

	private static final byte	FORMAT_ID[]       = _904.getFormatId(16467);

	protected short value;
	protected boolean isnull;

	/**
	 * A new holder starts as SQL NULL.
	 */
	public _4()
	{
		isnull = true;
	}

	public _4(short val)
	{
		value = val;
	}

	private static short check(long val)
		throws _634
	{
		if(val < -32768L || val > 32767L)
				throw _634.outsideRangeForSmallint(new Long(val));
		return (short)val;
	}

	private static short check(double val)
		throws _634
	{
		if(Double.isNaN(val) || val < (double)-32768L || val > (double)32767L)
				throw _634.outsideRangeForSmallint(new Double(val));
		return (short)Math.floor(val);
	}

	public int getInt() throws _324
	{
		if(value < -2147483648L || value > 2147483647L)
				throw _634.outsideRangeForInteger(new Long(value));
		return (int)value;
	}

	public byte getByte() throws _324
	{
		if(value < -128 || value > 127)
				throw _634.outsideRangeForTinyint(new Long(value));
		return (byte)value;
	}

	public short getShort() throws _324
	{
		if(value < -32768 || value > 32767)
				throw _634.outsideRangeForSmallint(new Long(value));
		return (short)value;
	}

	public long getLong()
	{
		return value;
	}

	public float getFloat()
	{
		return (float)value;
	}

	public double getDouble()
	{
		return (double)value;
	}

	public BigDecimal getBigDecimal()
	{
		if(isNull())
				return null;
		else
				return BigDecimal.valueOf(value);
	}

	public boolean getBoolean()
	{
		return value != 0;
	}

	public String getString()
	{
		if(isNull())
				return null;
		else
				return Short.toString(value);
	}

	public Object getObject()
	{
		if(isNull())
				return null;
		else
				return new Short(value);
	}

	public int getLength()
	{
		return 2;
	}

	public String getTypeName()
	{
		return "SMALLINT";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public boolean isNull()
	{
		return isnull;
	}

	/**
	 * Only the value is written, not the null flag. Reading always leaves the holder non-null.
	 */
	public void writeExternal(ObjectOutput out)
		throws IOException
	{
		out.writeShort(value);
	}

	public void readExternal(ObjectInput in)
		throws IOException
	{
		value = in.readShort();
		isnull = false;
	}

	public void restoreToNull()
	{
		value = 0;
		isnull = true;
	}

	/**
	 * If the operand's type has higher precedence, it does the comparison and its result is
	 * negated, so the sign stays relative to this. Nulls sort before every non-null value.
	 */
	public int compare(_149 operand)
		throws _324
	{
		if(typePrecedence() < ((_1181)operand).typePrecedence()) return -operand.compare(this);
		_1181 arg = (_1181)operand;
		boolean thisNull = isNull();
		boolean argNull = arg.isNull();
		if(thisNull || argNull)
				return thisNull ? (argNull ? 0 : -1) : 1;
		long thisValue = getLong();
		long argValue = arg.getLong();
		return thisValue == argValue ? 0 : (thisValue < argValue ? -1 : 1);
	}

	public boolean compare(int op, _149 operand, boolean orderedNulls, boolean unknownRV)
		throws _324
	{
		if(!orderedNulls)
				if(isNull() || ((_905)operand).isNull())
						return unknownRV;
		return super.compare(op, operand, orderedNulls, unknownRV);
	}

	public _189 getClone()
	{
		_4 clone = new _4();
		clone.value = value;
		clone.isnull = isnull;
		return clone;
	}

	public _189 getNewNull()
	{
		return new _4();
	}

	public void setValueFromResultSet(ResultSet resultSet, int colNumber, boolean isNullable)
		throws _324
	{
		try
		{
				value = resultSet.getShort(colNumber);
				isnull = isNullable && resultSet.wasNull();
		}
		catch(SQLException sqle)
		{
				throw _634.unexpectedUserException(sqle);
		}
	}

	public _16 setValue(String theValue)
		throws _324
	{
		if(theValue == null)
				return setNull();
		try
		{
				return setValue(Short.parseShort(theValue.trim()));
		}
		catch(NumberFormatException nfe)
		{
				throw _634.formatException("SMALLINT", theValue);
		}
	}

	public _16 setValue(long theValue)
		throws _324
	{
		value = check(theValue);
		isnull = false;
		return this;
	}

	public _16 setValue(int theValue)
		throws _324
	{
		return setValue((long)theValue);
	}

	public _16 setValue(short theValue)
		throws _324
	{
		return setValue((long)theValue);
	}

	public _16 setValue(byte theValue)
		throws _324
	{
		return setValue((long)theValue);
	}

	/**
	 * Flooring rounds down, so -0.5 becomes -1.
	 */
	public _16 setValue(double theValue)
		throws _324
	{
		value = check(theValue);
		isnull = false;
		return this;
	}

	public _16 setValue(float theValue)
		throws _324
	{
		return setValue((double)theValue);
	}

	/**
	 * Only the integer part is kept, so 2.7 becomes 2 and -2.7 becomes -2.
	 */
	public _16 setValue(BigDecimal theValue)
		throws _324
	{
		if(theValue == null)
				return setNull();
		if(theValue.compareTo(BigDecimal.valueOf(-32768L)) < 0 || theValue.compareTo(BigDecimal.valueOf(32767L)) > 0)
				throw _634.outsideRangeForSmallint(theValue);
		return setValue(theValue.longValue());
	}

	public _16 setValue(Integer theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.intValue());
	}

	public _16 setValue(Short theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.shortValue());
	}

	public _16 setValue(Byte theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.byteValue());
	}

	public _16 setValue(Long theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.longValue());
	}

	public _16 setValue(Float theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.floatValue());
	}

	public _16 setValue(Double theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.doubleValue());
	}

	/**
	 * true is stored as 1 and false as 0.
	 */
	public _16 setValue(boolean theValue)
		throws _324
	{
		return setValue(theValue ? 1 : 0);
	}

	public _16 setValue(Boolean theValue)
		throws _324
	{
		return theValue == null ? setNull() : setValue(theValue.booleanValue());
	}

	/**
	 * A null becomes SQL NULL. Anything other than a Number is rejected with its class name.
	 */
	public _989 setObject(Object theValue)
		throws ClassCastException, _324
	{
		if(theValue == null)
				return setNull();
		if(!(theValue instanceof Number))
				throw new ClassCastException(theValue.getClass().getName());
		return setValue(((Number)theValue).shortValue());
	}

	private _16 setNull()
	{
		restoreToNull();
		return this;
	}

	/**
	 * compare() uses this to decide which side performs a mixed-type comparison.
	 */
	public int typePrecedence()
	{
		return 40;
	}

	/**
	 * A null source is rejected when the column is not nullable. A source that is already _4 is
	 * returned as is; cachedDest is reused when given, which requires it to be a _4.
	 */
	public static _989 normalize(_543 dtd, _989 source, _989 cachedDest)
		throws _324
	{
		if(source.isNull())
		{
				if(!dtd.isNullable())
						throw _634.nullIntoNonNull();
				return new _4();
		}
		if(source instanceof _4)
				return source;
		_4 dest = cachedDest == null ? new _4() : (_4)cachedDest;
		dest.setValue(((_1181)source).getLong());
		return dest;
	}

	public _7 toInteger()
	{
		return isNull() ? new _7() : new _7(value);
	}

	public _4 toSmallint()
	{
		return this;
	}

	public _1069 equals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, leftEv.getLong() == rightEv.getLong(), hasOptimizations);
	}

	public _1069 notEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, leftEv.getLong() != rightEv.getLong(), hasOptimizations);
	}

	public _1069 lessThan(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, leftEv.getLong() < rightEv.getLong(), hasOptimizations);
	}

	public _1069 greaterThan(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, leftEv.getLong() > rightEv.getLong(), hasOptimizations);
	}

	public _1069 lessOrEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, leftEv.getLong() <= rightEv.getLong(), hasOptimizations);
	}

	public _1069 greaterOrEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, leftEv.getLong() >= rightEv.getLong(), hasOptimizations);
	}

	/**
	 * Stores a result computed in long precision, refusing one outside the SMALLINT range.
	 */
	private static _16 result(_16 resultHolder, long result)
		throws _324
	{
		if(result < -32768L || result > 32767L)
				throw _634.arithmeticOverflow();
		return resultHolder.setValue(result);
	}

	public _16 plus(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _4();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		try
		{
				return result(resultHolder, Math.addExact(leftEv.getLong(), rightEv.getLong()));
		}
		catch(ArithmeticException ae)
		{
				throw _634.arithmeticOverflow();
		}
	}

	public _16 minus(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _4();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		try
		{
				return result(resultHolder, Math.subtractExact(leftEv.getLong(), rightEv.getLong()));
		}
		catch(ArithmeticException ae)
		{
				throw _634.arithmeticOverflow();
		}
	}

	public _16 times(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _4();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		try
		{
				return result(resultHolder, Math.multiplyExact(leftEv.getLong(), rightEv.getLong()));
		}
		catch(ArithmeticException ae)
		{
				throw _634.arithmeticOverflow();
		}
	}

	/**
	 * Division truncates toward zero, so -7 / 2 gives -3.
	 */
	public _16 divide(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _4();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		long divisor = rightEv.getLong();
		if(divisor == 0)
				throw _634.divideByZero();
		long dividend = leftEv.getLong();
		if(dividend == Long.MIN_VALUE && divisor == -1)
				throw _634.arithmeticOverflow();
		return result(resultHolder, dividend / divisor);
	}

	public _16 minus(boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _4();
		if(isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		if(value == Long.MIN_VALUE)
				throw _634.arithmeticOverflow();
		return result(resultHolder, -(long)value);
	}

	public String toString()
	{
		return isNull() ? "NULL" : Short.toString(value);
	}

	public int hashCode()
	{
		return value;
	}

	/**
	 * With orderedNulls and unknownRV both false, a null on either side makes this return false.
	 */
	public boolean equals(Object that)
	{
		if(!(that instanceof _149))
				return false;
		try
		{
				return compare(2, (_149)that, false, false);
		}
		catch(_324 se)
		{
				return false;
		}
	}

}
