/*
 * Stand-in for another JVM's bridge to the Windows registry (not to be had here): a plain
 * stand-in whose registry lives in memory for the life of the process. Called members only.
 */
package com.ms.lang;

import java.util.Hashtable;

public class RegKey {
    private static Hashtable keys = new Hashtable();
    private String path;
    private Hashtable values;

    /** Opens the key path under root, creating it when it is not there. */
    public RegKey(int root, String path, int access) throws RegKeyException {
        this.path = root + "\\" + path;
        synchronized (keys) {
            values = (Hashtable) keys.get(this.path);
            if (values == null) keys.put(this.path, values = new Hashtable());
        }
    }

    /** The value, or null when the key holds none under that name. */
    public String getStringValue(String name) throws RegKeyException {
        check();
        return (String) values.get(name);
    }

    public void setValue(String name, String value) throws RegKeyException {
        check();
        values.put(name, value);
    }

    public void deleteSubKey(String name) throws RegKeyException {
        check();
        if (keys.remove(path + "\\" + name) == null) throw new RegKeyException("no subkey " + name);
    }

    public void close() {
        values = null;
    }

    private void check() throws RegKeyException {
        if (values == null) throw new RegKeyException("key closed: " + path);
    }
}
