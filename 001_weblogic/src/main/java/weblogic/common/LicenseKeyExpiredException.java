package weblogic.common;

/**
 * Thrown where the licence key has expired.
 */
public class LicenseKeyExpiredException extends LicenseException {

    public LicenseKeyExpiredException() {}

    public LicenseKeyExpiredException(String s) {
	super(s);
    }
}
