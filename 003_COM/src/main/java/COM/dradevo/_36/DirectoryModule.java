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
 * A Service Manager that works from canonical path names with significance in
 * directory chains. The service name shown to the user is the full path name.
 * If the environment is a java.io.File object, it names the root path for
 * relative service names.
 */

public class DirectoryModule extends _809 {

  protected File relativeRoot;

  protected String canonicalRoot;  // canonical form of relativeRoot

  /**
   * relativeRoot is set only when the monitor environment is a File. If canonicalizing it fails,
   * relativeRoot goes back to null, so relative names are rejected. Whenever relativeRoot stays
   * set, canonicalRoot holds its canonical form, and getUserServiceName relies on that.
   */
  public void boot(boolean restart, Properties properties)
      throws _1171 {
    Object env = _1193.getMonitor().getEnvironment();
    if (env instanceof File) {
      this.relativeRoot = (File) env;
      try {
        this.canonicalRoot = DirectoryModule.canonicalPath (relativeRoot);
      }
      catch (IOException e) {
        this.relativeRoot = null;
      }
    }
  }

  /**
   * Return the Canonical path including a check for a file separator. If the
   * separator is not found, the '/' character is replaced by the platform file
   * separator, and the result is returned. Essentially, this method is a
   * wrapper for getCanonicalPath with a file separator guarantee.
   */
  static String canonicalPath (File aDirectory) throws IOException {
    String p = aDirectory.getCanonicalPath();
    // Verify that there's a seperator
    if (p.indexOf (File.separatorChar) == -1) p = p.replace('/', File.separatorChar);
    return p;
  }

  /**
   * Return the type of this service manager.
   *
   * @return "directory"
   */

  public String getType() {
    return "directory";
  }

  public Enumeration getBootTimeServices() {
    // With no root there are no boot-time services to list.
    if (this.relativeRoot == null) return null;
    return new ServiceDirEnumeration(this.relativeRoot);
  }

  /**
   * Load the properties for the specified service. Returns null if the
   * service has no properties file.
   *
   * @param serviceName the service name (directory)
   * @param defaults the default properties
   * @exception _1171 the properties file cannot be read
   */

  public Properties getServiceProperties(String serviceName,
          Properties defaults) throws _1171 {
    File propsFile;
    FileInputStream inStream = null;
    // serviceName is used directly as the directory path. A relative name resolves against the
    // working directory, not relativeRoot.
    propsFile =
        new File(serviceName, "service.properties");
    try {
      inStream = new FileInputStream(propsFile);
      // defaults is chained, not copied. Keys in the file win, and missing keys fall back to
      // defaults.
      Properties p = new Properties(defaults);
      p.load(new BufferedInputStream(inStream));
      return p;
    }
    catch (FileNotFoundException e) {}
	catch (SecurityException e) {
      throw _1171.exceptionStartingModule(e);
    }
	    catch (IOException e) {
      throw _1171.exceptionStartingModule(e);
    }
    finally {
      // This runs on every path, the successful return included. Failures to close are ignored.
      if (inStream != null) {
        try {inStream.close();}
        catch (IOException e) {}
        inStream = null;
      }
    }
    return null;
  }

  /**
   * Save the properties for the specified service.
   *
   * @param serviceName  the service (directory) name
   * @param properties   the properties to save
   * @param makeBackup   true to keep the previous properties as a backup while saving
   *
   * @exception _1171 cannot replace service
   */

  public void saveServiceProperties(String serviceName,
              Properties properties,
              boolean makeBackup)
          throws _1171 {
    File backup = null;
    File origin = new File(serviceName,
                           "service.properties");

    // renameTo returns false when service.properties is missing, among other cases. So makeBackup
    // needs an existing file, and the old contents are set aside before anything is written.
    if (makeBackup) {
      backup = new File(serviceName,
                        "service.propertiesold");
      try {
        if (!origin.renameTo(backup)) {
          throw new _1171(
                  "can't replace file service.properties");
        }
      }
      catch (SecurityException e) {
        throw _1171.exceptionStartingModule(e);
      }
    }

    FileOutputStream outStream = null;
    try {
      outStream = new FileOutputStream(origin);
      // serviceName becomes the header comment of the saved file.
      properties.save(outStream, serviceName);
      // The file is synced to disk before the backup is deleted. A crash then leaves either the
      // backup or a complete new file.
      outStream.getFD().sync();
      outStream.close();
      outStream = null;
      // Delete the backup, if necessary ignore any security exceptions
      if (backup != null) {
        try {
          backup.delete();
          backup = null;
        }
        catch (SecurityException e) {}
      }
    }
    catch(IOException e) {
      // On a write failure, the stream is closed and the partial file is replaced by the backup.
      // Failures during the restore are ignored, and the exception is always rethrown.
      if (outStream != null) {
        try {
          outStream.close();
        }
        catch (IOException ex) {}
        outStream = null;
      }
      // Restore the backup, if necessary
      if (backup != null) {
        try {
          origin.delete(); // ignore security exception
          backup.renameTo(origin);  // ignore security exception
        }
        catch(SecurityException exx) {}
      }
      throw _1171.exceptionStartingModule(e);
    }
  }

