package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._49._189;
import COM.dradevo._7._1181;
import COM.dradevo._7._16;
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
 * The SQL LONGINT value, held as a Java long.
 */
public final class _1
extends PrimitiveNumber
{

	public static final int 				FORMAT_NUMBER             = 16468;
	public static final String 			CLASS_NAME                = "COM.dradevo._1._1";

	private static final byte	FORMAT_ID[]       = _904.getFormatId(16468);

	protected long value;

	/**
	 * A new holder starts as SQL NULL.
	 */
	public _1()
	{
		isnull = true;
	}

	public _1(long val)
	{
		value = val;
	}

	private static long check(long val)
		throws _634
	{
		if(val < Long.MIN_VALUE || val > Long.MAX_VALUE)
				throw _634.outsideRangeForLongint(new Long(val));
		return val;
	}

	private static long check(double val)
		throws _634
	{
		if(Double.isNaN(val) || val < (double)Long.MIN_VALUE || val > (double)Long.MAX_VALUE)
				throw _634.outsideRangeForLongint(new Double(val));
		return (long)val;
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
				return Long.toString(value);
	}

	public Object getObject()
	{
		if(isNull())
				return null;
		else
				return new Long(value);
	}

	public int getLength()
	{
		return 8;
	}

	public String getTypeName()
	{
		return "LONGINT";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	/**
	 * Only the value is written, not the null flag. Reading always leaves the holder non-null.
	 */
	public void writeExternal(ObjectOutput out)
		throws IOException
	{
		out.writeLong(value);
	}

	public void readExternal(ObjectInput in)
		throws IOException
	{
		value = in.readLong();
		isnull = false;
	}

	public void restoreToNull()
	{
		value = 0;
		isnull = true;
	}

	int cmp(_1181 leftEv, _1181 rightEv)
		throws _324
	{
		long l = leftEv.getLong();
		long r = rightEv.getLong();
		return l == r ? 0 : (l < r ? -1 : 1);
	}

	public _189 getClone()
	{
		_1 clone = new _1();
		clone.value = value;
		clone.isnull = isnull;
		return clone;
	}

	public _189 getNewNull()
	{
		return new _1();
	}

	public void setValueFromResultSet(ResultSet resultSet, int colNumber, boolean isNullable)
		throws _324
	{
		try
		{
				value = resultSet.getLong(colNumber);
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
				return setValue(Long.parseLong(theValue.trim()));
		}
		catch(NumberFormatException nfe)
		{
				throw _634.formatException("LONGINT", theValue);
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
	 * Only the integer part is kept, so 2.7 becomes 2 and -2.7 becomes -2.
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
		if(theValue.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0 || theValue.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0)
				throw _634.outsideRangeForLongint(theValue);
		return setValue(theValue.longValue());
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
		if(theValue instanceof BigDecimal)
				return setValue((BigDecimal)theValue);
		if(theValue instanceof BigInteger)
				return setValue(new BigDecimal((BigInteger)theValue));
		return setValue(((Number)theValue).longValue());
	}

	/**
	 * compare() uses this to decide which side performs a mixed-type comparison.
	 */
	public int typePrecedence()
	{
		return 60;
	}

	/**
	 * A null source is rejected when the column is not nullable. A source that is already _1 is
	 * returned as is; cachedDest is reused when given, which requires it to be a _1.
	 */
	public static _989 normalize(_543 dtd, _989 source, _989 cachedDest)
		throws _324
	{
		if(source.isNull())
		{
				if(!dtd.isNullable())
						throw _634.nullIntoNonNull();
				return new _1();
		}
		if(source instanceof _1)
				return source;
		_1 dest = cachedDest == null ? new _1() : (_1)cachedDest;
		dest.setValue(((_1181)source).getLong());
		return dest;
	}

	public _7 toInteger()
		throws _324
	{
		return isNull() ? new _7() : new _7(getInt());
	}

	public _6 toDouble()
		throws _324
	{
		return isNull() ? new _6() : new _6((double)value);
	}

	public _1 toLongint()
	{
		return this;
	}

	/**
	 * Stores a result computed in long precision, refusing one outside the LONGINT range.
	 */
	private static _16 result(_16 resultHolder, long result)
		throws _324
	{
		if(result < Long.MIN_VALUE || result > Long.MAX_VALUE)
				throw _634.arithmeticOverflow();
		return resultHolder.setValue(result);
	}

	/**
	 * Division truncates toward zero, so -7 / 2 gives -3.
	 */
	_16 arithmetic(int op, _16 leftEv, _16 rightEv, _16 resultHolder)
		throws _324
	{
		if(op == 3)
		{
				long divisor = rightEv.getLong();
				if(divisor == 0)
						throw _634.divideByZero();
				long dividend = leftEv.getLong();
				if(dividend == Long.MIN_VALUE && divisor == -1)
						throw _634.arithmeticOverflow();
				return result(resultHolder, dividend / divisor);
		}
		try
		{
				long l = leftEv.getLong();
				long r = rightEv.getLong();
				return result(resultHolder, op == 0 ? Math.addExact(l, r) : op == 1 ? Math.subtractExact(l, r) : Math.multiplyExact(l, r));
		}
		catch(ArithmeticException ae)
		{
				throw _634.arithmeticOverflow();
		}
	}

	_16 negate(_16 resultHolder)
		throws _324
	{
		if(value == Long.MIN_VALUE)
				throw _634.arithmeticOverflow();
		return result(resultHolder, -value);
	}

	public String toString()
	{
		return isNull() ? "NULL" : Long.toString(value);
	}

	public int hashCode()
	{
		return (int)(value ^ (value >>> 32));
	}

}
