package COM.dradevo._109;

import COM.dradevo._12._468;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _906
{
	public _468 getSchemaDescriptor() throws _324;
	public Object getUUID();
}
