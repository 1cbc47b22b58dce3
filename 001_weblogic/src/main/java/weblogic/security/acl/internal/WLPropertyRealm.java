package weblogic.security.acl.internal;

import java.io.IOException;
import java.io.Serializable;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.AclEntry;
import java.security.acl.Group;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.security.acl.AclEntryImpl;
import weblogic.security.acl.AclImpl;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.DefaultUserInfoImpl;
import weblogic.security.acl.DynamicUserAcl;
import weblogic.security.acl.ManageableRealm;
import weblogic.security.acl.User;
import weblogic.security.acl.UserInfo;

/**
 * The default realm, read from the server's properties (see Security): users are the names with
 * a password, plus guest; the group everyone holds every user. ACLs are owned by the user whose
 * credential initialised the realm. ACLs named by a URL (starting with '/') are left to
 * loadURLAcls.
 */
public class WLPropertyRealm implements ManageableRealm, DynamicUserAcl {
    private String name;
    private User owner;
    private Hashtable users = new Hashtable();
    private Hashtable groups = new Hashtable();
    private Hashtable acls = new Hashtable();
    private Hashtable perms = new Hashtable();

    public WLPropertyRealm() {
    }

    public void init(String name, Object ownerCredential) throws NotOwnerException {
        this.name = name;
        users.clear();
        groups.clear();
        acls.clear();
        owner = (ownerCredential instanceof UserInfo) ? getUser((UserInfo) ownerCredential) : null;
        if (owner == null) throw new NotOwnerException();
        groups.put("everyone", new GroupImpl("everyone"));
        for (Enumeration e = Security.groupProp.keys(); e.hasMoreElements();) {
            String g = (String) e.nextElement();
            GroupImpl group = (GroupImpl) newGroup(g);
            for (Enumeration m = names(Security.groupProp.getValue(g)); m.hasMoreElements();)
                group.members.addElement(m.nextElement());
        }
        loadAcls(false);
    }

    /**
     * Loads the ACLs named by a URL. Only the realm's owner may.
     */
    public void loadURLAcls(DefaultUserInfoImpl caller) throws NotOwnerException {
        User u = getUser(caller);
        if (u == null || !u.equals(owner)) throw new NotOwnerException();
        loadAcls(true);
    }

    private void loadAcls(boolean urls) {
        for (Enumeration e = Security.aclProp.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            int dot = key.indexOf('.');
            if (dot <= 0) continue;
            String aclName = key.substring(dot + 1);
            if (aclName.startsWith("/") != urls) continue;
            Permission perm = getPermission(key.substring(0, dot));
            Acl acl = getAcl(aclName);
            if (acl == null) acl = newAcl(owner, aclName);
            for (Enumeration p = names(Security.aclProp.getValue(key)); p.hasMoreElements();) {
                String pname = (String) p.nextElement();
                Principal pr = getGroup(pname);
                if (pr == null) pr = getUser(pname);
                if (pr == null) pr = new User(pname);
                grant(acl, pr, perm);
            }
        }
    }

    private void grant(Acl acl, Principal pr, Permission perm) {
        for (Enumeration e = acl.entries(); e.hasMoreElements();) {
            AclEntry entry = (AclEntry) e.nextElement();
            if (!entry.isNegative() && pr.equals(entry.getPrincipal())) {
                entry.addPermission(perm);
                return;
            }
        }
        try {
            acl.addEntry(owner, new AclEntryImpl(pr, perm));
        } catch (NotOwnerException e) {
            throw new SecurityException(e.toString());
        }
    }

    private static Enumeration names(String list) {
        Vector v = new Vector();
        if (list != null) {
            for (StringTokenizer st = new StringTokenizer(list, ","); st.hasMoreTokens();) {
                String s = st.nextToken().trim();
                if (s.length() > 0) v.addElement(s);
            }
        }
        return v.elements();
    }

    public String getName() {
        return name;
    }

    /**
     * Users are those with a password, and guest.
     */
    public User getUser(String name) {
        if (name == null) return null;
        User u = (User) users.get(name);
        if (u == null && (name.equals("guest") || Security.userProp.getT3UserValue(name) != null)) {
            u = new RealmUser(name, this);
            users.put(name, u);
        }
        return u;
    }

    /**
     * The user, when the password matches the one set for it. Guest needs none unless one is set;
     * an AuthenticatedUser is already proven.
     */
    public User getUser(UserInfo info) {
        if (info == null) return null;
        if (info instanceof AuthenticatedUser) return getUser(info.getName());
        if (!(info instanceof DefaultUserInfoImpl) || info.getName() == null) return null;
        DefaultUserInfoImpl stored = Security.userProp.getT3UserValue(info.getName());
        String given = ((DefaultUserInfoImpl) info).getPassword();
        if (stored == null)
            return info.getName().equals("guest") ? getUser("guest") : null;
        return (given != null && given.equals(stored.getPassword())) ? getUser(info.getName()) : null;
    }

