package COM.dradevo._111;

import COM.dradevo._73._324;

import java.util.Properties;

/**
 * A module that the monitor boots and stops.
 */
public interface _900
{
	/**
	 * Starts the module; create is true when the service it belongs to is
	 * being created rather than restarted.
	 */
	public void boot(boolean create, Properties startParams) throws _324;

	public void stop();

	/** Whether this module can serve a request with these properties. */
	public boolean canSupport(Properties startParams);
}
