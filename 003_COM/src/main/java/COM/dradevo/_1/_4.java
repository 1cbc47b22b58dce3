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
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The SQL SMALLINT value, held as a Java short.
 */
public final class _4
extends PrimitiveNumber
{

	public static final int 				FORMAT_NUMBER             = 16467;
	public static final String 			CLASS_NAME                = "COM.dradevo._1._4";

	private static final byte	FORMAT_ID[]       = _904.getFormatId(16467);

	protected short value;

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
		return (short)val;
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
		return value;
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

	int cmp(_1181 leftEv, _1181 rightEv)
		throws _324
	{
		long l = leftEv.getLong();
		long r = rightEv.getLong();
		return l == r ? 0 : (l < r ? -1 : 1);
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
		if(theValue.compareTo(BigDecimal.valueOf(-32768L)) < 0 || theValue.compareTo(BigDecimal.valueOf(32767L)) > 0)
				throw _634.outsideRangeForSmallint(theValue);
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
		if(theValue instanceof Long || theValue instanceof Integer)
				return setValue(((Number)theValue).longValue());
		return setValue(((Number)theValue).shortValue());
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

}
