package weblogic.common;

/**
 * Thrown where no licence key is given for the product.
 */
public class LicenseKeyNotFoundException extends LicenseException {

    public LicenseKeyNotFoundException() {}

    public LicenseKeyNotFoundException(String s) {
	super(s);
    }
}
