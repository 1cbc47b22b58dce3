package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._39._149;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;

/**
 * The SQL BOOLEAN value: true, false, or null for unknown.
 */
public final class _9
extends _994
implements _1069
{

	public static final int 				FORMAT_NUMBER             = 16461;
	public static final String 			CLASS_NAME                = "COM.dradevo._1._9";

	private static final byte	FORMAT_ID[]       = _904.getFormatId(16461);

	protected boolean value;
	protected boolean isnull;

	public _9()
	{
		isnull = true;
	}

	public _9(boolean val)
	{
		value = val;
	}

	/**
	 * The result of a comparison: unknown (null) when an operand is null, unless the caller only
	 * filters rows, where null counts as the truth value it computed.
	 */
	public static _1069 truthValue(_1181 leftOperand, _1181 rightOperand, boolean truth, boolean forFilter)
		throws _324
	{
		if(!forFilter && (leftOperand.isNull() || rightOperand.isNull()))
				return new _9();
		return new _9(truth);
	}

	public boolean getBoolean()
	{
		return value;
	}

	public BigDecimal getBigDecimal()
	{
		if(isNull())
				return null;
		else
				return new BigDecimal(value ? 1 : 0);
	}

	public String getString()
	{
		if(isNull())
				return null;
		else
				return value ? "true" : "false";
	}

	public Object getObject()
	{
		if(isNull())
				return null;
		else
				return new Boolean(value);
	}

	public int getLength()
	{
		return 1;
	}

	public String getTypeName()
	{
		return "BOOLEAN";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public boolean isNull()
	{
		return isnull;
	}

	public void writeExternal(ObjectOutput out)
		throws IOException
	{
		out.writeBoolean(value);
	}

	public void readExternal(ObjectInput in)
		throws IOException
	{
		value = in.readBoolean();
		isnull = false;
	}

	public void restoreToNull()
	{
		value = false;
		isnull = true;
	}

	/**
	 * compare() of the other types uses this to decide which side performs a mixed-type comparison.
	 */
	public int typePrecedence()
	{
		return 20;
	}

	/**
	 * Nulls sort first; false sorts before true.
	 */
	public int compare(_149 operand)
		throws _324
	{
		boolean thisNull = isNull();
		boolean argNull = ((_905)operand).isNull();
		if(thisNull || argNull)
				return thisNull ? (argNull ? 0 : -1) : 1;
		boolean argValue = ((_1069)operand).getBoolean();
		return value == argValue ? 0 : (value ? 1 : -1);
	}
}
