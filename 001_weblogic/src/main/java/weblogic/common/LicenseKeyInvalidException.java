package weblogic.common;

/**
 * Thrown where the licence key does not match its licence.
 */
public class LicenseKeyInvalidException extends LicenseException {

    public LicenseKeyInvalidException() {}

    public LicenseKeyInvalidException(String s) {
	super(s);
    }
}
