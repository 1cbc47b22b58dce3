package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.AclEntry;
import java.security.acl.Group;
import java.security.acl.LastOwnerException;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An access control list. A principal holds a permission when an entry for it, or for a group it
 * belongs to, grants it and no such negative entry denies it. Only an owner may change the list;
 * a list without owners may be changed by anyone.
 */
public class AclImpl implements Acl {
    private String name;
    private Vector owners = new Vector();
    private Vector entries = new Vector();

    public AclImpl(Principal owner, String name) {
        if (owner != null) owners.addElement(owner);
        this.name = name;
    }

    private void checkOwner(Principal caller) throws NotOwnerException {
        if (!owners.isEmpty() && !isOwner(caller)) throw new NotOwnerException();
    }

    public boolean addOwner(Principal caller, Principal owner) throws NotOwnerException {
        checkOwner(caller);
        if (owners.contains(owner)) return false;
        owners.addElement(owner);
        return true;
    }

    public boolean deleteOwner(Principal caller, Principal owner)
        throws NotOwnerException, LastOwnerException {
        checkOwner(caller);
        if (owners.size() == 1 && owners.contains(owner)) throw new LastOwnerException();
        return owners.removeElement(owner);
    }

    public boolean isOwner(Principal owner) {
        return owner != null && owners.contains(owner);
    }

    public void setName(Principal caller, String name) throws NotOwnerException {
        checkOwner(caller);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean addEntry(Principal caller, AclEntry entry) throws NotOwnerException {
        checkOwner(caller);
        for (int i = 0; i < entries.size(); i++) {
            AclEntry e = (AclEntry) entries.elementAt(i);
            if (e.isNegative() == entry.isNegative() && e.getPrincipal().equals(entry.getPrincipal()))
                return false;
        }
        entries.addElement(entry);
        return true;
    }

    public boolean removeEntry(Principal caller, AclEntry entry) throws NotOwnerException {
        checkOwner(caller);
        return entries.removeElement(entry);
    }

    /**
     * Whether the entry is about this principal: the same principal, or a group holding it.
     */
    private static boolean covers(AclEntry e, Principal p) {
        Principal ep = e.getPrincipal();
        if (ep == null || p == null) return false;
        if (ep.equals(p)) return true;
        return (ep instanceof Group) && ((Group) ep).isMember(p);
    }

    public Enumeration getPermissions(Principal user) {
        Vector granted = new Vector();
        Vector denied = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            AclEntry e = (AclEntry) entries.elementAt(i);
            if (!covers(e, user)) continue;
            for (Enumeration p = e.permissions(); p.hasMoreElements();) {
                Object perm = p.nextElement();
                Vector v = e.isNegative() ? denied : granted;
                if (!v.contains(perm)) v.addElement(perm);
            }
        }
        for (int i = 0; i < denied.size(); i++) granted.removeElement(denied.elementAt(i));
        return granted.elements();
    }

    public Enumeration entries() {
        return entries.elements();
    }

    public boolean checkPermission(Principal principal, Permission permission) {
        for (Enumeration e = getPermissions(principal); e.hasMoreElements();) {
            if (e.nextElement().equals(permission)) return true;
        }
        return false;
    }

    public String toString() {
        return name + entries;
    }
}
