package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1055
{
	public String getConglomerateName();
	public long getConglomerateNumber();
	public Object getIndexDescriptor() throws _324;
	public boolean getUUID();
	public boolean isIndex() throws _324;
}
