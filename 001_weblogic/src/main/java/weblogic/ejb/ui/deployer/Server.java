package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.PasswordField;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.serverinfo.JDBCPoolInfo;
import weblogic.ejb.ui.serverinfo.SecurityInfo;
import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

/**
 * Server definition.  Holds the connection settings of a server and
 * the principals and JDBC pools read from it.
 *
**/
public class Server implements DeployerConstants
{
    /**
     * Dialog body for queryPassword: a labelled password field, with a checkbox below it that
     * decides whether the entered password is kept on the Server. One instance is made per Server
     * and then reused, so clear must run before each reuse.
     */
    static class PasswordPanel extends TitledPanel
    {
        private Server owner;
        PasswordField field;
        JCheckBox saveToggle;
        PasswordPanel(Server server, String message)
        {
            super(message);
            this.owner = server;
            owner = server;

            // Row 0 holds the label at column 0 with no stretch and the field at column 1 with
            // weightx 1, so only the field grows when the dialog widens.
            GridBagLayout gbag = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            JPanel panel = new JPanel(gbag);

            gbc.fill = gbc.HORIZONTAL;
            gbc.gridy = 0;
            gbc.gridx = 0;
            gbc.weighty = 0;
            gbc.weightx = 0;
            gbc.insets = new Insets(2, 2, 2, 2);

            panel.add(new JLabel("Password"), gbc);
            ++gbc.gridx;
            gbc.weightx = 1;
            gbc.gridwidth = gbc.REMAINDER;
            field = new weblogic.ejb.ui.common.PasswordField();
            panel.add(field, gbc);

            JPanel outer = new JPanel(new BorderLayout());
            outer.add(panel, BorderLayout.CENTER);

            // Read through savePassword after the dialog closes; queryPassword stores the password
            // on the Server only when this box is checked.
            saveToggle = new JCheckBox("Save this password");
            outer.add(saveToggle, BorderLayout.SOUTH);

            setComponent(outer);
        }
        void clear()
        {
            // Resets both controls so a reopened dialog shows neither the last password nor the
            // last choice.
            field.setText(null);
            saveToggle.getModel().setSelected(false);
        }
        String getPassword()
        {
            return field.getText();
        }
        boolean savePassword()
        {
            return saveToggle.getModel().isSelected();
        }
    }

    private static final boolean debug = DebugManager.get("Server.debug");

    private Deployer deployer;
    private String name;
    private String protocol;
    private String host;
    private String port;
    /**
     * Plain password, or null or empty when none is known; queryPassword and refresh treat null
     * and empty alike.
     */
    private String password;
    private boolean _default;
    private boolean running;

    /**
     * Built by the constructor and again by refresh, using the URL and password current at that
     * moment; later calls to setHost, setPort, setProtocol or setPassword do not reach it until
     * refresh runs.
     */
    private weblogic.ejb.ui.serverinfo.SecurityInfo securityInfo;
    /**
     * Cache of principal names. Null means not read yet or the last read failed, so the next
     * getPrincipals call tries again; a successful read that yields null is stored as an empty
     * array.
     */
    private String[] principals;

    private JDBCPoolInfo jdbcPoolInfo;
    private String[] jdbcPools;

    private static final String SYSTEM_USER = "system";
    private static final String DEFAULT_JNDI_FACTORY =
        "weblogic.jndi.WLInitialContextFactory";
    /**
     * Keys used by toProperties and the Properties constructor, and also the names carried by
     * change events; NAME and RUNNING appear only as event names.
     */
    public static final String NAME = "name";
    static final String PROTOCOL = "protocol";
    static final String HOST = "host";
    static final String PORT = "port";
    static final String PASSWORD = "password";
    public static final String DEFAULT = "default";
    public static final String RUNNING = "running";

    static final String HTTP_PROTOCOL =  "http";
    static final String HTTPS_PROTOCOL =  "https";
    static final String IOP_PROTOCOL =  "iop";
    static final String T3_PROTOCOL =  "t3";
    static final String T3S_PROTOCOL =  "t3s";

    static final String DEFAULT_PROTOCOL = T3_PROTOCOL;
    static final String DEFAULT_HOST = "localhost";
    static final String DEFAULT_PORT = "7001";

    private PropertyChangeSupport changeSupport =
        new PropertyChangeSupport(this);
    private PasswordPanel passwordPanel;
    private static final String GET_PASSWORD_MESSAGE =
        "Enter system password for {0}";

