package weblogic.security.acl.internal;

import java.security.acl.Acl;
import java.security.acl.AclEntry;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.MetaData;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

/**
 * Console view of an ACL: one property per entry, the principal with what it is granted (a
 * leading '-' marks a denial).
 */
public class AclMO extends ManagedObject {
    private static MetaData moMetaData =
        new MetaData(I18nString.create("ACL", "Access Control List"), null, null);

    private Acl acl;

    public AclMO(Acl acl) {
        super(acl.getName());
        this.acl = acl;
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    public Acl getAcl() {
        return acl;
    }

    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        Vector v = new Vector();
        for (Enumeration e = acl.entries(); e.hasMoreElements();) {
            AclEntry entry = (AclEntry) e.nextElement();
            Vector perms = new Vector();
            for (Enumeration p = entry.permissions(); p.hasMoreElements();)
                perms.addElement(p.nextElement().toString());
            v.addElement(new ManagedProperty((entry.isNegative() ? "-" : "")
                                             + entry.getPrincipal().getName(), perms.toString()));
        }
        BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[v.size()];
        v.copyInto(props);
        return props;
    }
}
