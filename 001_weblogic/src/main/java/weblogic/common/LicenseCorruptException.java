package weblogic.common;

/**
 * Thrown where the licence file cannot be read as one.
 */
public class LicenseCorruptException extends LicenseException {

    public LicenseCorruptException() {}

    public LicenseCorruptException(String s) {
	super(s);
    }
}
