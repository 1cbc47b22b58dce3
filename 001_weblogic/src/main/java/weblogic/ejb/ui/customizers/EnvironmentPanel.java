package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.deployment.descriptors.EnvironmentEntry;
import weblogic.ejb.deployment.dd.BeanDescriptor;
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
 * A panel which provides a UI for selecting and setting the contents
 * of the environment entries of an EJB.
 */
public class EnvironmentPanel extends JPanel 
                              implements Validable, ValidationListener, Constants, Cleanable
{
    private final static boolean debug = DebugManager.get("EnvironmentPanel.debug");

    private Deployer deployer;
    private Project project;
    private BeanDescriptor beanDescriptor;

    private EnvironmentTable envTable;
    private DescriptionPanel descriptionPanel;

    TargettedButton addButton;
    TargettedButton removeButton;


    /**
      * Creates an EnvironmentPanel which is used to configure environment entries.
      */
    public EnvironmentPanel(Deployer deployer, 
                            Project project,
                            BeanDescriptor beanDescriptor)
    {
        super(new BorderLayout());

        this.deployer = deployer;
        this.project = project;
        this.beanDescriptor = beanDescriptor;

        envTable = new EnvironmentTable(deployer, project, beanDescriptor);
        add(new LeanScrollPane(envTable), BorderLayout.NORTH);

        // create the DescriptionPanel
        descriptionPanel = new TargettedDescriptionPanel(this, "descriptionChanged");
        add(descriptionPanel, BorderLayout.CENTER);

        // create the buttons and add it to the panel
        TargettedButton buttons[] = {
            addButton = 
                new TargettedButton(Constants.ADD_ENVIRONMENT_PROPERTY_LABEL,
                                    Constants.ADD_ENVIRONMENT_PROPERTY_MNEMONIC, 
                                    this, 
                                    "addEntry"),
            removeButton = 
                new TargettedButton(Constants.REMOVE_ENVIRONMENT_PROPERTY_LABEL,
                                    Constants.REMOVE_ENVIRONMENT_PROPERTY_MNEMONIC, 
                                    this, 
                                    "removeEntry"),
        };
        ButtonSet buttonSet = new ButtonSet(buttons);
        Container southPanel = new JPanel();
        southPanel.add(buttonSet);
        add(southPanel, BorderLayout.SOUTH);

        setBorder(new TitledBorder(Constants.ENVIRONMENT_ENTRIES_LABEL));
        // The selection listener is attached before row 0 is selected, so the first entry's
        // description appears at once.
        envTable.getSelectionModel().addListSelectionListener(environmentEntryListener);

	// With an empty table nothing is selected, and the description panel keeps its initial text.
	if (envTable.getRowCount() > 0)
	    envTable.selectRow(0);

        // From here on, the table's validation events are relayed to this panel's listeners.
        envTable.addValidationListener(this);
    }

    // ***************************************************************
    // EnvironmentEntryListener & ListSelectionListener
    // ***************************************************************

    /**
     * Shows the description of the selected environment entry.
     */
    ListSelectionListener environmentEntryListener = new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent lse) {
            // Intermediate events during a drag are ignored; the description updates once the
            // selection settles.
            if (lse.getValueIsAdjusting() == false) {
                EnvironmentEntry envEntry = envTable.getSelectedEnvironmentEntry();
                // With no selection, the description is cleared to an empty string.
                String description = (envEntry != null) ? envEntry.getDescription() : "";
                descriptionPanel.setText(description);
            }
        }
    };

    /**
     * Checks the project's status to see if modifications are allowed.
     * @return true if modifications are allowed, false otherwise
     */
    public boolean testCanModify() {
	// A null project, as left by cleanup, counts as not modifiable.
	return (((project != null) && project.testCanModify()));
    }

    // ***************************************************************
    // Event handlers
    // ***************************************************************


    /**
     * Called when a new description is entered for the selected environment entry.
     */
    public void descriptionChanged(String description) {
        // The description is stored on whichever entry is selected when the change arrives, and
        // the project is marked modified.
        EnvironmentEntry envEntry = envTable.getSelectedEnvironmentEntry();
        if (envEntry == null) return;
        envEntry.setDescription(description);
        project.setModified(true);
    }

    /**
     * Called when the user clicks the Add Environment Property Button
     */
    public void addEntry(ActionEvent ae) {
        // Gated on the project, like every other edit.
        if (project.testCanModify() == false) return;

        // The table creates the entry. This panel only re-enables Remove, since at least one row
        // now exists.
        envTable.addNewEntry();
        removeButton.setEnabled(true);
    }

    /**
     * Called when the user clicks the Remove Environment Property button
     */
    public void removeEntry(ActionEvent ae) {
        if (project.testCanModify() == false) return;

        // Removal is by row index. Remove is disabled once the table becomes empty.
        int selectedRow = envTable.getSelectedRow();
        envTable.removeEntryAt(selectedRow);
        removeButton.setEnabled(envTable.getRowCount() > 0);
    }

    // *********************************************************
    // Implementation of weblogic.ejb.ui.common.Validable Interface
    // *********************************************************

    /**
     * Returns whether the contents of the environment table are valid.
     */
    public boolean isContentValid() {
        return envTable.isContentValid();
    }

    /**
     * Returns the message from the environment table's validation.
     */
    public String getMessage() {
        return envTable.getMessage();
    }

    // *********************************************************
    // Validation listener support
    // *********************************************************

    /**
     * Registers a listener to be invoked when the validity of this
     * component's content changes.  As soon as a new listener is registered,
     * it will be called to indicate the current validity state of this component.
     *
     * @param lstnr a ValidationListener
     */
    public void addValidationListener(ValidationListener lstnr) {
        validationSupport.addValidationListener(lstnr);
        // The current state is fired right after registering, so the new listener learns it at
        // once.
        fireValidationPerformed(isContentValid()); 
    }

    // *********************************************************

    /**
     * Unregisters a previously-registered listener from this component.
     * If the listener has not been previously registered no action will occur.
     *
     * @param lstnr a ValidationListener
     */
    public void removeValidationListener(ValidationListener lstnr) {
        validationSupport.removeValidationListener(lstnr);
    }

    // *********************************************************

    /**
     * Notifies all listeners of a change to the validity of this 
     * component's content.
     *
     * @param state The new state of this component's content.  
     */
    public void fireValidationPerformed(boolean state) {
        validationSupport.fireValidationPerformed(state);
    }

    /**
     * This initializer runs before the constructor body, so it exists before the constructor
     * registers with the table.
     */
    private ValidationChangeSupport validationSupport = 
        new ValidationChangeSupport(this);

    // *********************************************************
    // This method is called when a ValidationEvent is detected.  It
    // is generated by any validable beans that this bean references.
    // *********************************************************

    public void validationPerformed(ValidationEvent ve) {
        fireValidationPerformed(ve.getState()); 
    }

    // *********************************************************
    // Cleans up members and fields.
    // *********************************************************

    public void cleanup() {
        if (debug) System.out.println("EnvironmentPanel.cleanup");

        // Children are removed and listeners detached before the references are dropped.
        // Afterwards testCanModify returns false, but the handlers must not run.
        removeAll();
        envTable.getSelectionModel().removeListSelectionListener(environmentEntryListener);
        envTable.removeValidationListener(this);

        deployer = null;
        project = null;
        beanDescriptor = null;

        envTable = null;
        // Nulled only after it was removed from the selection model, because removal needs the
        // same listener instance.
        environmentEntryListener = null;
        descriptionPanel = null;
        addButton = null;
        removeButton = null;
    }
}
