/*
 * Keeps a registry of PropertyDef objects keyed by name and pushes string settings into them at a
 * numbered level. configure() first applies the JVM system properties at level 0, then reads one
 * properties file at level 1. The file path comes from the weblogic.system.propertiesFile system
 * property, or else from setPropertyFileName. Definitions must therefore be added, and any file
 * name set, before configure() runs. Each incoming key is matched to a registered definition
 * exactly, or else by trimming trailing dotted segments and passing the trimmed tail along with
 * the value. Files are parsed by loadPropsFromStream rather than Properties.load.
 */
package weblogic.t3.services;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.common.internal.LogOutputStream;

/**
 * Create an abstract configuration properties definition object.
 */
public class ConfigClient implements ConfigDef {
    private static final boolean DEBUG = false;

    /**
     * Registered definitions keyed by PropertyDef.getName(); a name appears once because
     * addProperty refuses repeats, and as a Hashtable it cannot hold a null name or definition.
     */
    private Hashtable props = new Hashtable();
    private LogOutputStream log = new LogOutputStream("ConfigClient");
    private static final String PROPFILE_KEY = "weblogic.system.propertiesFile";
    private static final int FILEBUF_SIZE = 4096;
    /**
     * File name set by setPropertyFileName; configure() reads it only when the system property
     * naming a file is absent or could not be read.
     */
    private String propFileName = null;

    public PropertyDef addProperty(PropertyDef p)
             throws ConfigurationException {
	String pname = p.getName();

	// A second definition with an existing name is rejected and the first one stays registered.
	if (props.containsKey(pname))
	    throw new ConfigurationException("Property " + pname + " already set.");

	props.put(pname, p);
	return p;
    }


    public PropertyDef findProperty(String name) {
	// Returns null when no definition has that exact name; loadProperties relies on this to fall
	// back to prefix matching.
	return ((PropertyDef) props.get(name));
    }

    /**
     * Configure is the main entry point where all of the configuration gets
     * loaded: first the system properties, then the properties file named
     * by the system property or by setPropertyFileName.
     */

    public void configure() {
	String propfname = null;

	// If reading the system properties throws SecurityException it is swallowed and propfname
	// stays null, so only the name from setPropertyFileName can still be read.
	try {
	    loadProperties(System.getProperties(), 0);
	    propfname = 
			    System.getProperties().getProperty(PROPFILE_KEY);

	} catch (SecurityException nope) {
	}


	// The system-property file name wins; when it is set, propFileName is not read, so at most one
	// file is loaded per call.
	if (propfname != null) {
	    try {
		InputStream file = new BufferedInputStream(
				   new FileInputStream(propfname), FILEBUF_SIZE);
		try {
		    // The whole file is parsed before anything is applied, so a read error partway through
		    // leaves no value from the file set.
		    loadProperties(loadPropsFromStream(file), 1);
		} finally {
		    // Closing in finally releases the file even when parsing throws; an IOException from
		    // opening, reading or closing is logged and configure() returns normally.
		    file.close();
		}
	    } catch (IOException ioe) {
		log.error("Error reading properties file " + propfname,
			  ioe);
	    }
	}
	else if (propFileName != null) {
	    try {
		InputStream file = new BufferedInputStream(
				   new FileInputStream(propFileName), FILEBUF_SIZE);
		try {
		    loadProperties(loadPropsFromStream(file), 1);
		} finally {
		    file.close();
		}
	    } catch (IOException ioe) {
		log.error("Error reading properties file " + propFileName,
			  ioe);
	    }
	}
    }

    public void setPropertyFileName(String filename) {
	propFileName = filename;
    }

    public void loadProperties(Properties propToSet) {
	// Explicitly supplied Properties are applied at level 1, the same level as the properties
	// file, not the system-property level 0.
	loadProperties(propToSet, 1);
    }

    private void loadProperties(Properties propToSet, int level) {
	// propertyNames() also yields keys from the Properties' default list, so those keys are
	// applied as well.
	for (Enumeration e = propToSet.propertyNames() ;
		e.hasMoreElements() ;
		) {

	    String propName = (String) e.nextElement();
	    String origName = propName;
	    String propValue = propToSet.getProperty(origName);

	    // try to find the same property name in wl, but if
	    // not, try to strip off properties from the end and apply to
	    // properties in wl if needed
	    PropertyDef propobj = findProperty(origName);

	    if (propobj != null) {
		try {
		    propobj.setStringValue(propValue, level);
		}
		catch (ConfigurationException ce) {
		    // A rejected value for an exactly matched key is logged and the loop goes on with the
		    // remaining keys.
		    log.error("Error processing key " + origName
			       + " with value " + propValue,
			       ce);
		}

	    }
	    else {
		int index;
		String suffix = "";
		// Example: an unregistered key a.b.c with value v first tries definition a.b with suffix
		// .c, handing it c=v; if a.b is not registered it tries a with b.c=v. A key with no
		// registered prefix is dropped without any message.
		while ( (index = propName.lastIndexOf('.')) != -1) {
		    suffix = propName.substring(index) +
				suffix;
		    propName = propName.substring(0, index);

		    PropertyDef proptoset = findProperty(propName);

		    if (proptoset != null) {
			try {
			    // substring(1) drops the leading dot that each lastIndexOf split leaves at the
			    // front of the suffix.
			    proptoset.setStringValue(suffix.substring(1) +
					   "="+propValue, level);
			    // The search stops at the longest registered prefix, so a shorter registered
			    // prefix never sees the key.
			    break;
			} catch (ConfigurationException ce) {
			    // A ConfigurationException from the prefix match also ends the search, and unlike
			    // the exact-match branch it is not logged.
			    break;
			}
		    }
		}
	    }
	}
    }

