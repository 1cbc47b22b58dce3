/*
 * Finds the home directory of the whole database system and opens resources as files inside it.
 * initialize reads the cloudscape.system.home property, rejects it if it names a non-directory,
 * creates it if missing, and otherwise falls back to user.dir; it also sets environment to that
 * directory if still unset. getSystemResourceAsStream resolves names against the stored home.
 */
package COM.dradevo._74;

import COM.dradevo._44._1076;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class _332 extends _1076
{	
	public static final String CLASS_NAME = "COM.dradevo._74._332";

	// home directory for entire database system.
	protected String systemHome;

	public InputStream getSystemResourceAsStream(String resourceName)
		throws IOException
	{
		// Null when initialize has not run or neither property could be read.
		if (systemHome == null)
			return null;

		File resourceFile =	new File(systemHome, resourceName);
			
		if (!resourceFile.exists()) {
			return null;
		}

		return new FileInputStream(resourceFile);
	}

	protected boolean initialize()
	{
		File systemHomeFile = null;

		//system.home
		try
		{
	    // read the cloudscape.system.home property, if it is set.
	    systemHome = System.getProperty("cloudscape.system.home");
		}
		catch (SecurityException se) 
		{
		}
	
  	if (systemHome != null)
  	{			
			systemHomeFile = new File(systemHome);
			if (systemHomeFile.exists())
			{
				if (!systemHomeFile.isDirectory())
				{
					reportError(("cloudscape.system.home=" + systemHome + 
								 " does not represent a directory"));
					return false;
				}
			}
			else
			{
				try
				{
					// Parents are created too; only a SecurityException fails initialization here.
					systemHomeFile.mkdirs();
				}
				catch (SecurityException se)
				{
					reportError(se.toString());
					return false;
				}
			}
		}
		else
		{	
			try
			{
				// The working directory is taken as home with no existence or directory check.
				systemHome = System.getProperty("user.dir");
			}
			catch (SecurityException se) 
			{
			}
		}

		if (environment == null && systemHome != null)
		{
 			// Reuses the File built for the property path; in the user.dir case a new File is
 			// made.
 			environment = 
				(systemHomeFile != null) ? 
				systemHomeFile : new File(systemHome);
  	}

		return true;
	}
}
