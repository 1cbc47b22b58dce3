package COM.dradevo._59;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _216
{
	public Object authenticate(String a, Object b, String c, Object d) throws _324;
	public String getDatabaseProperty(String a) throws _324;
	public String getSystemProperty(String a);
}
