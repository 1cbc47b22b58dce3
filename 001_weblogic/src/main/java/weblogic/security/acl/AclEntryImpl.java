package weblogic.security.acl;

import java.security.Principal;
import java.security.acl.AclEntry;
import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The permissions an ACL grants (or, when negative, denies) one principal.
 */
public class AclEntryImpl implements AclEntry {
    private Principal principal;
    private Vector perms = new Vector();
    private boolean negative = false;

    public AclEntryImpl() {
    }

    public AclEntryImpl(Principal principal) {
        this.principal = principal;
    }

    public AclEntryImpl(Principal principal, Permission permission) {
        this(principal);
        addPermission(permission);
    }

    public boolean setPrincipal(Principal user) {
        principal = user;
        return true;
    }

    public Principal getPrincipal() {
        return principal;
    }

    public void setNegativePermissions() {
        negative = true;
    }

    public boolean isNegative() {
        return negative;
    }

    public boolean addPermission(Permission permission) {
        if (permission == null || perms.contains(permission)) return false;
        perms.addElement(permission);
        return true;
    }

    public boolean removePermission(Permission permission) {
        return perms.removeElement(permission);
    }

    public boolean checkPermission(Permission permission) {
        return perms.contains(permission);
    }

    public Enumeration permissions() {
        return perms.elements();
    }

    public String toString() {
        return (negative ? "-" : "") + principal + "=" + perms;
    }

    public Object clone() {
        AclEntryImpl e = new AclEntryImpl(principal);
        e.perms = (Vector) perms.clone();
        e.negative = negative;
        return e;
    }
}
