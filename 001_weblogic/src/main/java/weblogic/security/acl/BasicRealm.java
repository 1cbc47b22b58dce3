package weblogic.security.acl;

import java.io.IOException;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Group;
import java.security.acl.NotOwnerException;
import java.security.acl.Permission;

/**
 * A security realm: where users, groups, ACLs and permissions are looked up by name.
 */
public interface BasicRealm {
    void init(String name, Object ownerCredential) throws NotOwnerException;

    String getName();

    User getUser(String name);

    User getUser(UserInfo info);

    Principal getAclOwner(Object credential);

    Group getGroup(String name);

    Acl getAcl(String name);

    /**
     * The ACL of name, or else of its nearest parent: the name cut at the last separator, and so
     * on.
     */
    Acl getAcl(String name, char separator);

    Permission getPermission(String name);

    void load(String name, Object ownerCredential)
        throws ClassNotFoundException, IOException, NotOwnerException;

    void save(String name) throws IOException;
}
