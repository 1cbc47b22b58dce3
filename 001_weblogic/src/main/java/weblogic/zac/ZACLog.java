package weblogic.zac;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.zac.internal.ClasspathLoader;

/**
 * This class contains data about an update of a specific ZAC package.
 */
public class ZACLog {
 	  String name;
 	  String host;
 	  int port;
 	  Vector fileList = new Vector();
 	  File localDir;
 	  int updateStatus;
 	  int numUpdateFiles;
 	  long numUpdateBytes;
	  private Throwable updateFailure;
	  private String updateFailString;
	  
 	  void setUpdateFailure(Throwable t) {
 	  	updateFailure = t;
		java.io.ByteArrayOutputStream bos =
			new java.io.ByteArrayOutputStream(512);
		java.io.PrintStream ps = new java.io.PrintStream(bos);
		t.printStackTrace(ps);
		updateFailString = bos.toString();
  	  }

 	  ZACLog(String name, String host, int port, File localDir) {
		this.name = name;
		this.host = host;
		this.port = port;
		this.localDir = localDir;
		this.updateStatus = UPDATE_NONE;
	  }
	  
  	  /**
   	   * Return an Enumeration of ZACLog objects containing information on
   	   * the last ZAC download for each ZAC package.  If zac.bootstrap is
   	   * <tt>true</tt>, the logs are read from the update.log files of the
   	   * packages listed in the system properties.
   	   */
	  public static Enumeration getUpdateLogs() {
		if("true".equals(System.getProperty("zac.bootstrap"))){
			return getBootstrapUpdateLogs();
		}

		// get state associated with current sub-thread.
		Class globalLoadedClass = ZAC.zacsec.getCurrentLoadedClass();
		if (globalLoadedClass == null) {
			return new Vector(1).elements();
		}
		ClasspathLoader cpl =
			(ClasspathLoader) globalLoadedClass.getClassLoader();
		if (cpl == null) {
			return new Vector(1).elements();
		}

		return cpl.zac.getZACs().elements();
  	  }

 	  /**
 	   * retrieve update log from filesystem.
 	   */
 	  private static Enumeration getBootstrapUpdateLogs() {
 	  	Vector v = new Vector();
 	  	String path = System.getProperty("zac.system.home");
 	  	if (path == null) {
 	  		// fall through to return an empty enumeration.
 	  		return v.elements();
		}
		File zacSystemHome = new File(path);

		int i = 0; 
		while (true) {
			path = System.getProperty("zac.package." + i);
			if (path == null) {
				return v.elements();
			}
			try { 
				parseUpdateLog(zacSystemHome, path, v);
			} catch (Exception e){
			}
			i++;
			
		}
	  }

 	  /**
 	   * parses update.log 
 	   */
 	  private static void parseUpdateLog(File zacSystemHome, 
				String systemdir, 
				Vector v)  throws IOException {
 	  	File f;
 	  	
 	  	f = new File(zacSystemHome, 
		             systemdir + File.separatorChar + "update.log");
 	  	if (!(f.canRead() || f.isFile())) {
 	  		return;
		} else {
			DataInputStream din = null;
			try {
				din = new DataInputStream(
						new BufferedInputStream(new FileInputStream(f)));

				String host;
				int port; 
				String	tmp;
				String line;
				ZACLog log;
				files:
				{
					tmp = din.readLine();
					host = tmp.substring(
						tmp.indexOf(':') + 1).trim();
					tmp = din.readLine();
					port = Integer.parseInt(
						tmp.substring(
							tmp.indexOf(':') + 1).trim());
					log = new ZACLog(systemdir,
							host, port,
							new File(zacSystemHome, systemdir));
					v.addElement(log);
					int off;
					String rest;
					while (true) {
						line = din.readLine();
						if (line == null) {
							break files;
						}
						line = line.trim();
						if (line.length() == 0) {
							break;
						}
						if (((off = line.indexOf(':')) <= 0)
							|| (off >= (line.length() - 1))) {
							continue;
						}
						rest = line.substring(off + 1).trim();
						if (line.startsWith("UPDATE_FILE:")) {
							log.fileList.addElement(rest);
						} else if (line.startsWith("STATUS:")) {
							log.updateStatus =
								Integer.parseInt(rest);
						} else if (
							line.startsWith("UPDATE_FILE_COUNT:")) {
							log.numUpdateFiles =
								Integer.parseInt(rest);
						} else if (
							line.startsWith("UPDATE_BYTE_COUNT:")) {
							log.numUpdateBytes =
								Long.parseLong(rest);
						} else if (line.startsWith("FAILURE_REASON:")) {
 	  						 log.setUpdateFailure(new Exception(rest));
 						} 
					} 
				}
				din.close();
				din = null;
			}finally{
				if(din != null) {
					din.close();
				}
			}
		}
	  }
	  
