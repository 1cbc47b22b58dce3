/*
 * FTPDaemon's notifyListeners calls stateChanged once per accepted connection.
 */
package weblogic.ejb.ui.deployer.ftp;

import java.util.EventListener;

public interface FTPDListener
    extends EventListener
{
    public void stateChanged(FTPDEvent ee);
}
