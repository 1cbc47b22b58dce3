package COM.dradevo._13;

import COM.dradevo._60._219;
import COM.dradevo._73._324;
import java.io.InputStream;
import java.io.OutputStream;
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

	public void restorePage(_219 a, InputStream b) throws _324;

	public void logPage(OutputStream a) throws _324;

	public void setPageStatus(_219 a, byte b) throws _324;

	public void setBipLocation(long a);

	public void setPageVersion(long a);

	public void restoreGenerationNumber(_219 a, int b) throws _324;

	public void initPage(_219 a, byte status, int b, boolean c, boolean d) throws _324;
}
