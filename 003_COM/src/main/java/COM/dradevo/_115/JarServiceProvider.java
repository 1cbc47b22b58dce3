/*
 * Converts service names of the form "jar:(path)subdir" between the user-facing form, in which the
 * jar path may be relative and uses forward slashes, and a canonical form holding the jar's
 * absolute canonical path. boot must run first: it records the monitor's environment directory, if
 * that is a File, as the root for relative jar paths. splitName and mergeName move between the
 * name string and its three parts, which the other methods rewrite. getServiceProperties opens the
 * jar and loads the service.properties entry found under the name's third part.
 */
package COM.dradevo._115;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._98._601;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
	This class is an implementation of the methods for converting
	between user facing service names and internal service names.

 */

public class JarServiceProvider extends _601 {
	
	protected File relativeRoot;
	protected String canonicalRoot;

	public void boot(boolean create, Properties properties)
			throws _1171 {

		Object env = _1193.getMonitor().getEnvironment();
		if (env instanceof File) {
			relativeRoot = ((File) env);
			try {
				canonicalRoot = relativeRoot.getCanonicalPath();
			}
			catch (IOException ioe) {
				// Clearing the root means relative jar paths then resolve to null, and
				// getUserServiceName leaves names unshortened.
				relativeRoot = null;
			}
		}
	}

	/*
	** ServiceProvider methods
	*/
	public String getType() { return "jar";}

	public Enumeration getBootTimeServices() {
		return null;
	}
	
	public Properties getServiceProperties(String name, Properties defaultValue)
		throws _1171
	{
		String[] info = splitName(name);

		File path = new File(info[1]);

		if (!path.exists())
			return null;

		InputStream in = null;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(path);

			// For "jar:(/a/b.jar)db" this looks up "db/service.properties" inside /a/b.jar.
			ZipEntry entry = zipFile.getEntry(info[2] + "/" + "service.properties");
			if (entry == null)
				return null;

			in = zipFile.getInputStream(entry);

			// The defaults are consulted only for keys the loaded entry lacks.
			Properties p2 = new Properties(defaultValue);

			p2.load(new BufferedInputStream(in));
			return p2;
		} catch (IOException ioe) {
			throw _1171.exceptionStartingModule(ioe);
		} finally {
			// Close failures are ignored so they do not hide the returned properties or the
			// exception already thrown.
			if (in != null) { try {in.close(); } catch (IOException ioe) {}; in = null; }
			if (zipFile != null) { try {zipFile.close(); } catch (IOException ioe) {}; } 
		}

	}

	public String getCanonicalServiceName(String name) {

		String[] info = splitName(name);
		if (info == null)
			return null;

		String jarVersion = info[0];

		// The prefix must be exactly "jar:"; any other type yields null.
		if (! jarVersion.equals(getType() + ":"))
			return null;

		File path = getAbsolutePath(info[1]);
		if (path == null)
			return null;
		try { 
			info[1] = path.getCanonicalPath();
		} catch (IOException ioe) {
			return null;
		}

		return mergeName(info);
	}

	public String getUserServiceName(String name) {
		if (relativeRoot != null) {
			String[] nameparts = splitName(name);
			// With root "/data", "/data/x.jar" (11 chars > 6) loses the root and then its leading
			// separator, giving "jar:(x.jar)db".
			if (nameparts[1].length() > canonicalRoot.length() + 1 &&
				nameparts[1].startsWith(canonicalRoot)) {
				nameparts[1] = nameparts[1].substring(canonicalRoot.length());
				if (nameparts[1].charAt(0) == File.separatorChar) {
					nameparts[1] = nameparts[1].substring(1);
				}

			}
			name = mergeName(nameparts);
		}
		// change all of file separator characters to be forward slash.
		return name.replace(File.separatorChar, '/');
	}


	public boolean isSameService(String name1, String name2) {
		return name1.equals(name2);
	}


	/*
	** Helper methods
	*/

	protected File getAbsolutePath(String jarPath) {

		File absolutePath;

		// Change file separator characters from forward slash to what we want,
		// then create a file from the path.
		String filePath = jarPath.replace('/', File.separatorChar);
		File create = new File(filePath);

		if (create.isAbsolute()) {
			absolutePath = create;
		} else {
			if (relativeRoot == null) {
				absolutePath = null;
			} else {
				// Relative paths resolve against the boot root; without one the result is null, so
				// no canonical name can be formed.
				absolutePath = new File(relativeRoot, filePath);
			}
		}
		return absolutePath;
	}

	protected String[] splitName(String name) {
		// Both parentheses are delimiters and empty tokens are skipped, so "jar:(/a/b.jar)db"
		// yields "jar:", "/a/b.jar" and "db".
		StringTokenizer lparens = new StringTokenizer(name, "()");
		String[] nameparts = new String[3];
	
		for (int i = 0; i < nameparts.length; i++) {
			if (!lparens.hasMoreTokens())
				return null;
			nameparts[i] = lparens.nextToken();
		}
		// More than three tokens, such as a parenthesis inside the path, makes the name invalid.
		if (lparens.hasMoreTokens())
			return null;
		
		return nameparts;
	}

	protected String mergeName(String[] nameparts) {
		return nameparts[0] + "(" + nameparts[1] + ")" + nameparts[2];
	}

}
