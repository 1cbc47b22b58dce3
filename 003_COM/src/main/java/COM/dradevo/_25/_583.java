package COM.dradevo._25;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _583
{
	public int getGeneration() throws _324;
	public Object getIdentity() throws _324;
	public long getPageNumber() throws _324;
	public int getPageSize() throws _324;
	public boolean getPageVersion();
	public boolean isActuallyDirty() throws _324;
	public void setBipLocation(long a) throws _324;
	public void setGeneration(int a) throws _324;
}
