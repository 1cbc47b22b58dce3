package COM.dradevo._15;

import COM.dradevo._110.LicenseConstants;
import COM.dradevo._111._1171;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the licence file and refuses the boot unless it holds a licence that
 * verifies. No key to verify a signature with is held here, so a signed
 * licence is refused as not verified.
 */
class LicenseVerifier
{
	void verifyLicense() throws _1171
	{
		String file = LicenseConstants.LICENSE_PATH + LicenseConstants.LICENSE_FILE;
		Properties license = new Properties();
		InputStream in = LicenseVerifier.class.getResourceAsStream(file);
		if (in == null)
			throw _1171.licenseFileNotFound(file);
		try {
			license.load(in);
			in.close();
		} catch (IOException ioe) {
			throw _1171.licenseFileIO(file, ioe);
		}
		String version = license.getProperty(LicenseConstants.LIC_VERS_PROPERTY_STRING);
		if (!LicenseConstants.LICENSE_VERSION.equals(version))
			throw _1171.licenseWrongVersion(version, LicenseConstants.LICENSE_VERSION);
		if (license.getProperty(LicenseConstants.SIGNATURE_PROPERTY_STRING) == null)
			throw _1171.licenseNotSigned(file);
		throw _1171.licenseNotVerified(file);
	}
}
