package weblogic.rmi;

import java.security.Permission;

/**
 * The security manager that RMI servers and clients install. It grants every permission: what a
 * server allows is decided by its own realm and ACLs, and one installed in the server (by a startup
 * class) must not stop the server's own work, such as accepting connections.
 */
public class RMISecurityManager extends SecurityManager {

    public void checkPermission(Permission perm) {
    }

    public void checkPermission(Permission perm, Object context) {
    }
}
