package weblogic.security.acl;

import java.io.IOException;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Group;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;

/**
 * Puts a custom realm in front of the property realm. Users, groups, ACLs and permissions are
 * looked up in the custom realm first, then in the backup, and kept for
 * weblogic.security.cacheRealm.cacheTTL seconds. Credentials are never cached.
 */
public class CachingRealm implements ListableRealm {
    private static IntegerProperty cacheTTLProp =
        new IntegerProperty("weblogic.security.cacheRealm.cacheTTL",
                            "Seconds a realm lookup is kept; 0 keeps none", 60, 0, Integer.MAX_VALUE);

    private ListableRealm custom;
    private ManageableRealm backup;
    private String name;
    private Hashtable cache = new Hashtable();

    public CachingRealm(ListableRealm custom, ManageableRealm backup, DefaultUserInfoImpl owner) {
        this.custom = custom;
        this.backup = backup;
        this.name = custom.getName();
    }

    public static void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(cacheTTLProp);
    }

    /**
     * Answers to this name from now on.
     */
    public void masqueradeAs(String name) {
        this.name = name;
    }

    private Object cached(String key) {
        Object[] hit = (Object[]) cache.get(key);
        if (hit == null) return null;
        if (((Long) hit[1]).longValue() < System.currentTimeMillis()) {
            cache.remove(key);
            return null;
        }
        return hit[0];
    }

    private Object keep(String key, Object value) {
        long ttl = cacheTTLProp.getValue() * 1000L;
        if (value != null && ttl > 0)
            cache.put(key, new Object[] { value, new Long(System.currentTimeMillis() + ttl) });
        return value;
    }

    public void init(String name, Object ownerCredential) throws NotOwnerException {
        custom.init(name, ownerCredential);
    }

    public String getName() {
        return name;
    }

    public User getUser(String name) {
        User u = (User) cached("u:" + name);
        if (u == null) {
            u = custom.getUser(name);
            if (u == null && backup != null) u = backup.getUser(name);
            keep("u:" + name, u);
        }
        return u;
    }

    public User getUser(UserInfo info) {
        User u = custom.getUser(info);
        return (u == null && backup != null) ? backup.getUser(info) : u;
    }

    public Principal getAclOwner(Object credential) {
        return custom.getAclOwner(credential);
    }

    public Group getGroup(String name) {
        Group g = (Group) cached("g:" + name);
        if (g == null) {
            g = custom.getGroup(name);
            if (g == null && backup != null) g = backup.getGroup(name);
            keep("g:" + name, g);
        }
        return g;
    }

    public Acl getAcl(String name) {
        Acl a = (Acl) cached("a:" + name);
        if (a == null) {
            a = custom.getAcl(name);
            if (a == null && backup != null) a = backup.getAcl(name);
            keep("a:" + name, a);
        }
        return a;
    }

    public Acl getAcl(String name, char separator) {
        while (name != null) {
            Acl acl = getAcl(name);
            if (acl != null) return acl;
            int i = name.lastIndexOf(separator);
            name = (i < 0) ? null : name.substring(0, i);
        }
        return null;
    }

    public Permission getPermission(String name) {
        Permission p = (Permission) cached("p:" + name);
        if (p == null) {
            p = custom.getPermission(name);
            if (p == null && backup != null) p = backup.getPermission(name);
            keep("p:" + name, p);
        }
        return p;
    }

    public void load(String name, Object ownerCredential)
        throws ClassNotFoundException, IOException, NotOwnerException {
        cache.clear();
        custom.load(name, ownerCredential);
    }

    public void save(String name) throws IOException {
        custom.save(name);
    }

    public Enumeration getUsers() {
        return custom.getUsers();
    }

    public Enumeration getGroups() {
        return custom.getGroups();
    }

    public Enumeration getAcls() {
        return custom.getAcls();
    }

    public Enumeration getPermissions() {
        return custom.getPermissions();
    }
}
