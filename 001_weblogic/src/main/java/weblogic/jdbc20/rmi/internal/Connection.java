package weblogic.jdbc20.rmi.internal;

import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.Connection; it adds no methods of its own.
 */
public interface Connection extends Remote, java.sql.Connection {
}
