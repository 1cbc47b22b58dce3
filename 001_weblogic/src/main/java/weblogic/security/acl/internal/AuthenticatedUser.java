package weblogic.security.acl.internal;

import java.io.Serializable;
import java.security.Principal;

import weblogic.security.acl.UserInfo;

/**
 * A user the realm has authenticated; what a thread runs as.
 */
public final class AuthenticatedUser implements UserInfo, Principal, Serializable {
    private String name;
    private String realmName;

    public AuthenticatedUser(String name, String realmName) {
        this.name = name;
        this.realmName = realmName;
    }

    public String getName() {
        return name;
    }

    public String getRealmName() {
        return realmName;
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
