package COM.dradevo._36;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._24._570;
import COM.dradevo._98._809;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This is the directory based service provider plug-in. The root
 * of this service provider is determined by the environement passed
 * to the servicemonitor through a File object.
 *
 * <p>If there is a directory in the root, which has a child called
 * "service.properties" it is treated as a service. The properties
 * from this file is returned for the service.
 *
 * <p>The list of services can be obtained to start with from the
 * getBootTimeServices() method. A service can be created through the
 * createServiceRoot() method. If the service recreated already exists,
 * it will be removed before recreating it when forced. 
 *
 * <p>The removeServiceRoot() method is used to remove a service. The service
 * properties can be saved using the saveServiceProperties method. This saves a 
 * file called service.properties in the directory.
 * 
 */
public class DirectoryServiceProvider extends _809 {
    
    /** the current root of the directory service */
    protected File relativeRoot;

    /** the canonical root of the directory service */
    protected String canonicalRoot;

    /**
     * This function is used to boot the service provider plugin.
     * It determines root of the directory service from the current
     * module environment. 
     *
     * <p>
     * If the current environment is not a File object, then this
     * plugin will not start any of the directory services.
     *
     * <p>This method should only be used to boot this service provider.
     *
     * @param plugin <b>true</b> means we are booted from a plugin file
     * @param properties the properties passed when the module was being sart.
     *	
     * @exception _1171 thrown when any bad happens
     */
    public void boot(boolean plugin, Properties properties) throws _1171 {

	Object env = _1193.getMonitor().getEnvironment();
	if (env instanceof File) {
	    relativeRoot = (File) env;

	    // set the canonical root
	    try {
		canonicalRoot = canonicalPathOf(relativeRoot);
	    }
	    catch (IOException e) {
		// With relativeRoot null, getBootTimeServices returns null and relative service names
		// resolve to nothing. canonicalRoot then stays unset, so later code tests relativeRoot
		// before using it.
		relativeRoot = null; // so that we know it is not present
	    }
	}
    }

    //
    // Canonical path; '/' is turned into the platform separator
    // when the path has no platform separator.
    //
    static String canonicalPathOf(File file) throws IOException {
        String cp = file.getCanonicalPath();
        // Only a path with no platform separator is rewritten. For example, with separator '\' the
        // path "a/b" becomes "a\b". Where the separator is '/', nothing changes.
        if (cp.indexOf(File.separatorChar) == -1) {
            cp = cp.replace('/', File.separatorChar);
	}
        return cp;
    }

    /**
     * Gets the type of this service provider. In this case it is
     * 'directory'. 
     * 
     * @return the type "directory" of this service provider
     */
    public String getType() {
	return "directory";
    }

    /**
     * Gets the services which are to be started by default.
     * All services in the relative root are obtained by checking
     * if they contain a file called service.properties in them.
     *
     * @return an enumeration to all the service root-names
     */
    public Enumeration getBootTimeServices() {
	if (relativeRoot == null) {
	    return null;
	}
	else {
	    return new ServiceEnumeration(relativeRoot);
	}
    }

    /**
     * The properties passed the service is obtained from this function.
     * This function reads the file called service.properties from the
     * directory service, and returns it.
     *
     * @param service the service to be started
     * @param properties the default properties
     * @exception _1171 thrown when any bad happens
     */
    public Properties getServiceProperties(String service, Properties properties)
	throws _1171 {
	// The service name is used directly as the directory path, so callers pass the canonical name.
	File   f = new File(service, "service.properties");
	FileInputStream fis = null;
	try {
	    fis = new FileInputStream(f);
	    // The passed properties act as defaults for keys the file does not set.
	    Properties p = new Properties(properties);
	    p.load(new BufferedInputStream(fis));
	    return p;
	}
	catch (FileNotFoundException e) {
	    // A missing file means "no properties", not an error.
	    return null;
	}
	catch (SecurityException e) {
	    throw _1171.exceptionStartingModule(e);
	}
	catch (IOException e) {
	    throw _1171.exceptionStartingModule(e);
	}
	finally {
	    if (fis != null) {
		try { fis.close(); } catch (IOException e) {}
		fis = null;
	    }
	}
    }

    //
    // Synchronous save of service properties.
    //
    public void saveServiceProperties(String service, 
				      Properties properties,
				      boolean oldOK)
	throws _1171 {
	File f  = new File(service, "service.properties");
	File fo = null;
	// With oldOK the current file must already exist. It is moved to service.propertiesold, and a
	// failed rename, including a missing file, throws before anything is written.
	if (oldOK) {
	    fo = new File(service, "service.propertiesold");
	    try {
		if (!f.renameTo(fo)) {
		    throw new _1171("can't replace file service.properties");
		}
	    }
	    catch (SecurityException e) {
		throw _1171.exceptionStartingModule(e);
	    }
	}
	FileOutputStream fos = null;
	try {
	    fos = new FileOutputStream(f);
	    properties.save(fos, service);
	    // Forces the new file to disk before the backup is deleted below.
	    fos.getFD().sync();
	    fos.close();
	    fos = null;
	}
	catch (IOException e) {
	    if (fos != null) {
		try { fos.close(); } catch (IOException e2) {}
		fos = null;
	    }
	    // On a write failure the partial file is dropped and the backup is renamed back. Errors
	    // while restoring are ignored so the original IOException is the one reported.
	    if (fo != null) {
		try {
		    f.delete();
		    fo.renameTo(f);
		}
		catch (SecurityException se) {
		}
	    }
	    throw _1171.exceptionStartingModule(e);
	}
	// The backup is removed only after a fully synced write.
	if (fo != null) {
	    try {
		fo.delete();
		fo = null;
	    }
	    catch (SecurityException e) {
	    }
	}
    }

