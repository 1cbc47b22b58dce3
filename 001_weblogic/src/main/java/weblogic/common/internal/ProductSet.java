package weblogic.common.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.LicenseException;

/**
 * The products of the licence file: all of them, and those whose key passes its check. Without
 * a readable licence file both are empty.
 */
public final class ProductSet {

    private final Vector all = new Vector(), licensed = new Vector();
    private final Hashtable byName = new Hashtable();

    public ProductSet() {
	FileInfo[] keys;
	try {
	    keys = ServerUtil.getFileList();
	} catch (LicenseException e) {
	    return;
	}
	for (int i = 0; i < keys.length; i++) {
	    Product p = new Product(keys[i]);
	    all.addElement(p);
	    byName.put(p.getName(), p);
	    if (keys[i].isValid()) licensed.addElement(p);
	}
    }

    public Enumeration getAllProducts() {
	return all.elements();
    }

    public Enumeration getProducts() {
	return licensed.elements();
    }

    /** The product of that name, or null. */
    public Object getProduct(String name) {
	return byName.get(name);
    }
}
