package COM.dradevo._15;

import COM.dradevo._110._875;
import COM.dradevo._111._1171;
import COM.dradevo._111._900;

import java.util.Properties;

/**
 *  License verifier module that determines whether a valid
 *  license.properties file exists.
 */
public class LicenseBooter implements _875,_900 {


	/**
	 *  Can always support a license.
		@see COM.dradevo._110._875#canSupport
	 *
	 */
	public	boolean	canSupport( Properties startParams )
	{ return true; }

	/**
	 *  Check license file validity
		@see COM.dradevo._110._875#boot
	 *
     */
    public void boot(boolean create, Properties startParams) throws  _1171  {
		canBoot();
    }

	/**
	 *  Stop this module. In this case, nothing needs to be done.
		@see COM.dradevo._110._875#stop
	 *
	 */
	  public void	stop() {			}

	/**
	 * Check the license file for validity. Will fail until
	 * the license is correctly installed.
	 *
	 */
	public void canBoot() throws _1171 {
		LicenseVerifier verifier = new LicenseVerifier();
		verifier.verifyLicense();
	}

}
