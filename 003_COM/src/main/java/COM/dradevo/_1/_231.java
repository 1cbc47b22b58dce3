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
 * The SQL REAL value, held as a Java float.
 */
public final class _231
extends PrimitiveNumber
{

	public static final int 				FORMAT_NUMBER             = 16465;
	public static final String 			CLASS_NAME                = "COM.dradevo._1._231";

	private static final byte	FORMAT_ID[]       = _904.getFormatId(16465);

	protected float value;

	/**
	 * A new holder starts as SQL NULL.
	 */
	public _231()
	{
		isnull = true;
	}

	public _231(float val)
	{
		value = val;
	}

	private static float check(double val)
		throws _634
	{
		if(Double.isNaN(val) || Double.isInfinite(val) || Math.abs(val) > Float.MAX_VALUE)
				throw _634.outsideRangeForReal(new Double(val));
		return (float)val;
	}

	public int getInt() throws _324
	{
		if(value < -2147483648D || value > 2147483647D)
				throw _634.outsideRangeForInteger(new Double(value));
		return (int)value;
	}

	public byte getByte() throws _324
	{
		if(value < -128 || value > 127)
				throw _634.outsideRangeForTinyint(new Double(value));
		return (byte)value;
	}

	public short getShort() throws _324
	{
		if(value < -32768 || value > 32767)
				throw _634.outsideRangeForSmallint(new Double(value));
		return (short)value;
	}

	public long getLong() throws _324
	{
		if(value < -9.2233720368547758E18D || value > 9.2233720368547758E18D)
				throw _634.outsideRangeForLongint(new Double(value));
		return (long)value;
	}

	public float getFloat() throws _324
	{
		return check(value);
	}

	public double getDouble()
	{
		return value;
	}

	public BigDecimal getBigDecimal()
	{
		if(isNull())
				return null;
		else
				return new BigDecimal(Float.toString(value));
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
				return Float.toString(value);
	}

	public Object getObject()
	{
		if(isNull())
				return null;
		else
				return new Float(value);
	}

	public int getLength()
	{
		return 4;
	}

	public String getTypeName()
	{
		return "REAL";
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
		out.writeFloat(value);
	}

	public void readExternal(ObjectInput in)
		throws IOException
	{
		value = in.readFloat();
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
		double l = leftEv.getDouble();
		double r = rightEv.getDouble();
		return l == r ? 0 : (l < r ? -1 : 1);
	}

	public _189 getClone()
	{
		_231 clone = new _231();
		clone.value = value;
		clone.isnull = isnull;
		return clone;
	}

	public _189 getNewNull()
	{
		return new _231();
	}

	public void setValueFromResultSet(ResultSet resultSet, int colNumber, boolean isNullable)
		throws _324
	{
		try
		{
				value = resultSet.getFloat(colNumber);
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
				return setValue(Float.parseFloat(theValue.trim()));
		}
		catch(NumberFormatException nfe)
		{
				throw _634.formatException("REAL", theValue);
		}
	}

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

	public _16 setValue(long theValue)
		throws _324
	{
		return setValue((double)theValue);
	}

	public _16 setValue(int theValue)
		throws _324
	{
		return setValue((double)theValue);
	}

	public _16 setValue(short theValue)
		throws _324
	{
		return setValue((double)theValue);
	}

	public _16 setValue(byte theValue)
		throws _324
	{
		return setValue((double)theValue);
	}

	public _16 setValue(BigDecimal theValue)
		throws _324
	{
		if(theValue == null)
				return setNull();
		return setValue(theValue.doubleValue());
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
		return setValue(((Number)theValue).floatValue());
	}

	/**
	 * compare() uses this to decide which side performs a mixed-type comparison.
	 */
	public int typePrecedence()
	{
		return 80;
	}

	/**
	 * A null source is rejected when the column is not nullable. A source that is already _231 is
	 * returned as is; cachedDest is reused when given, which requires it to be a _231.
	 */
	public static _989 normalize(_543 dtd, _989 source, _989 cachedDest)
		throws _324
	{
		if(source.isNull())
		{
				if(!dtd.isNullable())
						throw _634.nullIntoNonNull();
				return new _231();
		}
		if(source instanceof _231)
				return source;
		_231 dest = cachedDest == null ? new _231() : (_231)cachedDest;
		dest.setValue(((_1181)source).getDouble());
		return dest;
	}

	public _6 toDouble()
		throws _324
	{
		return isNull() ? new _6() : new _6((double)value);
	}

	public _231 toReal()
	{
		return this;
	}

	/**
	 * Stores a result computed in double precision, refusing one outside the REAL range.
	 */
	private static _16 result(_16 resultHolder, double result)
		throws _324
	{
		if(Double.isNaN(result) || Double.isInfinite(result) || Math.abs(result) > Float.MAX_VALUE)
				throw _634.arithmeticOverflow();
		return resultHolder.setValue(result);
	}

	_16 arithmetic(int op, _16 leftEv, _16 rightEv, _16 resultHolder)
		throws _324
	{
		if(op == 3)
		{
				double divisor = ((_1181)rightEv).getDouble();
				if(divisor == 0)
						throw _634.divideByZero();
				return result(resultHolder, ((_1181)leftEv).getDouble() / divisor);
		}
		double l = ((_1181)leftEv).getDouble();
		double r = ((_1181)rightEv).getDouble();
		return result(resultHolder, op == 0 ? l + r : op == 1 ? l - r : l * r);
	}

	_16 negate(_16 resultHolder)
		throws _324
	{
		return resultHolder.setValue(-value);
	}

	public String toString()
	{
		return isNull() ? "NULL" : Float.toString(value);
	}

	public int hashCode()
	{
		return value == 0 ? 0 : Float.floatToIntBits(value);
	}

}
