/*
 * Configuration property naming a file, stored per level in the server's Config as a path string.
 * Relative paths are resolved against the server home directory according to the prefix mode fixed
 * at construction. On every level except the default level 4, a path to a nonexistent file reads
 * as null; getStringValueRegardless and getObjectValue return the path anyway.
 */
package weblogic.t3.services;

import java.io.File;
import java.io.IOException;

import weblogic.common.internal.LogOutputStream;
import weblogic.t3.srvr.T3Srvr;

public class InputFileProperty extends Property {


protected LogOutputStream log;

public static final byte GLOBAL_MODE = 0;  // prefix all non-absolute paths with server root directory
public static final byte CLUSTER_MODE = 1; // prefix all non-absolute paths with cluster directory
public static final byte SERVER_MODE = 2;  // prefix all non-absolute paths with server directory

public InputFileProperty(String key, String description, String value, byte mode)
{
	super(key, description);
	defalt = value;
	this.prefixMode = mode;
}

/**
 * Writes the value's string form at level 0, with settingValue true only during the write.
 */
public PropertyDef setValue(Object value)
{
	String thevalue = value.toString();
	settingValue = true;
	setStringValue(thevalue, 0);
	settingValue = false;
	return this;
}

public PropertyDef setStringValue(String value, int level)
{
	T3Srvr.getT3Srvr().getConfig().setValue(key, value, level);
	return this;
}

/**
 * Example with home /srv, the relative value app.log and fileSep "/": GLOBAL_MODE gives
 * /srv/app.log. With cluster c and server s, CLUSTER_MODE gives /srv/c/app.log and SERVER_MODE
 * gives /srv/c/s/app.log. Without a cluster name, both of these modes give /srv/s/app.log.
 * Absolute paths are returned unchanged, and an unknown mode with a cluster throws AssertionError.
 */
public String getFileNameValue(int level)
{
	T3Srvr t3srvr = T3Srvr.getT3Srvr();
	String thefile = (String) t3srvr.getConfig().getValue(key, level);
	if (thefile == null) return null;
	if ((new File(thefile)).isAbsolute()) return thefile;
	String rv;
	if (prefixMode == GLOBAL_MODE) rv = t3srvr.home()+fileSep+thefile;
	else {
	    // without a cluster name the server directory is used regardless of mode
	    String clustername = t3srvr.clusterName();
	    if (clustername == null) rv = t3srvr.home()+fileSep+t3srvr.serverName()+fileSep+thefile;
	    else {
		if (prefixMode == CLUSTER_MODE) rv = t3srvr.home()+fileSep+t3srvr.clusterName()+fileSep+thefile;
		else if (prefixMode == SERVER_MODE) rv = t3srvr.home()+fileSep+t3srvr.clusterName()+fileSep+t3srvr.serverName()+fileSep+thefile;
		else throw new weblogic.utils.AssertionError("Illegal mode "+prefixMode+" for FileProperty");
	    }
	}
	return rv;
}

public String getStringValue(int level)
{
	String rv = null;
	String fileval = getFileNameValue(level);
	// Level 4 returns the resolved path even when no such file exists.
	if (level == 4) return fileval;
	rv =  (fileval == null || (!(new File(fileval)).exists())) ? null : fileval;	
	return rv;
}

// returns filename regardless of whether it exists
public String getStringValueRegardless(int level)
{
	return getFileNameValue(level);
}

public File getValue() throws IOException
{
	String value = getStringValue();
	return (value == null ? null : (new File(value)));
}

public Object getObjectValue()
{
	return (Object) getStringValueRegardless(0);
}

/**
 * Field initializers run before the constructor body, so the mode passed to the constructor
 * replaces this default.
 */
protected byte prefixMode = GLOBAL_MODE;


/**
 * Both separators are read from JVM system properties once, when the class loads.
 */
protected static String pathSep = System.getProperty("path.separator");
protected static String fileSep = System.getProperty("file.separator");




}
