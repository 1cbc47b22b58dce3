package COM.telvarel.core;

import java.io.PrintStream;

/**
 * A MonitorLog that prints each message as a line on a PrintStream.
 */
public class PrintStreamMonitorLog
	implements MonitorLog {

	private PrintStream	printStream;



	public PrintStreamMonitorLog(PrintStream printStream) {

		this.printStream = printStream;

	}



	public void logMessage(String message) {

		printStream.println(message);

		printStream.flush();

	}

}
