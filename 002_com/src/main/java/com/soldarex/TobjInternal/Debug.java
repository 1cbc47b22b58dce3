/*
 * Prints indented trace lines to standard output when their level is within the limit taken from
 * the ICBDBG system property or applet parameter. An init call must come first, and only the first
 * one counts. Messages beginning with '>' open a nested block and those beginning with '<' close
 * one, so the shared static indent counter tracks nesting across calls.
 */
package com.soldarex.TobjInternal;

public class Debug {
	static int debug_level = 0;
	static int indent = 0;
	static boolean debug_check = false;

	public static void init() {
		_init(System.getProperty("ICBDBG"));
	}

	public static void init(java.applet.Applet a) {
		_init(a.getParameter("ICBDBG"));
	}

	private static void _init(String s) {
		// debug_check is set before the null test, so even a missing setting locks the
		// configuration and later init calls do nothing.
		if (debug_check) return;
		else debug_check = true;
		if (s == null) return;
		try {
			debug_level = Integer.parseInt(s);
			// Negative or unparsable settings become 0, which still lets level-0 messages print
			// once init has run.
			if (debug_level < 0)
				debug_level = 0;
		} catch (NumberFormatException ne) {
			debug_level = 0;
		}
	}

	public static void debug(int level, String msg) {
		/* Messages should start with '<' to trigger a decrease
		 * in indent level or '>' to trigger an increase in
		 * indent level.
		 */
		String prefix, msg1;
		int i, len;

		// An empty message returns early, which also keeps charAt(0) from throwing.
		if (msg.length() == 0) return;

		if (!debug_check) return;

		if (level > debug_level) return;

		// Example: at indent 0, ">start" prints "ICBDBG: {start" and raises indent to 1; "<done"
		// then lowers it to 0 first and prints "ICBDBG: }done", so the closing brace lines up with
		// its opener.
		switch (msg.charAt(0)) {
		case '<':
			indent--;
			if (indent < 0) indent = 0;
			len = indent;
			prefix = "}";
			msg1 = msg.substring(1);
			break;
		case '>':
			len = indent;
			prefix = "{";
			msg1 = msg.substring(1);
			indent++;
			break;
		default:
			len = indent;
			prefix = "";
			msg1 = msg;
			break;
		}

		// Two spaces per indent level.
		char[] dgstr = new char[len * 2];
		for (i=0;i<len*2;i++) dgstr[i] = ' ';

		System.out.println("ICBDBG: " + new String(dgstr) + prefix + msg1);
	}
}
