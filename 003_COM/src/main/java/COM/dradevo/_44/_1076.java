package COM.dradevo._44;

import COM.dradevo._110._875;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._111._901;
import COM.dradevo._47._1000;
import COM.dradevo._47._159;
import COM.dradevo._73._324;
import COM.telvarel.core.BootStrap;
import COM.telvarel.core.MonitorLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * The base of the monitors that MonitorBoot loads. A subclass finds the system's
 * environment and resources; this class keeps the properties and boots, finds and
 * stops modules. The implementations of a factory interface are the classes named
 * by the properties whose second part is "module" (prefix.module.tag=class) and by
 * modules.properties beside this class. A property prefix.service.name=interface
 * boots a service of that name at start, after the licence module has let the
 * engine boot. Property keys whose second part is "rt" are runtime properties.
 */
public abstract class _1076 implements _901, BootStrap, _1000
{
	protected Object environment;
	private Properties applicationProperties = new Properties();
	private Vector implementations = new Vector();
	/** ServiceEntry of every module running, in boot order */
	private Vector entries = new Vector();
	private MonitorLog log;
	private Runnable hook;
	private _159 stream = new _159(System.err);

	/** Finds the system's environment; false when this monitor cannot run here. */
	protected abstract boolean initialize();

	public abstract InputStream getSystemResourceAsStream(String resourceName) throws IOException;

	public void setup(Object[] configuration)
	{
		if (configuration[0] != null)
			applicationProperties.putAll((Properties) configuration[0]);
		environment = configuration[1];
		hook = (Runnable) configuration[2];
		log = (MonitorLog) configuration[3];
	}

	public void run()
	{
		_1193.setMonitor(this);
		if (!initialize()) {
			reportError(getClass().getName() + " cannot run in this environment");
			return;
		}
		try {
			InputStream in = _1076.class.getResourceAsStream("modules.properties");
			if (in != null) {
				Properties p = new Properties();
				p.load(in);
				in.close();
				for (Enumeration e = p.elements(); e.hasMoreElements(); )
					implementations.addElement(e.nextElement());
			}
		} catch (IOException ioe) {
			reportError(ioe.toString());
		}
		for (Enumeration e = applicationProperties.keys(); e.hasMoreElements(); ) {
			String key = (String) e.nextElement();
			if (isKind(key, "module"))
				implementations.addElement(applicationProperties.getProperty(key));
		}
		try {
			if (startModule(false, null, _875.MODULE, null, null) == null)
				throw _1171.missingImplementation(_875.MODULE);
		} catch (_1171 e) {
			reportError("The engine may not boot: " + e);
			return;
		}
		for (Enumeration e = applicationProperties.keys(); e.hasMoreElements(); ) {
			String key = (String) e.nextElement();
			if (!isKind(key, "service"))
				continue;
			String name = key.substring(key.indexOf('.') + 9);
			String factoryInterface = applicationProperties.getProperty(key);
			try {
				if (startModule(false, null, factoryInterface, name, null) == null)
					throw _1171.missingImplementation(factoryInterface);
			} catch (_1171 se) {
				reportError("Service " + name + " (" + factoryInterface + ") failed to boot: " + se);
			}
		}
		if (hook != null)
			hook.run();
	}

	/** True when the second part of the key is kind, as in prefix.kind.name. */
	private static boolean isKind(String key, String kind)
	{
		int dot = key.indexOf('.');
		return dot > 0 && key.startsWith(kind + ".", dot + 1);
	}

	/** A copy of the properties without the runtime ones. */
	public static Properties removeRuntimeProperties(Properties properties)
	{
		Properties p = new Properties();
		for (Enumeration e = properties.propertyNames(); e.hasMoreElements(); ) {
			String key = (String) e.nextElement();
			if (!isKind(key, "rt"))
				p.put(key, properties.getProperty(key));
		}
		return p;
	}

	protected void reportError(String message)
	{
		if (log != null)
			log.logMessage(message);
		else
			stream.println(message);
	}

	public Object getEnvironment() { return environment; }

	public String getProperty(String key)
	{
		String value = null;
		try { value = System.getProperty(key); }
		catch (SecurityException se) { }
		return value != null ? value : applicationProperties.getProperty(key);
	}

	public String getProperty(String key, String defaultValue)
	{
		String value = getProperty(key);
		return value != null ? value : defaultValue;
	}

	public Properties getApplicationProperties() { return applicationProperties; }

	public _1000 getSystemStreams() { return this; }

	public _159 getStream() { return stream; }

