/*
 * Wraps one DatabaseInstant and writes it as a single object, so a null instant survives a round
 * trip. A null instant is treated as the null value. compare orders two wrappers with null first
 * and then by the instants' lessThan and equals.
 */
package COM.dradevo._157;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._904;
import COM.dradevo._39._148;
import COM.dradevo._39._149;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class _1940
	implements _148
{
	public static final int FORMAT_NUMBER = 16458;
	public static final String CLASS_NAME = "COM.dradevo._157._1940";

	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	protected DatabaseInstant instant;

	public _1940() {}

	public _1940(DatabaseInstant i) { instant = i; }

	public void setInstant(DatabaseInstant i) { instant = i; }

	public DatabaseInstant getInstant() { return instant; }

//
// interface java.io.Externalizable
//
	public void readExternal(ObjectInput oi)
		throws IOException, ClassNotFoundException
	{
		instant = (DatabaseInstant)oi.readObject();
	}

	public void writeExternal(ObjectOutput oo)
		throws IOException
	{
		oo.writeObject(instant);
	}

//
// interface _905
//
	public byte[] getFormatId() { return FORMAT_ID; }

//
// interface _149
//
	public boolean isNull() { return instant == null; }

	public void restoreToNull() { instant = null; }

	public boolean compare(int relop, _149 st, boolean line1, boolean line2)
	{
		return false;
	}

	// null sorts before any instant
	public int compare(_149 st)
	{
		// The argument must be a _1940 or a subclass, or the cast throws ClassCastException.
		_1940 them = (_1940)st;
		boolean mine = this.isNull();
		boolean theirs = them.isNull();
		if (mine) 
		{ 
			if (theirs) { return 0; }
			return -1;
		}
		if (theirs) { return 1; }

		// If neither lessThan nor equals holds, the result is 1.
		if (instant.lessThan(them.instant)) { return -1; }
		if (instant.equals(them.instant)) { return 0; }
		return 1;
	}

	public String toString()
	{
		if (instant == null) { return "(null)"; }
		return instant.toString();
	}
}
