/*
 * Wraps a connection as the event source together with a command string; FTPDaemon's
 * notifyListeners passes an empty command.
 */
package weblogic.ejb.ui.deployer.ftp;

import java.util.EventObject;

public class FTPDEvent
    extends EventObject
{
    String command;

    public FTPDEvent(FTPDConnection connection, String command)
    {
        super(connection);

        this.command = command;
    }

    public FTPDConnection getConnection() { return (FTPDConnection)getSource(); }
    public String getCommand() { return command; }
}
