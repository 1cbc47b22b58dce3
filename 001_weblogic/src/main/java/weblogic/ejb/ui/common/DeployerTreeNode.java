package weblogic.ejb.ui.common;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import weblogic.ejb.ui.deployer.Deployer;

/**
 * Passes its component's validity on to its own listeners, colours itself to match, and pushes
 * error text to the deployer.
 */
public class DeployerTreeNode extends ComponentTreeNode 
		implements Validable, ValidationListener {
    /**
     * Reads the property directly, so deployer.debug does not turn this on.
     */
    private final static boolean debug = Boolean.getBoolean("DeployerTreeNode.debug");
    
	protected Deployer deployer;
	
	//Remember tree so that we can update structure when components change.
	protected JTree tree;

	public DeployerTreeNode(Deployer deployer, JTree tree) {
		this(null, deployer, tree);
	}
	
	public DeployerTreeNode(Object userObject, Deployer deployer, JTree tree) {
		this( userObject, deployer, tree, null);
	}
	
	public DeployerTreeNode(Object userObject, Deployer deployer, JTree tree, JComponent component) {
		super(userObject);
		
		this.deployer = deployer;
		this.tree = tree;
		// deployer and tree are assigned first because validationPerformed uses both once the
		// component is registered.
		setComponent(component);
	}
	
	/**
	 * Unregisters from the old component before replacing it, or that component would keep
	 * notifying this node. A null or non-Validable component is not registered.
	 */
	public void setComponent(JComponent component) {
			// Unregister as validation listener
			if( this.component != null && this.component instanceof Validable) {
					((Validable)this.component).removeValidationListener(this);
	        }

			super.setComponent(component);
	        
			// Register as validation listener with the new component.
	        if( component instanceof Validable ) {
	            ((Validable)component).addValidationListener(this);
	        }
	}
	
	//-------------------------------------------------------------------------
	// Accessor methods
	//-------------------------------------------------------------------------
	public Deployer getDeployer() {
		return deployer;
	}

	/**
	* setSelected has been overridden to keep the error messages in 
	* the deployer up to date.
	*/
	public void setSelected(boolean selected) {
        super.setSelected(selected);

        if(deployer != null) {
			// An empty message clears the deployer's errors when the node is deselected or valid.
			String message = "";
			if(selected && !isContentValid()) { 
				message = getMessage();
			}
			deployer.setErrors(message);
		}
    }


	/**
	* Called to notify tree to update this node's display. 
	*/
	public void update() {
		((DefaultTreeModel)tree.getModel()).nodeChanged(this);
	}
	
	/**
	* Called to notify tree that the structure below this node has changed.
	*/
	public void structureUpdate() {
		((DefaultTreeModel)tree.getModel()).nodeStructureChanged(this);
	}	

	//-------------------------------------------------------------------------
	// Validity methods
	//-------------------------------------------------------------------------
	public boolean isContentValid() {
      // A null or non-Validable component counts as valid, with an empty message.
      if( component instanceof Validable ) {
          return ((Validable)component).isContentValid();
      }
		
		//If not Validable then always valid.
		return true;
	}

  public String getMessage() {
      if( component instanceof Validable ) {
          return ((Validable)component).getMessage();
      }
      
      return "";
  }
	
  /**
   * Re-fires upward so parent nodes listening to this one see the change.
   */
  public void validationPerformed( ValidationEvent event ) {
		fireValidationPerformed(event.getState());
		
		// Set color of node to reflect validity of its subtree.
		setForeground( event.getColor() );
		this.update(); 
		
		//Update error displays if this node is the selected node.
		if(this.isSelected()) { 
			String message = "";
			if(!isContentValid()) { 
				message = getMessage();
			}
			deployer.setErrors(message);
		}
	}
	
  public void addValidationListener(ValidationListener listener) {
      validationSupport.addValidationListener(listener);
      
      // Fires the current state at once, so a new listener need not wait for the next change.
      fireValidationPerformed(isContentValid());
  }
  
  public void removeValidationListener(ValidationListener listener) {
      validationSupport.removeValidationListener(listener);
  }
    
  public void fireValidationPerformed(boolean isValid) {
      validationSupport.fireValidationPerformed(isValid);
  }

  private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);
  
	/**Clear out all refs so that garbage can be collected.*/
	public void cleanup() {
		if(debug) System.out.println("DeployerTreeNode.cleanup:" + this);
		
		super.cleanup();
		deployer = null;
		tree = null;
	}

}
