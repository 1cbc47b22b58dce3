package weblogic.rmi.server;

/**
 * A remote call that a Skeleton dispatches to the object it serves.
 */
public interface RemoteCall {
}
