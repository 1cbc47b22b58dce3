package weblogic.common.internal;

import utils.version;

/**
 * A product as the licence file names it, with its installed version where known.
 */
public final class Product {

    private final FileInfo key;

    Product(FileInfo key) {
	this.key = key;
    }

    public String getName() { return key.getName(); }
    public String getIPAddress() { return key.getIPAddr(); }
    public String getExpiration() { return key.getLastMod(); }
    /** The licensed units; -1 is unlimited. */
    public int getUnits() { return key.getFsize(); }
    public String getKey() { return key.getPermissions(); }

    /** The installed version, or the server's build for a product with none of its own. */
    public String getVersion() {
	String v = version.getProductVersion(getName());
	return v != null ? v : version.versions[0];
    }
}
