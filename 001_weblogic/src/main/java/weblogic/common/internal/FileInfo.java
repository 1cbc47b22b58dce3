package weblogic.common.internal;

import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import weblogic.common.LicenseCorruptException;
import weblogic.common.LicenseException;
import weblogic.common.LicenseKeyExpiredException;
import weblogic.common.LicenseKeyInvalidException;
import weblogic.common.LicenseKeyIpException;
import weblogic.utils.StringUtils;

/**
 * One key of the licence file: the product it names, the addresses and units it allows, when it
 * expires and its key, a signature over the other attributes.
 */
public final class FileInfo {

    private final String name, ipAddr, lastMod, permissions;
    private final int fsize;

    FileInfo(String name, String ipAddr, String units, String lastMod, String permissions) {
	this.name = name;
	this.ipAddr = ipAddr;
	this.lastMod = lastMod;
	this.permissions = permissions;
	try {
	    fsize = units == null || units.equalsIgnoreCase("unlimited") ? -1 : Integer.parseInt(units.trim());
	} catch (NumberFormatException e) {
	    throw new LicenseCorruptException("License key for " + name + " has bad UNITS: " + units);
	}
    }

    public String getName() { return name; }
    public String getIPAddr() { return ipAddr; }
    /** The licensed units; -1 is unlimited. */
    public int getFsize() { return fsize; }
    /** The expiration: a date as yyyy-MM-dd, or "never". */
    public String getLastMod() { return lastMod; }
    public String getPermissions() { return permissions; }

    /**
     * Refuses a key that has expired, that names other addresses than this host's, or whose
     * signature does not verify. The key verifier is not part of the server's sources, so no
     * key verifies.
     */
    public void checkAccess(int units, String log) {
	if (lastMod != null && !lastMod.equalsIgnoreCase("never")) {
	    Date expires;
	    try {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		f.setLenient(false);
		expires = f.parse(lastMod.trim());
	    } catch (ParseException e) {
		throw new LicenseCorruptException("License key for " + name + " has bad EXPIRATION: " + lastMod);
	    }
	    if (expires.getTime() + 24 * 3600 * 1000L <= System.currentTimeMillis())
		throw new LicenseKeyExpiredException("License key for " + name + " expired on " + lastMod);
	}
	if (ipAddr != null && !ipAddr.equalsIgnoreCase("any") && !hostMatches())
	    throw new LicenseKeyIpException("License key for " + name + " is for IP address(es) " + ipAddr + " only");
	throw new LicenseKeyInvalidException("License key for " + name + " is invalid");
    }

    /** Whether the key passes checkAccess. */
    boolean isValid() {
	try {
	    checkAccess(0, "t3.log");
	    return true;
	} catch (LicenseException e) {
	    return false;
	}
    }

    private boolean hostMatches() {
	try {
	    InetAddress[] mine = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
	    String[] allowed = StringUtils.splitCompletely(ipAddr, ", ");
	    for (int i = 0; i < allowed.length; i++)
		for (int j = 0; j < mine.length; j++)
		    if (allowed[i].equals(mine[j].getHostAddress())) return true;
	} catch (java.io.IOException e) {
	}
	return false;
    }
}
