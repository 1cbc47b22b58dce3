package COM.telvarel.core;

/**
 * Where boot time messages are written.
 */
public interface MonitorLog {

	public void logMessage(String message);

}
