/*
 * Lays out the security editor: RolesPanel and PrincipalsPanel side by side, above a description
 * panel, with listeners tying them together. When the role selection changes,
 * RoleSelectionListener moves the role-change listener from the previous role to the new one,
 * loads its description and passes the role to the principals panel. Description edits come back
 * through roleDescriptionChanged and mark the project modified. Validity is aggregated:
 * validationPerformed keeps a list of Validables whose last report was invalid, and the panel is
 * valid only while that list is empty.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.ejb.ui.common.BaseDescriptorAdapter;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;
import weblogic.ejb.ui.common.SplitPane;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;

public class SecurityPanel extends JPanel
    implements DeployerConstants, Validable, ValidationListener, 
    Cleanable { 

    private static final boolean debug = DebugManager.get("SecurityPanel.debug");

    // backlink to Deployer/
    private DeployerFrame deployerFrame;
    private AbstractProject project;

    // The "panels"
    private RolesPanel rolesPanel;
    private PrincipalsPanel principalsPanel;

    // Lower component.
    private DescriptionPanel descriptionPanel;

    private RoleSelectionListener roleSelectionListener;
    private RoleChangeListener roleChangeListener;

    public SecurityPanel(DeployerFrame df, AbstractProject project) {

	super(new BorderLayout());

	this.deployerFrame = df;
	this.project = project;

	// Create top-left and top-right panels
	rolesPanel = new RolesPanel( df, project);
	principalsPanel = new PrincipalsPanel( df, project );

	// Create top-level split pane:
	//	 [Top split pane]  x  [Description Panel]
	SplitPane topSplitPane = new SplitPane(JSplitPane.HORIZONTAL_SPLIT,
	    rolesPanel, principalsPanel);

	// Edits in the description panel are delivered to roleDescriptionChanged; the panel stays
	// disabled until a role is selected.
	descriptionPanel = new TargettedDescriptionPanel( this, "roleDescriptionChanged" );
	descriptionPanel.setEnabled(false);

	SplitPane splitPane1 = new SplitPane(JSplitPane.VERTICAL_SPLIT,
	    topSplitPane, descriptionPanel );

	// Inject the split pane into the class.
	splitPane1.setBorder(null);
	this.add(splitPane1);

	// Listen to tablechanges.
	roleSelectionListener = new RoleSelectionListener();
	// Registered before the initial selectRoleAt(0), so the first role's description and
	// principals load during construction.
	rolesPanel.addRoleSelectionListener( roleSelectionListener );
	// Attached to a role only when that role becomes selected.
	roleChangeListener = new RoleChangeListener();

	// RolesPanel fires its current state on registration, so invalids is filled in right away.
	rolesPanel.addValidationListener(this);

	if (rolesPanel.getRoleCount() > 0) {
	    rolesPanel.selectRoleAt(0);
	}

    }

    /**
     * A null project counts as not modifiable.
     */
    public boolean testCanModify() {
	return (project != null && project.testCanModify());
    }

    class RoleSelectionListener implements ListSelectionListener {
	public void valueChanged(ListSelectionEvent e) {

	    // Stop listening to changes in the old role
	    BaseDescriptorAdapter oldRole = principalsPanel.getRole();
	    // Detaching first stops the previous role from triggering revalidation here.
	    if (oldRole != null) {
		oldRole.removePropertyChangeListener(roleChangeListener);
	    }

	    RoleDescriptorAdapter info = rolesPanel.getSelectedRole();

	    // With no selection, the description and principals panels keep their old contents, while
	    // the old listener has already been removed.
	    if (info != null) {

		String description = info.getDescription();
		descriptionPanel.setText( description );
		descriptionPanel.setEnabled(true);

		principalsPanel.setRole( info );

		// Listen to changes in the new role
		info.addPropertyChangeListener(roleChangeListener);

	    }

	}
    }

    class RoleChangeListener implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent e) {
	    String property = e.getPropertyName();
	    // Only principal additions and removals trigger revalidation; other property changes are
	    // ignored.
	    if (property.equals(RoleDescriptorAdapter.PRINCIPAL_ADDED) ||
		property.equals(RoleDescriptorAdapter.PRINCIPAL_REMOVED)) 
	    {
		fireValidationPerformed(isContentValid());
	    }
	}
    }

    /**
     *
     * Role description listener (gets events from the DescriptionPanel)
     *
     */

    public void roleDescriptionChanged( String description ) {
	// The edit applies to whichever role is selected now; with no selection it is dropped.
	RoleDescriptorAdapter info = rolesPanel.getSelectedRole();
	if (info != null) {
	    info.setDescription( description );
	    // So listeners know the content change:
	    project.setModified(true);

	}
    }

    /**
     *
     * Validable interface:
     *
     */

    public boolean isContentValid() {
	if (invalids.size() != 0) return false;
	return true;
    }

    public String getMessage() { 
	StringBuffer sb = new StringBuffer();
	// Messages are joined in list order with no separator.
	for (int i = 0; i < invalids.size(); i++) {
	    Validable v = (Validable) invalids.elementAt(i);
	    sb.append( v.getMessage() );
	}
	return sb.toString();
    }

    public void validationPerformed(ValidationEvent e) {
	Validable v = e.getValidable();
	// Example: two invalid reports from rolesPanel add it only once, thanks to the contains check,
	// so a single later valid report clears it.
	if (e.getState()) {
	    invalids.removeElement(v);
	} else {
	    if (!invalids.contains(v)) invalids.addElement(v);
	}

	fireValidationPerformed(isContentValid());
    }

    public void addValidationListener(ValidationListener l) {
	validationSupport.addValidationListener(l);
	fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(ValidationListener l) {
	validationSupport.removeValidationListener(l);
    }

    public void fireValidationPerformed(boolean state) {
	validationSupport.fireValidationPerformed(state);
    }

    private ValidationChangeSupport validationSupport = 
    new ValidationChangeSupport(this);

    /**
     * Holds each Validable whose most recent report was invalid.
     */
    private Vector invalids = new Vector();

    public void cleanup() {
	if (debug) {
	    System.out.println("SecurityPanel.cleanup");
	}

	// Stop listening to changes in the old role
	BaseDescriptorAdapter oldRole = principalsPanel.getRole();
	if (oldRole != null) {
	    oldRole.removePropertyChangeListener(roleChangeListener);
	}
	rolesPanel.removeRoleSelectionListener(roleSelectionListener);

	this.removeAll();
	this.setLayout(null);
	rolesPanel.cleanup();
	principalsPanel.cleanup();
	descriptionPanel.cleanup();

	deployerFrame = null;
	rolesPanel = null;
	roleSelectionListener = null;
	roleChangeListener = null;
	principalsPanel = null;
	descriptionPanel = null;
	validationSupport = null;
    }

}
