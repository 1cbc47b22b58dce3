/*
 * Deploys the project's jar to a chosen server as a cancellable background job. doWork starts a
 * DeployThread when a server is set. The thread picks the deployment first: the jar File when the
 * server host resolves to this machine, otherwise an ftp URL to the jar on this host, made after
 * the frame's ensureFTPD and offerJar calls. It then looks up the server's EJBManager over JNDI
 * with the server password, tries update by name, and falls back to deploy if the update fails.
 * deployResult writes success or failure to the frame and stops the worker dialog.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

import javax.naming.AuthenticationException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.common.EJBManager;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.PasswordField;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Util;
import weblogic.jndi.Environment;
import weblogic.utils.StackTraceUtils;

/**
 * This class deploys the EJB container (jar file) to the
 * specified server.
 */
public class WLSDeployAgent implements DeployAgent, Worker, DeployerConstants {
    private static final boolean debug =
            DebugManager.get("WLSDeployAgent.debug");

    private DeployerFrame deployerFrame;
    private AbstractProject project;
    private Server server;

    private DeployThread deployThread;

    /**
     * Scheme of the URL that getRemoteDeployment builds for servers on other hosts.
     */
    private static final String REMOTE_PROTOCOL = "ftp";

    public WLSDeployAgent(DeployerFrame deployerFrame, AbstractProject project,
            Server server) {
        this.deployerFrame = deployerFrame;
        this.project = project;
        this.server = server;
    }

    public void setProject(AbstractProject project) {
        this.project = project;
    }

    public AbstractProject getProject() {
        return project;
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    private String getAuthenticationErrorMessage() {
        Object[] messageArgs = { server.getName() };

        return Util.format(SERVER_AUTH_ERROR_MESSAGE, messageArgs);
    }

    private String getProviderURL() {
        return new StringBuffer(String.valueOf(getProtocol())).append("://")
                .append(getHost()).append(":").append(getPort()).append("/")
                .toString();
    }

    private String getNamingErrorMessage() {
        Object[] messageArgs = new Object[2];

        messageArgs[0] = server.getName();
        messageArgs[1] = getProviderURL();
        return Util.format(SERVER_NAMING_ERROR_MESSAGE, messageArgs);
    }

    private EJBManager getEJBManager() throws DeploymentException {
        // getPassword may prompt the user through queryPassword when no password is stored.
        return getEJBManager(getHost(), getPort(), getPassword());
    }

    private EJBManager getEJBManager(String host, int port, String password)
            throws DeploymentException {
        // A null password returns null instead of a manager; DeployThread treats that as the user
        // cancelling.
        if (password == null) {
            return null;
        }

        Environment environment = new Environment();

        // The context uses WebLogic's default initial context factory, the provider URL of this
        // server, and the password as credentials.
        environment.setInitialContextFactory(Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
        environment.setProviderUrl(getProviderURL());
        try {
            environment.setSecurityPrincipal("system");
            environment.setSecurityCredentials(password);
            return (EJBManager) new InitialContext(
                    environment.getProperties()).lookup("weblogic.ejb.EJBManager");
        } catch (AuthenticationException ae) {
            deployerFrame.appendMessage(getAuthenticationErrorMessage());
            if (debug) {
                deployerFrame.appendMessage(
                        new StringBuffer("[").append(StackTraceUtils.throwable2StackTrace(
                                ae)).append("]").toString());
            }
            // The JNDI failure is rethrown as a DeploymentException whose text is
            // "ClassName:message", after the frame has shown the friendlier message.
            throw new DeploymentException(
                    new StringBuffer(String.valueOf(ae.getClass().getName()))
                            .append(":").append(ae.getMessage()).toString());
        } catch (NamingException eX) {
            deployerFrame.appendMessage(getNamingErrorMessage());
            if (debug) {
                deployerFrame.appendMessage(
                        new StringBuffer("[").append(StackTraceUtils.throwable2StackTrace(
                                eX)).append("]").toString());
            }
            throw new DeploymentException(
                    new StringBuffer(String.valueOf(eX.getClass().getName()))
                            .append(":").append(eX.getMessage()).toString());
        }
    }

    public void deploy() {
        deployThread = new DeployThread(this);
        deployThread.start();
    }

    public String getHost() {
        return server.getHost();
    }

    public int getPort() {
        return new Integer(server.getPort()).intValue();
    }

    public String getPassword() {
        String password = server.getPassword();

        // An empty stored password is treated like a missing one; the query may still return null,
        // which ends the deployment as cancelled.
        if (password == null || password.length() == 0) {
            password = server.queryPassword();
        }
        return password;
    }

    public String getProtocol() {
        return server.getProtocol();
    }

    private boolean isLocalDeployment() {
        InetAddress localHost = getLocalHost();
        InetAddress remoteHost = getRemoteHost();

        if (debug) {
            System.out
                    .println(new StringBuffer("local: ").append(localHost)
                            .toString());
            System.out
                    .println(new StringBuffer("remote: ").append(remoteHost)
                            .toString());
        }
        // Local when both hosts resolve to equal addresses or the server host's name is
        // "localhost"; a host that cannot be resolved counts as remote.
        if ((localHost != null && localHost.equals(remoteHost)) || (remoteHost != null && remoteHost.getHostName().equals("localhost"))) {
            return true;
        }

        return false;
    }

    private InetAddress getRemoteHost() {
        try {
            return InetAddress.getByName(getHost());
        } catch (UnknownHostException unknownHostException) {
            if (debug) {
                deployerFrame.reportError(unknownHostException);
            }
            return null;
        }
    }

    private InetAddress getLocalHost() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException unknownHostException) {
            if (debug) {
                deployerFrame.reportError(unknownHostException);
            }
            return null;
        }
    }

