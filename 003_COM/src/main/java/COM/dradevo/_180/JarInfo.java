/*
 * Holds a jar spec array; the constructor leaves zip null and isStream false.
 */
package COM.dradevo._180;

import java.util.zip.ZipFile;

class JarInfo
{
	final String[] jarSpec;
	ZipFile zip;
	boolean isStream;

	JarInfo(String[] jarSpec)
	{
		this.jarSpec = jarSpec;
	}
}
