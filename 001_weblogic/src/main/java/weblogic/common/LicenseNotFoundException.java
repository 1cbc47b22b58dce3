package weblogic.common;

/**
 * Thrown where no licence file is found.
 */
public class LicenseNotFoundException extends LicenseException {

    public LicenseNotFoundException() {}

    public LicenseNotFoundException(String s) {
	super(s);
    }
}