    /**
     * Artificial props loader, consumes a .properties-style input stream
     * and returns a java.util.Properties object.
     */
    public Properties loadPropsFromStream(InputStream in) throws IOException
    {
        // This local table shadows the props field and holds only what this stream parsed; a later
        // duplicate key replaces an earlier one.
        Properties      props = new Properties();

        // c holds one character of lookahead that has been read but not yet consumed, and every
        // branch below leaves the next unprocessed character in c.
        int c = in.read();
        while (true)
        {
            switch (c)
            {
              case -1:
                return props;
              // Whitespace and blank lines between entries are skipped before a key starts.
              case '\t':
              case '\n':
              case '\r':
              case ' ':
                c = in.read();
                continue;
              // A line is a comment only when ! or # is its first non-blank character; the same
              // characters later in a line belong to the key or value.
              case '!':
              case '#':
                // comment line: skip chars up to the next newline
                do {
                    c = in.read();
                } while ((c >= 0) && (c != '\n') && (c != '\r'));
                continue;
              default:
                {
                    // read the key
                    StringBuffer key = new StringBuffer();
                    // The key runs to the first =, :, space, tab or line end; a backslash in the
                    // key is kept literally, since escapes are decoded only in values.
                    while ((c >= 0) && (c != '=') && (c != ':') && (c != ' ') &&
                           (c != '\t') && (c != '\n') && (c != '\r'))
                    {
                        key.append((char) c);
                        c = in.read();
                    }
                    // Blanks around one optional separator are skipped, so a = b, a:b and a b all
                    // give key a and value b; a key alone on its line gets an empty value.
                    while ((c == ' ') || (c == '\t'))
                        c = in.read();
                    if ((c == '=') || (c == ':'))
                        c = in.read();
                    while ((c == ' ') || (c == '\t'))
                        c = in.read();

                    // read the value, handling escapes
                    StringBuffer value = new StringBuffer();
                    while ((c >= 0) && (c != '\n') && (c != '\r'))
                    {
                        // next carries the character after c, so an escape can replace c with the
                        // decoded character while keeping the one that follows.
                        int next = 0;
                        escaped:
                        {
                            if (c == '\\')
                            {
                                // The character after the backslash picks the escape; a backslash
                                // followed by a line end starts a continuation.
                                switch (c = in.read())
                                {
                                  case '\n':
                                    break;
                                  case '\r':
                                    // For backslash then CR, a following LF, space or tab is
                                    // swallowed with the line break; any other character goes back
                                    // to the top of the loop as the first character of the
                                    // continued value.
                                    if (((c = in.read()) != '\n') && (c != ' ') && (c != '\t'))
                                        continue;
                                    break;
                                  case 'n':
                                    c = '\n';
                                    next = in.read();
                                    break escaped;
                                  case 'r':
                                    c = '\r';
                                    next = in.read();
                                    break escaped;
                                  case 't':
                                    c = '\t';
                                    next = in.read();
                                    break escaped;
                                  case 'u':
                                    {
                                        int hex;
                                        // read off extra 'u's
                                        while ((hex = in.read()) == 'u')
                                            ;
                                        int tmpC = 0;
                                        digits:
                                        for (int i = 0; i < 4; i++)
                                        {
                                            // next is read before hex is checked, so after four
                                            // digits it already holds the character that follows
                                            // the escape.
                                            next = in.read();
                                            switch (hex)
                                            {
                                              case '0':
                                              case '1':
                                              case '2':
                                              case '3':
                                              case '4':
                                              case '5':
                                              case '6':
                                              case '7':
                                              case '8':
                                              case '9':
                                                // Each hex digit shifts the sum left four bits: for
                                                // digits 0041 the sum goes 0, 0, 4, 0x41, giving c =
                                                // A. A non-hex character ends the digits early and
                                                // the sum built so far is used.
                                                tmpC = (tmpC << 4) + hex - '0';
                                                break;
                                              case 'A':
                                              case 'B':
                                              case 'C':
                                              case 'D':
                                              case 'E':
                                              case 'F':
                                                tmpC = (tmpC << 4) + 10 + hex - 'A';
                                                break;
                                              case 'a':
                                              case 'b':
                                              case 'c':
                                              case 'd':
                                              case 'e':
                                              case 'f':
                                                tmpC = (tmpC << 4) + 10 + hex - 'a';
                                                break;
                                              default:
                                                // hit a non-hex char, stop
                                                break digits;
                                            }
                                            hex = next;
                                        }
                                        c = tmpC;
                                        break escaped;
                                    }
                                  default:
                                    // Any other escaped character stands for itself, so
                                    // backslash-equals gives = and a doubled backslash gives one
                                    // backslash.
                                    next = in.read();
                                    break escaped;
                                }
                                // line continuation: skip leading whitespace on the next line
                                while (((c = in.read()) == ' ') || (c == '\t'))
                                    ;
                                continue;
                            }
                            // Ordinary characters also load next so the shared append step below
                            // works the same way for every case.
                            next = in.read();
                        }
                        value.append((char) c);
                        c = next;
                    }
                    // trim() removes blanks at both ends and also any control characters an escape
                    // produced there, so a value that is only an escaped tab ends up empty.
                    props.put(key.toString(), value.toString().trim());
                    continue;
                }
            }
        }
    }

    public Enumeration elements() {
	// Enumerates the registered PropertyDef objects from the registry field, not any parsed file.
	return props.elements();
    }

    public Enumeration keys() {
	// Enumerates the registered property names.
	return props.keys();
    }
}
