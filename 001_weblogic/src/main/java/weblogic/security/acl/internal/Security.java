package weblogic.security.acl.internal;

import weblogic.security.acl.Realm;
import weblogic.security.acl.User;
import weblogic.security.acl.UserInfo;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.PasswordHashtableProperty;

/**
 * The server's security properties: passwords (weblogic.password.USER=PASSWORD), groups
 * (weblogic.security.group.GROUP=USER,USER) and ACLs
 * (weblogic.allow.PERMISSION.ACLNAME=USER_OR_GROUP,...), and the authentication of logins.
 */
public final class Security {
    public static PasswordHashtableProperty userProp;
    public static HashtableProperty groupProp =
        new HashtableProperty("weblogic.security.group", "Group members", null);
    public static HashtableProperty aclProp =
        new HashtableProperty("weblogic.allow", "Access control lists", null);
    public static IntegerProperty certificateCacheSize =
        new IntegerProperty("weblogic.security.certificateCacheSize",
                            "Number of SSL certificates kept for token logins", 3, 0, Integer.MAX_VALUE);

    static {
        try {
            userProp = new PasswordHashtableProperty("weblogic.password", "User passwords", null);
        } catch (ConfigurationException e) {
            throw new weblogic.utils.NestedError("Cannot declare passwords", e);
        }
    }

    private Security() {
    }

    public static void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(userProp.setPrivate(true));
        config.addProperty(groupProp);
        config.addProperty(aclProp);
        config.addProperty(certificateCacheSize.setPrivate(true));
    }

    /**
     * Proves the credentials against the installed realm; a SecurityException when they fail.
     */
    public static AuthenticatedUser authenticate(UserInfo info) throws SecurityException {
        if (info instanceof AuthenticatedUser) return (AuthenticatedUser) info;
        User u = Realm.authenticate(info);
        return new AuthenticatedUser(u.getName(), u.getRealm() == null ? null : u.getRealm().getName());
    }
}
