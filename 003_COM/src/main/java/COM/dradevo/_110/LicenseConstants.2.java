package COM.dradevo._110;

/**
 * Holds only static constants; an instance carries no state.
 */
public class LicenseConstants {
	// general license info
	public static final String LICENSE_FILE			= "license.properties";
	/**
	 * Ends in a slash so a file name can follow directly, as in
	 * /COM/telvarel/info/license.properties.
	 */
	public static final String LICENSE_PATH         = "/COM/telvarel/info/";
	public static final String DEVELOPMENT			= "DEV";			
	public static final String EVALUATION			= "EVAL";
	public static final String LICENSE_VERSION		= "3";

	// license properties
	public static final String LIC_VERS_PROPERTY_STRING = 
									"cloudscape." + 
									"license.version";
	/**
	 * Each key joins two literals at compile time into one constant, e.g.
	 * cloudscape.product.version.major; every key shares the cloudscape. prefix.
	 */
	public static final String MAJOR_VERS_PROPERTY_STRING = 
									"cloudscape." + 
									"product.version.major";
	public static final String MINOR_VERS_PROPERTY_STRING = 
									"cloudscape." + 
									"product.version.minor";
	public static final String LICENSE_TYPE_PROPERTY_STRING = 
									"cloudscape." +
									"license.type";
	public static final String SIGNATURE_PROPERTY_STRING = 
                                    "cloudscape." + 
									"license.signature";
	public static final String SERIAL_NUMBER_PROPERTY_STRING =
									"cloudscape." + 
									"license.serial.number";
	public static final String MASTER_EXPIRATION_DATE = 
		                            "cloudscape." + 
									"license.master.value";
	public static final String INSTALLER_LOCAL_SIGNATURE = 
		                            "cloudscape." + 
									"local.license.signature";
	public static final long CLOUD = 694032371751974520L;
	public static final String LOCAL_EXPIRATION_DATE = 
									"cloudscape." + 
									"local.license.expiration.date";
	public static final String LOCAL_EXPIRATION_MILLIS = 
									"cloudscape." + 
									"local.license.expiration.millis";

	public LicenseConstants() {}
}
