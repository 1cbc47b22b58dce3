/*
 * Groups project nodes under one tree root and lists them in a JarTable shown in a scroll pane. It
 * keeps project names unique and asks about unsaved changes before closing or saving. It writes
 * the projects to a properties file under a subclass-chosen root and starts the frame's loader
 * worker for a file. Subclasses decide which jars they manage, where projects live and how loading
 * is done. Two ProviderProjectRootNode methods are looked up by reflection and cached in static
 * fields shared by every instance.
 */
package weblogic.ejb.ui.deployer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.Util;

public abstract class AbstractProjectRootNode
    extends DeployerTreeNode
    implements ProjectLoader
{
    private static final boolean debug = DebugManager.get("AbstractProjectRootNode.debug");

    /**
     * Static and shared by every root node; the lookup runs only while the first field is still
     * null. If the first lookup fails it is tried again by the next constructor, and in either
     * failure the stack trace is printed.
     */
    protected static Method myAnnounceStatusMethod = null;
    protected static Method mySetWorkerTitleMethod = null;

    protected DeployerFrame deployerFrame;
    protected DeployerTree deployerTree;
    protected JarTable jarTable;

    public AbstractProjectRootNode(String title,
        DeployerFrame df,
        DeployerTree dt)
    {
	super(title, df, dt);

        if (myAnnounceStatusMethod == null) {
            try {
                Class[] argTypes = new Class[] { String.class };

                myAnnounceStatusMethod =
                    ProviderProjectRootNode.class.getMethod("announceStatus", argTypes);

                mySetWorkerTitleMethod =
                    ProviderProjectRootNode.class.getMethod("setWorkerTitle", argTypes);
            } catch (NoSuchMethodException nsme) {
                nsme.printStackTrace();
            } catch (SecurityException se) {
                se.printStackTrace();
            }
        }

	this.deployerFrame = df;
	this.deployerTree = dt;

	// The table is handed this root; project nodes are added and removed through it, not directly
	// on the tree.
	jarTable = new JarTable(deployerFrame, deployerTree, this);

	LeanScrollPane jtsp = new LeanScrollPane(jarTable);

	setComponent(jtsp);
    }

    abstract boolean manages(File jarFile);

    abstract void loadProject(File jarFile);

    abstract File getProjectRoot();
    abstract String getPropertiesFilename();

    File getPropertiesFile() {
	File projectRoot = getProjectRoot();

	// Creates the root so the properties file can be written even before any project exists.
	projectRoot.mkdirs();

        File f = new File(projectRoot, getPropertiesFilename());

        return f;
    }

    void addProjectNode(AbstractProjectNode pn) {
        jarTable.addChild(pn);
	deployerTree.openNode(pn);
    }

    void addProjectNodeLater(final AbstractProjectNode pn) {
	// Defers the insertion to the Swing event thread, so a loader running on another thread can
	// add a node.
	SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    addProjectNode(pn);
		}
	    });
    }

    void removeProjectNode(AbstractProjectNode pn) {
        jarTable.removeChild(pn);
    }

    WorkerDialog getWorkerDialog() {
	return deployerFrame.getWorkerDialog();
    }

    WorkerDialog getWorkerDialog(Worker w) {
	return deployerFrame.getWorkerDialog(w);
    }

    void appendMessage(String text) {
	deployerFrame.appendMessage(text);
    }

    public void announceStatus(String text) {
	deployerFrame.announceStatus(text);
    }

    public void reportError(Throwable t) {
        deployerFrame.reportError(t);
    }

    DeploymentUnit loadDeploymentUnit(File file) {
	return deployerFrame.loadDeploymentUnit(file);
    }

    AbstractProjectNode getSelectedProjectNode() {
	return deployerFrame.getSelectedProjectNode();
    }

    int getProjectNodeCount() {
        return getChildCount();
    }

    AbstractProjectNode getProjectNodeAt(int i) {
        return (AbstractProjectNode)getChildAt(i);
    }

    AbstractProject getProjectAt(int i) {
	return getProjectNodeAt(i).getProject();
    }

    int getProjectNodeIndex(AbstractProjectNode pn) {
        return getIndex(pn);
    }

    boolean isProjectNameUnique(String name) {
        return isProjectNameUnique(null, name);
    }

    /**
     * Passing the node being renamed skips it, so it never clashes with its own name; null checks
     * against every node.
     */
    boolean isProjectNameUnique(AbstractProjectNode pn, String name) {
        int n = getProjectNodeCount();

        for (int i = 0; i < n; i++) {
            AbstractProjectNode pn2 = getProjectNodeAt(i);
            if (pn2 == pn) {
                continue;
            }
            AbstractProject p2 = pn2.getProject();
            if (p2.getName().equals(name)) {
                return false;
            }
        }

        return true;
    }

    String getUniqueProjectName(String src) {
        return getUniqueProjectName(null, src);
    }

    /**
     * Trace: "shop" taken gives base "shop-" and tries "shop-1", "shop-2"...; "my-app" taken gives
     * base "my-", so the old suffix is dropped. The loop checks against all nodes, including pn.
     */
    String getUniqueProjectName(AbstractProjectNode pn, String src) {
        if (isProjectNameUnique(pn, src)) {
            return src;
        }

	int n = 0;
	String name = null;
        String base = null;

        // Append a different numeric suffix until name is unique
	int hyphen = src.lastIndexOf('-');

        if (hyphen != -1) {
            base = src.substring(0, hyphen+1);
        } else {
            base = src + "-";
        }

	// Ends because only finitely many names exist among the nodes.
	while (!isProjectNameUnique(name = base + (++n))) {
            ;
        }

	return name;
    }

    void revertProjectNode(AbstractProjectNode pn) {
    }

    void closeProjectNode(AbstractProjectNode pn) {
	if (canCloseProjectNode(pn)) {
	    // The index and jar path are taken before closing and removal so the selection can move to
	    // the previous sibling afterwards. A close failure is reported, but the node is still
	    // removed and pushed to the recent list.
	    int i = getProjectNodeIndex(pn);
            AbstractProject project = pn.getProject();
	    String path = project.getJarFile().getAbsolutePath();

	    try {
		project.close();
	    } catch (IOException ioe) {
		reportError(ioe);
		appendMessage("Error closing project.");
	    }

	    removeProjectNode(pn);

	    deployerFrame.pushRecentProject(path);

	    DeployerTreeNode parent;

            if (i > 0) {
                parent = getProjectNodeAt(i-1);
            } else {
                parent = this;
            }
            deployerTree.selectNode(parent);
        }
    }

    void closeProjectNodes() {
        // The index advances only when the node stayed, i.e. the user cancelled; after a removal
        // the same index already holds the next node.
        for (int i = 0; i < getProjectNodeCount(); ) {
	    AbstractProjectNode pn = getProjectNodeAt(i);
	    int n = getProjectNodeCount();

	    closeProjectNode(pn);
	    if (getProjectNodeCount() == n) {
		i++;
	    }
	}
    }

    boolean canCloseProjectNode(AbstractProjectNode pn) {
	if (debug) {
	    System.err.println("AbstractProjectRootNode.canCloseProjectNode");
	}
	AbstractProject project = pn.getProject();

	if (project.isModified()) {
	    int answer;
            String replaceMessage = "'" + project.getName() + "' has been modified.\n\nWould you like to save the changes?";
	    String message = replaceMessage;
            String title =  DeployerConstants.FULL_DEPLOYER_TITLE;

            // YES saves when allowed, and a failed save keeps the node open. CANCEL keeps it open.
            // NO or any other answer lets it close unsaved.
            answer = Util.confirmWithCancel(deployerFrame, title, message);

            switch (answer) {
                case JOptionPane.YES_OPTION:
                    if (testSaveModifiedProjectNode(pn)) {
                        try {
                            saveProjectNode(pn);
                        } catch (IOException ioe) {
                            reportError(ioe);
                            appendMessage("Unable to save.");
                            return false;
                        }
                    }
                    break;
                case JOptionPane.CANCEL_OPTION:
		    return false;
		default:
		    break;
	    }
	}

	return true;
    }

    /**
     * Returns the user's answer so callers can spot CANCEL; a failed save is reported but still
     * returns YES. An unmodified project counts as YES without asking.
     */
    int testSaveProjectNode(AbstractProjectNode pn) {
	if (debug) {
	    System.err.println("AbstractProjectRootNode.testSaveProjectNode");
	}
	AbstractProject project = pn.getProject();

	if (project.isModified()) {
	    int answer;
            String replaceMessage = "'" + project.getName() + "' has been modified.\n\nWould you like to save the changes?";
	    String message = replaceMessage;
            String title =  DeployerConstants.FULL_DEPLOYER_TITLE;

            answer = Util.confirmWithCancel(deployerFrame, title, message);

		switch (answer) {
		case JOptionPane.YES_OPTION:
		    if (testSaveModifiedProjectNode(pn)) {
			try {
			    saveProjectNode(pn);
			} catch (IOException ioe) {
			    reportError(ioe);
			    appendMessage("Unable to save.");
			}
                    }
                    break;
		case JOptionPane.NO_OPTION:
                    break;
            }
            return answer;
	} else {
	    return JOptionPane.YES_OPTION;
	}
    }

    void saveProjectNode(AbstractProjectNode pn) throws IOException {
        AbstractProject project = pn.getProject();

        project.save();

        // Redraws the node after saving so its label reflects the project's current state.
        pn.update();
    }

    void saveProjectNodeAs(AbstractProjectNode pn) throws IOException {
        AbstractProject s = pn.getProject();
        FileChooser fc = new FileChooser(deployerFrame, "Save as...", 1);
        File jarFile = s.getJarFile();

	// The chooser opens on the current jar's folder and name; a null result means the user
	// cancelled.
	fc.setDirectory(jarFile.getParent());
	fc.setFile(jarFile.getName());
	fc.show();

	File file = fc.getRealFile();

	if (file != null) {
            DeploymentUnitAdapter dua = s.getDeploymentUnitAdapter();

            // The adapter gets the new jar path first, so the name derived from it and the
            // unique-name check reflect the new file before the project is renamed and saved.
            dua.setJarFileName(file.getAbsolutePath());

            String name =
                Util.getDeploymentUnitName(dua);

            name = getUniqueProjectName(pn, name);

            s.setName(name);
	    s.setJarFile(file);

	    s.save();

	    pn.update();
	}
    }

    /**
     * Stops at the first CANCEL; nodes before it may already have been saved.
     */
    boolean testSaveProjectNodes() {
        int n = getProjectNodeCount();

        for (int i = 0; i < n; i++) {
	    AbstractProjectNode pn = getProjectNodeAt(i);

            if (testSaveProjectNode(pn) == JOptionPane.CANCEL_OPTION) {
                return false;
	    }
	}

        return true;
    }

    /**
     * Hook that always permits saving here; subclasses can override it to skip the save after a
     * YES.
     */
    boolean testSaveModifiedProjectNode(AbstractProjectNode pn) {
        return true;
    }

    void storeProjects() {
        File propertiesFile = getPropertiesFile();
        // Loads the existing file so entries storeProject does not touch are kept. Each node then
        // writes into it, and it is saved once at the end.
        Properties properties = deployerFrame.loadProperties(propertiesFile);

        for (int i = 0; i < getProjectNodeCount(); i++) {
	    AbstractProjectNode pn = getProjectNodeAt(i);

            storeProject(pn, properties);
        }

        deployerFrame.saveProperties(propertiesFile, properties);
    }

    /**
     * Empty hook; subclasses write a project's entries into the shared properties.
     */
    void storeProject(AbstractProjectNode pn, Properties properties) {
    }

    public void setWorkerTitle(String title) {
	getWorkerDialog().setTitle(title);
    }

    /**
     * The frame supplies the worker; the work unit ties this loader to the data, such as the file
     * from startLoaderWorker.
     */
    protected Worker getLoaderWorker(Object data) {
	ProjectLoaderWorker worker = deployerFrame.getProjectLoaderWorker();

	worker.setWorkUnit(new WorkUnit(this, data));

	return worker;
    }

    protected void startLoaderWorker(File file) {
	deployerFrame.startWorkerDialog(getLoaderWorker(file), false);
    }

    public abstract void load(Object data);

    public abstract void loadResult(boolean success);

}
