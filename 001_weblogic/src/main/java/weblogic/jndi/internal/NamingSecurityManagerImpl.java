package weblogic.jndi.internal;

import javax.naming.NoPermissionException;

import weblogic.jndi.toolkit.NamingStore;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.User;
import weblogic.security.acl.Security;

/**
 * Checks naming operations against the realm's ACLs named "weblogic.jndi." followed by the
 * dotted path of the entry; where the realm has no such ACL the operation is allowed.
 */
public class NamingSecurityManagerImpl implements weblogic.jndi.toolkit.NamingSecurityManager
{
    private static NamingSecurityManagerImpl theOne = new NamingSecurityManagerImpl();

    public static NamingSecurityManagerImpl getInstance()
    {
        return theOne;
    }

    public void checkList(NamingStore target) throws NoPermissionException
    {
        check(target, null, "list");
    }

    public void checkLookup(NamingStore target, String name) throws NoPermissionException
    {
        check(target, name, "lookup");
    }

    public void checkModify(NamingStore target, String name) throws NoPermissionException
    {
        check(target, name, "modify");
    }

    private void check(NamingStore target, String name, String perm) throws NoPermissionException
    {
        BasicRealm realm = Security.getRealm();
        if (realm == null) return;
        String path = target.getNameInNamespace();
        if (name != null) path = (path.length() == 0) ? name : path + "." + name;
        User u = Security.getCurrentUser();
        if (!Security.hasPermission("JNDI", u, "weblogic.jndi." + path, realm.getPermission(perm), '.', null)) {
            throw new NoPermissionException("User " + u.getName() + " does not have permission to "
                                            + perm + " '" + path + "'");
        }
    }
}
