/*
 * Tree node for an entity bean's persistence settings, displayed with a PersistencePanel. It keeps
 * a child backing-stores node only while the descriptor has container-managed fields. It listens
 * for field additions and removals, attaching or detaching that child, creating it on first need
 * and reusing it afterwards. Validity and messages come from the child once it has been created.
 */
package weblogic.ejb.ui.customizers;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class PersistenceNode extends DeployerTreeNode implements PropertyChangeListener, Constants {
	private Deployer deployer;
	private Project project;
	private EntityDescriptorAdapter descriptorAdapter;
	private DeployerTreeNode typesNode;
public PersistenceNode(Deployer dep, Project proj, EntityDescriptorAdapter adapter, JTree tree) {
	super(PERSISTENCE_LABEL, dep, tree, new PersistencePanel(dep, proj, adapter));
	this.deployer = dep;
	this.project = proj;
	this.descriptorAdapter = adapter;
	if (descriptorAdapter.hasContainerManagedFields()) {
		initTypesNode();
		add(typesNode);
		typesNode.addValidationListener(this);
	}
	
	// Listen for changes to the beanDescriptor
	adapter.addPropertyChangeListener(this);
}
/**
 * Compares whether container-managed fields exist with whether the child is attached, and changes
 * the tree only on a mismatch, so repeated events of the same kind do nothing. A newly attached
 * child is also made visible in the tree.
 */
public void propertyChange(PropertyChangeEvent evt) {
	String sPropertyName = evt.getPropertyName();
	if (sPropertyName.equals(EntityDescriptorAdapter.CONTAINER_MANAGED_FIELD_ADDED) || sPropertyName.equals(EntityDescriptorAdapter.CONTAINER_MANAGED_FIELD_REMOVED)) {
		boolean has = descriptorAdapter.hasContainerManagedFields();
		boolean is = isNodeChild(typesNode);
		if (has) {
			if (!is) {
				if (typesNode==null) initTypesNode();
				add(typesNode);
				typesNode.addValidationListener(this);
				tree.makeVisible(new TreePath(typesNode.getPath()));
				structureUpdate();
			}
		} else {
			if (is) {
				// Detached but kept in typesNode, so a later addition reattaches the same node and
				// panel.
				typesNode.removeFromParent();
				typesNode.removeValidationListener(this);
				structureUpdate();
			}
		}
	}
}
	private void initTypesNode() {
		typesNode = new DeployerTreeNode(BACKING_STORES_LABEL, deployer, tree);
		PersistenceTypesPanel panel = new PersistenceTypesPanel(deployer, project, descriptorAdapter, tree, typesNode);
		typesNode.setComponent(panel);
	}
	/**
	 * With no child ever created there is nothing to validate, so the node counts as valid and has
	 * an empty message.
	 */
	public boolean isContentValid() {
		if (typesNode!=null) return typesNode.isContentValid();
		else return true;
	}
	public String getMessage() {
		if (typesNode!=null) return typesNode.getMessage();
		else return "";
	}
}