    /**
     * This method creates the directory associated with the service. 
     * If the force level is set to false, then it also ensures that the 
     * directory did not already exists. If the force level is set to 
     * true, then it removes the older directory and its contents, before 
     * creating a new one.
     *
     * @param userServiceName the name of the service
     * @param force <B>true</B> to remove an existing service directory
     *
     * @return the service name which is the canonical name of the service 
     *	root.
     *
     * @exception _1171 thrown when any bad happens
     */
    public String createServiceRoot(String userServiceName, boolean force) 
      throws _1171 {

	File   root = getAbsolutePath(userServiceName);

	if (root == null) {
	    throw new _1171("invalid service name "+userServiceName);
	}
	// With force, an existing directory and its contents are deleted before being recreated.
	// Without force, an existing directory is an error.
	if (root.exists()) {
	    if (force) {
		if (!_570.removeDirectory(root)) {
		    throw new _1171("cannot remove existing service directory "+root.toString());
		}
	    }
	    else {
		throw new _1171("service directory already exists "+root.toString());	    }
	}
	try {
	    if (!root.mkdirs()) {
		throw new _1171("service directory cannot be created "+root.toString());
	    }
	}
	catch (SecurityException e) {
	    throw new _1171("service directory cannot be created "+root.toString(),e);
	}
	try {
	    return canonicalPathOf(root);
	}
	catch (IOException e) {
	    // The directory was just created here, so it is removed again rather than left without a
	    // usable name.
	    _570.removeDirectory(root);
	    throw new _1171("service directory cannot be created "+root.toString(),e);
	}	
    }
    
    /**
     * This method removes the directory called service and all its 
     * contents.
     *
     * @param service the name of the service root
     */
    public boolean removeServiceRoot(String service) {
	return _570.removeDirectory(new File(service));
    }

    /**
     * This method takes an input userServiceName and returns a    
     * name used as the key which maps to an instance of the service.
     * For directory service provider, this method
     * would return the canonical name of the service.
     *
     * @param service the name of the service
     * 
     * @return the service name which is the canonical name of the service root.
     */
    public String getCanonicalServiceName(String service) {

	String taggedName = getType() + ":";
	if (service.startsWith(taggedName)) {
	    // Strips a leading "directory:" tag. For example, "directory:a/b" is handled as "a/b".
	    service = service.substring(taggedName.length());
	}
	File f = getAbsolutePath(service);
	// A relative name is rejected when no root was set at boot.
	if (f == null) {
	    return null;
	}
	try {
	    return canonicalPathOf(f);
	}
	catch (IOException e) {
	}

	return null;
    }


    /**
     * This method takes a canonical service name as an input and
     * returns a corresponding userServiceName that can be presented
     * to the user. For directory service provier, we take everything 
     * after the root of the canonical name.
     *
     * @param service the canonical service name
     *
     * @return the user service name from canonical service name
     *
     */
    public String getUserServiceName(String service) {
	if (relativeRoot != null) {
	    // Only names strictly longer than the root plus one character are shortened. For example,
	    // with root "/r", "/r/a/b" becomes "a/b", while "/r" itself is returned unchanged.
	    if (service.length() > canonicalRoot.length() + 1) {
		if (service.startsWith(canonicalRoot)) {
		    service = service.substring(canonicalRoot.length());
		    if (service.charAt(0) == File.separatorChar) {
			service = service.substring(1);
		    }
		}
	    }
	}
	// User names always use '/', matching what getAbsolutePath accepts.
	return service.replace(File.separatorChar, '/');
    }

    /**
     * This method returns true is service1 is the same as service2.
     *
     * @param service1 the name of service1
     * @param service2 the name of service2
     *
     * @return boolean to indicate if the service names are representing
     *		 the same service
     * */
    public boolean isSameService(String service1, String service2) {
	// Plain string equality, so both names must already be canonical to compare equal.
	return service1.equals(service2);
    }

    //
    // Utility to find the absolute path of the service to be used to find the 
    // actual file.
    // 
    // @param name the name of the service.
    //
    // @return Absolute path of the service root
    //
    protected File getAbsolutePath(String name) {
	// '/' is converted first, so user names can use '/' on any platform.
	String s = name.replace('/', File.separatorChar);
	File f = new File(s);
	if (f.isAbsolute()) {
	    return f;
	}
	else if (relativeRoot == null) {
	    return null;
	}
	else {
	    return new File(relativeRoot, s);
	}
    }    

}
