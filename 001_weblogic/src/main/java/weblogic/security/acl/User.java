package weblogic.security.acl;

import java.io.Serializable;
import java.security.Principal;

/**
 * A user of a realm. Users are the same when their names are.
 */
public class User implements Principal, Serializable {
    private String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The realm the user belongs to: the installed realm unless a subclass knows better.
     */
    public BasicRealm getRealm() {
        return Security.getRealm();
    }

    public boolean equals(Object o) {
        return (o instanceof Principal) && name != null && name.equals(((Principal) o).getName());
    }

    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    public String toString() {
        return name;
    }
}
