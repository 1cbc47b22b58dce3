package COM.dradevo._33;

import COM.dradevo._7._55;

/**
 * The base id of an SQL type: its SQL name and how its values are written as SQL text.
 */
public interface _1057
{
	public String getSQLTypeName();

	public boolean isNumeric();

	/** The value of dvd's type as text that SQL can parse back. */
	public String toParsableString(_55 dvd);
}
