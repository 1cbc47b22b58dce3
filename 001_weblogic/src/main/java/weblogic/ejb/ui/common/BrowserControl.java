/*
 * Opens a URL in an external browser by running a platform command line. On Windows it hands the
 * URL to rundll32's file protocol handler; elsewhere it asks a running netscape to open the URL
 * remotely, and it launches a new netscape with the URL if that fails. In both cases any '#'
 * fragment is dropped first.
 */
package weblogic.ejb.ui.common;

import java.io.IOException;

/**
 * Allows Java client to open a native browser window.
 * Currently only supports Windows and Unix platforms (includes Linux).
 *
 */

public class BrowserControl {

	private static final boolean debug = DebugManager.get("BrowserControl.debug");

	private final static String WIN_ID = "Windows";
	private final static String WIN_PATH = "rundll32";
	private final static String WIN_FLAG = "url.dll,FileProtocolHandler";
	private final static String UNIX_PATH = "netscape";
	private final static String UNIX_FLAG = "-remote openURL";

	public static void displayURL(String url) throws IOException, InterruptedException {
		if (debug) {
			System.err.println("BrowserControl.displayURL");
			System.err.println("  url="+url);
		}
		boolean windowsOS = isWindowsPlatform();
		Process process = null;
		if(windowsOS) {
			String cmd = WIN_PATH + " " + WIN_FLAG + " " + url;
			int targetOffset = cmd.lastIndexOf('#');
			if (targetOffset > 0) {
				cmd = cmd.substring(0,targetOffset);
			}
			if (debug) System.err.println("  cmd="+cmd);
			process = Runtime.getRuntime().exec(cmd);
		} else {

			String cmd = UNIX_PATH + " " + UNIX_FLAG + "(" + url + ")";
			int targetOffset = cmd.lastIndexOf('#');
			if (targetOffset > 0) {
				cmd = cmd.substring(0,targetOffset) + ")";
			}
			if (debug) System.err.println("  cmd="+cmd);
			process = Runtime.getRuntime().exec(cmd);

			// No running browser accepted the remote command; start a new one.
			if(process.waitFor() != 0) {
				cmd = UNIX_PATH + " " + url;
				process = Runtime.getRuntime().exec(cmd);
			}
		}
	}


	/**
	 * True if platform is Windows.
	 *
	 */

	private static boolean isWindowsPlatform() {
		String os = System.getProperty("os.name");
		if (os != null && os.startsWith(WIN_ID)) {
			return true;
		}
		return false;
	}

	public static void main(java.lang.String[] args) {
		try {
			BrowserControl.displayURL("http://www.vendor.example");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
