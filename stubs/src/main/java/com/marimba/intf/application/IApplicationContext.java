/* Stand-in for the application context interface of the Marimba channel framework (an outside application framework that no registry serves): only the members that 003_COM calls, written from its callers. The framework hands an implementation to the channel it runs. */
package com.marimba.intf.application;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;

public interface IApplicationContext
{
	/** The URL the channel's files are found under. */
	public URL getBaseURL();

	/** The directory where the channel may keep its data. */
	public String getDataDirectory();

	/** True when the channel holds a file of this name. */
	public boolean channelFileExists(String name);

	/** Opens a file of the channel with the given RandomAccessFile mode, such as "r". */
	public RandomAccessFile getRandomAccess(String name, String mode) throws IOException;
}
