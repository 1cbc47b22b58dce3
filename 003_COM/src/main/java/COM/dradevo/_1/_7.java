/*
 * Holds one nullable 32-bit integer and converts it to and from other numeric, string, boolean and
 * JDBC forms. Each narrowing step is range-checked against the int, smallint or tinyint bounds.
 * The value and the isnull flag are the shared state: every setter writes both, and restoreToNull
 * or a null input leaves value at 0. Comparisons defer to the operand with the higher
 * typePrecedence. The arithmetic methods write into a caller-supplied holder or a fresh instance,
 * and raise an overflow error instead of wrapping.
 */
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

public final class _7
extends _102
{

	public static final int 				FORMAT_NUMBER             = 16464;
	public static final String 			CLASS_NAME                = "COM.dradevo._1._7";

	/**
	 * Built from the same number as FORMAT_NUMBER and returned unchanged by getFormatId.
	 */
	private static final byte	FORMAT_ID[]       = _904.getFormatId(16464);

	static final int LENGTH = 4;
	/**
	 * Meaningful only while isnull is false; the null-producing paths here reset it to 0, though
	 * the two-argument constructor keeps whatever it is given.
	 */
	protected int value;
	protected boolean isnull;

	public int getInt()
	{
		return value;
	}

	/**
	 * Narrows only within -128..127, so 200 throws the tinyint range error instead of wrapping to
	 * -56.
	 */
	public byte getByte() throws _324
	{
		if(value <= 127 && value >= -128)
				return (byte)value;
		else
				throw _634.outsideRangeForTinyint(value);
	}

	public char getChar() throws _324
	{
		return (char)value;
	}

	/**
	 * Same pattern for -32768..32767: 40000 is rejected instead of becoming -25536.
	 */
	public short getShort() throws _324
	{
		if(value <= 32767 && value >= -32768)
				return (short)value;
		else
				throw _634.outsideRangeForSmallint(value);
	}

	public long getLong()
	{
		return (long)value;
	}

	public float getFloat()
	{
		return (float)value;
	}

	public double getDouble()
	{
		return (double)value;
	}

	/**
	 * Built through the double form, which holds every int exactly, so 7 gives a BigDecimal of 7.
	 */
	public BigDecimal getBigDecimal()
	{
		if(isNull())
				return null;
		else
				return new BigDecimal((double)value);
	}

	/**
	 * Any nonzero value is true, so -5 gives true; after restoreToNull the value is 0, so a null
	 * instance gives false.
	 */
	public boolean getBoolean()
	{
		return value != 0;
	}

	public String getString()
	{
		if(isNull())
				return null;
		else
				return Integer.toString(value);
	}

	public Object getObject()
	{
		if(isNull())
				return null;
		else
				return new Integer(value);
	}

	/**
	 * Fixed at four bytes, matching LENGTH.
	 */
	public int getLength()
	{
		return 4;
	}

	public String getTypeName()
	{
		return "INT";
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
	 * Only the int goes into the stream; the null flag is not written, and readExternal always
	 * sets it to false.
	 */
	public void writeExternal(ObjectOutput out)
		throws IOException
	{
		out.writeInt(value);
	}

	public void readExternal(ObjectInput in)
		throws IOException
	{
		value = in.readInt();
		isnull = false;
	}

	public void restoreToNull()
	{
		value = 0;
		isnull = true;
	}

	/**
	 * Returns -1, 0 or 1. When the operand's typePrecedence is higher than this type's 50, the
	 * operand does the comparison and its sign is flipped. A null sorts below any non-null value
	 * and two nulls are equal, so null against 5 gives -1.
	 */
	public int compare(_149 operand)
		throws _324
	{
		if(typePrecedence() < ((_1181)operand).typePrecedence()) return -operand.compare(this);
		_1181 arg = (_1181)operand;
		boolean thisNull = isNull();
		boolean argNull = arg.isNull();
		int retval = 0;
		if(thisNull || argNull) { if(!thisNull) retval = 1; else if(!argNull) retval = -1; else retval = 0; } else
		{
			int thisValue = getInt();
			int argValue = arg.getInt();
			retval = thisValue != argValue ? ((thisValue <= argValue) ? -1 : 1) : 0;
		}
		return retval;
	}

	public boolean compare(int op, _149 operand, boolean orderedNulls, boolean unknownRV)
		throws _324
	{
		// With unordered nulls, a null on either side returns the caller's unknownRV at once and
		// the superclass is not consulted.
		if(!orderedNulls)
				if(isNull() || ((_905)operand).isNull())
						return unknownRV;
		return super.compare(op, operand, orderedNulls, unknownRV);
	}

	public _189 getClone()
	{
		// The copy keeps both the value and the null flag.
		return new _7(value, isnull);
	}

	public _189 getNewNull()
	{
		return new _7();
	}

	/**
	 * ResultSet.getInt returns 0 for SQL NULL, so wasNull must be asked after the read. When
	 * isNullable is false, a database NULL is kept as a non-null 0. Any SQLException is rethrown
	 * through _634.unexpectedUserException.
	 */
	public void setValueFromResultSet(ResultSet resultSet, int colNumber, boolean isNullable)
		throws _324
	{
		try
		{
				value = resultSet.getInt(colNumber);
				      isnull = isNullable && resultSet.wasNull();
		}
		catch(SQLException sqle)
		{
				throw _634.unexpectedUserException(sqle);
		}
	}

	public _7()
	{
		value = 0;
		isnull = true;
	}

	public _7(int val)
	{
		this();
		value = val;
		isnull = false;
	}

	public _7(char val)
	{
		this();
		value = val;
		isnull = false;
	}

	/**
	 * Unlike the other constructors, this one stores val even when isnull is true.
	 */
	public _7(int val, boolean isnull)
	{
		this();
		value = val;
		this.isnull = isnull;
	}

	/**
	 * Null input sets the null state. Otherwise the text is trimmed and parsed as a decimal int: "
	 * 42 " gives 42, while "4.2" or "3000000000" raises the INTEGER format error and leaves both
	 * fields unchanged.
	 */
	public _16 setValue(String theValue)
		throws _324
	{
		if(theValue == null)
				{
					value = 0;
					isnull = true;
				} else
		{
				try
				{
						value = Integer.valueOf(theValue.trim()).intValue();
				}
				catch(NumberFormatException nfe)
				{
						throw _634.formatException("INTEGER", theValue);
				}
				isnull = false;
		}
		return this;
	}

	public _16 setValue(int theValue)
	{
		value = theValue;
		isnull = false;
		return this;
	}

	public _16 setValue(short theValue)
	{
		value = theValue;
		isnull = false;
		return this;
	}

	public _16 setValue(byte theValue)
	{
		value = theValue;
		isnull = false;
		return this;
	}

	/**
	 * Values outside the int range are rejected before the cast, so 3000000000L throws instead of
	 * becoming a negative int.
	 */
	public _16 setValue(long theValue)
		throws _634
	{
		if(theValue > 2147483647L || theValue < -2147483648L)
		{
				throw _634.outsideRangeForInteger(theValue);
		} else
		{
				value = (int)theValue;
				isnull = false;
				return this;
		}
	}

	/**
	 * The boxed setters route through setNumber, so a null argument sets the null state.
	 */
	public _16 setValue(Integer theValue)
		throws _324
	{
		return setNumber(theValue);
	}

	public _16 setValue(Short theValue)
		throws _324
	{
		return setNumber(theValue);
	}

	public _16 setValue(Byte theValue)
		throws _324
	{
		return setNumber(theValue);
	}

	/**
	 * The range check must come before setNumber because Long.intValue wraps silently: 2147483648L
	 * would otherwise be stored as -2147483648.
	 */
	public _16 setValue(Long theValue)
		throws _324
	{
		if(theValue != null && (theValue.longValue() > 2147483647L || theValue.longValue() < -2147483648L))
				throw _634.outsideRangeForInteger(theValue.longValue());
		else
				return setNumber(theValue);
	}

	/**
	 * The range is tested on the double form. Within range, setNumber keeps only the integer part
	 * through BigDecimal.intValue, so 12.9 is stored as 12.
	 */
	public _16 setValue(BigDecimal theValue)
		throws _324
	{
		if(theValue != null && (theValue.doubleValue() > 2147483647D || theValue.doubleValue() < -2147483648D))
				throw _634.outsideRangeForInteger(theValue);
		else
			return setNumber(theValue);
	}

	public _16 setValue(float theValue)
		throws _324
	{
		// This bound is the float nearest 2^31. The fraction is dropped toward zero, so -2.5 gives -2.
		if(theValue > 2.14748365E+009F || theValue < -2.14748365E+009F)
		{
				throw _634.outsideRangeForInteger(theValue);
		} else
		{
				value = (int)theValue;
				isnull = false;
				return this;
		}
	}

	/**
	 * A null Float skips the range test and reaches setNumber, which sets the null state; in
	 * range, Float.intValue drops the fraction.
	 */
	public _16 setValue(Float theValue)
		throws _324
	{
		if(theValue != null)
		{
				float floatValue = theValue.floatValue();
				if(floatValue > 2.14748365E+009F || floatValue < -2.14748365E+009F)
						throw _634.outsideRangeForInteger(theValue);
				float floatFloor = (float)Math.floor(floatValue);
		}
		return setNumber(theValue);
	}

	public _16 setValue(double theValue)
		throws _324
	{
		// The bounds are the exact int limits, so 2147483647.5 is rejected while 2147483647.0 is
		// accepted.
		if(theValue > 2147483647D || theValue < -2147483648D)
		{
				throw _634.outsideRangeForInteger(theValue);
		} else
		{
				// Only the integer part is kept, so -2.7 becomes -2.
				value = (int)theValue;
				isnull = false;
				return this;
		}
	}

	/**
	 * Same checks as the primitive form. setNumber then stores Double.intValue, so 7.9 becomes 7,
	 * and null sets the null state.
	 */
	public _16 setValue(Double theValue)
		throws _324
	{
		if(theValue != null)
		{
				double doubleValue = theValue.doubleValue();
				if(doubleValue > 2147483647D || doubleValue < -2147483648D)
						throw _634.outsideRangeForInteger(theValue);
				double doubleFloor = Math.floor(doubleValue);
		}
		return setNumber(theValue);
	}

	public _16 setValue(boolean theValue)
		throws _324
	{
		value = theValue ? 1 : 0;
		isnull = false;
		return this;
	}

	/**
	 * Null sets the null state through setNullIfNull; otherwise true is stored as 1 and false as
	 * 0.
	 */
	public _16 setValue(Boolean theValue)
		throws _324
	{
		if(!setNullIfNull(theValue))
		{
				value = theValue.booleanValue() ? 1 : 0;
				isnull = false;
		}
		return this;
	}

	/**
	 * Null maps to the null state, and a non-Number is rejected with a ClassCastException naming
	 * its class. Long goes through the range-checked long setter. Every other Number goes through
	 * intValue, so a Double of 3.7 is stored as 3.
	 */
	public _989 setObject(Object theValue)
		throws ClassCastException, _324
	{
		if(theValue == null)
		{
				setValue((Integer)null);
		} else
		{
				if(!(theValue instanceof Number))
						throw new ClassCastException(theValue.getClass().getName());
				if(theValue instanceof Long)
						setValue(((Number)theValue).longValue());
				else
						setValue(((Number)theValue).intValue());
		}
		return this;
	}

	/**
	 * compare checks this against the operand's precedence to decide which side performs the
	 * comparison.
	 */
	public int typePrecedence()
	{
		return 50;
	}

	/**
	 * Returns true after putting the instance in the null state, so callers read the number only
	 * when it returns false.
	 */
	private boolean setNullIfNull(Object number)
		throws _324
	{
		if(number == null)
		{
				value = 0;
				isnull = true;
				return true;
		} else
		{
				return false;
		}
	}

	private _16 setNumber(Number number)
		throws _324
	{
		if(!setNullIfNull(number))
		{
				value = number.intValue();
				isnull = false;
		}
		return this;
	}

	/**
	 * A null source is rejected when dtd is not nullable; otherwise a new null instance is
	 * returned, never cachedDest. A source already of this class is returned as is, not copied.
	 * Any other source has its int read through _102 or _1181. That int goes into cachedDest when
	 * one is given, and cachedDest must then be a _7.
	 */
	public static _989 normalize(_543 dtd, _989 source, _989 cachedDest)
		throws _324
	{
		if(source.isNull())
		{
				if(!dtd.isNullable()) {
					throw _634.nullIntoNonNull();
				}
				else {
					return new _7();
				}
		}
		if(source instanceof _7)
				return source;
		int isrc;
		if(source instanceof _102)
				isrc = ((_102)source).getInt();
		else
				isrc = ((_1181)source).getInt();
		return cachedDest == null ? new _7(isrc) : ((_7)cachedDest).setValue(isrc);
	}

	/**
	 * A null instance yields a null _6; if building _6 from the int throws _634, null is returned
	 * in place of the error.
	 */
	public _6 toDouble()
	{
		_6 retval;
		if(isNull())
		{
				retval = new _6();
		} else
		{
				int thisValue = getInt();
				try
				{
						retval = new _6(thisValue);
				}
				catch(_634 se)
				{
						retval = null;
				}
		}
		return retval;
	}

	public _231 toReal()
	{
		_231 retval;
		if(isNull())
		{
				retval = new _231();
		} else
		{
				int thisValue = getInt();
				retval = new _231(thisValue);
		}
		return retval;
	}

	public _7 toInteger()
	{
		return this;
	}

	/**
	 * The target range is checked first, so 40000 throws the smallint range error; a null instance
	 * maps to a new null value of the target type.
	 */
	public _4 toSmallint()
		throws _634
	{
		_4 retval;
		if(isNull())
		{
				retval = new _4();
		} else
		{
				int thisValue = getInt();
				if(thisValue <= 32767 && thisValue >= -32768)
				{
						retval = new _4((short)thisValue);
				} else
				{
						throw _634.outsideRangeForSmallint(thisValue);
				}
		}
		return retval;
	}

	/**
	 * Same as toSmallint, with the range -128..127.
	 */
	public _2 toTinyint()
		throws _634
	{
		_2 retval;
		if(isNull())
		{
				retval = new _2();
		} else
		{
				int thisValue = getInt();
				if(thisValue <= 127 && thisValue >= -128)
				{
						retval = new _2((byte)thisValue);
				} else
				{
						throw _634.outsideRangeForTinyint(thisValue);
				}
		}
		return retval;
	}

	/**
	 * Widening to long cannot overflow, so no range check is needed.
	 */
	public _1 toLongint()
	{
		_1 retval;
		if(isNull())
		{
				retval = new _1();
		} else
		{
				long thisValue = getLong();
				retval = new _1(thisValue);
		}
		return retval;
	}

	/**
	 * Each relational method reads both operands as int and passes the boolean outcome, with both
	 * operands and hasOptimizations, to _9.truthValue.
	 */
	public _1069 equals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		return _9.truthValue(leftEv, rightEv, leftInt == rightInt, hasOptimizations);
	}

	public _1069 notEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		return _9.truthValue(leftEv, rightEv, leftInt != rightInt, hasOptimizations);
	}

	public _1069 lessThan(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		return _9.truthValue(leftEv, rightEv, leftInt < rightInt, hasOptimizations);
	}

	public _1069 greaterThan(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		return _9.truthValue(leftEv, rightEv, leftInt > rightInt, hasOptimizations);
	}

	public _1069 lessOrEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		return _9.truthValue(leftEv, rightEv, leftInt <= rightInt, hasOptimizations);
	}

	public _1069 greaterOrEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		return _9.truthValue(leftEv, rightEv, leftInt >= rightInt, hasOptimizations);
	}

	/**
	 * A null holder is replaced with a new instance, and a null operand makes the result null. The
	 * sum is stored before the check, so on overflow the holder already holds the wrapped value
	 * when the error is thrown.
	 */
	public _16 plus(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _7();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		int leftInt = leftEv.getInt();
		int rightInt = rightEv.getInt();
		resultHolder.setValue(leftInt + rightInt);
		// overflow: operands share a sign but the sum's sign differs
		int lsign = leftInt < 0 ? 1 : 0;
		int rsign = rightInt < 0 ? 1 : 0;
		// 2147483647 + 1 wraps to -2147483648: both operand signs are 0 and the result's is 1, so
		// overflow is thrown.
		if(lsign == rsign)
		{
				int ressign = resultHolder.getInt() < 0 ? 1 : 0;
				if(lsign != ressign)
						throw _634.arithmeticOverflow();
		}
		return resultHolder;
	}

	public _16 minus(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _7();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		resultHolder.setValue(leftEv.getInt() - rightEv.getInt());
		// overflow: operand signs differ and the result's sign differs from the left operand
		int lsign = leftEv.getInt() < 0 ? 1 : 0;
		int rsign = rightEv.getInt() < 0 ? 1 : 0;
		// -2147483648 - 1 wraps to 2147483647: the operand signs 1 and 0 differ, and the result's
		// 0 differs from the left's 1, so overflow is thrown.
		if(lsign != rsign)
		{
				int ressign = resultHolder.getInt() < 0 ? 1 : 0;
				if(lsign != ressign)
						throw _634.arithmeticOverflow();
		}
		return resultHolder;
	}

	public _16 times(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _7();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		// multiply in long precision so overflow can be detected
		long product = leftEv.getLong() * rightEv.getLong();
		// The long product of two ints always fits, so this test is exact: 65536 * 65536 =
		// 4294967296 exceeds the int range and throws.
		if(product > 2147483647L || product < -2147483648L)
		{
				throw _634.arithmeticOverflow();
		} else
		{
				return resultHolder.setValue((int)product);
		}
	}

	public _16 divide(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _7();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		// A zero divisor throws. MIN_VALUE / -1 would be 2147483648, which int division wraps back
		// to -2147483648, so that case is rejected. Other quotients truncate toward zero, so -7 /
		// 2 gives -3.
		int divisor = rightEv.getInt();
		if(divisor == 0)
		{
				throw _634.divideByZero();
		} else if(divisor == -1 && leftEv.getInt() == Integer.MIN_VALUE)
		{
				throw _634.arithmeticOverflow();
		} else
		{
				return resultHolder.setValue(leftEv.getInt() / divisor);
		}
	}

	public _16 minus(boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = new _7();
		if(isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		int intVal = getInt();
		// 0x80000000 is Integer.MIN_VALUE, whose negation does not fit in an int and would come
		// back as itself.
		if(intVal == 0x80000000)
		{
				throw _634.arithmeticOverflow();
		} else
		{
				return resultHolder.setValue(-intVal);
		}
	}

	public String toString()
	{
		return isNull() ? "NULL" : Integer.toString(value);
	}

	public int hashCode()
	{
		// Returns the stored int, so instances with equal values hash alike.
		return value;
	}

	/**
	 * Calls compare with orderedNulls and unknownRV both false, so a null on either side gives
	 * false, even for two nulls; a comparison error also gives false.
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
