package weblogic.rmi.extensions;

/**
 * Marker interface for handling faults thrown from a server side or client side
 * container such as EJBs or RMI remote classes.
 */
public interface FaultHandler {
}
