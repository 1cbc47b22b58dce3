package weblogic.ejb.ui.customizers;

import javax.swing.tree.DefaultTreeModel;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BasicTree;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A tree wrapper for an ejb bean customizer tree. 
 * Its root is of type <code>BeanTreeRoot</code> and its
 * tree model is of type <code>BeanTreeModel</code>.
 * Validation events from the root are forwarded to this
 * tree's own listeners.
 *
 */
public class BeanTree extends BasicTree implements Validable,
		ValidationListener {

  private Deployer deployer;
  private Project project;
  private BeanDescriptorAdapter descriptorAdapter;

  private BeanTreeRoot root;

  /**
   * Builds its root in the super call because DefaultTreeModel takes its root at construction.
   */
  static class BeanTreeModel extends DefaultTreeModel {

    private BeanTree beanTree;

    /**
     * Create a <code>BeanTreeModel</code> with a <code>BeanTreeRoot</code>
     * for the given <code>BeanDescriptorAdapter</code>.
     */
    public BeanTreeModel(
      BeanTree beanTree, 
      Deployer deployer,
      Project project,
      BeanDescriptorAdapter descriptorAdapter) {

      // The root is handed this BeanTree while the tree's constructor is still running.
      super(new BeanTreeRoot(deployer, project, descriptorAdapter, beanTree));
      this.beanTree = beanTree;
    }
  }


  /**
   * Create a <code>BeanTree</code> for the given <code>BeanDescriptorAdapter</code>
   * instance and its associated <code>Deployer</code> object.
   */
  public BeanTree(
    Deployer deployer,
    Project project, 
    BeanDescriptorAdapter descriptorAdapter) {

    super();

    // Create a new model for the given data
    this.deployer = deployer;
    this.project = project;
    this.descriptorAdapter = descriptorAdapter;
    // The fields above are assigned first because the root is created inside this call.
    DefaultTreeModel model = new BeanTreeModel(
      this, deployer, project, descriptorAdapter);
    setModel(model);

    // Get a handle on the root 
    root = (BeanTreeRoot)model.getRoot();
    // Validation events fired by the root before this line are not forwarded to this tree's
    // listeners.
    root.addValidationListener(this);
  }


  /**
   * Return this <code>BeanDescriptorAdapter</code> object's <code>BeanDescriptor</code>.
   */
  public BeanDescriptor getBeanDescriptor () {
    return descriptorAdapter.getBeanDescriptor();
  }


  /**
   * Return the validation state of this tree's root.
   */
  public boolean isContentValid() {
    return root.isContentValid();
  }


  /**
   * Return the validation message of this tree's root.
   */
  public String getMessage() {
    return root.getMessage();
  }


  /**
   * Register as a listener for validation events resulting from changes in content state.
   */
  public void addValidationListener(ValidationListener listener) {
    validationSupport.addValidationListener(listener);
  }


  /**
   * Unregister as a listener for validation events resulting from changes in content state.
   */
  public void removeValidationListener(ValidationListener listener) {
    validationSupport.removeValidationListener(listener);
  }
	
	
  /**
   * Notify the listener registry of a validation change.
   */
  public void fireValidationPerformed (boolean state) {
    validationSupport.fireValidationPerformed(state);
  }
	
	
  /**
   * Field initializers run after super() and before the constructor body, so this exists before
   * the root is created, despite its position in the file.
   */
  private ValidationChangeSupport validationSupport = 
    new ValidationChangeSupport(this);
  

  /**
   * Notify this object of a validation change.
   */
  public void validationPerformed(ValidationEvent event) {
    // Only the state is carried over. The event is re-fired to the listeners registered on this
    // tree.
    fireValidationPerformed(event.getState());
  }
}