	  public static final int UPDATE_SUCCESS = 0;
	  public static final int UPDATE_FAILURE = 1;
	  public static final int UPDATE_NONE = 2;
	  

	  /**
	   * Return the status of the ZAC update.  This method will return one
	   * of the constants UPDATE_SUCCESS, UPDATE_NONE, or UPDATE_FAILURE
	   * depending upon the status of the download.
	   */
	  public int getUpdateStatus() {
		return updateStatus;
	  }

	  /**
		 * Return the number of physical files that were downloaded 
		 * during the implicit ZAC update.
		 */
 	  public int getUpdateFileCount() {
		return numUpdateFiles;
	  }
	  
	  /**
		 * Return the physical files that were updated.
		 * @return an Enumeration of files names
		 */
 	  public Enumeration getUpdateFileList() {
		return fileList.elements();
	  }
	  
	  /**
		 * Return the number of bytes that were downloaded 
		 * during the implicit ZAC update.
		 */
 	  public long getUpdateByteCount() {
		return numUpdateBytes;
	  }
	  
	  /**
		 * Return the name of the ZAC package for which this update operation 
		 * is operating
		 */
 	  public String getZACName() {
		return name;
	  }
	  
	  /**
		 * Return the ZAC Server host name
		 */
 	  public String getZACHost() {
		return host;
	  }
	  
	  /**
		 * Return the ZAC Server port number
		 */
 	  public int getZACPort() {
		return port;
	  }
	  
	  /**
 	   * Return the local directory where the ZAC files were (will be)
 	   * downloaded.  This method will succeed independently of whether 
 	   * an update was performed or what the result was (success or fail).
	   */
 	  public File getLocalDirectory() {
		return localDir;
	  }

	  /**
 	   * Return the exception that was thrown if an update operation failed
 	   */
	  public Throwable getUpdateFailure() {
	  	return updateFailure;
	  }

	  /**
 	   * Return the string representation of the exception that was thrown if an update operation failed
 	   */
	  public String getUpdateFailureString() {
	  	return updateFailString;
          }
	  

	  /**
 	  * Return a String suitable for human consumption.
 	  */
	  public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("ZAC download for '");
		buf.append(getZACName());
		buf.append("' from ");
		buf.append(getZACHost());
		buf.append('/');
		buf.append(getZACPort());
		buf.append(" to local dir ");
		buf.append(getLocalDirectory().getAbsolutePath());
		buf.append(": ");
		switch (getUpdateStatus()) {
		case UPDATE_SUCCESS:
			buf.append("SUCCESS ");
			buf.append(getUpdateFileCount());
			buf.append(" files copied (");
			buf.append(getUpdateByteCount());
			buf.append(" bytes).");
			break;
		case UPDATE_FAILURE:
			buf.append("FAILURE: ");
			Throwable t = getUpdateFailure();
			if (t == null) {
				buf.append("(NO EXCEPTION)");
			} else {
				buf.append(t.toString());
			}
			break;
		case UPDATE_NONE:
			buf.append("NO IMPLICIT UPDATE PERFORMED");
			break;
		}
		return buf.toString();
	  }
}
