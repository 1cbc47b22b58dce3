package COM.dradevo._44;

import COM.dradevo._103._712;
import COM.dradevo._111._1171;

import java.util.Properties;

/**
 * An instance of <code>ServiceProperties</code> represents the properties of a specific service.
 * When a property is added, modified or removed through this object, the change is made in
 * the parent <code>Properties</code> set (the defaults) and the properties, without the runtime
 * properties, are then saved through the service. If saving fails, a
 * <code>PropertiesPersistenceException</code> is thrown.
 * Changes to runtime properties (keys starting with <code>cloudscape.rt.</code>) are not saved.
 */
public class ServiceProperties extends Properties
{
	private _712 service;
	private String serviceName;

	/**
	 * Values are stored in the initial set passed here, not in this table.
	 */
	public
	ServiceProperties(_712 service, String serviceName, Properties initial)
	{
		super(initial);
		this.service = service;
		this.serviceName = serviceName;
	}

	/**
	 * Keys must be Strings, or the cast throws ClassCastException.
	 */
	public Object
	put(Object key, Object value)
	{
		Object prev = defaults.put(key, value);

		// Runtime keys change only in memory; every other change saves the whole set.
		if (! ((String) key).startsWith("cloudscape.rt.") )
			persistProperties();

		return prev;
	}

	public Object
	remove(Object key)
	{
		Object prev = defaults.remove(key);

		// Nothing is saved when the key was absent.
		if (prev != null)
			if (! ((String) key).startsWith("cloudscape.rt.") )
				persistProperties();

		return prev;
	}

	private void
	persistProperties()
	{
		try { service.saveServiceProperties
				  (serviceName, _1076.removeRuntimeProperties(defaults),
				   true); }
		catch (_1171 t) { throw new PropertiesPersistenceException(t); }
	}
}
