/*
 * Parses a command-line array against two lists of option names, those that are bare flags and
 * those that take a value. The constructor fills optionlist, mapping each option name without its
 * leading '-' to its value ("" for flags or a missing value), and gathers everything else into
 * params. Queries then look in optionlist by exact name or by prefix, and typed getters fall back
 * to a caller-supplied default.
 */
package weblogic.zac.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Getopt {
    public String[] params;
    /**
     * Keys are option names without the dash; values are their argument strings, "" when there is
     * none.
     */
    Hashtable optionlist;
    boolean debug = false;
    private static String[] nullarray = new String[]{};
    /**
       This is method is equivalent to <code>Getopt(argv, shortoptions, options, false);</code>
       @param argv command line arguments from main()
       @param shortoptions flags to search for that are boolean in nature (e.g. -n)
       @param options options to search for that take an argument (e.g. -lights up)
       @see Getopt(String[] argv, String[] shortoptions, String[] options, boolean debug)
    **/
    public Getopt(String[] argv, String[] shortoptions, String[] options) throws IllegalArgumentException {
	this(argv, shortoptions, options, false);
    }
    /**
       A simple rewrite of the GNU getopt function, in Java. Basically it should simply
       convert options starting with "-" to it's own internal list of options and then
       returns the rest as a list of parameters, along with any options listed without
       parameters.
    **/
    public Getopt(String[] argv, String[] shortoptions, String[] options, boolean debug)
        throws IllegalArgumentException {
        boolean errs = false;
        String err = "Invalid Commandline argument(s): ";
        // Boolean.TRUE marks options that take a value and FALSE marks bare flags; a name listed
        // in both ends as TRUE, since options are put last.
        Hashtable allOptions = new Hashtable();//options+shortoptions rekeyed and associated with boolean
        Vector plist = new Vector(1, 1);
        optionlist = new Hashtable(1, (float) 1.0);

        for (int type = 0; type < shortoptions.length; type++) {
            if (debug)
                System.out.println("debug: Looking for arg \"" + shortoptions[type] + "\"");
            allOptions.put(shortoptions[type], Boolean.FALSE); // Note which are Booleans 
        }

        for (int type = 0; type < options.length; type++) {
            if (debug)
                System.out.println("debug: Looking for arg \"" + options[type] + "\"");
            allOptions.put(options[type], Boolean.TRUE);
        }

        for (int i = 0; i < argv.length; i++) {
            String argIn = argv[i];
            if (debug)
                System.out.println("debug: Arg \"" + argIn + "\": ");
            // Example: argv {"-v","-o","out","file"} with flag "v" and option "o" gives v to "", o
            // to "out" and params {"file"}.
            if (isOpt(argIn)) {
                String tmp = argIn.substring(1);
		if (debug) System.out.println("debug:   looking for arg \""+tmp+"\"");
                Object isOptFlag = allOptions.get(tmp);
                // An unknown option is still stored with an empty value, so hasOption reports it;
                // the collected error text is only printed under debug, and nothing is thrown.
                if (isOptFlag == null) {
                    if (debug)
                        System.out.println("debug:   arg \"" + tmp + "\" not found :-(");
                    errs = true;
                    err = err + " " + tmp;
		    optionlist.put(tmp, "");
                    continue;
                }
                String tmp2 = "";
                if (isOptFlag == Boolean.TRUE) {
                    // The next argument is taken as the value only if it is not itself an option;
                    // "-o -v" gives o the value "" and still parses -v. At the end of argv the
                    // index exception leaves the value "".
                    try {
                        if (!isOpt(argv[i + 1]))
							tmp2 = argv[++i];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        tmp2 = "";
                    }
                }

                if (debug)
                    System.out.println("debug:   added arg \"" + tmp + "\" as <" + tmp2 +">");
                optionlist.put(tmp, tmp2);
            } else {
                plist.addElement(argIn);
                if (debug)
                    System.out.println("debug:   has param " + argIn);
            }
        }
        params = new String[plist.size()];
        plist.copyInto(params);
        if (errs && debug)
            System.out.println("Warning: " + err);
    }

    /**
     * A lone "-" is shorter than two characters, so it counts as an ordinary parameter.
     */
    boolean isOpt(String parameter) {
        if (parameter.length() < 2)
            return false;
        return (parameter.charAt(0) == '-');
    }

    public boolean hasOption(Character b) {
        return hasOption(b.toString());
    }
    
    /**
     * Returns the exact key if present, else the first stored key starting with Name; Hashtable
     * order is unspecified, so with several matching keys the result may be any of them. No match
     * yields "".
     */
    public String getFullOptionName(String Name) {
    	if (optionlist.containsKey(Name))
    		return Name;
    	else {
    		for (Enumeration keys = optionlist.keys(); keys.hasMoreElements(); ) {
    			String key = (String) keys.nextElement();
    			if (key.startsWith(Name))
    				return key;
    		}
    	}
    	return "";
    }

    /**
     * Prefix matching means hasOption("verb") is true when "verbose" was given, and an empty
     * string matches any stored option.
     */
    public boolean hasOption(String a) {
        boolean found;
        if (optionlist.containsKey(a)) {
            found = true;
	}
        else {				// ii. if key not found: search for partial keys
            found = false;
            for (Enumeration keys = optionlist.keys(); keys.hasMoreElements();) {
                String thiskey = (String) keys.nextElement(); // ... (search for matching beginnings)
		if (thiskey.startsWith(a)) {
		    found = true;
		    break;
		}
            }
	}
        return found;
    }

    public String getOption(Character b) {
        return getOption(b.toString());
    }

    /**
     * Exact lookup only, so after a prefix match in hasOption this can still return null.
     */
    public String getOption(String opt) {
        return (String) optionlist.get(opt);
    }

    /**
     * Presence alone decides; with def true the result is always true.
     */
    public boolean getBooleanOption(String op, boolean def) {
	boolean out = hasOption(op);
	if (!out) out = def;	// override with default if not found
	return out;
    }
    /**
     * A missing option makes parseInt fail on null, and any non-numeric value likewise falls back
     * to def.
     */
    public int getIntegerOption(String op, int def) {
        int out;
        try {
            out = Integer.parseInt(getOption(op));
        } catch (Exception e) {
            out = def;
        }
        return out;
    }
    /**
     * Both a missing option and an empty value fall back to def.
     */
    public String getStringOption(String op, String def) {
        String out;
	out = getOption(op);
	if (out==null || out.equals("")) {
	    out = def;
	}
	return out;
    }
    
    public static void test(String[] argv, String[] options, String[] shortoptions) {//standard test.
        System.out.println("Valid options are: ");
        for (int i = 0; i < shortoptions.length; i++)
            System.out.println("  " + shortoptions[i]);
        System.out.println("Valid flags are: ");
        for (int i = 0; i < options.length; i++)
            System.out.println("  " + options[i]);

        System.out.print("Running with options: ");
        for (int i = 0; i < argv.length; i++)
            System.out.print(argv[i] + " ");
        System.out.println(" ...");
        try {
            // The options array is passed where Getopt expects shortoptions, so its names are bare
            // flags and the names in shortoptions take values.
            Getopt gopt = new Getopt(argv, options, shortoptions, true);

            String tmp;
            for (int i = 0; i < shortoptions.length + options.length; i++) {
                if (i < shortoptions.length)
                    tmp = shortoptions[i];
                else
                    tmp = options[i - shortoptions.length];
                if (gopt.hasOption(tmp))
                    System.out.println("... found option " + tmp + " with value <" + gopt.getOption(tmp) + ">");
                else
                    System.out.println("... didn't find option " + tmp);
            }
            System.out.print("... Extra Parameters: ");
            for (int i = 0; i < gopt.params.length; i++) {
                System.out.print(gopt.params[i] + " ");
            }
            System.out.println();
        } catch (IllegalArgumentException e) {
            System.out.println("Caught an Invalid command line argument:\n" + e.toString() + "\n");
        }
        System.out.println("Done.");
    }
}
