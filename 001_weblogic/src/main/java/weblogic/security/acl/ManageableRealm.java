package weblogic.security.acl;

import java.security.acl.Acl;
import java.security.acl.Group;
import java.security.acl.Permission;

/**
 * A realm that entries can be added to.
 */
public interface ManageableRealm extends ListableRealm {
    User newUser(String name, Object credential, Object constraints) throws SecurityException;

    Group newGroup(String name) throws SecurityException;

    Acl newAcl(java.security.Principal owner, String name) throws SecurityException;

    Permission newPermission(String name) throws SecurityException;
}
