package COM.dradevo._13;

/**
 * A page of a container, as the store's log records see it.
 */
public interface _928
{
	public _922 getPageId();

	public long getPageVersion();

	public int getGeneration();

	public void setGeneration(int generation);

	public long getBipLocation();

	/** Marks the page about to be changed. */
	public void preDirty();

	public void restorePortionLongColumn(OverflowReader reader);

	public void unlatch();
}