  /**
   * Creates a root directory for a service. If it exists and replaceIfExists is
   * true, remove the service contents and recreate it. Throw an _1171 if
   * anything is bad.
   */

  public String createServiceRoot(String serviceName, boolean replaceIfExists)
          throws _1171 {
    // Null means the name is relative and there is no root.
    File absolute = getAbsolutePath(serviceName);
    if (absolute == null) {
      throw new _1171("invalid service name " + serviceName);
    }
    if (absolute.exists()) {
      if (!replaceIfExists) {
        throw new _1171(
                "service directory already exists " + absolute.toString());
      }
      // Recursively chew this directory
      if (!_570.removeDirectory(absolute)) {
        throw new _1171(
  	              "cannot remove existing service directory "
                + absolute.toString());
      }
    }
    try {
      // mkdirs also creates any missing parent directories.
      if (!absolute.mkdirs()) {
        throw new _1171(
                "service directory cannot be created " + absolute.toString());
      }
    }
    catch (SecurityException e) {
      throw new _1171(
              "service directory cannot be created " + absolute.toString(), e);
    }
    try {
      // Returns the same canonical form that getCanonicalServiceName produces.
      return DirectoryModule.canonicalPath (absolute);
    }
    catch (IOException e) {
      // The just-created directory is removed so that no root is left behind without a usable
      // name.
      _570.removeDirectory(absolute);
      throw new _1171(
              "service directory cannot be created " + absolute.toString(), e);
    }
  }

  /**
   * Removes a root directory for a service. Remove any subdirectories
   * and the files they contain, if any. Returns true if the service root could
   * be removed.
   */

  public boolean removeServiceRoot(String serviceName) {
    // The name is used as given, not through getAbsolutePath, so a relative name resolves against
    // the working directory.
    return _570.removeDirectory(new File(serviceName));
  }

  /**
   * Returns the absolute path name of the service directory. The service
   * may not exist, so just create the absolute name.
   *
   * @param serviceName the service name, optionally prefixed with the type and ':'
   * @see #getCanonicalServiceName
   */

  public String getCanonicalServiceName(String serviceName) {
    // The type prefix is stripped once from the start, e.g. "directory:db1" becomes "db1".
    String prefix = getType() + ":";
    if (serviceName.startsWith(prefix))
      serviceName = serviceName.substring(prefix.length());
    File absolute = getAbsolutePath(serviceName);
    if (absolute == null) return null;
    try {
      return DirectoryModule.canonicalPath (absolute);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Returns the canonical path name relative to the file service root path. The
   * directory may not exist, so just take off the leading path chars. Relative
   * services are rendered names separated by '/'.
   *
   * @param serviceName is the canonical path name to abbreviate
   *
   * @see #getCanonicalServiceName
   */

  public String getUserServiceName(String serviceName) {
    // E.g. with canonicalRoot "/srv/root", "/srv/root/db1" becomes "db1". The length test needs at
    // least two characters past the root, so the root itself or the root plus a separator is kept
    // whole.
    if (this.relativeRoot == null)
      // No root to strip, only fix the separators
      ; else
        if ((serviceName.length() > this.canonicalRoot.length() + 1)
                && (serviceName.startsWith(this.canonicalRoot))) {
          serviceName = serviceName.substring(this.canonicalRoot.length());
          if (serviceName.charAt(0) == File.separatorChar)
            serviceName = serviceName.substring(1);
        }
    // The result always uses '/' as its separator.
    return serviceName.replace (File.separatorChar, '/');
  }

  /**
   * Plain string equality, so both names must already be in the same canonical form.
   */
  public boolean isSameService(String name1, String name2) {
    return name1.equals(name2);
  }

  /**
   * Return a File object that is the absolute path for the Service Name.
   */

  protected File getAbsolutePath(String serviceName) {
    // '/' is accepted on every platform. An absolute name ignores relativeRoot; e.g. with root
    // "/srv/root", "db1" becomes "/srv/root/db1".
    serviceName = serviceName.replace ('/', File.separatorChar);
    File f = new File(serviceName);
    if (f.isAbsolute())
      return f;
    else if (this.relativeRoot == null) {
      return null;
    } else {
      return new File(this.relativeRoot, serviceName);
    }
  }

}
