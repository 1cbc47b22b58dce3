/*
 * Lays out a PrincipalTable in a scroll pane with Add and Remove buttons along the bottom, and
 * forwards role, selection and lookup calls to that table. Add prompts for a name and then either
 * appends a new row or selects the existing one. Both edits first ask the Project whether it may
 * be modified and then flag it modified.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;
import weblogic.ejb.ui.common.TargettedButton;
import weblogic.gui.ButtonSet;

public class PrincipalsPanel extends JPanel 
	                     implements DeployerConstants, Cleanable {

    private static final boolean debug = 
    DebugManager.get("PrincipalsPanel.debug"); 
    private DeployerFrame deployerFrame;
    private Project project;
    private PrincipalTable principalTable;

    TargettedButton addButton;
    TargettedButton removeButton;

    private static final String ADD_PRINCIPAL_LABEL = "Add";
    private static final char ADD_PRINCIPAL_MNEMONIC= 'A';
    private static final String REMOVE_PRINCIPAL_LABEL = "Remove";
    private static final char REMOVE_PRINCIPAL_MNEMONIC= 'R';

    private static final String NEW_PRINCIPAL_MESSAGE =
	"Add new server principal";
    private static final String NEW_PRINCIPAL_TITLE =
	"New server principal";

    public PrincipalsPanel(DeployerFrame deployerFrame, Project project) {

	super(new BorderLayout());

	this.deployerFrame = deployerFrame;
	this.project = project;

	principalTable = new PrincipalTable(deployerFrame, project);
	LeanScrollPane scrollPane = new LeanScrollPane(principalTable);
	add(scrollPane);

	// The strings given to each button match the public addPrincipal and removePrincipal methods
	// below, which take the ActionEvent.
	TargettedButton buttons[] = {
	    addButton = new TargettedButton(ADD_PRINCIPAL_LABEL,
					    ADD_PRINCIPAL_MNEMONIC,
					    this,
					    "addPrincipal"),
	    removeButton = new TargettedButton(REMOVE_PRINCIPAL_LABEL,
					       REMOVE_PRINCIPAL_MNEMONIC,
					       this,
					       "removePrincipal")
	};
	ButtonSet buttonSet = new ButtonSet(buttons);
	Container control = new JPanel();
	control.add(buttonSet);
	add(control, BorderLayout.SOUTH);
    }

    public void setRole(RoleDescriptorAdapter role) {
	principalTable.setRole(role);
    }

    public RoleDescriptorAdapter getRole() {
	return principalTable.getRole();
    }

    public void addPrincipal(ActionEvent event) {
	if (project.testCanModify()) {
	    String principalName =
		JOptionPane.showInputDialog(null,
					    NEW_PRINCIPAL_MESSAGE,
					    NEW_PRINCIPAL_TITLE,
					    JOptionPane.QUESTION_MESSAGE);
	    // A null result means the dialog was cancelled. A name already in the table is selected
	    // instead of added, and in that case the project is not flagged modified.
	    if (principalName != null) {
		if (!principalTable.hasPrincipal(principalName)) {
		    principalTable.addPrincipal(principalName);
		    project.setModified(true);
		} else {
		    // select existing one
		    principalTable.selectNamedPrincipal(principalName);
		}
	    }
	}
    }

    /**
     * The project is flagged modified even when no row was selected and nothing was removed.
     */
    public void removePrincipal(ActionEvent event) {
	if (project.testCanModify()) {
	    principalTable.removeSelectedPrincipal();
	    project.setModified(true);
	}
    }

    public int getPrincipalCount() {
	return principalTable.getPrincipalCount();
    }

    public void selectPrincipalAt(int index) {
	principalTable.selectPrincipalAt(index);
    }

    public boolean isPrincipalSelectedAt(int index) {
	return principalTable.isPrincipalSelectedAt(index);
    }

    public Principal getPrincipalAt(int selectedRow) {
	return principalTable.getPrincipalAt(selectedRow);
    }

    public void clearSelectedPrincipals() {
	principalTable.clearSelection();
    }

    public void selectNamedPrincipal(String principalName) {
	principalTable.selectNamedPrincipal(principalName);
    }

    /**
     * Empties the panel before cleaning the table, whose cleanup also unregisters it from the
     * DeployerFrame's server listeners.
     */
    public void cleanup() {
	if (debug) System.out.println("PrincipalsPanel.cleanup");
	removeAll();
	setLayout(null);
	principalTable.cleanup();
	deployerFrame = null;
	project = null;
	principalTable = null;
    }

}
