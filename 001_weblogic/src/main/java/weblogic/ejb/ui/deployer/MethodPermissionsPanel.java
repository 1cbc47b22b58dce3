/*
 * Shows a scrollable table of method permissions with Add and Remove buttons beneath it, and
 * relays the table's validation state to this panel's own listeners. The buttons are wired by
 * method name to addContainerPermission and removeContainerPermission. Each action does nothing
 * unless the project reports it can be modified, and afterwards it updates whether Remove is
 * enabled. isContentValid and getMessage are answered by the table, and table validation events
 * are re-fired through a ValidationChangeSupport. After cleanup detaches the table and nulls the
 * references, the panel must not be used again.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.TargettedButton;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.gui.ButtonSet;

/**
 * <p>MethodPermissionsPanel</p>
 */
public class MethodPermissionsPanel 
extends JPanel 
implements Validable, ValidationListener, Cleanable {
    /**
     * Read once, when the class loads; it only gates the trace line in cleanup.
     */
    private static final boolean debug = DebugManager.get("MethodPermissionsPanel.debug");

    // Instance data
    private Deployer deployer;
    private Project project;
    /**
     * Owned by this panel: it is built in the constructor, and in cleanup it is detached, cleaned
     * up and dropped.
     */
    private MethodPermissionTable table;

    private TargettedButton addButton;
    /**
     * Its enabled state follows whether the table has any rows.
     */
    private TargettedButton removeButton;

    // Constants
    private static final String ADD_PERMISSION_LABEL = "Add";
    private static final char ADD_PERMISSION_MNEMONIC = 'A';
    private static final String REMOVE_PERMISSION_LABEL = "Remove";
    private static final char REMOVE_PERMISSION_MNEMONIC = 'R';

    /**
     * <p>Create a new MethodPermissionsPanel</p>
     */
    public MethodPermissionsPanel(Deployer deployer, final Project project, final JTree tree,
            final DefaultMutableTreeNode root) {
        // The table fills the CENTER region and the button row sits in SOUTH.
        super(new BorderLayout());

        this.deployer = deployer;
        this.project = project;
        // items to be displayed in table (methods)
        table = new MethodPermissionTable(deployer, project, tree, root);
        final LeanScrollPane tableScrollPane = new LeanScrollPane(table);
        add(tableScrollPane, BorderLayout.CENTER);


        // button panel 
        addButton = new TargettedButton(ADD_PERMISSION_LABEL,
                ADD_PERMISSION_MNEMONIC, this, "addContainerPermission");
        removeButton = new TargettedButton(REMOVE_PERMISSION_LABEL,
                REMOVE_PERMISSION_MNEMONIC, this, "removeContainerPermission");
        final TargettedButton buttons[] = {
            addButton,
            removeButton,
        };
        final ButtonSet buttonSet = new ButtonSet(buttons);
        final Container buttonPanel = new JPanel();
        buttonPanel.add(buttonSet);
        add(buttonPanel, BorderLayout.SOUTH);
        // An empty table starts with Remove disabled: zero rows gives false.
        removeButton.setEnabled(table.getRowCount() > 0);

        // listen to and forward table validation events
        table.addValidationListener(this);
    }

    // ----- Implementation of Targetted[Button,TextField] Actions ---
    public void addContainerPermission(final ActionEvent event) {
        // If the project refuses modification, neither the table nor the button state changes.
        if (project.testCanModify()) {
            table.addMethodPermission();

            // The button is enabled straight after the add, without recounting the rows.
            removeButton.setEnabled(true);
        }
        
    }

    public void removeContainerPermission(final ActionEvent event) {
        if (project.testCanModify()) {
            table.removeSelectedMethodPermission();

            // The rows are recounted after removal, so removing the only row leaves 0 rows and
            // disables Remove.
            removeButton.setEnabled(table.getRowCount() > 0);
        }
    }

    public boolean isContentValid() {
        // The panel has no validation rules of its own; the table's answer is the panel's answer.
        return table.isContentValid();
    }
    
    public String getMessage() {
        return table.getMessage();
    }

    public void validationPerformed(final ValidationEvent event) {
                        
        
        // Only the boolean state of the table's event is passed on, and the support object fires
        // it under this panel.
        fireValidationPerformed(event.getState());
    }

    public void addValidationListener(final ValidationListener listener) {
        validationSupport.addValidationListener(listener);
        // A newly added listener is told the current state at once, so it does not wait for the
        // next table change.
        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(final ValidationListener listener) {
        validationSupport.removeValidationListener(listener);
    }

    public void fireValidationPerformed(final boolean e) {

        
        // validationSupport is declared below, but field initializers run before the constructor
        // body, so it already exists when the constructor registers with the table.
        validationSupport.fireValidationPerformed(e);
    }
    

    // Implementation conveniences
    private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);

    /**
     * <p>Remove all references from this object.</p>
     */
    public void cleanup() {
        // empty the panel
        if (debug) System.out.println("MethodPermissionsPanel.cleanup");
        removeAll();
        setLayout(null);
        setToolTipText(null);
        // This listener is removed before the table is cleaned up, so the table no longer refers
        // back to this panel.
        table.removeValidationListener(this);
        table.cleanup();

        
        // Once these are null, any further button action or validation call on this panel would
        // fail, so cleanup must be the last call.
        deployer = null;
        project = null;
        table = null;
        addButton = null;
        removeButton = null;
    }
}
