package COM.dradevo._1;

import COM.dradevo._10._905;
import COM.dradevo._39._149;
import COM.dradevo._49._189;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._16;
import COM.dradevo._73._324;

/**
 * Common part of the numeric values held in one Java primitive: null flag, comparisons,
 * boxed setters and the null handling of arithmetic.
 */
public abstract class PrimitiveNumber
extends _102
{

	protected boolean isnull;

	/**
	 * Compares the two operands' values: -1, 0 or 1.
	 */
	abstract int cmp(_1181 leftEv, _1181 rightEv)
		throws _324;

	/**
	 * Op 0 to 3 are plus, minus, times and divide; both operands are non-null.
	 */
	abstract _16 arithmetic(int op, _16 leftEv, _16 rightEv, _16 resultHolder)
		throws _324;

	abstract _16 negate(_16 resultHolder)
		throws _324;

	public abstract _189 getNewNull();

	public boolean isNull()
	{
		return isnull;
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
		return cmp(this, arg);
	}

	public boolean compare(int op, _149 operand, boolean orderedNulls, boolean unknownRV)
		throws _324
	{
		if(!orderedNulls)
				if(isNull() || ((_905)operand).isNull())
						return unknownRV;
		return super.compare(op, operand, orderedNulls, unknownRV);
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

	_16 setNull()
	{
		restoreToNull();
		return this;
	}

	public _1069 equals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, cmp(leftEv, rightEv) == 0, hasOptimizations);
	}

	public _1069 notEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, cmp(leftEv, rightEv) != 0, hasOptimizations);
	}

	public _1069 lessThan(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, cmp(leftEv, rightEv) < 0, hasOptimizations);
	}

	public _1069 greaterThan(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, cmp(leftEv, rightEv) > 0, hasOptimizations);
	}

	public _1069 lessOrEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, cmp(leftEv, rightEv) <= 0, hasOptimizations);
	}

	public _1069 greaterOrEquals(_1181 leftEv, _1181 rightEv, boolean hasOptimizations, _1069 retval)
		throws _324
	{
		return _9.truthValue(leftEv, rightEv, cmp(leftEv, rightEv) >= 0, hasOptimizations);
	}

	private _16 both(int op, _16 leftEv, _16 rightEv, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = (_16)getNewNull();
		if(leftEv.isNull() || rightEv.isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		return arithmetic(op, leftEv, rightEv, resultHolder);
	}

	public _16 plus(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		return both(0, leftEv, rightEv, resultHolder);
	}

	public _16 minus(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		return both(1, leftEv, rightEv, resultHolder);
	}

	public _16 times(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		return both(2, leftEv, rightEv, resultHolder);
	}

	public _16 divide(_16 leftEv, _16 rightEv, boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		return both(3, leftEv, rightEv, resultHolder);
	}

	public _16 minus(boolean hasOptimizations, _16 resultHolder)
		throws _324
	{
		if(resultHolder == null)
				resultHolder = (_16)getNewNull();
		if(isNull())
		{
				resultHolder.setToNull();
				return resultHolder;
		}
		return negate(resultHolder);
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
