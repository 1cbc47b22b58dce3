/*
 * Holds a servlet name and URL pattern, with the flag exact showing whether the pattern is an
 * exact match or a prefix match.
 */
package weblogic.servlet.internal;

class URLMatchHelper {
String pattern;
String name;
boolean exact;

    public boolean equals(Object o) {
        if (!(o instanceof URLMatchHelper))
            return false;
        else {
            URLMatchHelper umh = (URLMatchHelper)o;

            if (pattern.equals(umh.pattern) && exact == umh.exact && 
                name.equals(umh.name)) {
                return true;
            }
            return false;
        }
    }

    /**
     * exact is left out of the hash, which still agrees with equals because equal helpers share
     * pattern and name.
     */
    public int hashCode() {
        return pattern.hashCode() ^ name.hashCode();
    }

    public String toString() {
        String s = "[UMH: name=" + name + " pattern=" + pattern;
        if (!exact) {
            s += "/*";
        }
        s += "]";
        return s;
    }
}
