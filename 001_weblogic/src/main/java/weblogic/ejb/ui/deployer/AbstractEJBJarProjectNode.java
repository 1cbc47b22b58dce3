package weblogic.ejb.ui.deployer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationEvent;

/**
 * An abstract base class for the tree nodes of an EJB jar project.
 *
 * Here we make sure we release listeners and children when the node is
 * cleaned up.
 *
 */
public abstract class AbstractEJBJarProjectNode extends AbstractProjectNode {
  private static final boolean debug = DebugManager.get("AbstractEJBJarProjectNode.debug");

  // ======================================================================
  // Members

  protected BeansNode beansNode;
  protected SecurityNode securityNode;
  protected FilesNode filesNode;
  protected MethodTransactionsNode methodTransactions;
  protected MethodPermissionsNode methodPermissions;

  // end of members
  // ----------------------------------------------------------------------

  // ----------------------------------------------------------------------
  // Constructors

  /**
   * Create a new node for the given project.  The actual content of the node
   * is handled by our subclasses, just make sure step one is to call this
   * super implementation.
   *
   * @param theFrame The main application frame.
   * @param theProject The project for this node.
   * @param theTree The tree widget this node belongs to.
  */
  public AbstractEJBJarProjectNode(DeployerFrame theFrame,
                                   AbstractProject theProject,
                                   DeployerTree theTree)  {

    super(theFrame, theProject, theTree);

    filesNode = new FilesNode(theFrame, theProject, theTree, this);
    add(filesNode);

    securityNode = new SecurityNode(theFrame, theProject, theTree);
    add(securityNode);
    // filesNode gets no validation listener, so it never affects this node's validity.
    securityNode.addValidationListener(this);

    methodTransactions = new MethodTransactionsNode(deployer, theProject, tree);
    add(methodTransactions);
    methodTransactions.addValidationListener(this);

    methodPermissions = new MethodPermissionsNode(deployer, theProject, tree);
    add(methodPermissions);
    methodPermissions.addValidationListener(this);

    beansNode = new BeansNode(theFrame, theProject, theTree);
    add(beansNode);
    beansNode.addValidationListener(this);

    setComponent(new JarSummaryPanel(theFrame, theProject));

    DeploymentUnitAdapter dua = theProject.getDeploymentUnitAdapter();
    setImageIcon(dua.getSmallIcon());

    duaChangeListener = new DUAChangeListener();
    // Keeps the node's icon in step with the deployment unit's small icon.
    dua.addPropertyChangeListener(duaChangeListener);

  } // cons

  // ----------------------------------------------------------------------

  class DUAChangeListener implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent ev) {
      String property = ev.getPropertyName();

      // Only this property is handled. All other changes are ignored.
      if (property.equals(DeploymentUnitAdapter.SMALL_ICON_FILE_NAME)) {
        DeploymentUnitAdapter dua =
          (DeploymentUnitAdapter) ev.getSource();
        setImageIcon(dua.getSmallIcon());
        update();
      }
    }
  }

  /**
   * Convenience method for our subclasses to get the deployment unit.
   */
  public DeploymentUnit getDeploymentUnit() {
    return getProject().getDeploymentUnit();
  }

  /**
   * Validation implementation
   *
   * @return <code>true</code> if this node's content is valid.
   */
  public boolean isContentValid() {
    // Valid exactly when no child is currently recorded as invalid.
    if (invalids.size() != 0)
      return false;
    else
      return true;
  }

  /**
   * Builds an HTML fragment with one table row per invalid child, in the order the children became
   * invalid.
   */
  public String getMessage(){
    StringBuffer buf = new StringBuffer();
    buf.append ("<ul><li>");
    buf.append ("The deployment-unit '");
    buf.append (project.getName());
    buf.append ("' has the following problems:");
    buf.append ("<TABLE BORDER>");
    for (int i = 0; i < invalids.size(); i++) {
      Validable validable = (Validable) invalids.elementAt(i);
      buf.append("<TR>");
      buf.append("<TD>");
      buf.append(validable.getMessage());
      buf.append("</TD>");
      buf.append("</TR>");
    }
    buf.append("</TABLE>");
    buf.append("</li></ul>");
    return buf.toString();
  }

  public void validationPerformed(ValidationEvent ev) {
    // A child node has fired an event, so report this also
    super.validationPerformed(ev);

    Validable v = ev.getValidable();
    boolean succeeded = ev.getState();
    // invalids is kept free of duplicates. A child that fails twice is listed once, and a single
    // success removes it.
    if (succeeded)
      invalids.removeElement(v);
    else if (! invalids.contains(v))
      invalids.addElement(v);

    // Validity is computed again after the list changes and passed on to this node's own
    // listeners.
    boolean allValid = isContentValid();
    fireValidationPerformed(allValid);

    this.setForeground
      (allValid?ValidationColorScheme.validColor:
       ValidationColorScheme.invalidColor);
    this.update();

    // update error console
    if (isSelected()) {
      String message = "";
      if (!allValid) {
        message = getMessage();
      }
      deployer.setErrors(message);
    }

    // The project's validity mirrors this node's.
    project.setValid(allValid);
  }

  // ----------------------------------------------------------------------
  private Vector invalids = new Vector();

  // ======================================================================
  // Cleanup implementation

  public void cleanup() {
    if (debug)
      System.out.println("AbstractEJBJarProjectNode.cleanup");
    super.cleanup();

    // Runs after super.cleanup. The child fields are nulled afterwards, so the node cannot be used
    // after this.
    securityNode.removeValidationListener(this);
    methodTransactions.removeValidationListener(this);
    methodPermissions.removeValidationListener(this);
    beansNode.removeValidationListener(this);

    //
    // null out members
    //
    beansNode = null;
    securityNode = null;
    filesNode = null;
    methodTransactions = null;
    methodPermissions = null;

  } // cleanup

} // class AbstractEJBJarProjectNode
