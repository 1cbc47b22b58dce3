/*
 * Shows a bean's resource references in a ResourceFactoryReferenceTable above Add and Remove
 * buttons, and keeps the table, the BeanDescriptor and the project's modified flag in step
 * whenever a reference is added or removed. Each TargettedButton is given this panel and a method
 * name, so addReference and removeReference are reached by name from the buttons. Validation is
 * relayed: the panel listens to the table, re-fires each state to its own listeners, and answers
 * isContentValid and getMessage by asking the table. After cleanup every field is null, so the
 * panel must not be used again.
 */
package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.deployment.descriptors.ResourceReference;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.TargettedButton;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;
import weblogic.gui.ButtonSet;

public class ResourceFactoryReferencesPanel extends TitledPanel implements Validable, ValidationListener, Constants {

  private static final boolean debug = DebugManager.get("ResourceFactoryReferencesPanel.debug");

  private Deployer deployer;
  private Project project;
  private BeanDescriptor beanDescriptor;
  private ResourceFactoryReferenceTable resTable;
  TargettedButton addButton;
  TargettedButton removeButton;

  
  private static final String ADD_RESOURCE_FACTORY_REFERENCE_LABEL = "Add";
  private static final char ADD_RESOURCE_FACTORY_REFERENCE_MNEMONIC = 'A';
  private static final String REMOVE_RESOURCE_FACTORY_REFERENCE_LABEL = "Remove";
  private static final char REMOVE_RESOURCE_FACTORY_REFERENCE_MNEMONIC = 'R';
  private static final String NEW_RESOURCE_FACTORY_REFERENCE_MESSAGE =
    "Enter the JNDI name for the new resource factory reference";
  private static final String NEW_RESOURCE_FACTORY_REFERENCE_TITLE =
    "New resource factory reference";

  private static final String DUPLICATE_RESOURCE_FACTORY_REFERENCE_MESSAGE =
    "The resource factory reference {0} already exists.";


  public ResourceFactoryReferencesPanel(Deployer deployer, Project project, BeanDescriptor beanDescriptor, JTree tree, DefaultMutableTreeNode node) {
    super(RESOURCE_FACTORY_REFERENCES_LABEL);

    this.deployer = deployer;
    this.project = project;
    this.beanDescriptor = beanDescriptor;

    // The table also gets the tree and node, which this panel does not keep.
    resTable = new ResourceFactoryReferenceTable(deployer, project, beanDescriptor, tree, node);

    JPanel panel = new JPanel(new BorderLayout());
    panel.add(new LeanScrollPane(resTable), BorderLayout.CENTER);

    // The array both builds the buttons and assigns the addButton and removeButton fields inline;
    // each name string must match a public method of this class taking an ActionEvent.
    TargettedButton[] buttons = {
      addButton = new TargettedButton(ADD_RESOURCE_FACTORY_REFERENCE_LABEL,
        ADD_RESOURCE_FACTORY_REFERENCE_MNEMONIC, this, "addReference"),
      removeButton = new TargettedButton(REMOVE_RESOURCE_FACTORY_REFERENCE_LABEL,
        REMOVE_RESOURCE_FACTORY_REFERENCE_MNEMONIC, this, "removeReference")
    };
    ButtonSet buttonSet = new ButtonSet(buttons);
    Container buttonContainer = new JPanel();
    buttonContainer.add(buttonSet);
    panel.add(buttonContainer, BorderLayout.SOUTH);

    setComponent(panel);
    // From here on, validation changes in the table reach this panel's listeners through
    // validationPerformed.
    resTable.addValidationListener(this);

    // Remove starts disabled when the bean has no references yet.
    removeButton.setEnabled(resTable.getRowCount() > 0);
  }


  /**
   * For Targetted button callback.
   */
  public void addReference(ActionEvent e) {
    // Every edit is gated by testCanModify; when it returns false the click does nothing.
    if (project.testCanModify()) {
      String jndiName = JOptionPane.showInputDialog(null,
        NEW_RESOURCE_FACTORY_REFERENCE_MESSAGE,
        NEW_RESOURCE_FACTORY_REFERENCE_TITLE,
        JOptionPane.QUESTION_MESSAGE
        );
      // JOptionPane returns null when the dialog is cancelled or closed; an empty string is not
      // null and goes on as a name.
      if (jndiName != null) {
        // Duplicates are found by name in the descriptor; on a match the existing row is selected,
        // a message goes to the deployer, and nothing is added.
        if (beanDescriptor.getResourceReference(jndiName) != null) {
          resTable.selectNamedReference(jndiName);
          String msg = Util.format(DUPLICATE_RESOURCE_FACTORY_REFERENCE_MESSAGE,
          new Object[] {jndiName});
          deployer.appendMessage(msg);
        } else {
          // Only the entered JNDI name, the second argument, is set; the other three fields start
          // as empty strings.
          ResourceReference ref = new ResourceReference("", jndiName, "", "");
          // The same object goes to both the table and the descriptor, so edits made later in the
          // table reach the descriptor.
          resTable.addReference(ref);
          beanDescriptor.addResourceReference(ref);
          project.setModified(true);
          removeButton.setEnabled(true);
        }
      }
    }
  }


  /**
   * For Targetted button callback.
   */
  public void removeReference(ActionEvent e) {

    if (project.testCanModify()) {
      // The selected row is read before removal so the selection can move to the row that takes
      // its place.
      int selIndex = resTable.getSelectedRow();
      ResourceReference ref = resTable.getSelectedReference();
      if (ref != null) {
        resTable.removeSelectedReference();
        // The descriptor entry is removed by the reference's name.
        beanDescriptor.removeResourceReference(ref.getName());
        project.setModified(true);
        removeButton.setEnabled(resTable.getRowCount() > 0);
        int rows = resTable.getRowCount();
        if (rows > 0) {
          // With five rows, removing row 4 leaves rows = 4, so 4 is not below 4 and row 3 is
          // selected; removing row 1 selects the new row 1.
          resTable.selectRow((selIndex < rows) ? selIndex : rows -1);
        }
      }
    }
  }

  public boolean isContentValid() {
    return (resTable.isContentValid());
  }

  public String getMessage() {
    return resTable.getMessage();
  }


  /**
   * ValidationListener interface.
   */
  public void validationPerformed(ValidationEvent e) {
    fireValidationPerformed(e.getState());
  }
  
  
  private ValidationChangeSupport validationSupport =
    new ValidationChangeSupport(this);

  public void addValidationListener(ValidationListener l) {
    validationSupport.addValidationListener(l);
    // Fires the current state at once, to every registered listener, not only the new one.
    fireValidationPerformed(isContentValid());
  }

  public void removeValidationListener(ValidationListener l) {
    validationSupport.removeValidationListener(l);
  }

  public void fireValidationPerformed(boolean isValid) {
    validationSupport.fireValidationPerformed(isValid);
  }

  // Public services.
  // ----------------------------------------------------------------------------

  public void cleanup() {

    if (debug) System.out.println("ResourceFactoryReferencesPanel.cleanup");
    super.cleanup();
    // The listener is detached before the table is cleaned up and before resTable is nulled.
    resTable.removeValidationListener(this);
    resTable.cleanup();
    deployer = null;
    project = null;
    beanDescriptor = null;
    resTable = null;
    addButton = null;
    removeButton = null;
  }
}
