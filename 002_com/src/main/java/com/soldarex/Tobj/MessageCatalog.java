/*
 * Looks up message text in a ResourceBundle and returns the caller's default when the bundle or
 * the key is missing.
 */
package com.soldarex.Tobj;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

class MessageCatalog {

    MessageCatalog(String name, String pfx) {
	this.name = name;
	this.pfx = pfx;
	try {
	    bundle = ResourceBundle.getBundle(name);
	} catch (MissingResourceException e) {
	    bundle = null;
	}
    }

    String getMessage(int num, String def) {
	if (bundle == null) {
	    return def;
	}
	try {
	    // With pfx "P" and num 12 the key is "P.12".
	    String key = pfx + "." + num;
	    return bundle.getString(key);
	} catch (MissingResourceException e) {
	    return def;
	}
    }

    private String name;
    private String pfx;
    private ResourceBundle bundle;
}
