package weblogic.security.acl;

import java.util.Enumeration;

/**
 * A realm that can list what it holds.
 */
public interface ListableRealm extends BasicRealm {
    Enumeration getUsers();

    Enumeration getGroups();

    Enumeration getAcls();

    Enumeration getPermissions();
}
