/*
 * Instantiates a BootStrap class by name, hands it the configuration and runs it. Failures to
 * load, instantiate or cast the factory are written to the MonitorLog and the boot is skipped, so
 * callers get neither an exception nor a running system; other exceptions from the constructor
 * propagate.
 */
package COM.telvarel.core;

import java.util.Properties;

public final class MonitorBoot {



	public static void start(String bootFactory, Properties configurationProperties, Object applicationContext, Runnable hookInvokeRun, MonitorLog log) {

		BootStrap bootStrap = start(bootFactory, log);



		if (bootStrap != null) {

			// setup receives the four values as one array in this order and finishes before run is
			// called.
			Object[] configuration = { configurationProperties, applicationContext, hookInvokeRun, log };



			bootStrap.setup(configuration);

			bootStrap.run();

		}

	}



	public static void start(String bootFactory, Properties configurationProperties, Object applicationContext, Runnable hookInvokeRun) {

		// This form logs to System.err.
		start(bootFactory, configurationProperties, applicationContext, hookInvokeRun, new PrintStreamMonitorLog(System.err));

	}



	private static BootStrap start(String bootFactory, MonitorLog log) {

		BootStrap  bootStrap;



		if (bootFactory == null) {

			// A null factory name selects this default class.
			bootFactory = "COM.dradevo._74._332";

		}



		try {

			bootStrap = (BootStrap)Class.forName(bootFactory).newInstance();

		}

		catch (ClassNotFoundException cnfe) {

			log.logMessage(new StringBuffer().append("Monitor Boot '").append(bootFactory).append("' : Failed to load factory class :- ").append(cnfe.toString()).toString());

			return null;

		}

		catch (InstantiationException ie) {

			log.logMessage(new StringBuffer().append("Monitor Boot '").append(bootFactory).append("' : Failed to instantiate factory class :- ").append(ie.toString()).toString());

			return null;

		}

		catch (IllegalAccessException iae) {

			log.logMessage(new StringBuffer().append("Monitor Boot '").append(bootFactory).append("' : Failed to instantiate factory class :- ").append(iae.toString()).toString());

			return null;

		}

		catch (ClassCastException cce) {

			// Reached when the class loads but does not implement BootStrap.
			log.logMessage(new StringBuffer().append("Monitor Boot '").append(bootFactory).append("' : Failed to cast factory class :- ").append(cce.toString()).toString());

			return null;

		}



		return bootStrap;

	}

	

}
