package weblogic.security.acl;

import java.util.Hashtable;

/**
 * Makes realms by class name and keeps them by realm name.
 */
public final class Realm {
    private static Hashtable realms = new Hashtable();

    private Realm() {
    }

    /**
     * The realm made under this name, or null.
     */
    public static BasicRealm getRealm(String name) {
        return (BasicRealm) realms.get(name);
    }

    /**
     * Makes a realm of the class, initialises it with the owner's credential and keeps it under
     * name. Any failure is a SecurityException.
     */
    public static BasicRealm getRealm(String name, Object ownerCredential, String className)
        throws SecurityException {
        try {
            BasicRealm r = (BasicRealm) weblogic.Server.loadClass(className).newInstance();
            r.init(name, ownerCredential);
            realms.put(name, r);
            return r;
        } catch (Exception e) {
            throw new SecurityException("Cannot create realm " + name + " of class " + className
                                        + ": " + e);
        }
    }

    /**
     * The user of the installed realm that the credentials prove, or a SecurityException.
     */
    public static User authenticate(UserInfo info) throws SecurityException {
        BasicRealm r = Security.getRealm();
        User u = (r == null || info == null) ? null : r.getUser(info);
        if (u == null)
            throw new SecurityException("Authentication failed for user "
                                        + (info == null ? null : info.getName()));
        return u;
    }
}
