package weblogic.rmi.internal;

/**
 * Marks the users of the DGC policies, the ints -1 to 4 that AbstractDescriptor.setDGCPolicy takes.
 */
public interface DGCPolicyConstants {
}
