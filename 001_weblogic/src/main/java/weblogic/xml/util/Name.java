package weblogic.xml.util;

import java.util.Hashtable;

/**
 * An XML name. Names are unique: create returns the same object for equal strings, so names
 * compare with ==.
 */
public class Name {
    private static Hashtable names = new Hashtable();
    private String name;

    private Name(String name) {
        this.name = name;
    }

    public static Name create(String name) {
        synchronized (names) {
            Name n = (Name) names.get(name);
            if (n == null) {
                n = new Name(name);
                names.put(name, n);
            }
            return n;
        }
    }

    public String getName() { return name; }

    public String toString() { return name; }
}
