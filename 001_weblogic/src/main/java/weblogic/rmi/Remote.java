package weblogic.rmi;

/**
 * Marks an interface whose methods may be called from another JVM.
 */
public interface Remote {
}
