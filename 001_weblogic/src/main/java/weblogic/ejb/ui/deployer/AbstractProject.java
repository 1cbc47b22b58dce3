/*
 * Holds one deployer project's state: its name, a home directory under a project root from the
 * frame, the jar file, a destination directory and the modified, valid and deployable flags. The
 * constructor builds the home/ejb-jar/META-INF tree and then takes the jar path from the
 * deployment unit adapter. The setters other than setHome always store the value and then report
 * it through the shared PropertyChangeSupport, keyed by the constants below. setHome reports only
 * when its rename succeeds. close releases the jar held by the adapter's class loader, marks the
 * project closed and then calls the subclass's remove. Static helpers turn an absolute jar path
 * into a properties key and back.
 */
package weblogic.ejb.ui.deployer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.utils.jars.JarLoader;
import weblogic.utils.jars.Manifest;

public abstract class AbstractProject implements Project {
    /**
     * Read once when the class loads; it only gates the stderr tracing below.
     */
    private static final boolean debug = DebugManager.get("AbstractProject.debug");

    /**
     * Property names passed to firePropertyChange; listeners compare event names against these, as
     * the project node does with NAME.
     */
    public static final String HOME = "home";
    public static final String NAME = "name";
    public static final String JAR_FILE = "jarFile";
    public static final String DEST_DIR = "destDir";
    public static final String MODIFIED = "modified";
    public static final String VALID = "valid";
    public static final String DEPLOYABLE = "deployable";
    public static final String BEANS = "beans";

    public static final String FILE_SET = "fileSet";
    public static final String FILE = "file";

    protected DeployerFrame deployerFrame;
    protected DeploymentUnitAdapter deploymentUnitAdapter;
    protected File home;
    protected String name;
    protected File jarFile;
    protected File destDir;
    protected boolean modified;
    private boolean valid;
    /**
     * A new project starts deployable but not valid, so it can be deployable before any validation
     * result arrives.
     */
    private boolean deployable = true;
    private boolean closed = false;

    protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public AbstractProject(final DeployerFrame deployerFrame,
        String name,
        final DeploymentUnitAdapter dua)
    {
	if (debug) {
	    System.err.println("AbstractProject");
	    System.err.println("  dua="+dua);
	    if (dua != null) {
		System.err.println("  dua.jarFileName="+dua.getJarFileName());
	    }
	}

	this.deployerFrame = deployerFrame;
	this.name = name;

	// getProjectRoot reads deployerFrame, so the frame must be assigned first. It also calls the
	// subclass's getProjectRootName from this constructor, before any subclass field initializers
	// have run.
	File projectRoot = getProjectRoot();
	if (debug) {
	    System.err.println("  projectRoot="+projectRoot.getPath());
	    System.err.println("  name="+name);
	}
	projectRoot.mkdirs();

	// Home is <projectRoot>/<name>; for name "shop" that is <projectRoot>/shop.
	home = new File(projectRoot, name);

	// A failed mkdirs is only printed; construction goes on with a home that may not exist.
	if (!home.exists()) {
	    if (!home.mkdirs()) {
		System.err.println("********** Unable to create home directory \"" +
		    home.getPath() + "\"");
	    }
	}

        File ejbJarDir = new File(home, "ejb-jar");

        if (!ejbJarDir.exists()) {
            if (!ejbJarDir.mkdirs()) {
                System.err.println("********** Unable to create ejb-jar directory \"" +
                    home.getPath() + "\"");
            }
        }

        File metaInfDir = new File(ejbJarDir, "META-INF");
        if (!metaInfDir.exists()) {
            if (!metaInfDir.mkdirs()) {
                System.err.println("********** Unable to create meta directory \"" +
                    home.getPath() + "\"");
            }
        }

	// Done last, so jarFile comes from the adapter only after the directories are in place.
	setDeploymentUnitAdapter(dua);
    }

    /**
     * A null adapter, or one with no jar file name, leaves jarFile unchanged, and no JAR_FILE
     * event is fired either way.
     */
    protected void setDeploymentUnitAdapter(DeploymentUnitAdapter dua) {
        deploymentUnitAdapter = dua;

        if (deploymentUnitAdapter != null) {
            String jarFileName = deploymentUnitAdapter.getJarFileName();
            if (jarFileName != null) {
                jarFile = new File(jarFileName);
            }
        }
    }

    public abstract String getProjectRootName();

    /**
     * Creates the frame's home if needed but not the returned child; the constructor and callers
     * make that with mkdirs.
     */
    public File getProjectRoot() {
        File home = deployerFrame.getHome();
        if (!home.exists()) {
            if (!home.mkdirs()) {
                System.err.println("********** Unable to create deployerHome directory \"" +
                    home.getPath() + "\"");
            }
        }

        return new File(home, getProjectRootName());
    }

    /**
     * File.renameTo moves the whole directory; if it fails, home keeps its old value and no HOME
     * event is fired.
     */
    public void setHome(File altDest) {
	File old = home;

	if (home.renameTo(altDest)) {
	    home = altDest;
	    firePropertyChange(HOME, old, altDest);
	}
    }

    public File getHome() {
	return home;
    }

    /**
     * NAME is fired before the directory is renamed, so listeners see the new name first. If the
     * rename fails, the name no longer matches home's last path segment.
     */
    public void setName(String name) {
	String old = this.name;

	this.name = name;

	firePropertyChange(NAME, old, name);

	setHome(new File(getProjectRoot(), name));
    }

    public String getName() {
	return name;
    }

    public void setJarFile(File newJarFile) {
	File old = jarFile;

	jarFile = newJarFile;

	firePropertyChange(JAR_FILE, old, newJarFile);
    }