    /**
     * Construct me from another Server object.
     *
    **/
    public Server(Server server)
    {
        // Copies the settings but not the running flag or the cached lists; the copy gets its own
        // readers and an empty listener list.
        this(server.deployer, server.name, server.protocol, server.host,
            server.port, server.password, server._default);
    }

    /**
     * Construct me with default parameters.
     *
    **/
    public Server(Deployer deployer, String name)
    {
        this(deployer, name, DEFAULT_PROTOCOL, DEFAULT_HOST, DEFAULT_PORT,
            null, false);
    }

    /**
     * Construct me with explicit parameters.
     *
    **/
    public Server(Deployer deployer, String name, String protocol,
    String host, String port, String password, boolean _default)
    {
        this.deployer = deployer;
        this.name = name;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.password = password;
        this._default = _default;
        String url = getURL();
        String pwd = getPassword();
        securityInfo = new SecurityInfo(url, SYSTEM_USER, pwd);
        jdbcPoolInfo = new JDBCPoolInfo(url, SYSTEM_USER, pwd);
    }

    /**
     * Construct me with parameters in a Properties object.
     *
    **/
    public Server(Deployer deployer, String name, Properties props)
    {
        // Missing keys yield null settings. The default flag is true only when the stored text is
        // "true" in any case, so a missing key gives false. The stored password is decoded before
        // use.
        this(deployer, name,
            props.getProperty(PROTOCOL),
            props.getProperty(HOST),
            props.getProperty(PORT),
            decryptedPassword(props.getProperty(PASSWORD)),
            new Boolean(props.getProperty(DEFAULT)).booleanValue());
    }

    /**
     * Encodes the password for toProperties by shifting each character up one at even indexes and
     * down one at odd ones, e.g. "ab" becomes "ba". A null or empty password yields "", so the
     * stored value is never null.
     */
    private String getEncryptedPassword()
    {
        String enc = "";
        if (password != null && password.length() > 0)
        {
            char[] pchars = password.toCharArray();
            char[] echars = new char[pchars.length];
            for (int i = 0; i < pchars.length; ++i)
                // add 1 to even positions and subtract 1 from odd positions.
                echars[i] = (char) (pchars[i] + (i % 2 == 0 ? 1 : -1));
            enc = new String(echars);
        }
        if (debug) System.out.println("encrypted(****)");
        return enc;
    }

    /**
     * Example: "ba" gives back "ab". Null and "" come back unchanged, so a server saved without a
     * password, which is stored as "", reloads with "" rather than null.
     */
    private static String decryptedPassword(String epassword)
    {
        // reverses getEncryptedPassword
        String password = epassword;
        if (epassword != null && epassword.length() > 0)
        {
            char[] pchars = epassword.toCharArray();
            char[] echars = new char[pchars.length];
            for (int i = 0; i < pchars.length; ++i)
                // subtract 1 from even positions and add 1 to odd positions.
                echars[i] = (char) (pchars[i] + (i % 2 == 0 ? -1 : 1));
            password = new String(echars);
        }
        if (debug) System.out.println("decrypted(****)");
        return password;
    }

    /**
     * Form a Properties object of my parameters.
     *
    **/
    public Properties toProperties() {
        // Properties rejects null values, so protocol, host and port must be set before this call.
        // The password entry is always present because the encoder returns "" for none, and the
        // default flag is stored as "true" or "false".
        Properties props = new Properties();
        props.put(PROTOCOL, getProtocol());
        props.put(HOST, getHost());
        props.put(PORT, getPort());
        props.put(PASSWORD, getEncryptedPassword());
        props.put(DEFAULT, new Boolean(isDefault()).toString());
        return props;
    }

    // Test if the server can be contacted via naming
    private boolean testIsRunning()
    {
        boolean running = false;

        if (password != null && password.length() > 0)
        {
            Environment env = new Environment();
            env.setInitialContextFactory(DEFAULT_JNDI_FACTORY);
            env.setProviderUrl(getURL());
            env.setSecurityPrincipal(SYSTEM_USER);
            env.setSecurityCredentials(getPassword());
            try
            {
                new InitialContext(env.getProperties());
                running = true;
            }
            catch(Throwable ex)
            {
                if (debug)
                    deployer.reportError(ex);
            }
        }
        return running;
    }

