package weblogic.common;

/**
 * Thrown where a product is used without a valid licence for it.
 */
public class LicenseException extends RuntimeException {

    public LicenseException() {}

    public LicenseException(String s) {
	super(s);
    }
}
