package weblogic.ejb.ui.customizers;

import javax.swing.JComponent;
import javax.swing.JTree;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.deployer.Deployer;

/**
 * A node object that represents an EJB reference in the deployment
 * descriptor.
 */
public class EJBReferenceNode 
	extends DeployerTreeNode {

    private EJBReference ejbRef;
	
	/**
	 * Initialize me.
	 *
	 * @param ejbRef The EJB reference this shall represent
	 * @param deployer The deployer owning the deployment descriptor
	 * @param tree Tree on which I'll be displayed
	 * @param infoPanel Display for the EJB info
	 */
    public EJBReferenceNode( EJBReference ejbRef,
		Deployer deployer,
		JTree tree,
        JComponent infoPanel) {

    	// The same reference is handed to the superclass and also kept in ejbRef. Neither path
    	// checks it for null, so a null reference surfaces later, in toString.
    	super( ejbRef, deployer, tree, infoPanel );

		this.ejbRef = ejbRef;
    }

	/** 
	 * Get my EJB reference.
	 * @return My EJB reference.
	 */
	public EJBReference getReference() {
		// Returns the same object passed to the constructor.
		return ejbRef;
	}
    
	/**
	 * A string representation of me.
	 * @return My name.
	 */
	public String toString() {
		// By default JTree shows a node by its toString text, so this name is the label drawn in
		// the tree.
		return ejbRef.getName();
	}

}
