package weblogic.utils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class StackTraceUtils {

    /**
     * The text that printStackTrace would print for t.
     */
    public static String throwable2StackTrace(Throwable t) {
	if (t == null) t = new Throwable("[Null exception passed, creating stack trace for offending caller]");
	CharArrayWriter cw = new CharArrayWriter();
	PrintWriter pw = new PrintWriter(cw);
	t.printStackTrace(pw);
	pw.flush();
	return cw.toString();
    }
}