	private synchronized ServiceEntry entry(Object instance)
	{
		for (int i = 0; i < entries.size(); i++) {
			ServiceEntry e = (ServiceEntry) entries.elementAt(i);
			if (e.getInstance() == instance)
				return e;
		}
		return null;
	}

	public String getServiceName(Object serviceModule)
	{
		ServiceEntry e = entry(serviceModule);
		if (e == null || e.getTopLevelService() == null)
			return null;
		return entry(e.getTopLevelService()).getIdentifier();
	}

	public synchronized Object findService(String factoryInterface, String serviceName)
	{
		Class factoryI;
		try { factoryI = Class.forName(factoryInterface); }
		catch (ClassNotFoundException cnfe) { return null; }
		for (int i = 0; i < entries.size(); i++) {
			ServiceEntry e = (ServiceEntry) entries.elementAt(i);
			if (e.getInstance() == e.getTopLevelService() && e.isTypeAndName(null, factoryI, serviceName))
				return e.getInstance();
		}
		return null;
	}

	/** The service that serviceModule runs in: null for system modules. */
	private _900 topLevel(Object serviceModule)
	{
		if (serviceModule == null)
			return null;
		ServiceEntry e = entry(serviceModule);
		return e == null ? (_900) serviceModule : e.getTopLevelService();
	}

	public synchronized _900 findModule(Object serviceModule, String factoryInterface, String identifier)
	{
		Class factoryI;
		try { factoryI = Class.forName(factoryInterface); }
		catch (ClassNotFoundException cnfe) { return null; }
		_900 top = topLevel(serviceModule);
		for (int i = 0; i < entries.size(); i++) {
			ServiceEntry e = (ServiceEntry) entries.elementAt(i);
			if (e.getTopLevelService() == top && e.isTypeAndName(null, factoryI, identifier))
				return e.getInstance();
		}
		return null;
	}

	/**
	 * Finds the module, or boots the first implementation that supports the properties.
	 * With no serviceModule and an identifier, the module is a service of that name.
	 * Null when no implementation is there.
	 */
	public _900 startModule(boolean create, Object serviceModule, String factoryInterface,
			String identifier, Properties properties) throws _1171
	{
		_900 module = lookup(serviceModule, factoryInterface, identifier);
		if (module != null)
			return module;
		Class factoryI = FactoryDescriptor.create(factoryInterface, identifier).getFactoryInterface();
		if (properties == null)
			properties = applicationProperties;
		for (int i = 0; i < implementations.size(); i++) {
			Class c;
			try { c = Class.forName((String) implementations.elementAt(i)); }
			catch (Throwable t) { continue; }
			if (!factoryI.isAssignableFrom(c) || !_900.class.isAssignableFrom(c))
				continue;
			try { module = (_900) c.newInstance(); }
			catch (Exception e) { throw _1171.exceptionStartingModule(e); }
			if (!module.canSupport(properties))
				continue;
			_900 top = (serviceModule == null && identifier != null) ? module : topLevel(serviceModule);
			ServiceEntry entry = new ServiceEntry(module, identifier, (_900) serviceModule, top);
			synchronized (this) {
				_900 running = lookup(serviceModule, factoryInterface, identifier);
				if (running != null)
					return running;
				entries.addElement(entry);
			}
			try {
				module.boot(create, properties);
			} catch (_324 se) {
				synchronized (this) { entries.removeElement(entry); }
				if (se instanceof _1171)
					throw (_1171) se;
				throw _1171.exceptionStartingModule(se);
			}
			return module;
		}
		return null;
	}

	/** The running service of that name when there is no serviceModule, else the module. */
	private synchronized _900 lookup(Object serviceModule, String factoryInterface, String identifier)
	{
		if (serviceModule == null && identifier != null)
			return (_900) findService(factoryInterface, identifier);
		return findModule(serviceModule, factoryInterface, identifier);
	}

	public void shutdown()
	{
		stopModules(null, true);
	}

	public void shutdown(_900 service)
	{
		stopModules(service, false);
	}

	/** Stops the modules of service (or all), last booted first. */
	private void stopModules(_900 service, boolean all)
	{
		Vector stopping = new Vector();
		synchronized (this) {
			for (int i = entries.size() - 1; i >= 0; i--) {
				ServiceEntry e = (ServiceEntry) entries.elementAt(i);
				if (all || e.getTopLevelService() == service) {
					stopping.addElement(e.getInstance());
					entries.removeElementAt(i);
				}
			}
		}
		for (int i = 0; i < stopping.size(); i++)
			((_900) stopping.elementAt(i)).stop();
	}
}
