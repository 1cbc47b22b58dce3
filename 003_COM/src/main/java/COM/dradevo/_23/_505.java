package COM.dradevo._23;

import COM.dradevo._73._324;
import java.io.InputStream;

/**
 * Written from the calls made on it.
 */
public interface _505
{
	public _501 execute() throws _324;
	public _501 execute(_186 a) throws _324;
	public InputStream getInputStream() throws _324;
	public _326 getNamedParameterSet();
	public String getSource();
	public _350 prepare() throws _324;
	public void setNamedParameterSet(_326 a);
}
