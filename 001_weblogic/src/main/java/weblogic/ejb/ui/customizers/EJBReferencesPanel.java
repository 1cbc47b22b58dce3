package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.deployment.descriptors.EJBReference;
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

/**
 * A panel for the EJB references for an EJB.
 */
public class EJBReferencesPanel extends TitledPanel 
                                implements Validable, ValidationListener, Constants
{
    private final static boolean debug = DebugManager.get("EJBReferencesPanel.debug");

    private Deployer deployer;
    private Project project;
    private BeanDescriptor beanDescriptor;
    private EJBReferenceTable ejbRefTable;
    private TargettedButton addButton;
    private TargettedButton removeButton;

    /** 
     * Creates an EJBReferencesPanel which is used to configure 
     * the EJB references for an EJB.
     */
    public EJBReferencesPanel(Deployer deployer, 
                              Project project, 
                              BeanDescriptor beanDescriptor, 
                              JTree tree,
                              DefaultMutableTreeNode configNode) 
    {
        super(Constants.EJB_REFERENCES_LABEL);

        this.deployer = deployer;
        this.project = project;
        this.beanDescriptor = beanDescriptor;

        ejbRefTable = new EJBReferenceTable(deployer, project, beanDescriptor, tree, configNode);

        // layout the widgets
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(new LeanScrollPane(ejbRefTable), BorderLayout.CENTER);

        TargettedButton buttons[] = {
            addButton = 
                new TargettedButton(Constants.ADD_EJB_REFERENCE_LABEL, 
                                    Constants.ADD_EJB_REFERENCE_MNEMONIC, this, "addReference"),
            removeButton = 
                new TargettedButton(Constants.REMOVE_EJB_REFERENCE_LABEL,
                                    Constants.REMOVE_EJB_REFERENCE_MNEMONIC, this, "removeReference"),
        };
        ButtonSet buttonSet = new ButtonSet(buttons);
        Container southPanel = new JPanel();
        southPanel.add(buttonSet);
        mainPanel.add(southPanel, BorderLayout.SOUTH);

        setComponent(mainPanel);

        ejbRefTable.addValidationListener(this);

        // Remove starts enabled only when the table already holds references; Add is always
        // enabled.
        removeButton.setEnabled(ejbRefTable.getRowCount() > 0);
    }

    /**
     * Prompts the user to enter the name of a new EJB reference
     */
    private String getNewReferenceName() {
        // Loops until the user cancels or enters a non-blank name that the bean descriptor does
        // not already use. A blank or duplicate name posts a message and asks again.
        while (true) {
            String name = 
                JOptionPane.showInputDialog(null, 
                                            Constants.NEW_EJB_REFERENCE_MESSAGE,
                                            Constants.NEW_EJB_REFERENCE_TITLE,
                                            JOptionPane.QUESTION_MESSAGE);
            // Cancel returns null, and addReference then does nothing.
            if (name == null)                   // user cancelled
                return null;

            // Surrounding whitespace is dropped before the blank and duplicate checks, so " abc "
            // and "abc" are treated as the same name.
            name = name.trim();
            if (name.length() == 0) {           // user didn't enter anything
                deployer.appendMessage(Constants.EMPTY_EJB_REFERENCE_NAME_MESSAGE);
                continue;
            }

            // Uniqueness is checked against the bean descriptor, not against the table rows.
            if (beanDescriptor.getEJBReference(name) == null)
                return name;                    // we found an unused name

            // On a duplicate, the name is reported and the existing reference is selected, so the
            // user sees the clash before the prompt reappears.
            Object [] args = {name};
            String message = Util.format(Constants.DUPLICATE_EJB_REFERENCE_NAME_MESSAGE, args);
            deployer.appendMessage(message);

            // Select the existing reference with that name
            ejbRefTable.selectNamedReference(name);
        }
    }

    /**
     * Adds a new EJBReference to the table of EJBReferences
     */
    public void addReference(ActionEvent ae) {
        // Every edit first asks the project whether it may be modified. A refusal leaves both the
        // table and the descriptor untouched.
        if (project.testCanModify() == false) return;

        String refName = getNewReferenceName();
        if (refName == null)
            return;

        // Only the name is set; every other field starts as an empty string, to be filled in
        // through the table.
        EJBReference ejbRef = new EJBReference("", refName, "", "", "", "");
        // The table and the bean descriptor are updated together so they hold the same references.
        ejbRefTable.addReference(ejbRef);
        beanDescriptor.addEJBReference(ejbRef);

        project.setModified(true);
        removeButton.setEnabled(true);
    }

    /**
     * Remove the selected EJBReference from the table of EJBReferences
     */
    public void removeReference(ActionEvent ae) {
        if (project.testCanModify() == false) return;

        // The index is read before removal so the selection can be put back at the same position
        // afterwards.
        int selectedRow = ejbRefTable.getSelectedRow();    // need to remember for later
        EJBReference ejbRef = ejbRefTable.getSelectedReference();
        // If nothing is selected, nothing is removed and the project is not marked modified.
        if (ejbRef == null)
            return;
        ejbRefTable.removeSelectedReference();
        // The descriptor entry is removed by the reference's name.
        beanDescriptor.removeEJBReference(ejbRef.getName());

        project.setModified(true);
        removeButton.setEnabled(ejbRefTable.getRowCount() > 0);
        
        int ejbRefCount = ejbRefTable.getRowCount();
        // The same index is reselected, clamped to the new last row. With 3 rows, removing index 1
        // selects the former index 2, now at 1. Removing index 2 leaves 2 rows and selects index
        // 1.
        if (ejbRefCount > 0)
            ejbRefTable.selectRow(selectedRow < ejbRefCount ? selectedRow : ejbRefCount - 1);
    }

    // *********************************************************
    // Implementation of weblogic.ejb.ui.common.Validable Interface
    // *********************************************************

    /**
     * Returns whether the contents of the EJB reference table are valid.
     */
    public boolean isContentValid() {
        return ejbRefTable.isContentValid();
    }

    /**
     * Returns the message from the EJB reference table's validation.
     */
    public String getMessage() {
        return ejbRefTable.getMessage();
    }

    // *********************************************************
    // Implementation of weblogic.ejb.ui.common.ValidationListener Interface
    // *********************************************************
    
    /**
     * This method is called when a ValidationEvent is detected.  It
     * is generated by any validable beans that this bean references.
     */
    public void validationPerformed(ValidationEvent ve) {
        // Relays the table's validity to this panel's own listeners, so the state propagates up.
        fireValidationPerformed(ve.getState()); 
    }
    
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
        // The current state is fired right after registering, so the new listener learns it
        // without waiting for a change.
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
     * Although it is declared after the methods, this initializer runs right after the superclass
     * constructor. validationSupport therefore exists before the constructor registers with the
     * table.
     */
    private ValidationChangeSupport validationSupport = 
	new ValidationChangeSupport(this);
    
    // *********************************************************


    /**
     * Cleans everything up.
     */
    public void cleanup() {
        if (debug) System.out.println("EJBReferencesPanel.cleanup");
        super.cleanup();
        // Detaches from the table before cleaning it, then drops every reference. The panel must
        // not be used after this.
        ejbRefTable.removeValidationListener(this);
        ejbRefTable.cleanup();
        deployer = null;
        project = null;
        beanDescriptor = null;
        ejbRefTable = null;
        addButton = null;
        removeButton = null;
    }
}
