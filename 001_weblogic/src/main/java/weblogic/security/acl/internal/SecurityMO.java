package weblogic.security.acl.internal;

import java.security.Principal;
import java.security.acl.Acl;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.ListableRealm;
import weblogic.security.acl.Realm;
import weblogic.utils.I18nString;

/**
 * Console view of a realm: its users, and its ACLs; keeps one AclMO per realm and ACL name.
 */
public class SecurityMO extends ManagedObject {
    private static MetaData moMetaData =
        new MetaData(I18nString.create("Security", "Security"), null, null);
    private static Hashtable aclMOs = new Hashtable();
    private static final ManagedPropertyInfoDef usersInfo =
        new ManagedPropertyInfo("Users", "Users", "Users of the realm", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null);

    private String realmName;

    public SecurityMO(String realmName) {
        super(realmName);
        this.realmName = realmName;
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    private static BasicRealm realm(String realmName) {
        BasicRealm r = weblogic.security.acl.Security.getRealm();
        if (r != null && realmName != null && realmName.equals(r.getName())) return r;
        return Realm.getRealm(realmName);
    }

    /**
     * The view of the realm's ACL aclName, or null when the realm has no such ACL.
     */
    public static synchronized AclMO getAclMO(String realmName, String aclName) {
        String key = realmName + "|" + aclName;
        AclMO mo = (AclMO) aclMOs.get(key);
        if (mo == null) {
            BasicRealm r = realm(realmName);
            Acl acl = (r == null) ? null : r.getAcl(aclName);
            if (acl == null) return null;
            mo = new AclMO(acl);
            aclMOs.put(key, mo);
        }
        return mo;
    }

    /** Users: the names of the realm's users, where the realm can list them. */
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        Vector names = new Vector();
        BasicRealm r = realm(realmName);
        if (r instanceof ListableRealm)
            for (Enumeration e = ((ListableRealm) r).getUsers(); e.hasMoreElements();)
                names.addElement(((Principal) e.nextElement()).getName());
        String[] users = new String[names.size()];
        names.copyInto(users);
        return new BaseManagedPropertyDef[] { new InfoManagedProperty(usersInfo, users) };
    }

    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        Vector v = new Vector();
        BasicRealm r = realm(realmName);
        if (r instanceof ListableRealm) {
            for (Enumeration e = ((ListableRealm) r).getAcls(); e.hasMoreElements();) {
                AclMO mo = getAclMO(realmName, ((Acl) e.nextElement()).getName());
                if (mo != null) v.addElement(mo);
            }
        }
        BaseManagedObjectDef[] mos = new BaseManagedObjectDef[v.size()];
        v.copyInto(mos);
        return mos;
    }
}
