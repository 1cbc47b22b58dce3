package weblogic.persist.tx;

import weblogic.rmi.Remote;

/**
 * A transaction queue file that can be called through the server's RMI.
 */
public interface TxQueueFileRemote extends TxQueueFile, Remote {
}