    /**
     * Get my name.
     *
    **/
    public String getName()
    {
        return name;
    }

    /**
     * Set my name.
     *
    **/
    public void setName(String name)
    {
        String oldName = this.name;
        this.name = name;
        // PropertyChangeSupport drops an event whose old and new values are equal and non-null, so
        // setting the same value again notifies no one; this holds for every setter here.
        firePropertyChange(NAME, oldName, name);
    }

    /**
     * Get my protocol.
     *
    **/
    public String getProtocol()
    {
        return protocol;
    }

    /**
     * Set my protocol.
     *
    **/
    public void setProtocol(String protocol)
    {
        String oldProtocol = this.protocol;
        this.protocol = protocol;
        firePropertyChange(PROTOCOL, oldProtocol, protocol);
    }

    /**
     * Get my host.
     *
    **/
    public String getHost()
    {
        return host;
    }

    /**
     * Set my host.
     *
    **/
    public void setHost(String host)
    {
        String oldHost = this.host;
        this.host = host;
        firePropertyChange(HOST, oldHost, host);
    }

    /**
     * Get my port.
     *
    **/
    public String getPort()
    {
        return port;
    }

    /**
     * Set my port.
     *
    **/
    public void setPort(String port)
    {
        String oldPort = this.port;
        this.port = port;
        firePropertyChange(PORT, oldPort, port);
    }

    /**
     * Get my password.
     *
    **/
    public String getPassword()
    {
        return password;
    }

    /**
     * Set my password.
     *
    **/
    public void setPassword(String password)
    {
        String oldPassword = this.password;
        this.password = password;
        // Fires PASSWORD, which ServerPanel uses to show the new value in its field; the readers
        // keep the old password until refresh rebuilds them.
        firePropertyChange(PASSWORD, oldPassword, password);
    }

    /**
     * Query my system password.
     *
     * <p> Get the system password from the saved state of the password
     * field, if it has a value.  Otherwise, ask the user, update the display
     * and perhaps update the saved state.
     *
     * @return The system password; else null.
     *
    **/
    public String queryPassword()
    {
        // A stored non-empty password is returned without showing any dialog.
        String password = getPassword();
        if (password == null || password.length() == 0)
        {
            String msg = Util.format(GET_PASSWORD_MESSAGE,
                new Object[] {getName()});
            // The panel is created on first use; afterwards it is retitled and cleared, so its
            // checkbox starts unchecked each time.
            if (passwordPanel == null)
                passwordPanel = new PasswordPanel(this, msg);
            else
            {
                passwordPanel.setTitle(msg);
                passwordPanel.clear();
            }
            int result = JOptionPane.showConfirmDialog(null,
                passwordPanel, "Password for " + getName(),
                JOptionPane.OK_CANCEL_OPTION);
            // OK returns the typed text, which may be empty. That text is written back through
            // setPassword only when the save box is checked; otherwise it serves just this call.
            // Cancel or closing the dialog gives null.
            if (result == JOptionPane.OK_OPTION)
            {
                password = passwordPanel.getPassword();
                if (passwordPanel.savePassword())
                    setPassword(password);
            }
            else
                password = null;
        }

        return password;
    }

    /**
     * Get my default state.
     *
    **/
    public boolean isDefault()
    {
        return _default;
    }

    /**
     * Set my default state.
     *
    **/
    public void setDefault(boolean _default)
    {
        Boolean oldDefault = new Boolean(this._default);
        this._default = _default;
        firePropertyChange(DEFAULT, oldDefault, new Boolean(_default));
    }

    /**
     * Get my running state.
     *
    **/
    public boolean isRunning()
        { return running; }

    /**
     * Set my running state.
     *
    **/
    public void setRunning(boolean running)
    {
        // Fires only on an actual change, so repeated successful reads do not produce repeated
        // alive messages in ServerNode.
        if (running != this.running)
        {
            Boolean oldState = new Boolean(this.running);
            this.running = running;
            firePropertyChange(RUNNING, oldState, new Boolean(running));
        }
    }

    // Return my URL
    public String getURL() {
        return getProtocol() + "://" + getHost() + ":" + getPort();
    }

    private String getNamingErrorMessage()
    {
        return Util.format(SERVER_NAMING_ERROR_MESSAGE,
            new Object[] {getName(), getURL()});
    }

