package COM.dradevo._7;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1099
{
	public boolean getString() throws _324;
	public boolean isNull() throws _324;
	public void setToNull() throws _324;
	public _1099 setValue(String a) throws _324;
}