    public File getJarFile() {
	return jarFile;
    }

    public DeploymentUnitAdapter getDeploymentUnitAdapter() {
	return deploymentUnitAdapter;
    }

    /**
     * Requires a non-null adapter; with none, this dereference throws NullPointerException.
     */
    public DeploymentUnit getDeploymentUnit() {
	return deploymentUnitAdapter.getDeploymentUnit();
    }

    public void setDestDir(File newDestDir) {
	File old = this.destDir;

        this.destDir = newDestDir;

	firePropertyChange(DEST_DIR, old, newDestDir);
    }

    public File getDestDir() {
        return destDir;
    }

    public void setModified(boolean modified) {
	// PropertyChangeSupport fires nothing when old and new are equal and non-null, so setting the
	// same flag again sends no event.
	Boolean old = new Boolean(this.modified);

	this.modified = modified;

	firePropertyChange(MODIFIED, old, new Boolean(modified));
    }

    public boolean isModified() {
	return modified;
    }

    public void setValid(boolean valid) {
	Boolean old = new Boolean(this.valid);

	this.valid = valid;

	firePropertyChange(VALID, old, new Boolean(valid));
    }

    public boolean isValid() {
	return valid;
    }

    public void setDeployable(boolean deployable) {
	Boolean old = new Boolean(this.deployable);
	this.deployable = deployable;
	firePropertyChange(DEPLOYABLE, old, new Boolean(deployable));
    }

    public boolean isDeployable() {
	return deployable;
    }

    /**
     * If the adapter's loader is a JarLoader, its ZipFile is closed to release the jar. A close
     * failure is printed, not thrown. The adapter's class loader is cleared either way.
     */
    protected void closeJarFile() {
	if (deploymentUnitAdapter != null) {
	    ClassLoader cl = deploymentUnitAdapter.getClassLoader();

	    if (cl instanceof JarLoader) {
		JarLoader jl = (JarLoader)cl;

		ZipFile zf = jl.getJarFile();

		try {
		    zf.close();
		} catch (java.io.IOException ioe) {
		    ioe.printStackTrace();
		}
	    }

	    deploymentUnitAdapter.setClassLoader(null);
	}
    }

    public void close() throws IOException {
	closeJarFile();

	// Set before remove, so isClosed is true even when remove throws; that IOException still
	// reaches the caller.
	closed = true;

	try {
	    remove();
	} catch (IOException ioe) {
	    if (debug) {
		ioe.printStackTrace();
	    }

	    throw ioe;
	}
    }

    public boolean isClosed() {
	return closed;
    }

    public String toString() {
	return name;
    }

    public abstract boolean testCanModify();
    public abstract void revert();
    public abstract void save() throws IOException;
    public abstract void backup();
    public abstract void remove() throws IOException;

    protected abstract Manifest getManifest() throws IOException;

    public void addPropertyChangeListener(PropertyChangeListener listener) {
	changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
	changeSupport.removePropertyChangeListener(listener);
    }

    public void firePropertyChange(String propName, Object oldValue, Object newValue) {
	changeSupport.firePropertyChange(propName, oldValue, newValue);
    }

    static String getProjectKey(File jarFile) {
	if (debug) {
	    System.err.println("AbstractProject.getProjectKey");
	    System.err.println("  jarFile.absolutePath="+
		jarFile.getAbsolutePath());
	}

	// The key is simply the munged absolute path; see mungeFileName.
	String projectKey = mungeFileName(jarFile);

	if (debug) {
	    System.err.println("  projectKey=\""+projectKey+"\"");
	}

	return projectKey.toString();
    }

    // Munge the absolute path into a form usable as a property name:
    // drive separators become '|', backslashes become '^', and '=' and
    // ' ' are escaped with a backslash.
    //
    // Spaces are escaped rather than quoted; they are read back as plain
    // spaces when the name is loaded from the properties file.

    static String mungeFileName(File file) {
	if (debug) {
	    System.err.println("AbstractProject.mungeFileName");
	    System.err.println("  file.absolutePath=" + file.getAbsolutePath());
	}

	// Trace: "C:\my dir\a=b.jar" becomes "C|^my\ dir^a\=b.jar", since ':' maps to '|', each '\' to
	// '^', and a space or '=' gains a leading backslash.
	String name = file.getAbsolutePath();

	StringBuffer munged = new StringBuffer();

	for (int i = 0; i < name.length(); i++) {
	    char c = name.charAt(i);

	    if (c == ':') {
		// Munge drive separator characters
		//     e.g. "C:" -> "C|"
		munged.append('|');
	    } else if (c == '\\') {
		// Munge path separators into carets
		//     e.g. "C:\foo\bar" -> "C|^foo^bar"
		munged.append('^');
	    } else if ((c == '=') || (c == ' ')) {
		// Escape characters that need quoting
		munged.append('\\');
		munged.append(c);
	    } else {
		// All other characters are kept as they are
		munged.append(c);
	    }
	}

	if (debug) {
	    System.err.println("  munged=\"" + munged + "\"");
	}

	return munged.toString();
    }

    /**
     * Reverses only the two character swaps, e.g. "C|^foo^bar" back to "C:\foo\bar". The escape
     * backslashes are not removed here, and any '|' or '^' in the input comes out as ':' or '\'.
     */
    public static String unmungeFileName(String name) {
	if (debug) {
	    System.err.println("AbstractProject.unmungeFileName");
	    System.err.println("  mungedName=" + name);
	}

	String unmunged =
	    name.replace('|', ':').
	    replace('^', '\\');

	if (debug) {
	    System.err.println("  fileName=" + unmunged);
	}

	return unmunged;
    }

}
