package weblogic.utils;

import java.io.PrintStream;

/**
 * A throwable that holds another one apart from Throwable's own cause. Util gives the
 * implementations their shared toString and printStackTrace.
 */
public interface NestedThrowable {

    Throwable getNested();

    String superToString();

    void superPrintStackTrace(PrintStream p);

    public static class Util {

	/**
	 * The throwable's own text, followed by the nested throwable's text when there is one.
	 */
	public static String toString(NestedThrowable nt) {
	    Throwable nested = nt.getNested();
	    if (nested == null) return nt.superToString();
	    return nt.superToString() + PlatformConstants.EOL + " - with nested exception:" +
		PlatformConstants.EOL + "[" + nested.toString() + "]";
	}

	/**
	 * The nested throwable's trace first, then the throwable's own.
	 */
	public static void printStackTrace(NestedThrowable nt, PrintStream p) {
	    Throwable nested = nt.getNested();
	    if (nested != null) {
		nested.printStackTrace(p);
		p.println("--------------- nested within: ------------------");
	    }
	    nt.superPrintStackTrace(p);
	}
    }
}