    private String getLocalHostName() {
        InetAddress localHost = getLocalHost();

        // Gives the IP address text rather than a host name; getRemoteDeployment uses it as the
        // URL host.
        return localHost == null ? null : localHost.getHostAddress();
    }

    public File getLocalDeployment() {
        return project.getJarFile();
    }

    public URL getRemoteDeployment() throws MalformedURLException {
        String localHostName = getLocalHostName();
        // Thrown so DeployThread reports the failure through deployResult instead of building a
        // URL with no host.
        if (localHostName == null) {
            throw new MalformedURLException("Local host name cannot be resolved.");
        }
        int ftpdPort = deployerFrame.getFTPDPort();
        // Separators become forward slashes for the URL path; for example "C:\proj\a.jar" becomes
        // "C:/proj/a.jar".
        String path = project.getJarFile()
                .getAbsolutePath()
                .replace(File.separatorChar, '/');

        // The FTP daemon is ensured and the jar offered before the URL is handed to the server.
        deployerFrame.ensureFTPD();
        deployerFrame.offerJar(path);
        return new URL(REMOTE_PROTOCOL, localHostName, ftpdPort, path);
    }

    public Object getDeployment() throws MalformedURLException {
        Object deployment = (isLocalDeployment() ?
                getLocalDeployment() :
                getRemoteDeployment());

        if (debug) {
            System.out.println(
                    new StringBuffer("deployment: ").append(deployment)
                            .toString());
        }
        return deployment;
    }

    public void deployResult(Throwable throwable) {
        // Any error is reported to the frame before the failure message is appended, and
        // stopWorkerDialog then receives the same throwable.
        String message = DEPLOYMENT_SUCCEEDED_MESSAGE;

        if (throwable != null) {
            deployerFrame.reportError(throwable);
        }
        if (throwable != null) {
            message = DEPLOYMENT_FAILED_MESSAGE;
        }
        deployerFrame.appendMessage(message);
        deployerFrame.stopWorkerDialog(throwable);
    }

    public String getTitle() {
        return new StringBuffer("Deploying '").append(project).append("' to '")
                .append(server).append("'").toString();
    }

