package weblogic.common;

/**
 * Thrown where the licence key is bound to other addresses than this host's.
 */
public class LicenseKeyIpException extends LicenseException {

    public LicenseKeyIpException() {}

    public LicenseKeyIpException(String s) {
	super(s);
    }
}
