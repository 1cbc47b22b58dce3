package COM.dradevo._1;

import COM.dradevo._24._101;
import COM.dradevo._39._149;
import COM.dradevo._7._1181;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * The base of the SQL data values.
 */
public abstract class _994 implements _989, _1181
{
	public _989 getDataValueDescriptor() { return this; }

	public void setToNull() { restoreToNull(); }

	/**
	 * The getters below serve only the types that convert to the target; any other value fails.
	 */
	private _634 noConversion(String target)
	{
		return _634.dataTypeSetMismatch(getClass().getName(), target);
	}

	public _101 getBit() throws _324 { throw noConversion("BIT"); }

	public boolean getBoolean() throws _324 { throw noConversion("BOOLEAN"); }

	public byte getByte() throws _324 { throw noConversion("TINYINT"); }

	public short getShort() throws _324 { throw noConversion("SMALLINT"); }

	public int getInt() throws _324 { throw noConversion("INTEGER"); }

	public long getLong() throws _324 { throw noConversion("LONGINT"); }

	public float getFloat() throws _324 { throw noConversion("REAL"); }

	public double getDouble() throws _324 { throw noConversion("DOUBLE"); }

	public BigDecimal getBigDecimal() throws _324 { throw noConversion("DECIMAL"); }

	public byte[] getBytes() throws _324 { throw noConversion("BIT VARYING"); }

	public Date getDate() throws _324 { throw noConversion("DATE"); }

	public Time getTime() throws _324 { throw noConversion("TIME"); }

	public Timestamp getTimestamp() throws _324 { throw noConversion("TIMESTAMP"); }

	/**
	 * Compares with the operator op (1 less than, 2 equal, 3 less than or equal;
	 * any other op gives false). Without ordered nulls a null on either side
	 * gives unknownRV.
	 */
	public boolean compare(int op, _149 other, boolean orderedNulls, boolean unknownRV) throws _324
	{
		if (!orderedNulls && (isNull() || ((_989) other).isNull()))
			return unknownRV;
		int result = compare(other);
		switch (op) {
		case 1: return result < 0;
		case 2: return result == 0;
		case 3: return result <= 0;
		}
		return false;
	}
}