    public void doWork() {
        // Without a server only a message is written: no thread starts and the worker dialog is
        // not stopped here.
        if (server != null) {
            deploy();
            return;
        }
        deployerFrame.appendMessage("There is no default server.");
    }

    public void cancel() {
        // Same snapshot-and-recheck pattern as ServerRefresher: the thread is stopped only if it
        // is still recorded once its lock is held.
        DeployThread thread = deployThread;
        if (thread != null) {
            synchronized (thread) {
                if (deployThread == thread) {
                    thread.stop();
                    deployThread = null;
                }
            }
        }
        if (debug) {
            System.out.println("Deployment canceled.");
        }
    }

    static class PasswordPanel extends TitledPanel {
        private WLSDeployAgent agent;
        PasswordField field;
        JCheckBox saveToggle;

        PasswordPanel(WLSDeployAgent agent, String label) {
            super(label);
            this.agent = agent;
            field = new PasswordField();
            saveToggle = new JCheckBox("Save this password");

            JPanel panel = new JPanel(new BorderLayout());
            JComponent component = new JLabel("Password");
            // The same empty border gives the label, the checkbox and the whole panel 6 pixels
            // above and below and 3 at the sides.
            Insets insets = new Insets(6, 3, 6, 3);
            EmptyBorder border = new EmptyBorder(insets);

            component.setBorder(border);
            saveToggle.setBorder(border);

            panel.add(component, BorderLayout.WEST);
            panel.add(field, BorderLayout.CENTER);
            panel.add(saveToggle, BorderLayout.SOUTH);
            // Wraps the panel's existing border with the spacing border instead of replacing it.
            panel.setBorder(
                    new CompoundBorder(panel.getBorder(), border));

            setComponent(panel);
        }

        void clear() {
            // Resets both the typed password and the save choice.
            field.setText(null);
            saveToggle.getModel().setSelected(false);
        }

        String getPassword() {
            return field.getText();
        }

        boolean savePassword() {
            return saveToggle.getModel().isSelected();
        }
    }

    static class DeployThread extends Thread {
        private WLSDeployAgent agent;

        DeployThread(WLSDeployAgent agent) {
            this.agent = agent;
            setPriority(MIN_PRIORITY);
        }

        /**
         * Returns the failure instead of throwing, so run can fall back to deploy; returning
         * DeploymentException as a RemoteException means it is a subtype of RemoteException.
         */
        private RemoteException safe_update(EJBManager ejbManager,
                String name) {
            try {
                ejbManager.update(name);
                return null;
            } catch (DeploymentException deploymentException) {
                return deploymentException;
            } catch (RemoteException remoteException) {
                return remoteException;
            }
        }

        public void run() {
            Exception eX = null;

            try {
                Object deployment = agent.getDeployment();
                // The deployment's string form (the file path or URL text) is the name used for
                // both update and deploy.
                String name = deployment.toString();
                EJBManager ejbManager = agent.getEJBManager();

                // A null manager comes only from a null password; the run ends as cancelled
                // without calling deployResult, so the field is cleared here.
                if (ejbManager == null) {
                    agent.deployerFrame.appendMessage("Deployment cancelled.");
                    agent.deployerFrame.stopWorkerDialog();
                    agent.deployThread = null;
                    return;
                }
                eX = safe_update(ejbManager, name);
                // the update failed, so try a fresh deployment instead
                if (eX != null) {
                    try {
                        // Chooses the deploy overload from the runtime type that getDeployment
                        // produced.
                        if (deployment instanceof File) {
                            ejbManager.deploy(name, (File) deployment);
                        } else {
                            ejbManager.deploy(name, (URL) deployment);
                        }
                        eX = null;
                    } catch (RemoteException remoteException) {
                        eX = remoteException;
                    }
                }
            } catch (DeploymentException d) {
                eX = d;
            } catch (MalformedURLException malformedURLException) {
                eX = malformedURLException;
            }
            // The result is reported before the field is cleared, matching WLSContainerGenerator.
            agent.deployResult(eX);
            agent.deployThread = null;
        }
    }
}
