package weblogic.utils;

public class Debug {

    /** What Location.tag puts in a tag besides the class name. */
    public static boolean verboseTags = false;
    public static boolean verboseMethods = false;
    public static boolean showLineNumbers = false;

    /** Prints one debugging line on the standard output. */
    public static void say(String s) {
	System.out.println("<Debug> " + s);
    }

    /** Throws an AssertionError when b is false. */
    public static void assert_(boolean b) {
	if (!b) throw new AssertionError("Assertion violated");
    }

    /** Throws an AssertionError with the message when b is false. */
    public static void assert__2(boolean b, String message) {
	if (!b) throw new AssertionError("Assertion violated: " + message);
    }
}
