package COM.dradevo._110;

/**
    This class contains license-related constants.
**/
public class LicenseConstants 
{
     /** The name of the license file. */
    public static final String  LICENSE_FILE = "license.properties";
    
    /** The directory with the license file. */
    public static final String LICENSE_PATH = "/COM/telvarel/info/";
    
    /** Values for development and evaluation modes. */
    public static final String DEVELOPMENT = "DEV";
    /**
     * Mode values for development and evaluation licenses, compared as exact strings.
     */
    public static final String EVALUATION = "EVAL";
    
    /** The version of this license format. */
    public static final String LICENSE_VERSION = "3";
    
    /** Property strings. */
    public static final String LIC_VERS_PROPERTY_STRING = "cloudscape.license.version";
    
    /**
     * Property key strings; changing any of this text changes which key is read or written, so
     * properties stored under the old keys would no longer match.
     */
    public static final String MAJOR_VERS_PROPERTY_STRING = "cloudscape.product.version.major";
    public static final String MINOR_VERS_PROPERTY_STRING = "cloudscape.product.version.minor";
    
    public static final String LICENSE_TYPE_PROPERTY_STRING = "cloudscape.license.type";
    
    /** License signature and serial number. */
    public static final String SIGNATURE_PROPERTY_STRING = "cloudscape.license.signature";
    
    public static final String SERIAL_NUMBER_PROPERTY_STRING = "cloudscape.license.serial.number";
    
    /** Master expiration value. */
    public static final String MASTER_EXPIRATION_DATE = "cloudscape.license.master.value";
    
    /** Local values. */
    public static final String INSTALLER_LOCAL_SIGNATURE = "cloudscape.local.license.signature";
    
    public static final long CLOUD = 694032371751974520L;
    /**
     * The local expiration is kept under two keys, one for a date and one for a millisecond value.
     */
    public static final String LOCAL_EXPIRATION_DATE = "cloudscape.local.license.expiration.date";
    public static final String LOCAL_EXPIRATION_MILLIS = "cloudscape.local.license.expiration.millis";
}
