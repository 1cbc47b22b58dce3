package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipFile;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.ui.common.BrowserControl;
import weblogic.ejb.ui.common.ComponentTreeNode;
import weblogic.ejb.ui.common.SplitPane;
import weblogic.ejb.ui.common.StatusListener;
import weblogic.ejb.ui.deployer.ftp.FTPDUser;
import weblogic.ejb.ui.deployer.ftp.FTPDaemon;
import weblogic.ejb.ui.jarbuilder.HelpListener;
import weblogic.utils.StackTraceUtils;

/**
 * The main window of the EJB deployer: the tree of projects and servers on
 * the left, the panel of the selected node on the right, messages below.
 * It keeps the deployer's settings and servers in its home directory and
 * runs long work (loading, compiling, deploying) under a worker dialog.
 */
public class DeployerFrame extends JFrame
    implements Deployer, StatusListener, HelpListener, DeployerConstants
{
    private static final String PROPERTIES_FILE = "deployer.properties";
    private static final String SERVERS_FILE = "servers.properties";
    private static final String RECENT_PROJECTS_KEY = "recentProjects";
    private static final int RECENT_PROJECTS_MAX = 4;

    private File home;
    private DeployerTree tree;
    private DeployerRootNode rootNode;
    private JPanel contentPanel = new JPanel(new BorderLayout());
    private JTextArea messages = new JTextArea(6, 60);
    private JLabel status = new JLabel(" ");
    private JLabel errors = new JLabel(" ");
    private Vector serverListeners = new Vector();
    private WorkerDialog workerDialog;
    private ProjectLoaderWorker projectLoaderWorker;
    private FTPDaemon ftpd;
    private Vector offeredJars = new Vector();
    private JMenuItem generate;
    private JMenuItem deploy;

    public DeployerFrame() {
        super(FULL_DEPLOYER_TITLE);
        home = new File(System.getProperty("user.home"), ".ejbdeployer");
        home.mkdirs();

        tree = new DeployerTree(this);
        rootNode = (DeployerRootNode) tree.getModel().getRoot();
        // BasicTree notes its selected node in its own listener, which runs after this one, so the
        // frame reads the tree's selection itself
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                showComponentOf(tree.getLastSelectedPathComponent());
                enableProjectItems();
            }
        });

        messages.setEditable(false);
        JPanel south = new JPanel(new BorderLayout());
        south.add(errors, BorderLayout.NORTH);
        south.add(new JScrollPane(messages), BorderLayout.CENTER);
        south.add(status, BorderLayout.SOUTH);

        SplitPane top = new SplitPane(SplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), contentPanel);
        SplitPane main = new SplitPane(SplitPane.VERTICAL_SPLIT, top, south);
        getContentPane().add(main, BorderLayout.CENTER);
        setJMenuBar(createMenuBar());

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
        setSize(new Dimension(800, 600));
        loadProjects();
    }

    private JMenuBar createMenuBar() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.setMnemonic('F');
        JMenuItem open = new JMenuItem(DEPLOYER_PROJECT_OPEN_LABEL);
        open.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { openProject(); }
        });
        file.add(open);
        file.addSeparator();
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { exit(); }
        });
        file.add(exit);
        bar.add(file);
        // Tools|Preferences... is where the compiler messages send the user
        JMenu tools = new JMenu("Tools");
        tools.setMnemonic('T');
        JMenuItem options = new JMenuItem("Preferences...");
        options.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { editOptions(); }
        });
        tools.add(options);
        tools.addSeparator();
        generate = new JMenuItem("Generate container");
        generate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { generateContainer(); }
        });
        tools.add(generate);
        deploy = new JMenuItem("Deploy");
        deploy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { deploy(); }
        });
        tools.add(deploy);
        bar.add(tools);
        enableProjectItems();
        return bar;
    }

    /**
     * Generate and Deploy act on the selected deployer project.
     */
    private void enableProjectItems() {
        AbstractProjectNode pn = getSelectedProjectNode();
        generate.setEnabled(pn instanceof DeployerProjectNode);
        deploy.setEnabled(pn instanceof DeployerProjectNode && pn.getProject().isDeployable());
    }

    private void generateContainer() {
        startWorkerDialog(new WLSContainerGenerator(this, getSelectedProjectNode().getProject()), true);
    }

    /**
     * Deploys the project's jar to the default server, once a modified project has been saved
     * into its jar (or the user has declined to).
     */
    private void deploy() {
        AbstractProjectNode pn = getSelectedProjectNode();
        if (getDeployerProjectRoot().testSaveProjectNode(pn) == JOptionPane.CANCEL_OPTION) return;
        startWorkerDialog(new WLSDeployAgent(this, pn.getProject(), getDefaultServer()), true);
    }

    private void showComponentOf(Object node) {
        contentPanel.removeAll();
        if (node instanceof ComponentTreeNode) {
            JComponent c = ((ComponentTreeNode) node).getComponent();
            if (c != null) contentPanel.add(c, BorderLayout.CENTER);
        }
        contentPanel.revalidate();
        contentPanel.repaint();
    }

    private void openProject() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(DEPLOYER_PROJECT_OPEN_TITLE);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            loadProject(chooser.getSelectedFile());
        }
    }

    /**
     * The dialog edits the properties there are, so the compiler settings that the container
     * generator reads are offered until they are set.
     */
    private void editOptions() {
        Properties p = loadProperties();
        if (!p.containsKey("ejbc.compiler")) p.put("ejbc.compiler", "");
        if (!p.containsKey("ejbc.keepgenerated")) p.put("ejbc.keepgenerated", "false");
        try {
            OptionsDialog d = new OptionsDialog(this, new File(home, PROPERTIES_FILE).getPath(), p);
            d.pack();
            d.setVisible(true);
        } catch (IOException e) {
            reportError(e);
        }
    }

    private void exit() {
        if (!rootNode.getDeployerProjectRootNode().testSaveProjectNodes()) return;
        storeProjects();
        dispose();
        System.exit(0);
    }

    // Deployer

    public File getHome() {
        return home;
    }

    public Properties loadProperties(File propFile) {
        Properties p = new Properties();
        if (propFile.exists()) {
            try {
                FileInputStream in = new FileInputStream(propFile);
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                reportError(e);
            }
        }
        return p;
    }

    /**
     * The deployer's own settings.
     */
    public Properties loadProperties() {
        return loadProperties(new File(home, PROPERTIES_FILE));
    }

    public void saveProperties(File propFile, Properties p) {
        try {
            propFile.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(propFile);
            try {
                p.store(out, FULL_DEPLOYER_TITLE);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            reportError(e);
        }
    }

    public void loadProjects() {
        DeployerProjectRootNode dpr = rootNode.getDeployerProjectRootNode();
        Properties props = loadProperties(dpr.getPropertiesFile());
        if (!props.isEmpty()) dpr.startLoaderWorker(props);
    }

    public void storeProjects() {
        rootNode.getDeployerProjectRootNode().storeProjects();
        rootNode.getProviderProjectRootNode().storeProjects();
        storeServers();
    }

    public void setErrors(String error) {
        errors.setText(error == null || error.length() == 0 ? " " : "<html>" + error + "</html>");
    }

    public void appendMessage(final String s) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                messages.append(s);
                messages.append("\n");
            }
        });
    }

    public void announceStatus(String s) {
        status.setText(s == null || s.length() == 0 ? " " : s);
    }

    public void reportError(Throwable t) {
        appendMessage(t.toString());
        if (Boolean.getBoolean("deployer.debug")) appendMessage(StackTraceUtils.throwable2StackTrace(t));
    }

    public void addServerListener(ServerListener sl) {
        serverListeners.addElement(sl);
    }

    public void removeServerListener(ServerListener sl) {
        serverListeners.removeElement(sl);
    }

    /**
     * Shows a help topic (a URL) in the browser.
     */
    public void help(String topic) {
        try {
            BrowserControl.displayURL(topic);
        } catch (Exception e) {
            reportError(e);
        }
    }

    // servers

    void fireServerAdded(Server server) {
        for (Enumeration e = ((Vector) serverListeners.clone()).elements(); e.hasMoreElements(); )
            ((ServerListener) e.nextElement()).serverAdded(server);
        storeServers();
    }

    void fireServerRemoved(Server server) {
        for (Enumeration e = ((Vector) serverListeners.clone()).elements(); e.hasMoreElements(); )
            ((ServerListener) e.nextElement()).serverRemoved(server);
        storeServers();
    }

    void fireServerChanged(ServerChangeEvent event) {
        for (Enumeration e = ((Vector) serverListeners.clone()).elements(); e.hasMoreElements(); )
            ((ServerListener) e.nextElement()).serverChanged(event);
        storeServers();
    }

    /**
     * The servers saved in the deployer's home, by name: the settings of
     * server s are the keys s.protocol, s.host and so on.
     */
    Vector loadServers() {
        Properties all = loadProperties(new File(home, SERVERS_FILE));
        Vector names = new Vector();
        for (Enumeration e = all.propertyNames(); e.hasMoreElements(); ) {
            String key = (String) e.nextElement();
            int dot = key.lastIndexOf('.');
            if (dot > 0 && !names.contains(key.substring(0, dot))) names.addElement(key.substring(0, dot));
        }
        Vector servers = new Vector();
        for (int i = 0; i < names.size(); i++) {
            String name = (String) names.elementAt(i);
            Properties p = new Properties();
            for (Enumeration e = all.propertyNames(); e.hasMoreElements(); ) {
                String key = (String) e.nextElement();
                if (key.startsWith(name + ".") && key.indexOf('.', name.length() + 1) < 0)
                    p.put(key.substring(name.length() + 1), all.getProperty(key));
            }
            servers.addElement(new Server(this, name, p));
        }
        return servers;
    }

    private Vector currentServers() {
        Vector v = new Vector();
        if (rootNode == null) return v;
        ServerRootNode srn = rootNode.getServerRootNode();
        for (int i = 0; i < srn.getChildCount(); i++)
            v.addElement(((ServerNode) srn.getChildAt(i)).getServer());
        return v;
    }

    private void storeServers() {
        if (rootNode == null) return;
        Properties all = new Properties();
        Vector servers = currentServers();
        for (int i = 0; i < servers.size(); i++) {
            Server s = (Server) servers.elementAt(i);
            Properties p = s.toProperties();
            for (Enumeration e = p.propertyNames(); e.hasMoreElements(); ) {
                String key = (String) e.nextElement();
                all.put(s.getName() + "." + key, p.getProperty(key));
            }
        }
        saveProperties(new File(home, SERVERS_FILE), all);
    }

    Server getDefaultServer() {
        Vector servers = currentServers();
        for (int i = 0; i < servers.size(); i++) {
            Server s = (Server) servers.elementAt(i);
            if (s.isDefault()) return s;
        }
        return servers.isEmpty() ? null : (Server) servers.elementAt(0);
    }

    /**
     * name, or name with a number added when a server has that name already.
     */
    String getUniqueServerName(String name) {
        Vector servers = currentServers();
        String candidate = name;
        for (int n = 1; ; n++) {
            boolean used = false;
            for (int i = 0; i < servers.size(); i++) {
                if (candidate.equals(((Server) servers.elementAt(i)).getName())) used = true;
            }
            if (!used) return candidate;
            candidate = name + n;
        }
    }

    // projects

    DeployerProjectRootNode getDeployerProjectRoot() {
        return rootNode.getDeployerProjectRootNode();
    }

    public void loadProject(File file) {
        getDeployerProjectRoot().loadProject(file);
    }

    /**
     * The project nodes of all project roots.
     */
    Collection projects() {
        Collection c = new ArrayList();
        AbstractProjectRootNode[] roots = {rootNode.getDeployerProjectRootNode(), rootNode.getProviderProjectRootNode()};
        for (int r = 0; r < roots.length; r++) {
            for (int i = 0; i < roots[r].getProjectNodeCount(); i++) c.add(roots[r].getProjectNodeAt(i));
        }
        return c;
    }

    /**
     * The project node that holds the selected node, or null.
     */
    AbstractProjectNode getSelectedProjectNode() {
        TreeNode node = (TreeNode) tree.getLastSelectedPathComponent();
        while (node != null && !(node instanceof AbstractProjectNode)) node = node.getParent();
        return (AbstractProjectNode) node;
    }

    void pushRecentProject(String path) {
        Properties p = loadProperties();
        StringBuffer sb = new StringBuffer(path);
        String[] old = weblogic.ejb.ui.common.Util.splitCompletely(p.getProperty(RECENT_PROJECTS_KEY, ""), ",");
        int n = 1;
        for (int i = 0; i < old.length && n < RECENT_PROJECTS_MAX; i++) {
            if (old[i].length() > 0 && !old[i].equals(path)) {
                sb.append(',').append(old[i]);
                n++;
            }
        }
        p.put(RECENT_PROJECTS_KEY, sb.toString());
        saveProperties(new File(home, PROPERTIES_FILE), p);
    }

    /**
     * The deployment unit of an EJB jar, or null (with the error reported)
     * when its descriptors cannot be read.
     */
    DeploymentUnit loadDeploymentUnit(File file) {
        try {
            ZipFile jar = new ZipFile(file);
            try {
                DeploymentUnit du = new DescriptorLoader(jar).createDeploymentUnit();
                du.setJarFileName(file.getPath());
                return du;
            } finally {
                jar.close();
            }
        } catch (Exception e) {
            reportError(e);
            return null;
        }
    }

    // work under the worker dialog

    ProjectLoaderWorker getProjectLoaderWorker() {
        if (projectLoaderWorker == null) projectLoaderWorker = new ProjectLoaderWorker(this);
        return projectLoaderWorker;
    }

    WorkerDialog getWorkerDialog() {
        if (workerDialog == null) workerDialog = new WorkerDialog(this, null);
        return workerDialog;
    }

    WorkerDialog getWorkerDialog(Worker w) {
        WorkerDialog d = getWorkerDialog();
        d.setWorker(w);
        return d;
    }

    /**
     * Shows the dialog, which starts the worker once it is up.
     */
    void startWorkerDialog(Worker w, boolean buttonsVisible) {
        WorkerDialog d = getWorkerDialog(w);
        d.setButtonsVisible(buttonsVisible);
        d.setVisible(true);
    }

    void stopWorkerDialog() {
        getWorkerDialog().setVisible(false);
    }

    /**
     * The work is over: the dialog says whether it failed and waits to be closed.
     */
    void stopWorkerDialog(Throwable t) {
        WorkerDialog d = getWorkerDialog();
        d.setWorkStatus(t == null);
        d.setButtonsVisible(true);
    }

    // the FTP daemon through which servers fetch the jars to deploy

    /**
     * Servers log in as anonymous (the user ftp) and fetch a jar by its absolute path, so that
     * user's home is the root with no prefix; it may read the jars offered for deployment, and
     * write nothing.
     */
    synchronized void ensureFTPD() {
        if (ftpd == null) {
            try {
                ftpd = new FTPDaemon(0);
                ftpd.addUser(new FTPDUser("ftp", "ftp", "/", false) {
                    public boolean verifyReadAccess(String path) { return offeredJars.contains(path); }
                    public boolean verifyWriteAccess(String path) { return false; }
                });
                ftpd.setAllowAnonymous(true);
                ftpd.start();
            } catch (IOException e) {
                reportError(e);
            }
        }
    }

    /**
     * Lets servers fetch the jar at this absolute path (with '/' separators) from the daemon.
     */
    void offerJar(String path) {
        if (!offeredJars.contains(path)) offeredJars.addElement(path);
    }

    /**
     * The port of the daemon, which is started on a free port when needed.
     */
    int getFTPDPort() {
        ensureFTPD();
        return ftpd == null ? -1 : ftpd.getPort();
    }
}
