package COM.dradevo._83;

import COM.dradevo._111._1171;
import COM.dradevo._25._676;

import java.io.File;
import java.util.Properties;

/**
 * Read-only data factory whose containers are loaded from the class path.
 */
public class ClasspathDataFactory extends _676 {


	public void boot(
    boolean      create,
    Properties   properties)
		throws _1171 {

		super.boot(create, properties);
		// Assigned after super.boot returns, so the handler reads the root directory as boot left
		// it.
		fileHandler = new ClasspathFileHandler(this);
	}

	/**
	 * @see _676#isReadOnly
	 */
	public boolean isReadOnly() { return true; }

	/**
	 * @see _676#getContainerClass
	 */
	protected Class getContainerClass() { return (new FileContainer()).getClass(); }

	/**
	 * Left empty because a read-only factory creates no temporary directory.
	 */
	protected void createTempDirectory(File tempDir) {}

	protected boolean handleServiceType(String serviceType) {
		// Matches only the exact, case-sensitive type "classpath".
		return serviceType.equals("classpath");
	}

	/**
	 * Boot the log data factory in read-only mode.
	 */
	protected void bootLogFactory(
    boolean      restore,
    Properties   startParams)
		throws _1171 {

		// Forces read-only logging whatever the caller passed. This writes into the caller's
		// properties.
		startParams.put("cloudscape.rt.storage.log", "readonly");
		super.bootLogFactory(restore, startParams);
	}
}
