package weblogic.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The command line of a tool: flags (-name), options that take a value (-name value), aliases
 * for them, and the arguments that are neither. Declared first, then parsed by grok.
 */
public class Getopt2 {

    private Vector names = new Vector();        // declared flags and options, in order
    private Hashtable argNames = new Hashtable(); // option -> name of its value; flags have none
    private Hashtable descs = new Hashtable();
    private Hashtable aliases = new Hashtable();  // alias -> flag or option
    private Hashtable hidden = new Hashtable();
    private Hashtable given = new Hashtable();    // flag or option -> its value ("" for a flag)
    private Vector order = new Vector();          // given flags and options, in command-line order
    private String[] args = new String[0];
    private String usageHeader;
    private String usageArgs = "";

    public Getopt2() {}

    public void addFlag(String name, String description) {
	names.addElement(name);
	descs.put(name, description);
    }

    public void addOption(String name, String argName, String description) {
	names.addElement(name);
	argNames.put(name, argName);
	descs.put(name, description);
    }

    /** Rows of {name, description} add flags, rows of {name, argName, description} options. */
    public void addFlagsAndOptions(String[][] rows) {
	for (int i = 0; i < rows.length; i++) {
	    if (rows[i].length == 2) addFlag(rows[i][0], rows[i][1]);
	    else addOption(rows[i][0], rows[i][1], rows[i][2]);
	}
    }

    public void addAlias(String alias, String name) {
	aliases.put(alias, name);
    }

    /** Leaves the flag or option out of the usage text. */
    public void markPrivate(String name) {
	hidden.put(name, name);
    }

    public void setUsageHeader(String header) {
	usageHeader = header;
    }

    public void setUsageArgs(String usageArgs) {
	this.usageArgs = usageArgs;
    }

    /**
     * Parses the command line. An argument that starts with '-' names a flag or an option (or
     * an alias); an option takes the next argument as its value. "--" ends the options.
     * IllegalArgumentException for an unknown name or an option without its value.
     */
    public Getopt2 grok(String[] argv) {
	Vector rest = new Vector();
	int i = 0;
	for (; i < argv.length && argv[i].startsWith("-") && argv[i].length() > 1; i++) {
	    if (argv[i].equals("--")) {
		i++;
		break;
	    }
	    String name = argv[i].substring(1);
	    if (aliases.get(name) != null) name = (String) aliases.get(name);
	    if (!names.contains(name)) throw new IllegalArgumentException("Unknown option: " + argv[i]);
	    String value = "";
	    if (argNames.get(name) != null) {
		if (++i == argv.length) throw new IllegalArgumentException("Option " + argv[i - 1] + " needs a value");
		value = argv[i];
	    }
	    given.put(name, value);
	    order.addElement(name);
	}
	for (; i < argv.length; i++) rest.addElement(argv[i]);
	args = new String[rest.size()];
	rest.copyInto(args);
	return this;
    }

    /** The arguments that are neither flags, options nor their values. */
    public String[] args() {
	return args;
    }

    public boolean hasOption(String name) {
	return given.get(name) != null;
    }

    /** The value given to the option; null when it was not given. */
    public String getOption(String name) {
	return (String) given.get(name);
    }

    public String getOption(String name, String dflt) {
	String v = getOption(name);
	return v == null ? dflt : v;
    }

    /** IllegalArgumentException when the value is not a number. */
    public int getIntegerOption(String name, int dflt) {
	String v = getOption(name);
	if (v == null) return dflt;
	try {
	    return Integer.parseInt(v.trim());
	} catch (NumberFormatException e) {
	    throw new IllegalArgumentException("Option -" + name + " needs a number, not " + v);
	}
    }

    /** A flag given is true; an option's value is read as a boolean. */
    public boolean getBooleanOption(String name, boolean dflt) {
	String v = getOption(name);
	if (v == null) return dflt;
	return v.length() == 0 || Boolean.valueOf(v.trim()).booleanValue();
    }

    /** The flags and options given, as a command line. */
    public String asCommandLine() {
	StringBuffer sb = new StringBuffer();
	for (Enumeration e = order.elements(); e.hasMoreElements(); ) {
	    String name = (String) e.nextElement();
	    sb.append('-').append(name);
	    String v = (String) given.get(name);
	    if (argNames.get(name) != null) sb.append(' ').append(v);
	    sb.append(' ');
	}
	for (int i = 0; i < args.length; i++) sb.append(args[i]).append(' ');
	return sb.toString().trim();
    }

    /** Prints the usage of the program and ends the JVM. */
    public void usageAndExit(String programName) {
	if (usageHeader != null) System.out.println(usageHeader);
	System.out.println("Usage: java " + programName + " [options] " + usageArgs);
	System.out.println("where options include:");
	for (Enumeration e = names.elements(); e.hasMoreElements(); ) {
	    String name = (String) e.nextElement();
	    if (hidden.get(name) != null) continue;
	    String arg = (String) argNames.get(name);
	    String left = "    -" + name + (arg == null ? "" : " <" + arg + ">");
	    System.out.println(StringUtils.padStringWidth(left, Math.max(left.length() + 1, 30)) + descs.get(name));
	}
	System.exit(0);
    }
}
