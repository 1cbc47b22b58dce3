/*
 * Shows the project's security roles in a scrollable RoleTable, with Add and Remove buttons below
 * it; each button is given this panel and the method name addRole or removeRole. Both actions
 * first check project.testCanModify. They then keep three things in step: the table view, the
 * roles stored in the DeploymentUnitAdapter, and the project's modified flag. Validity comes from
 * the table: the panel listens to it, re-fires its own isContentValid result, and also fires after
 * each add or remove. The selection methods delegate to the table so a containing panel can follow
 * the chosen role.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

import weblogic.ejb.deployment.dd.RoleDescriptor;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;
import weblogic.ejb.ui.common.TargettedButton;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.gui.ButtonSet;

public class RolesPanel extends JPanel
    implements DeployerConstants, Validable, 
    ValidationListener, Cleanable {

    /**
     * Read once from DebugManager; only cleanup's trace line checks it.
     */
    private static final boolean debug = 
	DebugManager.get("RolesPanel.debug");

    private Deployer deployer;	// backlink to Deployer
    private AbstractProject project;
    private RoleTable roleTable;
    /**
     * Package-visible; removeButton is enabled after an add and disabled once the last role is
     * removed.
     */
    TargettedButton addButton, removeButton;

    public RolesPanel(Deployer d, AbstractProject project) {
	super(new BorderLayout());

	this.deployer = d;
	this.project = project;

	roleTable = new RoleTable(d, project);
	add(new LeanScrollPane(roleTable), BorderLayout.CENTER);

	// add buttons
	TargettedButton[] b = new TargettedButton[] {
	    addButton = new TargettedButton(ADD_ROLE_LABEL, ADD_ROLE_MNEMONIC, this, "addRole"),
	    removeButton = new TargettedButton(REMOVE_ROLE_LABEL, REMOVE_ROLE_MNEMONIC, this, "removeRole")
	};
	ButtonSet bs = new ButtonSet(b);
	Container bp = new JPanel();
	bp.add(bs);
	add(bp, BorderLayout.SOUTH);

	// Table validation changes now reach validationPerformed, which re-fires them as this panel's
	// state.
	roleTable.addValidationListener(this);

    }

    public void addRole(ActionEvent ae) {
	if (!project.testCanModify()) return;

	String roleName;
	roleName = JOptionPane.showInputDialog(null, NEW_ROLE_MESSAGE,
	    NEW_ROLE_TITLE, JOptionPane.QUESTION_MESSAGE);
	// JOptionPane returns null on cancel, so only cancel stops here; any entered text, even an
	// empty one, goes on to the duplicate check.
	if (roleName != null) {

	    DeploymentUnitAdapter du = project.getDeploymentUnitAdapter();

	    // Does this role already exist?  if so just go there
	    // don't make a duplicate.
	    RoleDescriptorAdapter info = 
		du.getRoleDescriptorAdapter(roleName);
	    // Example: entering an existing name such as "admin" selects that row and posts the
	    // duplicate message to the deployer instead of adding a second entry.
	    if (info != null) {
		roleTable.selectNamedRole(roleName);
		String[] msgArgs = { roleName };
		String msg = Util.format(
		    DUPLICATE_ROLE_NAME_MESSAGE, msgArgs);
		deployer.appendMessage(msg);
		return;
	    }

	    // create a new role.
	    RoleDescriptor d = new RoleDescriptor(roleName, "");
	    info = new RoleDescriptorAdapter(d);

	    // update view of roles
	    roleTable.addRole( info );

	    // store new role
	    du.addRoleDescriptorAdapter( info );

	    // set dirty
	    project.setModified( true );

	    // At least one role now exists, so removal becomes possible.
	    removeButton.setEnabled(true);

	    fireValidationPerformed(isContentValid());

	}
    }

    public void removeRole(ActionEvent ae) {
	if (!project.testCanModify()) return;

	// Works on the table's current selection; the confirm dialog below must return OK before
	// anything changes.
	RoleDescriptorAdapter role = roleTable.getSelectedRole();
	// nothing selected, nothing to remove
	if (role == null) return;
	String roleName = role.getName();

	String[] msgArgs = { roleName };
	String msg = Util.format( REMOVE_ROLE_MESSAGE, msgArgs);

	int btn = JOptionPane.showConfirmDialog(null, msg,
	    REMOVE_ROLE_TITLE, JOptionPane.OK_CANCEL_OPTION);
	if (btn == JOptionPane.OK_OPTION) {
	    // The row is captured before removal so the selection can move to a neighbour. Example:
	    // removing row 2 of 3 leaves 2 rows, and 2 is not < 2, so row 1 is selected; removing row
	    // 0 selects the new row 0.
	    int selectedRow = roleTable.getSelectedRow();

	    DeploymentUnitAdapter di = 
		project.getDeploymentUnitAdapter();
	    // The deployment unit drops the role by name, while the table drops it by adapter object.
	    di.removeRoleDescriptorAdapter( roleName );
	    roleTable.removeRole(role);

	    // set dirty
	    project.setModified( true );

	    int roleCount = roleTable.getRoleCount();

	    if (roleCount > 0) {
		selectRoleAt(
		    selectedRow < roleCount 
		    ? selectedRow : roleCount - 1);
	    }
	    removeButton.setEnabled(roleCount > 0);

	    fireValidationPerformed(isContentValid());

	}
    }

    /**
     *
     * Role accessors/mutators.
     *
     */

    public void addRoleSelectionListener(ListSelectionListener l) {
	// Listeners go straight onto the table's selection model, so they also see selections made
	// through selectRoleAt.
	roleTable.getSelectionModel().addListSelectionListener(l);
    }

    public void removeRoleSelectionListener(ListSelectionListener l) {
	roleTable.getSelectionModel().removeListSelectionListener(l);
    }

    public int getRoleCount() {
	return roleTable.getRoleCount();
    }

    public RoleDescriptorAdapter getRoleAt(int row) {
	return roleTable.getRoleAt(row);
    }

    public void selectRoleAt(int row) {
	roleTable.selectRoleAt(row);
    }

    public boolean isRoleSelectedAt(int row) {
	return roleTable.isRoleSelectedAt(row);
    }

    public RoleDescriptorAdapter getSelectedRole() {
	return roleTable.getSelectedRole();
    }

    public void selectNamedRole(String roleName) {
	roleTable.selectNamedRole(roleName);
    }

    /**
     *
     * Validable interface:
     *
     */

    public boolean isContentValid() {
	return roleTable.isContentValid();
    }

    public String getMessage() { 
	return roleTable.getMessage();
    }

    public void validationPerformed(ValidationEvent e) {
	// The table's event is turned into an event from this panel, because validationSupport was
	// created with this panel as its source.
	fireValidationPerformed(isContentValid());
    }

    public void addValidationListener(ValidationListener l) {
	validationSupport.addValidationListener(l);
	// A newly added listener receives the current state at once.
	fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(ValidationListener l) {
	validationSupport.removeValidationListener(l);
    }

    public void fireValidationPerformed(boolean state) {
	validationSupport.fireValidationPerformed(state);
    }

    /**
     * Field initializers run before the constructor body, so this exists when the constructor
     * registers with the table.
     */
    private ValidationChangeSupport validationSupport = 
    new ValidationChangeSupport(this);

    /**
     *
     * Cleanup
     *
     */

    public void cleanup() {

	if (debug) { System.out.println("RolesPanel.debug"); }

	// After cleanup every reference is null, so no other method of this panel may be called.
	this.removeAll();
	this.setLayout(null);
	roleTable.removeValidationListener(this);
	roleTable.cleanup();

	deployer = null;
	project = null;
	roleTable = null;
	addButton = null;
	removeButton = null;
	validationSupport = null;

    }

}
