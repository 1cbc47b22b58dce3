/*
 * Keeps the servers root of the deployer tree in step with the frame. Inserting a child registers
 * this node as a property-change listener on the child's Server and tells the frame the server was
 * added. Removing a child unregisters the listener and reports the removal. Every property change
 * from a registered server is forwarded to the frame as a ServerChangeEvent. The node's component
 * is a ServersPanel built with this node as its root. Children must be ServerNode instances,
 * because insert and remove cast them.
 */
package weblogic.ejb.ui.deployer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.MutableTreeNode;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;

/**
 * This class represents the servers panel in the deployer's command tree.
 *
 * @see ServerNode
 */
public class ServerRootNode extends DeployerTreeNode
        implements DeployerConstants, PropertyChangeListener {
    private static final boolean debug =
            DebugManager.get("ServerRootNode.debug");
    private DeployerFrame deployerFrame;
    private DeployerTree deployerTree;
    private ServersPanel serversPanel;
    /**
     * One event object is reused for every forwarded change, so a listener that keeps a reference
     * sees its fields overwritten by the next change.
     */
    private ServerChangeEvent changeEvent;

    public ServerRootNode(DeployerFrame deployerFrame, DeployerTree deployerTree) {
        super(SERVERS_LABEL, deployerFrame, deployerTree);
        this.deployerFrame = deployerFrame;
        this.deployerTree = deployerTree;
        serversPanel = new ServersPanel(deployerFrame, deployerTree, this);
        setComponent(serversPanel);
        changeEvent = new ServerChangeEvent();
    }

    public void insert(MutableTreeNode node, int i) {
        super.insert(node, i);
        // The cast happens after super.insert, so a child that is not a ServerNode is already in
        // the tree when the ClassCastException is thrown.
        Server server = ((ServerNode) node).getServer();
        server.addPropertyChangeListener(this);
        deployerFrame.fireServerAdded(server);
    }

    public void remove(int i) {
        // The child is fetched before super.remove, because afterwards index i no longer refers to
        // it.
        ServerNode childAt = (ServerNode) getChildAt(i);
        super.remove(i);
        Server server = childAt.getServer();
        server.removePropertyChangeListener(this);
        deployerFrame.fireServerRemoved(server);
    }

    private ServerChangeEvent getServerChangeEvent(PropertyChangeEvent event) {
        // The source is cast to Server because insert registers this listener on servers.
        changeEvent.setServer((Server) event.getSource());
        changeEvent.setPropertyName(event.getPropertyName());
        changeEvent.setOldValue(event.getOldValue());
        changeEvent.setNewValue(event.getNewValue());
        return changeEvent;
    }

    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        if (debug) {
            System.out.println(new StringBuffer(String.valueOf(propertyName))
                    .append(" changed").toString());
        }
        deployerFrame.fireServerChanged(getServerChangeEvent(event));
    }
}
