/*
 * Remote form of a JMS ServerSessionPool, reachable through WebLogic RMI.
 */
package weblogic.jms.server;

import javax.jms.ServerSessionPool;

import weblogic.rmi.Remote;

public interface ServerSessionPoolRemote extends ServerSessionPool, Remote {
}
