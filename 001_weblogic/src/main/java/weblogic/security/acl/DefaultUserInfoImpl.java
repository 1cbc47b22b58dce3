package weblogic.security.acl;

import java.io.Serializable;

/**
 * A user name with a password as credential.
 */
public class DefaultUserInfoImpl implements UserInfo, Serializable {
    private String name;
    private String password;
    private String realmName = "weblogic";

    public DefaultUserInfoImpl() {
    }

    public DefaultUserInfoImpl(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public DefaultUserInfoImpl(String name, String password, String realmName) {
        this(name, password);
        this.realmName = realmName;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRealmName() {
        return realmName;
    }

    public boolean hasCredentials() {
        return password != null;
    }

    public String toString() {
        return name;
    }
}
