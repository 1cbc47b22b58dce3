package weblogic.security.acl;

import java.security.acl.Acl;
import java.security.acl.Permission;

/**
 * A realm that can make an ACL for a user on demand.
 */
public interface DynamicUserAcl {
    /**
     * Makes the ACL aclName (its last part after separator names the user) granting the user
     * the given permissions.
     */
    Acl newUserAcl(String aclName, char separator, Permission[] permissions);
}
