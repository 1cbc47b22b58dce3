package weblogic.common;

/**
 * Thrown where the licence is not valid for this product.
 */
public class LicenseInvalidException extends LicenseException {

    public LicenseInvalidException() {}

    public LicenseInvalidException(String s) {
	super(s);
    }
}
