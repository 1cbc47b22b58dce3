package COM.dradevo._24;

import COM.dradevo._111._1193;
import COM.dradevo._111._901;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Reads properties: a database's stored properties first, then those of the
 * system that the monitor holds.
 */
public class _452
{
	private _452() {}

	/** The value in the set, else the system's value. */
	public static String getPropertyFromSet(Properties set, String key)
	{
		String value = (set == null) ? null : set.getProperty(key);
		if (value == null) {
			_901 monitor = _1193.getMonitor();
			if (monitor != null)
				value = monitor.getProperty(key);
		}
		return value;
	}

	/** The database's value through its transaction, else the system's value. */
	public static String getServiceProperty(_1117 tc, String key) throws _324
	{
		return getPropertyFromSet(tc.getProperties(), key);
	}

	public static String getServiceProperty(_1117 tc, String key, String defaultValue) throws _324
	{
		String value = getServiceProperty(tc, key);
		return (value == null) ? defaultValue : value;
	}

	public static boolean getServiceBoolean(_1117 tc, String key) throws _324
	{
		return Boolean.valueOf(getServiceProperty(tc, key)).booleanValue();
	}
}
