/*
 * Panel shown for the servers root. It has a scrollable ServerTable of the root's ServerNode
 * children, seeded from the servers the frame loads, and Add and Remove buttons below it. Add asks
 * the frame for a unique name, builds a Server and ServerNode, appends the node and selects it in
 * the tree. Remove drops the selected node and moves the selection to the row now at the same
 * index, or to the new last row. After either action, Remove stays enabled only while the table
 * has rows.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.gui.ButtonSet;

public class ServersPanel extends JPanel
        implements DeployerConstants, ActionListener {
    private static final boolean debug =
            DebugManager.get("ServersPanel.debug");
    private DeployerFrame deployerFrame;
    private DeployerTree deployerTree;
    private ServerTable serverTable;
    private ButtonSet buttonSet;
    private ButtonSet.Button add;
    private ButtonSet.Button remove;

    public ServersPanel(DeployerFrame deployerFrame, DeployerTree deployerTree,
            DefaultMutableTreeNode serverRootNode) {
        super(new BorderLayout());
        this.deployerFrame = deployerFrame;
        this.deployerTree = deployerTree;
        serverTable = new ServerTable(deployerFrame, deployerTree,
                serverRootNode);
        // The table is filled before createControls runs, because createControls reads the row
        // count to set the initial state of Remove.
        serverTable.setChildren(getServerNodes());

        add(new LeanScrollPane(serverTable), BorderLayout.CENTER);
        add(createControls(), BorderLayout.SOUTH);
    }

    private JComponent createControls() {
        // The assignments inside the initializer also set the add and remove fields that
        // actionPerformed compares the event source against.
        ButtonSet.Button[] buttons = {
                add = new ButtonSet.Button(ADD_SERVER_LABEL, ADD_SERVER_TIP,
                        ADD_SERVER_MNEMONIC),
                remove = new ButtonSet.Button(REMOVE_SERVER_LABEL,
                        REMOVE_SERVER_TIP, REMOVE_SERVER_MNEMONIC) };
        JPanel panel = new JPanel();

        panel.add(buttonSet = new ButtonSet(buttons));

        add.addActionListener(this);
        remove.addActionListener(this);
        // An empty table starts with Remove disabled.
        remove.setEnabled(serverTable.getRowCount() > 0);

        return panel;
    }

    private void addServer(Server server) {
        ServerNode node = new ServerNode(deployerFrame, server, deployerTree);
        serverTable.addChild(node);
        deployerTree.selectNode(node);
    }

    public void actionPerformed(ActionEvent event) {
        ButtonSet.Button source = (ButtonSet.Button) event.getSource();

        if (source == add) {
            // The frame turns the base name "myserver" into the name given to the new Server.
            String uniqueServerName =
                    deployerFrame.getUniqueServerName("myserver");
            addServer(new Server(deployerFrame, uniqueServerName));
        } else if (source == remove) {
            ServerNode selectedServerNode = getSelectedServerNode();
            // The row index is taken before removal, so the selection can move to the row that
            // slides into the freed slot.
            int selectedRow = serverTable.getSelectedRow();
            if (selectedServerNode != null) {
                serverTable.removeChild(selectedServerNode);
            }
            int rowCount = serverTable.getRowCount();

            // Example: with four rows and row 3 removed, rowCount is 3, so 3 is not below 3 and
            // row 2 is selected; removing row 1 of four selects the new row 1.
            if (rowCount > 0) {
                serverTable.selectRow((selectedRow < rowCount ?
                        selectedRow :
                        rowCount - 1));
            }
        }
        remove.setEnabled(serverTable.getRowCount() > 0);
    }

    ServerNode[] getServerNodes() {
        // Each element of the frame's vector must be a Server, and each is wrapped in a new
        // ServerNode in the same order; an empty vector gives an empty array.
        Vector vector = deployerFrame.loadServers();
        int size = vector.size();
        ServerNode[] nodes = new ServerNode[size];

        for (int i = 0; i < size; i++) {
            nodes[i] = new ServerNode(deployerFrame,
                    (Server) vector.elementAt(i), deployerTree);
        }
        return nodes;
    }

    ServerNode getSelectedServerNode() {
        // Returns null when the table reports no selected node, which getSelectedServer passes on.
        return (ServerNode) serverTable.getSelectedNode();
    }

    Server getSelectedServer() {
        ServerNode selectedServerNode = getSelectedServerNode();

        if (selectedServerNode != null) {
            return selectedServerNode.getServer();
        }
        return null;
    }

    ServerNode getServerNodeAt(int i) {
        return (ServerNode) serverTable.getNodeAt(i);
    }

    Server getServerAt(int i) {
        ServerNode serverNodeAt = getServerNodeAt(i);

        if (serverNodeAt != null) {
            return serverNodeAt.getServer();
        }
        return null;
    }
}