    public Principal getAclOwner(Object credential) {
        return owner;
    }

    public Group getGroup(String name) {
        return name == null ? null : (Group) groups.get(name);
    }

    public Acl getAcl(String name) {
        return name == null ? null : (Acl) acls.get(name);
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
        return newPermission(name);
    }

    public void load(String name, Object ownerCredential)
        throws ClassNotFoundException, IOException, NotOwnerException {
        init(name, ownerCredential);
    }

    /**
     * Users and ACLs are saved with the server's properties, not apart from them.
     */
    public void save(String name) throws IOException {
    }

    public Enumeration getUsers() {
        Vector v = new Vector();
        v.addElement(getUser("guest"));
        for (Enumeration e = Security.userProp.keys(); e.hasMoreElements();) {
            User u = getUser((String) e.nextElement());
            if (u != null && !v.contains(u)) v.addElement(u);
        }
        return v.elements();
    }

    public Enumeration getGroups() {
        return groups.elements();
    }

    public Enumeration getAcls() {
        return acls.elements();
    }

    public Enumeration getPermissions() {
        return perms.elements();
    }

    /**
     * Sets the password at the runtime level of the properties.
     */
    public User newUser(String name, Object credential, Object constraints) throws SecurityException {
        try {
            Security.userProp.setStringValue(name, (String) credential, 0);
        } catch (Exception e) {
            throw new SecurityException(e.toString());
        }
        return getUser(name);
    }

    public Group newGroup(String name) throws SecurityException {
        Group g = getGroup(name);
        if (g == null) {
            g = new GroupImpl(name);
            groups.put(name, g);
        }
        return g;
    }

    public Acl newAcl(Principal owner, String name) throws SecurityException {
        Acl acl = new AclImpl(owner, name);
        acls.put(name, acl);
        return acl;
    }

    public Permission newPermission(String name) throws SecurityException {
        Permission p = (Permission) perms.get(name);
        if (p == null) {
            p = new PermissionImpl(name);
            perms.put(name, p);
        }
        return p;
    }

    /**
     * The ACL for the user named by the last part of aclName: what the ACL of the name before it
     * grants (everyone, where there is none), and the permissions for the user.
     */
    public Acl newUserAcl(String aclName, char separator, Permission[] permissions) {
        int last = aclName.lastIndexOf(separator);
        Acl parent = getAcl(aclName.substring(0, Math.max(last, 0)), separator);
        Acl acl = newAcl(owner, aclName);
        try {
            for (Enumeration e = parent == null ? null : parent.entries(); e != null && e.hasMoreElements();)
                acl.addEntry(owner, (AclEntry) ((AclEntry) e.nextElement()).clone());
        } catch (NotOwnerException e) {
            throw new SecurityException(e.toString());
        }
        Principal user = getUser(aclName.substring(last + 1));
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i] == null) continue;
            if (user != null) grant(acl, user, permissions[i]);
            if (parent == null) grant(acl, getGroup("everyone"), permissions[i]);
        }
        return acl;
    }

    static class RealmUser extends User {
        private transient BasicRealm realm;

        RealmUser(String name, BasicRealm realm) {
            super(name);
            this.realm = realm;
        }

        public BasicRealm getRealm() {
            return realm;
        }
    }

    /**
     * A group of named members; everyone holds all.
     */
    class GroupImpl implements Group, Serializable {
        private String name;
        Vector members = new Vector();

        GroupImpl(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean addMember(Principal user) {
            if (isMember(user)) return false;
            members.addElement(user.getName());
            return true;
        }

        public boolean removeMember(Principal user) {
            return members.removeElement(user.getName());
        }

        public boolean isMember(Principal member) {
            if (member == null) return false;
            if (name.equals("everyone") || members.contains(member.getName())) return true;
            for (int i = 0; i < members.size(); i++) {
                Group g = getGroup((String) members.elementAt(i));
                if (g != null && g != this && g.isMember(member)) return true;
            }
            return false;
        }

        public Enumeration members() {
            Vector v = new Vector();
            Enumeration names = name.equals("everyone") ? getUsers() : members.elements();
            while (names.hasMoreElements()) {
                Object o = names.nextElement();
                Principal p = (o instanceof Principal) ? (Principal) o : getGroup((String) o);
                if (p == null) p = getUser((String) o);
                if (p != null) v.addElement(p);
            }
            return v.elements();
        }

        public boolean equals(Object o) {
            return (o instanceof Group) && name.equals(((Group) o).getName());
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }

    static class PermissionImpl implements Permission, Serializable {
        private String name;

        PermissionImpl(String name) {
            this.name = name;
        }

        public boolean equals(Object o) {
            return (o instanceof Permission) && name.equals(o.toString());
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }
}