    private String getSecurityAccessMessage()
    {
        return SERVER_SECURITY_ACCESS_MESSAGE;
    }

    /**
     * Get my principals.
     *
     * <p> Obtain them via security access if they are not already known.
     * Throw any pertinent naming or security exception on error
     *
     * @see weblogic.ejb.ui.serverinfo.SecurityInfo
     *
    **/
    public String[] getPrincipals() throws Exception
    {
        // Holds the caught exception so the running flag can be set before it is rethrown.
        Exception ex = null;

        // When the list is already cached, no lookup happens and ex stays null, so the server is
        // marked running again.
        if (principals == null)
        {
            try
            {
                principals = securityInfo.getIds();
                setRunning(true);
            }
            catch(ObjectNotFoundException exx)
            {
                deployer.appendMessage(getSecurityAccessMessage());
                ex = exx;
            }
            catch(AuthenticationException exx)
            {
                deployer.appendMessage(getSecurityAccessMessage());
                ex = exx;
            }
            catch(NamingException exx)
            {
                deployer.appendMessage(getNamingErrorMessage());
                ex = exx;
            }
            catch(NumberFormatException exx)
            {
                ex = exx;
            }
            catch (RemoteException exx)
            {
                ex = exx;
            }
        }
        // Running is set before the rethrow, so listeners see a failed read as the server being
        // gone; exception types not caught above leave the flag unchanged. A successful read that
        // returned null becomes an empty array.
        setRunning(ex == null);
        if (ex != null)
            throw ex;
        else if (principals == null)
            principals = new String[0];

        return principals;
    }

    /**
     * Get my JDBCPools.
     *
     * <p> Obtain them via naming access if they are not already known.
     * Throw any pertinent naming or security exception on error
     *
     * @see weblogic.ejb.ui.serverinfo.JDBCPoolInfo
     *
    **/
    public String[] getJDBCPools() throws Exception
    {
        Exception ex = null;

        if (jdbcPools == null)
        {
            try
            {
                // No separate AuthenticationException clause here: as a NamingException, an
                // authentication failure is reported with the naming message.
                jdbcPools = jdbcPoolInfo.getPoolNames();
            }
            catch(ObjectNotFoundException exx)
            {
                deployer.appendMessage(getSecurityAccessMessage());
                ex = exx;
            }
            catch(NamingException exx)
            {
                deployer.appendMessage(getNamingErrorMessage());
                ex = exx;
            }
            catch(NumberFormatException exx)
            {
                ex = exx;
            }
            catch(RemoteException exx)
            {
                ex = exx;
            }
        }
        // The flag follows this read alone, so a pool read that fails after a good principal read
        // leaves the server marked gone.
        setRunning(ex == null);
        if (ex != null)
            throw ex;
        else  if (jdbcPools == null)
            jdbcPools = new String[0];

        return jdbcPools;
    }

    /**
     * Refresh.
     *
     * <p> Try to gain security access forcibly, to see if we can
     * actually contact the server.
     *
    **/
    public void refresh()
    {
        // Readers are rebuilt from the current URL and password, so settings edited since
        // construction take effect here.
        String url = getURL();
        String ppassword = getPassword();
        // A password typed without the save box is used for these readers but is not kept on the
        // Server.
        if (ppassword == null || ppassword.length() == 0)
            ppassword = queryPassword();
        // Cancelling the prompt leaves readers, caches and the running flag untouched.
        if (ppassword != null)
        {
            securityInfo = new SecurityInfo(url, SYSTEM_USER, ppassword);
            jdbcPoolInfo = new JDBCPoolInfo(url, SYSTEM_USER, ppassword);
            try
            {
                // Clearing both caches forces fresh reads. Each read sets the running flag itself,
                // so the exception caught below needs no more handling. If getPrincipals throws,
                // getJDBCPools is skipped.
                principals = null;
                jdbcPools = null;
                getPrincipals();
                getJDBCPools();
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Get my string representation.
     *
    **/
    public String toString()
    {
        return getName();
    }

    /**
     * Add a PropertyChange listener.  Listen to the component
     * properties as such.
     *
    **/
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove a PropertyChange listener.
     *
    **/
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Fire a property change Event.
     *
    **/
    public void firePropertyChange(String property, Object oldValue,
        Object newValue)
    {
        changeSupport.firePropertyChange(property, oldValue, newValue);
    }
}
