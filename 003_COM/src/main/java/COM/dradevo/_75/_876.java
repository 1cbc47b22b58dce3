package COM.dradevo._75;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._25._676;

import com.marimba.intf.application.IApplicationContext;

import java.io.File;
import java.util.Properties;

/**
	An implementation of _676 that uses channel files to store container data

	@see _676 for details of general design
 */
public class _876
	extends _676
{
	public static final String CLASS_NAME = "COM.dradevo._75._876";

	/**
	 The channel actually being monitored. Use this to get to the data 
	 directory and the files within it.
	*/
	private IApplicationContext channelContext;


	/**
	  Only supported when the monitor environment is a channel context.
	  */
	public boolean canSupport(Properties startParams)
	{
		// Only a monitor whose environment is an IApplicationContext can host this factory.
		if (! (_1193.getMonitor().getEnvironment() instanceof IApplicationContext)) {
			return false;
		}

		return super.canSupport(startParams);
	}

	public void boot(boolean create, Properties startParams)
		throws _1171
	{
		try {
			// An environment of another type fails the cast and is rethrown as a start failure; a
			// null environment passes the cast and is rejected below.
			channelContext = (IApplicationContext) 
				_1193.getMonitor().getEnvironment();
		} catch (Exception e) { 
			throw _1171.exceptionStartingModule(e);
		}

		if (channelContext == null) {
			throw new _1171("No channel context");
		}

		// channelContext is set before super.boot so overrides that read it during boot do not see
		// null.
		super.boot(create, startParams);
	}


	/**
		Always read-only.
	 */
	public boolean isReadOnly() {
		return true;
	}

	/**
		@see _676#getContainerClass
	 */
	protected Class getContainerClass()
		throws ClassNotFoundException
	{
		// A throwaway instance is created only to obtain its class.
		return (new ChannelFileContainer()).getClass();
	}

	/**
		@see _676#createTempDirectory
	*/
	protected void createTempDirectory(Properties startParams)
	{
		// The temp directory is tmp/<last part of dataDirectory> under the channel data directory,
		// e.g. dataDirectory "/x/mydb" gives <data>/tmp/mydb. Only the parent is created here.
		File parentFile = new File(channelContext.getDataDirectory(), "tmp");

		// create the final temp dir based on the dir name itself
		File dataDirectoryFile = new File(dataDirectory);
		tmpDir = new File(parentFile, dataDirectoryFile.getName());
		parentFile.mkdirs();
	}

	/**
		Does nothing.
	*/
	protected void removeStubs()
	{}

	/**
		Used to get to the channel in which our data resides
	 */
	public IApplicationContext getChannelContext() {
		return channelContext;
	}

	protected boolean handleServiceType(String serviceType)
	{
		// serviceType must be non-null; the match is exact and case-sensitive.
		return serviceType.equals("channel");
	}

	/**
	 * We have to override bootLogFactory because channel factory only supports
	 * logging in read only mode.
	 */
	protected void bootLogFactory(boolean create, Properties startParams)
		throws _1171
	{
		// This overwrites any log setting the caller put in startParams, changing the caller's
		// Properties object.
		startParams.put("cloudscape.rt.storage.log", 
			"readonly");		
		super.bootLogFactory(create, startParams);
	}

}
