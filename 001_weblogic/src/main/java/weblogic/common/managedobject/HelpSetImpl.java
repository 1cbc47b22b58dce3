/*
 * Maps help keys to resource locations read from a properties resource, and resolves a key to a
 * URL. The two-argument constructor loads that resource through the owner's class and copies each
 * entry into this table. getDataLocation looks a key up and splits off any '#' fragment. It then
 * tries the value as an absolute URL, then as a resource of the owner's class, then of a class
 * named by the path, and last of that name with a "help." segment removed. The fragment is added
 * back on the result. getHelpId only normalises ids and does not read the table.
 */
package weblogic.common.managedobject;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/****************************************************************************
 * The objects associated with a particular help id.
 *
 * Does not implement the HelpSetMutator interface.
 */
public class HelpSetImpl extends Hashtable
	implements HelpSetDef
{
    private static final boolean debug = false;
    private static final boolean verbose = true;

    /**
     * Owner whose class anchors resource lookups; the help-set constructor and getDataLocation
     * call getClass on it, so it must be non-null there.
     */
    private Object myObj;

    public HelpSetImpl(Object obj) {
	super();
	myObj = obj;
    }

    /**
     * A null file name leaves the table empty; Class.getResource resolves the name relative to the
     * owner's package unless it starts with '/'.
     */
    public HelpSetImpl(Object obj, String helpSetFileName) {
	this(obj);
	if (helpSetFileName != null) {
	    try {
		Properties p = new Properties();
                URL fn = myObj.getClass().getResource(helpSetFileName);
                if (fn == null) {
                    // no help set resource, leave the table empty
                    return;
                }
                // Every entry is copied only after load succeeds, so a read failure leaves the
                // table empty and is only printed.
                BufferedInputStream bis = new BufferedInputStream(fn.openStream());

		try {
		    p.load(bis);
		} finally {
		    // Closed in finally so the stream is released even when load throws.
		    bis.close();
		}

		Enumeration names = p.keys();
		while (names.hasMoreElements()) {
		    String key = (String)names.nextElement();
		    put(key, (String)p.get(key));
		}
	    } catch (FileNotFoundException fnfe) {
		fnfe.printStackTrace();
	    } catch (IOException ioe) {
		ioe.printStackTrace();
	    }
	}
    }

    /**
     * Returns helpId.toString(); with no id it uses the owner's class name, and with neither it
     * uses "<null>", so the result is never null.
     */
    public String
    getHelpId(Object owner, Object helpId) {
	if (helpId == null) {
	    if (owner != null) {
		helpId = owner.getClass().getName();
 	    }  else {
		helpId = "<null>";
 	    }
	}
	return helpId.toString();
    }

    public URL getDataLocation(String relativeHref) {
	URL url = null;
	// The argument is a key into this table, replaced here by its stored value; an unknown key
	// returns null.
	relativeHref = (String)get(relativeHref);
	if (relativeHref != null) {
	    int index = relativeHref.indexOf('#');
	    String loc = null;
//xx: It is possible for the fragment to be found at more than one
//xx: location - for now, just handle the first one.
	    if (index > 0) {
		loc = relativeHref.substring(index+1);
		relativeHref = relativeHref.substring(0, index);
	    }
	    try {
		// Relative paths throw MalformedURLException here, which is ignored so the resource
		// lookups below run instead.
		url = new URL(relativeHref);
	    } catch (MalformedURLException mue) {
	    }
	    if (url == null) {
		url = myObj.getClass().getResource(relativeHref);
		if (url == null) {
		    String className = getClassName(relativeHref);
		    if (className != null) {
    			try {
			    url = Class.forName(className).
				getResource(relativeHref);
			} catch(ClassNotFoundException cnfe) {
                        } catch (IllegalArgumentException iae) {
                        }    
			if (url == null) {
			    // retry with the "help." package segment removed
			    int index1 = className.indexOf("help.");
			    // "help." is five characters, so "com.x.help.Foo" becomes "com.x.Foo"; only the
			    // first occurrence is removed.
			    if (index1 >= 0) {
				String rootClassName =
				    className.substring(0, index1) +
				    className.substring(index1+5);
				try {
				    url = Class.forName(rootClassName).
					getResource(relativeHref);
				} catch(ClassNotFoundException cnfe) {
                                } catch (IllegalArgumentException iae) {
				}
			    }
			}
		    }
		}
	    }
	    if (url != null && loc != null) {
		try {
		    // Rebuilds the URL from protocol, host, port and file (path plus query) with the saved
		    // fragment; a failure is printed and the URL without fragment is returned.
		    url = new URL(url.getProtocol(), url.getHost(),
			url.getPort(), url.getFile() + '#' + loc);
		} catch (MalformedURLException mue) {
		    mue.printStackTrace();
		}
	    }
	}
	return url;
    }

    /**
     * Drops everything up to the last ':' when text follows it, then takes the part before the
     * first '.', skips one leading '/' and turns slashes into dots: "/com/x/help/Foo.html" gives
     * "com.x.help.Foo". With no '.', it returns null.
     */
    private String getClassName(String relativeHref)
    {
	String className = null;

	int colon = relativeHref.lastIndexOf(':');
	if (colon > 0 && relativeHref.length() > colon + 1) {
	    relativeHref = relativeHref.substring(colon+1);
	}
	int index = relativeHref.indexOf(".");
	if (index >= 0)  {
	    int offset = 0;
	    if (relativeHref.charAt(0) == '/') {
		offset = 1;
	    }
	    className = relativeHref.substring(offset, index).replace('/','.');
	}
	return className;
    }
}
