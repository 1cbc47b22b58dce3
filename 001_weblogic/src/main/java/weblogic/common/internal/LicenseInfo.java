package weblogic.common.internal;

/**
 * Where the server's licence file was read from; null while none has been read.
 */
public final class LicenseInfo {
    public static String getLicenseLocation() {
	return ServerUtil.getLocation();
    }
}
