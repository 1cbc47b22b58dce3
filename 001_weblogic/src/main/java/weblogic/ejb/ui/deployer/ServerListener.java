/*
 * Receives notice when a server is added, removed, or has a property changed.
 */
package weblogic.ejb.ui.deployer;

import java.util.EventListener;

public interface ServerListener extends EventListener
{
    public void serverAdded (Server server);
    public void serverRemoved (Server server);
    public void serverChanged (ServerChangeEvent event);
}
