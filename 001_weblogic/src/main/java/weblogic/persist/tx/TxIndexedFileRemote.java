package weblogic.persist.tx;

import weblogic.rmi.Remote;

/**
 * A transaction indexed file that can be called through the server's RMI.
 */
public interface TxIndexedFileRemote extends TxIndexedFile, Remote {
}
