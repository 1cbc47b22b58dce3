/*
 * Shows a scrollable table of container transactions with Add and Remove buttons beneath it, and
 * forwards the table's validation state to this panel's listeners. The buttons are wired by method
 * name to addContainerTransaction and removeContainerTransaction. Each action acts only when the
 * project allows modification and then adjusts whether Remove is enabled. Validity and messages
 * come from the table, whose events are re-fired through a ValidationChangeSupport. cleanup
 * detaches from the table and nulls every reference, so it must be the last call made on the
 * panel.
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
 * <p>MethodTransactionsPanel</p>
 */
public class MethodTransactionsPanel 
extends JPanel 
implements Validable, ValidationListener, Cleanable {
    /**
     * Read once, when the class loads; it gates only the trace line in cleanup.
     */
    private static final boolean debug = DebugManager.get("MethodTransactionsPanel.debug");

    // Instance data
    private Deployer deployer;
    private Project project;
    /**
     * Owned by this panel: it is created in the constructor and cleaned up and released in
     * cleanup.
     */
    private MethodTransactionTable table;

    private TargettedButton addButton;
    /**
     * Enabled only while the table has at least one row.
     */
    private TargettedButton removeButton;

    // Constants
    private static final String ADD_TX_LABEL = "Add";
    private static final char ADD_TX_MNEMONIC = 'A';
    private static final String REMOVE_TX_LABEL = "Remove";
    private static final char REMOVE_TX_MNEMONIC = 'R';

    /**
     * <p>MethodTransactionsPanel</p>
     */
    public MethodTransactionsPanel(Deployer deployer, final Project project, final JTree tree,
            final DefaultMutableTreeNode root) {
        // The table takes the CENTER region and the buttons take SOUTH.
        super(new BorderLayout());

        this.deployer = deployer;
        this.project = project;
        // items to be displayed in table (methods)
        table = new MethodTransactionTable(deployer, project, tree, root);
        final LeanScrollPane tableScrollPane = new LeanScrollPane(table);
        add(tableScrollPane, BorderLayout.CENTER);


        // button panel 
        addButton = new TargettedButton(ADD_TX_LABEL,
                ADD_TX_MNEMONIC, this, "addContainerTransaction");
        removeButton = new TargettedButton(REMOVE_TX_LABEL,
                REMOVE_TX_MNEMONIC, this, "removeContainerTransaction");
        final TargettedButton buttons[] = {
            addButton,
            removeButton,
        };
        final ButtonSet buttonSet = new ButtonSet(buttons);
        final Container buttonPanel = new JPanel();
        buttonPanel.add(buttonSet);
        add(buttonPanel, BorderLayout.SOUTH);
        // An empty table starts with Remove disabled: a count of zero gives false.
        removeButton.setEnabled(table.getRowCount() > 0);

        // listen to and forward table validation events
        table.addValidationListener(this);
    }

    // ----- Implementation of Targetted[Button,TextField] Actions ---
    public void addContainerTransaction(final ActionEvent event) {
        // When the project refuses modification, nothing changes.
        if (project.testCanModify()) {
            table.addMethodTransaction();

            // Enabled right after the add, with no row count check.
            removeButton.setEnabled(true);
        }
    }

    public void removeContainerTransaction(final ActionEvent event) {
        if (project.testCanModify()) {
            table.removeSelectedMethodTransaction();

            // The rows are recounted after removal: going from 1 row to 0 disables Remove.
            removeButton.setEnabled(table.getRowCount() > 0);
        }
    }

    public boolean isContentValid() {
        // The table decides validity; the panel has no checks of its own.
        return table.isContentValid();
    }
    
    public String getMessage() {
        return table.getMessage();
    }

    public void validationPerformed(final ValidationEvent event) {
                        
        
        // Only the event's boolean state is re-fired, through this panel's own support object.
        fireValidationPerformed(event.getState());
    }


    public void fireValidationPerformed(final boolean e) {

        
        // validationSupport is declared below, but field initializers run before the constructor
        // body, so it is ready when the constructor registers with the table.
        validationSupport.fireValidationPerformed(e);
    }
    
    public void addValidationListener(final ValidationListener listener) {
        validationSupport.addValidationListener(listener);
        // A listener added here learns the current validity at once.
        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(final ValidationListener listener) {
        validationSupport.removeValidationListener(listener);
    }

    // Implementation conveniences
    private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);

    /**
     * <p>Remove all references from this object.</p>
     */
    public void cleanup() {
        // empty the panel
        if (debug) System.out.println("MethodTransactionsPanel.cleanup");
        removeAll();
        setLayout(null);
        setToolTipText(null);
        // The listener is detached before the table is cleaned up, so the table drops its
        // reference back to this panel.
        table.removeValidationListener(this);
        table.cleanup();

        
        // With these nulled, any later action or validation call would fail.
        deployer = null;
        project = null;
        table = null;
        addButton = null;
        removeButton = null;
    }
}
