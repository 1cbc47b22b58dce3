/*
 * Form for editing one Server: name, protocol, host, listen port, system password and the default
 * flag, one per row. Edits flow from each field's callback into the matching Server setter. The
 * Server's change events flow back through an inner listener, which updates only the default
 * toggle and the password field. setServer loads the current values and registers that listener;
 * the one-argument constructor builds the fields without a server, so setServer must run before
 * any callback fires.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JPanel;

import weblogic.ejb.ui.common.CheckBox;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.TargettedComboBox;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.common.TitledPanel;

/**
 * ServerPanel provides fields for modifying selected server
 * properties.
 *
 */
public class ServerPanel extends JPanel {
    /**
     * Handles only DEFAULT and PASSWORD, so a name altered by nameChanged is stored on the Server
     * while the name field keeps the text as typed.
     */
    class ServerListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            Object newValue = event.getNewValue();
            if (propertyName.equals(Server.DEFAULT)) {
                boolean newVal = ((Boolean) newValue).booleanValue();
                // The toggle is set only when it disagrees with the server, so a change that began
                // at the toggle is not applied to it a second time.
                if (newVal != defaultToggle.getModel().isSelected())
                    defaultToggle.getModel().setSelected(newVal);
            } else if (propertyName.equals(Server.PASSWORD))
                passwordField.setText((String) newValue);
        }
    }

    /**
     * Its action handler is where the entered password reaches the Server, turning the field's
     * char array into the String the Server stores.
     */
    static class PasswordField extends weblogic.ejb.ui.common.PasswordField {
        private ServerPanel owner;

        PasswordField(ServerPanel owner) {
            super();
            this.owner = owner;
            owner = owner;
        }

        public void actionPerformed(ActionEvent event) {
            String password = new String(getPassword());
            if (debug)
                System.out.println("password: ****");
            owner.server.setPassword(password);
        }
    }

    private static final boolean debug = weblogic.ejb.ui.common.DebugManager.get("ServerPanel.debug");

    private Server server;
    private DeployerFrame deployerFrame;

    private TextPanel nameField;
    private TargettedComboBox protocolField;
    private TextPanel hostField;
    private TextPanel portField;
    private PasswordField passwordField;
    private CheckBox defaultToggle;

    private ServerListener serverListener;

    /**
     * Construct me.
     *
     */
    public ServerPanel(DeployerFrame deployerFrame) {
        super(new BorderLayout());
        this.deployerFrame = deployerFrame;

        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel panel = new JPanel(gbag);

        // A single column: every row spans the full width with weightx 1, and gridy advances after
        // each field.
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets(1, 1, 1, 1);
        gbc.weightx = 1;
        gbc.gridwidth = gbc.REMAINDER;

        // The third argument matches the callback nameChanged below; protocolChanged, hostChanged,
        // portChanged and defaultToggleChanged are paired the same way, so renaming a method means
        // changing its string.
        nameField = new TargettedTextPanel("Name", this, "nameChanged");
        panel.add(nameField, gbc);
        ++gbc.gridy;

        protocolField = new TargettedComboBox(getProtocols(), this, "protocolChanged");
        panel.add(new TitledPanel("Protocol", protocolField), gbc);
        ++gbc.gridy;

        hostField = new TargettedTextPanel("Host", this, "hostChanged");
        panel.add(hostField, gbc);
        ++gbc.gridy;

        portField = new TargettedTextPanel("Listen port", this, "portChanged");
        panel.add(portField, gbc);
        ++gbc.gridy;

        passwordField = new PasswordField(this);
        panel.add(new TitledPanel("System password", passwordField), gbc);
        ++gbc.gridy;

        // With weightx 0 the checkbox takes no share of extra width.
        gbc.weightx = 0;
        defaultToggle = new CheckBox("Default", false, this, "defaultToggleChanged");
        panel.add(defaultToggle, gbc);

        // Placed at NORTH so the rows keep their preferred height instead of stretching when the
        // panel grows.
        this.add(panel, BorderLayout.NORTH);
    }

    // Get supported protocols as a vector of MapEntrys.
    private java.util.Vector getProtocols() {
        // This order is the order shown in the combo box, with t3, the default protocol, first.
        Vector protocols = new Vector();
        protocols.addElement(new MappedComboBox.MapEntry(Server.T3_PROTOCOL));
        protocols.addElement(new MappedComboBox.MapEntry(Server.T3S_PROTOCOL));
        protocols.addElement(new MappedComboBox.MapEntry(Server.HTTP_PROTOCOL));
        protocols.addElement(new MappedComboBox.MapEntry(Server.HTTPS_PROTOCOL));
        protocols.addElement(new MappedComboBox.MapEntry(Server.IOP_PROTOCOL));
        return protocols;
    }

    /**
     * Construct me, setting my server.
     *
     */
    public ServerPanel(DeployerFrame deployerFrame, Server server) {
        this(deployerFrame);
        setServer(server);
    }

    /**
     * Report debug-controlled messaging status.
     *
     */
    static boolean getDebug() {
        return debug;
    }

    /**
     * Set the server inspected by the panel.
     *
     */
    public void setServer(Server server) {
        this.server = server;
        nameField.setText(server.getName());
        String protocol = server.getProtocol();
        // A null protocol is replaced by t3 and written back to the Server, which fires a PROTOCOL
        // event, so the combo box is given a known key.
        if (protocol == null)
            server.setProtocol(protocol = Server.DEFAULT_PROTOCOL);
        protocolField.selectKeyedEntry(protocol);
        hostField.setText(server.getHost());
        portField.setText(server.getPort());
        passwordField.setText(server.getPassword());
        defaultToggle.setSelected(server.isDefault());
        // Added last; from here on, DEFAULT and PASSWORD changes made elsewhere, such as a
        // password saved by queryPassword, appear in this panel.
        serverListener = new ServerListener();
        server.addPropertyChangeListener(serverListener);
    }

    /**
     * Callback for name change.
     *
     */
    public void nameChanged(String name) {
        // The frame may return a name other than the one typed; only its result is stored, and the
        // name field is not updated to match.
        name = deployerFrame.getUniqueServerName(name);
        if (debug)
            System.out.println("name: " + name);
        server.setName(name);
    }

    /**
     * Callback for protocol change.
     *
     */
    public void protocolChanged(weblogic.ejb.ui.common.MappedComboBox.MapEntry entry) {
        String protocol = entry.toString();
        if (debug)
            System.out.println("protocol: " + protocol);
        server.setProtocol(protocol);
    }

    /**
     * Callback for host change.
     *
     */
    public void hostChanged(String host) {
        if (debug)
            System.out.println("host: " + host);
        server.setHost(host);
    }

    /**
     * Callback for port change.
     *
     */
    public void portChanged(String port) {
        if (debug)
            System.out.println("port: " + port);
        server.setPort(port);
    }

    // Server settings may always be modified.
    public boolean testCanModify() {
        return true;
    }

    /**
     * Callback for default toggle change.
     *
     */
    public void defaultToggleChanged(Boolean val) {
        if (debug)
            System.out.println("default: " + val);
        // Choosing the value the server already has fires no event, because PropertyChangeSupport
        // ignores equal old and new values.
        server.setDefault(val.booleanValue());
    }
}
