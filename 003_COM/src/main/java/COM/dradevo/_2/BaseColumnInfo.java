package COM.dradevo._2;

import COM.dradevo._12._233;

/**
 * Pairs a column name with its position in the base table. Both can be replaced after construction
 * through the setters.
 */
public class BaseColumnInfo implements _233
{
	/**
	 * Position of the base column.
	 */
	int basePosition = -1;
	/**
	 * Base column name.
	 */
	String name;

	public BaseColumnInfo(String name, int basePosition)
	{
		this.name = name;
        this.basePosition = basePosition;
	}

	/** Method declared in _233 */
	public String getColumnName() { return name; }
	public void setColumnName(String s) { name = s; }

	/** Method declared in _233 */
	public int getBaseColumnPosition() { return basePosition; }
	public void setBaseColumnPosition(int p) { basePosition = p; }
}
