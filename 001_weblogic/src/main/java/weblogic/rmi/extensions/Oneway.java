package weblogic.rmi.extensions;

import weblogic.rmi.Remote;

/**
 * Marker for WebLogic Server RMI interfaces whose calls are one way.
 */
public interface Oneway extends Remote {
}
