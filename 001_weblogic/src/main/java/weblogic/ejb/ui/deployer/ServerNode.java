/*
 * Shows one Server as a tree node with a running icon, a default checkmark, a tooltip holding its
 * URL, a ServerPanel for editing, and two child nodes for users and JDBC pools. A listener on the
 * Server's property changes keeps the icons, the tooltip and the message log in step. DEFAULT and
 * RUNNING events toggle the icons, and RUNNING also posts an alive or gone message. The popup's
 * Refresh item runs a ServerRefresher in a worker dialog. refresh contacts the server and
 * refreshes each Refreshable child only if the server then counts as running.
 */
package weblogic.ejb.ui.deployer;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;

import weblogic.ejb.ui.common.Action;
import weblogic.ejb.ui.common.BasicTreeNodeRenderer;
import weblogic.ejb.ui.common.CheckLabel;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.PopupMenu;
import weblogic.ejb.ui.common.StatusListener;
import weblogic.gui.AWTUtils;

/**
 * ServerNode provides a MutableTreeNode that corresponds with a
 * Server object.
 *
 */
public class ServerNode extends DeployerTreeNode implements Refreshable {
    /**
     * Cell renderer with two extra labels whose visibility mirrors the server's running and
     * default flags. The labels start from the flags' values at construction and are then driven
     * by the node's listener, each change followed by owner.update.
     */
    static class ServerNodeRenderer extends BasicTreeNodeRenderer {
        private ServerNode owner;
        private JLabel runningLabel;
        private CheckLabel defaultServerLabel;

        ServerNodeRenderer(ServerNode node) {
            super();
            this.owner = node;
            owner = node;
            Image image = AWTUtils.loadImage("/weblogic/graphics/ejbgui/running.gif");
            runningLabel = new JLabel(new ImageIcon(image));
            defaultServerLabel = new CheckLabel();
            add(runningLabel);
            add(defaultServerLabel);
            defaultServerLabel.setVisible(node.server.isDefault());
            runningLabel.setVisible(node.server.isRunning());
        }

        void setDefault(boolean defaultServer) {
            defaultServerLabel.setVisible(defaultServer);
            owner.update();
        }

        void setRunning(boolean running) {
            runningLabel.setVisible(running);
            owner.update();
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            Component component = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            return component;
        }
    }

    class ServerListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            Object newValue = event.getNewValue();
            // The casts rely on Server firing DEFAULT and RUNNING with Boolean values, as
            // setDefault and setRunning do.
            if (propertyName.equals(Server.DEFAULT))
                renderer.setDefault(((Boolean) newValue).booleanValue());
            else if (propertyName.equals(Server.RUNNING)) {
                boolean running = ((Boolean) newValue).booleanValue();
                renderer.setRunning(running);
                // Startup and shutdown actions are guarded because createMenu creates only the
                // refresh action.
                if (startupAction != null)
                    startupAction.setEnabled(!running);
                if (shutdownAction != null)
                    shutdownAction.setEnabled(running);
                // Example: a server named A going down logs Server 'A' is gone.
                String message = !running ? "Server '" + server + "' is gone." : "Server '" + server + "' is alive.";
                deployerFrame.appendMessage(message);
            } else if (propertyName.equals(Server.NAME))
                update();
            // The tip is rebuilt on every event, so protocol, host and port changes update the URL
            // shown.
            setTip(createTip());
        }
    }

    private Server server;
    private DeployerFrame deployerFrame;
    private ServerNodeRenderer renderer;
    private ServerListener serverListener;
    private Action startupAction;
    private Action shutdownAction;
    private Action refreshAction;
    private ServerRefresher serverRefresher;

    /**
     * Construct me.
     *
     */
    public ServerNode(DeployerFrame deployerFrame, Server server, DeployerTree deployerTree) {
        super(server, deployerFrame, deployerTree);
        this.deployerFrame = deployerFrame;
        this.server = server;
        setComponent(new ServerPanel(deployerFrame, server));

        // Create and set the renderer that will be used to render me.
        this.setRenderer(renderer = new ServerNodeRenderer(this));

        // Set my tip to the server URL.
        setTip(createTip());

        // Listen to meaningful changes in my server.
        serverListener = new ServerListener();
        // Registered only after the renderer exists, because the listener calls into the renderer.
        server.addPropertyChangeListener(serverListener);

        // Add child nodes for users and JDBC pools.
        add(new UsersNode(deployerFrame, deployerTree, this));
        // Users come first and JDBC pools second; refresh walks the children in this order.
        add(new JDBCPoolsNode(deployerFrame, deployerTree, this));

        // Create and set a popup menu for me.
        PopupMenu popupMenu = createMenu(deployerFrame);
        this.setMenu(popupMenu);
        // Made once and reused by every Refresh request.
        serverRefresher = new ServerRefresher(deployerFrame, this);
    }

    // Create a popup menu for me.
    private PopupMenu createMenu(StatusListener statusListener) {
        PopupMenu popupMenu = new PopupMenu(statusListener);

        // Add menu items.
        boolean serverInWorld = server.isRunning();

        // The string matches the method refreshServer below, so renaming one means changing the
        // other.
        refreshAction = new Action("Refresh", "Refresh server information", null, this, "refreshServer", true);
        popupMenu.add(refreshAction);
        return popupMenu;
    }

    // Create my tip.
    private String createTip() {
        return server.getURL();
    }

    /**
     * Get my Server object.
     *
     */
    public Server getServer() {
        return (Server) (getUserObject());
    }

    public String[] getPrincipals() throws Exception {
        return server.getPrincipals();
    }

    public String[] getJDBCPools() throws Exception {
        return server.getJDBCPools();
    }

    /**
     * Startup this server.
     *
     */
    public void startupServer(ActionEvent event) {
        deployer.appendMessage("startupServer");
    }

    //
    // Refresh this server in a worker dialog.
    //
    public void refreshServer(ActionEvent event) {
        deployerFrame.startWorkerDialog(this.serverRefresher, true);
    }

    /**
     * Children are refreshed only when server.refresh left the server marked running, so a failed
     * contact triggers no further lookups. After a cancelled password prompt, the flag keeps its
     * earlier value.
     */
    public void refresh() {
        server.refresh();
        if (server.isRunning())
            for (int i = 0; i < this.getChildCount(); ++i) {
                DeployerTreeNode child = (DeployerTreeNode) getChildAt(i);
                if (child instanceof Refreshable)
                    ((Refreshable) child).refresh();
            }
    }

    /**
     * Shutdown this server.
     *
     */
    public void shutdownServer(ActionEvent event) {
        deployer.appendMessage("shutdownServer");
    }

    /**
     * String representation.
     *
     */
    public String toString() {
        return server.toString();
    }
}
