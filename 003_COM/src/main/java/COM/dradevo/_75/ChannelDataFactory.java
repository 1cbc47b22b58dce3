/*
 * Provides a read-only storage factory that works only when the monitor's environment is an
 * IApplicationContext. boot captures that context, and ChannelContainer later reads it through
 * getChannelContext. The temporary directory goes under the context's data directory, and the log
 * factory is forced into read-only mode.
 */
package COM.dradevo._75;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._25._676;

import com.marimba.intf.application.IApplicationContext;

import java.io.File;
import java.util.Properties;

public class ChannelDataFactory extends _676 {
	public ChannelDataFactory() {
	}

	public boolean canSupport(Properties props) {
		// Returns false before the superclass checks unless the environment is an application
		// context.
		if (!(_1193.getMonitor().getEnvironment() instanceof IApplicationContext)) {
			return false;
		}
		return super.canSupport(props);
	}

	public void boot(boolean create, Properties props) throws _1171 {
		try {
			// A failed cast is wrapped as a module start failure. A null environment passes the
			// cast and is rejected below.
			applicationContext = (IApplicationContext) _1193.getMonitor().getEnvironment();
		} catch (Exception e) {
			throw _1171.exceptionStartingModule(e);
		}

		if (applicationContext == null) {
			throw new _1171("No channel context");
		}

		// The context is set before super.boot, so createTempDirectory and getChannelContext see a
		// non-null value.
		super.boot(create, props);
	}

	public boolean isReadOnly() {
		return true;
	}

	protected boolean handleServiceType(String type) {
		// Case-sensitive. Only the exact type "channel" is handled.
		return type.equals("channel");
	}

	protected Class getContainerClass() throws ClassNotFoundException {
		return (new ChannelContainer()).getClass();
	}

	protected void removeStubs() {
	}

	protected void createTempDirectory(Properties props) {
		File topTemp = new File(applicationContext.getDataDirectory(), "tmp");
		File mine = new File(dataDirectory);

		// For example, dataDirectory "/x/mydb" gives tmpDir <context data dir>/tmp/mydb. Only the
		// shared tmp parent is created here, not tmpDir itself.
		tmpDir = new File(topTemp, mine.getName());
		topTemp.mkdirs();
	}

	protected void bootLogFactory(boolean create, Properties props) throws _1171 {
		// Writes into the caller's props before the superclass reads them, so the log storage
		// boots read-only.
		props.put("cloudscape.rt.storage.log", "readonly");
		super.bootLogFactory(create, props);
	}

	public IApplicationContext getChannelContext() {
		return applicationContext;
	}

	public static final String CLASS_NAME					= "COM.dradevo._75._876";
	private IApplicationContext applicationContext;
}
