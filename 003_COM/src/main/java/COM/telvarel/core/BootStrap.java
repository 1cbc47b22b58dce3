package COM.telvarel.core;

/**
 * A boot factory loaded by name in MonitorBoot: it is handed the configuration
 * (properties, application context, run hook, log) and then run.
 */
public interface BootStrap
	extends Runnable {

	public void setup(Object[] configuration);

}
