/*
 * Shows one project as a tree node and keeps it in step with the project and its deployment unit
 * adapter through two listeners. A NAME change on the project redraws the node. A display-name
 * change on the adapter asks the parent root for a unique name and renames the project, which
 * fires NAME and so redraws the node. A jar-name change updates the tooltip. Validation results
 * are copied into the project's valid flag. cleanup detaches both listeners and drops references,
 * so the node is unusable after it.
 */
package weblogic.ejb.ui.deployer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.Menu;
import weblogic.ejb.ui.common.ToolBar;
import weblogic.ejb.ui.common.ValidationEvent;

public abstract class AbstractProjectNode extends DeployerTreeNode {
    class ProjectChangeListener implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent evt) {
	    AbstractProject p = (AbstractProject)evt.getSource();
	    String propName = evt.getPropertyName();

	    if (propName.equals(AbstractProject.NAME)) {
		// Redraws the node so the label from toString shows the new name.
		update();
	    }
	}
    }

    class DUAChangeListener implements PropertyChangeListener {
	public void propertyChange(final PropertyChangeEvent evt) {
	    DeploymentUnitAdapter dua = (DeploymentUnitAdapter)evt.getSource();
	    String propName = evt.getPropertyName();

	    if (propName.equals(DeploymentUnitAdapter.DISPLAY_NAME)) {
                String newDisplayName = dua.getDisplayName();
                // The node must sit under an AbstractProjectRootNode here, or the cast in
                // getParentNode fails.
                AbstractProjectRootNode rootNode = getParentNode();
                // The node itself is excluded from the uniqueness check, so keeping its current
                // name does not count as a clash.
                String uniqueName =
                    rootNode.getUniqueProjectName(AbstractProjectNode.this,
                        newDisplayName);

                AbstractProject p = getProject();
                p.setName(uniqueName);
	    } else if (propName.equals(DeploymentUnitAdapter.JAR_FILE_NAME)) {
		setTip(dua.getJarFileName());
	    }
	}
    }

    private static final boolean debug = DebugManager.get("AbstractProjectNode.debug");

    protected DeployerFrame deployerFrame;
    protected AbstractProject project;
    protected PropertyChangeListener projectChangeListener = new ProjectChangeListener();
    protected PropertyChangeListener duaChangeListener = new DUAChangeListener();

    public AbstractProjectNode(final DeployerFrame dfu,
        final AbstractProject p,
        DeployerTree tree)
    {
	// The superclass keeps the project as the user object, which getProject reads back.
	super(p, dfu, tree);

	this.project = p;
	this.deployerFrame = dfu;

	project.addPropertyChangeListener(projectChangeListener);

	DeploymentUnitAdapter dua = p.getDeploymentUnitAdapter();

	// The project must already have an adapter; a null one throws here.
	setTip(dua.getJarFileName());

	dua.addPropertyChangeListener(duaChangeListener);
    }

    public AbstractProjectRootNode getParentNode() {
	return (AbstractProjectRootNode)getParent();
    }

    public AbstractProject getProject() {
        return (AbstractProject)getUserObject();
    }

    public abstract void setupMenu(Menu menu);
    public abstract void setupToolBar(ToolBar tb);

    /**
     * A modified project named "shop" shows as "shop*".
     */
    public String toString() {
	String s = project.getName();

	if (project.isModified()) {
	    return s + "*";
	}

	return s;
    }

    public void validationPerformed(ValidationEvent evt) {
	super.validationPerformed(evt);

	project.setValid(evt.getState());
    }

    public void cleanup() {
	if (debug) {
	    System.out.println("AbstractProjectNode.cleanup");
	}

	// The superclass runs first; the listeners are detached before the references are nulled,
	// because the project is needed to reach the adapter.
	super.cleanup();

	DeploymentUnitAdapter dua = project.getDeploymentUnitAdapter();

	dua.removePropertyChangeListener(duaChangeListener);

	project.removePropertyChangeListener(projectChangeListener);

	// After this, toString and getProject-based calls on this node no longer work.
	deployerFrame = null;
	project = null;
	projectChangeListener = null;
	duaChangeListener = null;
    }

}
