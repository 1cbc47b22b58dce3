package COM.dradevo._12;

import COM.dradevo._73._324;
import COM.telvarel.types.UUID;

/**
 * Written from the calls made on it.
 */
public interface _226
{
	public Object getIndexConglomerateDescriptor(_534 a) throws _324;
	public UUID getIndexId() throws _324;
	public int[] getKeyColumns() throws _324;
}
