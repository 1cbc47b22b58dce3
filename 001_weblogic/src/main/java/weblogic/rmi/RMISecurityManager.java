package weblogic.rmi;

/**
 * The security manager that RMI servers and clients install.
 */
public class RMISecurityManager extends SecurityManager {
}
