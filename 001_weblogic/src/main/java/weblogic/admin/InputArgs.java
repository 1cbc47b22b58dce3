package weblogic.admin;

import java.util.Vector;

/**
 * The console's command-line arguments: -url (or -t3url) URL, -object (or -t3name) name,
 * -password password, -config source, -verbose, -internal and -noResourceCheck (turns the
 * console's resource-check property off). With -internal the console runs a server in its own
 * JVM and every argument it does not know goes to that server; otherwise such arguments are left
 * unresolved.
 */
public class InputArgs {

    private String myURL;
    private String myObjectName;
    private String myPassword;
    private String myConfigurationSource;
    private boolean myVerbose = false;
    private boolean myInternalServer = false;
    private String[] myUnresolvedArgs = null;

    public InputArgs() {
    }

    /**
     * Each option in args overrides the same option in defArgs.
     */
    public static InputArgs parse(String[] args, String[] defArgs)
	throws InvalidCommandLineArgumentException
    {
	InputArgs result = new InputArgs();
	result.apply(defArgs);
	result.myUnresolvedArgs = null;
	Vector other = result.apply(args);
	if (other.size() > 0) {
	    result.myUnresolvedArgs = new String[other.size()];
	    other.copyInto(result.myUnresolvedArgs);
	}
	return result;
    }

    private Vector apply(String[] args) throws InvalidCommandLineArgumentException {
	Vector other = new Vector();
	for (int i = 0; args != null && i < args.length; i++) {
	    String a = args[i];
	    if (a.equals("-verbose")) {
		myVerbose = true;
	    } else if (a.equals("-internal")) {
		myInternalServer = true;
	    } else if (a.equals("-noResourceCheck")) {
		System.setProperty(ConsoleProperties.resourceCheckDescr.getFullName(), "false");
	    } else if (a.equals("-url") || a.equals("-t3url") || a.equals("-object")
		       || a.equals("-t3name") || a.equals("-password") || a.equals("-config")) {
		if (i + 1 >= args.length) {
		    throw new InvalidCommandLineArgumentException("MissingArgValue",
			"Missing value for argument {0}", new Object[] { a });
		}
		String v = args[++i];
		if (a.endsWith("url")) myURL = v;
		else if (a.equals("-password")) myPassword = v;
		else if (a.equals("-config")) myConfigurationSource = v;
		else myObjectName = v;
	    } else {
		other.addElement(a);
	    }
	}
	return other;
    }

    public String getURL() {
	return myURL;
    }

    public String getObjectName() {
	return myObjectName;
    }

    public String getPassword() {
	return myPassword;
    }

    public String getConfigurationSource() {
	return myConfigurationSource;
    }

    public boolean isVerbose() {
	return myVerbose;
    }

    public boolean isInternalServer() {
	return myInternalServer;
    }

    /**
     * The arguments that were not recognised, or null when there were none.
     */
    public String[] getUnresolvedArgs() {
	return myUnresolvedArgs;
    }
}
