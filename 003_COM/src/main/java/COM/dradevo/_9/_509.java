package COM.dradevo._9;

import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the calls made on it.
 */
public interface _509
{
	public Object getTypeServices() throws _324;
	public _989 getValue();
	public void setContextManager(_701 a);
	public Object setValue(_989 a) throws _324;
}
