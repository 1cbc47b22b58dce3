/*
 * Appends text lines to a single log file held in a static field shared by all callers.
 * openLogFile swaps in a new file and positions it at its end, and log writes nothing until a file
 * has been opened.
 */
package weblogic.t3.services;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LogFile {
	static RandomAccessFile logfile = null;

	public static boolean openLogFile(String l) throws FileNotFoundException, IOException {
		RandomAccessFile old = logfile;
		// Because the new file is opened before the old one is closed, a failed open throws and
		// leaves the previous handle in place.
		logfile = new RandomAccessFile(l, "rw");
		if (old != null)
			old.close();
		if (logfile == null) {
			System.out.println("null log");
			System.out.flush();
		}
		// Moving to the end makes later writes append to existing content.
		logfile.seek(logfile.length());
		return true;

	}

	public static void log(String message) throws IOException {
		if (logfile == null)
			return;
		// writeBytes keeps only the low byte of each char.
		logfile.writeBytes(message + "\n");
	}
}
