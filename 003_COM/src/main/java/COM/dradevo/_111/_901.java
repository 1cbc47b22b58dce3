package COM.dradevo._111;

import COM.dradevo._47._1000;
import COM.dradevo._47._159;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The monitor: it holds the system's properties and environment and boots,
 * finds and stops the modules and services of the system.
 */
public interface _901
{
	public Object getEnvironment();

	/** The value from the system properties, else from the application properties. */
	public String getProperty(String key);

	public String getProperty(String key, String defaultValue);

	public Properties getApplicationProperties();

	/** The name of the service that this module belongs to, or null. */
	public String getServiceName(Object serviceModule);

	public _1000 getSystemStreams();

	public _159 getStream();

	public InputStream getSystemResourceAsStream(String resourceName) throws IOException;

	/** A service that is running, or null. */
	public Object findService(String factoryInterface, String serviceName);

	/** A module that is running in the same service as serviceModule (null: a system module), or null. */
	public _900 findModule(Object serviceModule, String factoryInterface, String identifier);

	/** Finds or boots a module of serviceModule's service (null: a system module). */
	public _900 startModule(boolean create, Object serviceModule, String factoryInterface, String identifier, Properties properties) throws _1171;

	/** Stops every service and module. */
	public void shutdown();

	/** Stops one service and the modules booted in it. */
	public void shutdown(_900 service);
}
