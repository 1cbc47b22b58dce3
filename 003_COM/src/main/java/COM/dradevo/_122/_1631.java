package COM.dradevo._122;

import COM.dradevo._110.LicenseConstants;
import COM.telvarel.info.ProductGenusNames;

import java.io.InputStream;
import java.util.Properties;

/**
 * The version of the engine, as its info file COM/telvarel/info/dbms.properties
 * gives it (major.minor).
 */
public class _1631
{
	private _1631() {}

	/** major.minor, or "unknown" when the info file or its version is missing. */
	public static String getProductVersion()
	{
		Properties info = new Properties();
		try {
			InputStream in = _1631.class.getResourceAsStream("/COM/telvarel/info/" + ProductGenusNames.DBMS + ".properties");
			if (in != null) {
				try {
					info.load(in);
				} finally {
					in.close();
				}
			}
		} catch (java.io.IOException ioe) {
		}
		String major = info.getProperty(LicenseConstants.MAJOR_VERS_PROPERTY_STRING);
		String minor = info.getProperty(LicenseConstants.MINOR_VERS_PROPERTY_STRING);
		if (major == null)
			return "unknown";
		return (minor == null) ? major : major + "." + minor;
	}
}
