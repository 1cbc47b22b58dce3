package COM.dradevo._26;

import COM.dradevo._60._219;
import COM.telvarel.types.DatabaseInstant;

/**
 * An instant in the log, kept as one long: the log file number in the high
 * 32 bits and the position in that file in the low 32 bits.
 */
public class _1073 implements _219
{
	private long value;

	public _1073(long value)
	{
		this.value = value;
	}

	public static long makeLogInstantAsLong(long fileNumber, long position)
	{
		return (fileNumber << 32) | (position & 0xffffffffL);
	}

	public static long getLogFileNumber(long instant)
	{
		return instant >>> 32;
	}

	public static long getLogFilePosition(long instant)
	{
		return instant & 0xffffffffL;
	}

	public boolean lessThan(DatabaseInstant other)
	{
		return value < ((_1073) other).value;
	}

	public boolean equals(Object other)
	{
		return (other instanceof _1073) && ((_1073) other).value == value;
	}

	public int hashCode()
	{
		return (int) (value ^ (value >>> 32));
	}

	public String toString()
	{
		return "(" + getLogFileNumber(value) + "," + getLogFilePosition(value) + ")";
	}
}
