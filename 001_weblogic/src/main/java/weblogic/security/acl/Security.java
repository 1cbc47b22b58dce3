package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Permission;

import weblogic.common.internal.ThreadStorage;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.audit.Audit;

/**
 * The installed realm and the permission checks made against it. A name with no ACL (nor a
 * parent ACL, nor a default) is open to everyone.
 */
public final class Security {
    private static BasicRealm realm;

    private Security() {
    }

    public static void init(BasicRealm r) {
        realm = r;
    }

    public static BasicRealm getRealm() {
        return realm;
    }

    /**
     * The realm's user for the user this thread runs as, or for guest when it runs as no one.
     */
    public static User getCurrentUser() {
        AuthenticatedUser au = ThreadStorage.current().getUser();
        String name = (au == null) ? "guest" : au.getName();
        User u = (realm == null) ? null : realm.getUser(name);
        return (u != null) ? u : new User(name);
    }

    /**
     * The user whose password this is, or null when the realm refuses it.
     */
    public static User getUser(String name, String password) {
        try {
            return Realm.authenticate(new DefaultUserInfoImpl(name, password));
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean hasPermission(String who, Principal p, String aclName,
                                        Permission perm, char separator, Acl defaultAcl) {
        Acl acl = (realm == null) ? null : realm.getAcl(aclName, separator);
        if (acl == null) acl = defaultAcl;
        boolean ok = (acl == null) || acl.checkPermission(p, perm);
        User u = (p instanceof User) ? (User) p : new User(p == null ? null : p.getName());
        Audit.checkPermission(who, acl, u, perm, ok);
        return ok;
    }

    public static boolean hasPermission(User u, String aclName, Permission perm,
                                        char separator, Acl defaultAcl) {
        return hasPermission("Security", u, aclName, perm, separator, defaultAcl);
    }

    /**
     * Throws SecurityException unless p holds perm in the ACL aclName (or its parent, or
     * defaultAcl).
     */
    public static void checkPermission(String who, Principal p, String aclName,
                                       Permission perm, char separator, Acl defaultAcl)
        throws SecurityException {
        if (!hasPermission(who, p, aclName, perm, separator, defaultAcl))
            throw new SecurityException("User \"" + (p == null ? null : p.getName())
                                        + "\" does not have Permission \"" + perm
                                        + "\" based on ACL \"" + aclName + "\"");
    }

    public static void checkPermission(String who, Principal p, String aclName,
                                       Permission perm, char separator)
        throws SecurityException {
        checkPermission(who, p, aclName, perm, separator, null);
    }

    public static void checkPermission(String who, String aclName, Permission perm, char separator)
        throws SecurityException {
        checkPermission(who, getCurrentUser(), aclName, perm, separator, null);
    }
}
