package COM.dradevo._23;

/**
 * The description of an SQL data type as the language layer sees it: its type
 * id, its size and whether it may be null.
 */
public interface _543
{
	public _523 getTypeId();

	public int getPrecision();

	public int getScale();

	public int getMaximumWidth();

	public boolean isNullable();

	/** The type as SQL text, such as "CHAR(10)". */
	public String getSQLstring();
}
