package COM.dradevo._111;

import COM.dradevo._10._904;
import COM.dradevo._47._159;
import COM.dradevo._73._1011;

import java.util.Properties;

/**
 * Static access to the monitor that is running.
 */
public class _1193
{
	private static _901 monitor;

	private _1193() {}

	public static void setMonitor(_901 m) { monitor = m; }

	public static _901 getMonitor() { return monitor; }

	public static _159 getStream() { return monitor.getStream(); }

	public static Object findService(String factoryInterface, String serviceName)
	{
		return monitor.findService(factoryInterface, serviceName);
	}

	public static _900 findServiceModule(Object serviceModule, String factoryInterface)
	{
		return monitor.findModule(serviceModule, factoryInterface, null);
	}

	public static Object findSystemModule(String factoryInterface)
	{
		return monitor.findModule(null, factoryInterface, null);
	}

	public static _900 startSystemModule(String factoryInterface) throws _1171
	{
		_900 module = monitor.startModule(false, null, factoryInterface, null, null);
		if (module == null)
			throw _1171.missingImplementation(factoryInterface);
		return module;
	}

	public static _900 bootServiceModule(boolean create, Object serviceModule,
			String factoryInterface, Properties properties) throws _1171
	{
		return monitor.startModule(create, serviceModule, factoryInterface, null, properties);
	}

	public static _900 bootServiceModule(boolean create, Object serviceModule,
			String factoryInterface, String identifier, Properties properties) throws _1171
	{
		return monitor.startModule(create, serviceModule, factoryInterface, identifier, properties);
	}

	/** A new instance of the class registered for this format id. */
	public static Object newInstanceFromIdentifier(byte[] formatId) throws _1011
	{
		String className = _904.getClassName(formatId);
		try {
			return Class.forName(className).newInstance();
		} catch (Exception e) {
			throw _1011.missingClass(className == null ? _904.formatIdToString(formatId) : className);
		}
	}
}
