package COM.dradevo._9;

import COM.dradevo._53._736;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _33
{
	public Object getTypeServices() throws _324;
	public void setContextManager(_701 a);
	public void setDescriptor(_55 a, _736 b) throws _324;
	public void setDescriptors(_55[] a) throws _324;
	public void setParameterName(String a) throws _324;
}
