package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.SecurityRoleReference;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.TargettedButton;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;
import weblogic.gui.ButtonSet;

/**
 * A panel for editing the security role references of a bean. This panel
 * contains a RoleReferenceTable plus a set of buttons. These buttons allow for
 * a new Role Reference to be added, or the current to be removed.
 *
 */
public class RoleReferencesPanel extends JPanel
  implements Validable, ValidationListener, Cleanable {

  /**
   * A ListSelectionListener that knows how to handle RoleReferenceTable
   * selections.
   *
   */
  class RoleReferenceSelectionListener implements ListSelectionListener {
    /**
     * Shows the selected reference's description. When nothing is selected the panel is cleared,
     * so the previous reference's text does not linger.
     */
    public void valueChanged(ListSelectionEvent lse) {
      SecurityRoleReference ref = refTable.getSelectedRoleReference();
      String text = (ref != null) ? ref.getDescription() : "";

      descriptionPanel.setText(text);

    } // valueChanged
  } // class RoleReferenceSelectionListener

  // ======================================================================
  // Instance and class members

  private static final boolean debug =
    DebugManager.get("RoleReferencesPanel.debug");

  /**
   * The deployer handed to the reference table
   */
  private Deployer deployer;

  /**
   * The current project
   */
  private Project project;

  /**
   * The bean whose role references are edited
   */
  private BeanDescriptor beanDescriptor;

  /**
   * A table presentation of all Security Role Refs
   */
  private RoleReferenceTable refTable;

  /**
   * A listener to each table row selection
   */
  private RoleReferenceSelectionListener refListener;

  /**
   * Panel prompting for a description
   * of the current Role Reference
   */
  private DescriptionPanel descriptionPanel;

  /**
   * Used to create new security
   * role references
   */
  private TargettedButton addButton;

  /**
   * Used to remove the current
   * role reference
   */
  private TargettedButton removeButton;

  private static final String ROLE_REFERENCES_LABEL =
    "Security role references";
  private static final String ADD_REFERENCE_LABEL =
    "Add";
  private static final char ADD_REFERENCE_MNEMONIC =
    'A';
  private static final String REMOVE_REFERENCE_LABEL =
    "Remove";
  private static final char REMOVE_REFERENCE_MNEMONIC =
    'R';

  //
  // end of Member fields
  // ======================================================================


  // ----------------------------------------------------------------------
  // Constructors

  /**
   * Construct a new panel to present and edit the security role references
   * for the given bean.
   *
   * @param theDeployer Deployer object handed to the reference table.
   * @param theProject the project this panel operates within.
   * @param theBeanDescriptor the descriptor being edited.
   */
  public RoleReferencesPanel(Deployer theDeployer,
                             Project theProject,
                             BeanDescriptor theBeanDescriptor) {
    // BorderLayout holds the references panel in CENTER and the buttons in SOUTH.
    super(new BorderLayout());
    deployer = theDeployer;
    project = theProject;
    beanDescriptor = theBeanDescriptor;

    //
    // Account for reference list and descriptionPanel
    //
    JPanel refPanel = new JPanel(new BorderLayout());
    refPanel.setBorder(new TitledBorder(ROLE_REFERENCES_LABEL));

    refTable = new RoleReferenceTable(deployer, project, beanDescriptor);
    refPanel.add(new LeanScrollPane(refTable), BorderLayout.NORTH);

    // The string names the method on this panel that receives edited text. It must stay equal to
    // "descriptionChanged".
    descriptionPanel =
      new TargettedDescriptionPanel(this, "descriptionChanged");
    refPanel.add(descriptionPanel, BorderLayout.CENTER);

    add(refPanel, BorderLayout.CENTER);

    // As with the description panel, "addReference" and "removeReference" must match the method
    // names below, and both methods take an ActionEvent.
    TargettedButton buttons[] = {
      addButton = new TargettedButton(ADD_REFERENCE_LABEL,
                                ADD_REFERENCE_MNEMONIC,
                                this, "addReference"),
        removeButton = new TargettedButton(REMOVE_REFERENCE_LABEL,
                                           REMOVE_REFERENCE_MNEMONIC,
                                           this, "removeReference") };

    ButtonSet buttonSet = new ButtonSet(buttons);

    Container panel1 = new JPanel();
    panel1.add(buttonSet);

    add(panel1, BorderLayout.SOUTH);

    //
    // Add a selection listener to the refTable
    //
    refListener = new RoleReferenceSelectionListener();
    // The listener is attached before row 0 is selected, so the first reference's description is
    // shown as soon as the panel opens.
    refTable.getSelectionModel().addListSelectionListener(refListener);
    //
    // Select the 1st row in table
    //
    if (refTable.getRoleReferenceCount() > 0)
      refTable.selectRow(0);

    // Results from the table are relayed through validationPerformed to this panel's own
    // listeners. The link is removed again in cleanup.
    refTable.addValidationListener(this);
    // Remove is enabled only when there is a row to remove.
    removeButton.setEnabled(refTable.getRowCount() > 0);

  } // RoleReferencesPanel


  // ----------------------------------------------------------------------
  // Button actions

  /**
   * Adds a new role reference to the table if the project may be modified.
   */
  public void addReference(ActionEvent event) {
    // When the project refuses modification, Add does nothing.
    if (project.testCanModify()) {
      refTable.addNewReference();
      removeButton.setEnabled(true);
    }
  }

  /**
   * Removes the selected role reference if the project may be modified.
   */
  public void removeReference(ActionEvent event) {
    if (project.testCanModify()) {

      int row = refTable.getSelectedRow();
      refTable.removeReferenceAt(row);

      // The state is computed again after removal, so taking out the last row disables Remove.
      removeButton.setEnabled(refTable.getRowCount() > 0);
    }

  } // removeReference()

  // end of button actions
  // ======================================================================


  /**
   * Returns <code>true</code> if <code>project</code> is not
   * <code>null</code> and <code>project.testCanModify()</code> returns
   * <code>true</code>, else returns <code>false</code>.
   */
  public boolean testCanModify()  {

    // A null project, as left by cleanup, counts as not modifiable.
    if (project == null)
      return false;
    else if (project.testCanModify())
      return true;
    else
      return false;

  } // for testCanModify

  // ----------------------------------------------------------------------

  /**
   * Propagates change in description to underlying
   * Security Role Reference
   */
  public void descriptionChanged(String text) {
    SecurityRoleReference ref = refTable.getSelectedRoleReference();

    // With no selected reference, the edited text is discarded.
    if (ref != null) {
      ref.setDescription(text);
    }
  }

  /**
   * Returns the state of the validation of this panel,
   * which depends on the <code>Validable</code> contents
   * of this panel.<p>
   *
   * @return <code>boolean</code>:  The state of the validation of this
   * panel, which depends on the <code>Validable</code> contents of
   * this panel.<p>
   * @see #RoleReferenceTable.isContentValid()
   */
  public boolean isContentValid() {
    // This panel's validity and message are exactly those of the table.
    return refTable.isContentValid();
  }

  public String getMessage() {
    return refTable.getMessage();
  }

  /**
   * Adds a <code>ValidationListener</code> to <code>validationSupport</code>
   * and fires <code>validationSupport.fireValidationPerformed()</code><p>
   *
   * @param listener <code>ValidationListener</code>: the listener to be
   * added.
   */
  public void addValidationListener(ValidationListener listener) {
    // A new listener gets the current state at once. The event goes to every registered listener,
    // not only the new one.
    validationSupport.addValidationListener(listener);
    fireValidationPerformed(isContentValid());
  }

  public void removeValidationListener(ValidationListener listener) {
    validationSupport.removeValidationListener(listener);
  }


  public void fireValidationPerformed(boolean state) {
    validationSupport.fireValidationPerformed(state);
  }

  /**
   * Instance initializers run before the constructor body, so this exists by the time the
   * constructor registers with the table.
   */
  private ValidationChangeSupport validationSupport =
      new ValidationChangeSupport(this);
      
  public void validationPerformed(ValidationEvent event) {
    // Passes the table's state on unchanged.
    fireValidationPerformed(event.getState());
  }

  /**
   * <code>cleanup</code> is used to disconnect all connections
   * to <code>project</code> and <code>deployer</code>.<p>
   */
  public void cleanup() {
    if (debug)
      System.out.println("RoleReferencesPanel.cleanup");

    // Listeners are detached while refTable is still set. Nulling the fields first would leave no
    // way to reach the selection model.
    removeAll();

    // The refListener was added to the table's selection model
    refTable.getSelectionModel().removeListSelectionListener(refListener);
    refTable.removeValidationListener(this);

    // After this point the panel must not be used again. Every member it relies on is null.
    deployer = null;
    project = null;
    beanDescriptor = null;
    refTable = null;
    refListener = null;
    descriptionPanel = null;
    addButton = null;
    removeButton = null;
  }

} // RoleReferencesPanel
