/*
 * Editor for one container transaction, laid out as a vertical split. The top half holds a tree of
 * the transaction's methods. The bottom half holds a transaction-attribute combo box and a
 * description field. The combo box and description are wired by method name to methodTxChanged and
 * descriptionChanged, which write into the shared ContainerTransactionAdapter and mark the project
 * modified. isContentValid re-runs the adapter's validation on each call. Changes in the method
 * tree reach listeners through the inner TreeChangeListener, and getMessage renders the adapter's
 * errors as an HTML list. cleanup nulls the references and releases the child components, after
 * which the panel is unusable.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Iterator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import weblogic.ejb.deployment.dd.DDConstants;
import weblogic.ejb.deployment.dd.MethodDescriptor;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.ContainerTransactionAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.SplitPane;
import weblogic.ejb.ui.common.TargettedComboBox;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.utils.validation.ValidationEvent;

/**
 * <p>MethodTransactionPanel</p>
 */
public class MethodTransactionPanel 
extends JPanel 
implements DeployerConstants, Validable, Cleanable {
	/**
	 * This is an inner class because it calls the enclosing panel's isContentValid and
	 * fireValidationPerformed. Any change in the method tree therefore re-validates the whole
	 * transaction and reports the result.
	 */
	class TreeChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			if (debug) System.out.println("TreeChangeListener.stateChanged");
			// forward event
			fireValidationPerformed(isContentValid());
		}
	}
    
    private static final boolean debug = DebugManager.get("MethodTransactionPanel.debug");

    // Instance data
    private Deployer deployer;
    private Project project;
    private ContainerTransactionAdapter ctxa;

    /**
     * Built on the same adapter as the combo box and description, so the methods and the attribute
     * describe one transaction.
     */
    private TransactionMethodTree methodTree;
    /**
     * Kept in a field so that the listener registered on the tree has a named owner; cleanup drops
     * it.
     */
    private TreeChangeListener treeChangeListener;
    private TargettedComboBox methodTxCombo;
    private TargettedDescriptionPanel descriptionField;

    // Constants
    private static final String METHODS_LABEL = "Methods";
    private static final String METHOD_TX_ATTRIBUTE_LABEL = "Transaction attribute";

    /**
     * <p>MethodTransactionPanel</p>
     */
    public MethodTransactionPanel(Deployer deployer, Project project,
            ContainerTransactionAdapter ctxa) {
        super(new BorderLayout());

        this.deployer = deployer;
        this.project = project;
        this.ctxa = ctxa;

        // set up left panel
        methodTree = new TransactionMethodTree(deployer, project, ctxa);
        // The listener is registered before any user interaction, so the first method change
        // already produces a validation event.
        treeChangeListener = new TreeChangeListener();
        methodTree.addChangeListener(treeChangeListener);
        final TitledPanel methodPanel = new TitledPanel(METHODS_LABEL,
                new JScrollPane(methodTree));

        // set up right panel
        methodTxCombo = new TargettedComboBox(getTxAttrs(),
                                    ctxa.getTransactionAttributeString(),
                                    this, "methodTxChanged");
        // add label
        Container txPanel = new JPanel(new BorderLayout());
        // In BorderLayout, NORTH gives the combo box its preferred height, and the description in
        // CENTER takes the remaining space.
        TitledPanel txTitledPanel = 
            new TitledPanel(METHOD_TX_ATTRIBUTE_LABEL, methodTxCombo);
        txPanel.add(txTitledPanel, BorderLayout.NORTH);

        descriptionField = 
            new TargettedDescriptionPanel(ctxa.getDescription(), this,
                                          "descriptionChanged");
        txPanel.add(descriptionField, BorderLayout.CENTER);

        // set up main panel
        SplitPane mainPanel = new SplitPane(SplitPane.VERTICAL_SPLIT,
                methodPanel, txPanel);
        add(mainPanel, BorderLayout.CENTER);
        // The divider starts halfway, splitting the space between the method list and the
        // attribute side, once the split pane has been given a size.
        mainPanel.setDividerLocationWhenSized(0.5);
    }

    /**
     * <p>Build the combo box entries from the valid transaction attributes.</p>
     */
    private Vector getTxAttrs() {
        // Makes one MapEntry per key of VALID_TX_ATTRIBUTES. Only the keys are used, and their
        // order follows the map's key-set iteration.
        Vector v = new Vector();
        Iterator i = DDConstants.VALID_TX_ATTRIBUTES.keySet().iterator();
        while (i.hasNext()) {
            // The keys are cast to String, so the map's keys must be strings.
            String key = (String) i.next();
            v.addElement(new MappedComboBox.MapEntry(key));
        }
        return v;
    }
    
    public boolean testCanModify() {
        // A null project counts as not modifiable, so this returns false instead of failing.
        if (project != null && project.testCanModify()) {
            return true;
        } else {
            return false;
        }
    }

    public void methodTxChanged(MappedComboBox.MapEntry entry) {
        // The entry's string form is what gets stored as the transaction attribute.
        ctxa.setTransactionAttribute(entry.toString());
        // The change is validated before the project is marked modified, so listeners see the
        // state that includes the new attribute.
        fireValidationPerformed(isContentValid());

        project.setModified(true);
    }

    /**
     * <p>Update the description attribute of the current node.</p>
     * 
     * @param description The new description
     * @see MethodTransactionNode
     */
    public void descriptionChanged(String description) {
        // Unlike methodTxChanged, no validation event follows a description change.
        ctxa.setDescription(description);

        project.setModified(true);
    }
    
    public boolean isContentValid() {
        if (debug) {
            System.out.println("MethodTransactionPanel.isContentValid");
            // In debug mode, every method descriptor is printed before validating.
            Iterator it = ctxa.getAllMethodDescriptors().iterator();
            while(it.hasNext()) {
                System.out.println((MethodDescriptor)it.next());
            }
        }
        // validate must run before isValid so that the flag reflects the adapter's current
        // contents; as a result, each call repeats the full validation.
        ctxa.validate();        
        return ctxa.isValid();
    }
    
    /**
     * <p>Validation errors as an HTML list.</p>
     */
    public String getMessage() {
        // Every error becomes one LI item holding its error text. With no errors, the result is
        // just "<UL></UL>".
        Iterator it = ctxa.getErrors().iterator();
        StringBuffer buffer = new StringBuffer();
                                    
        buffer.append("<UL>");
        while (it.hasNext()) {
            ValidationEvent element = (ValidationEvent) it.next();
            buffer.append("<LI>");
            
            buffer.append(element.getErrorText());
        }
        buffer.append("</UL>");

        return buffer.toString();
    }

    public void fireValidationPerformed(final boolean e) {
        validationSupport.fireValidationPerformed(e);
    }
    
    public void addValidationListener(final ValidationListener listener) {
        validationSupport.addValidationListener(listener);
        // A new listener immediately receives a freshly computed validity state.
        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(final ValidationListener listener) {
        validationSupport.removeValidationListener(listener);
    }
    

    // Implementation conveniences
    private ValidationChangeSupport validationSupport = 
        new ValidationChangeSupport(this);
    
    /**
     * <p>Remove all references to other objects</p>
     * 
     * @see MethodTransactionNode
     */
    public void cleanup() {
        // The adapter, project and deployer are nulled first. The child hierarchy is removed next.
        // Each child's cleanup is called while its field is still set, and only then are the
        // fields cleared.
        if (debug) System.out.println("MethodTransactionPanel.cleanup");
                
        deployer = null;
        project = null;
        ctxa = null;
        
        // release children hierarchy
        removeAll();
        setLayout(null);
        
        // release children
        methodTree.cleanup();
        // The combo box and description field get their own cleanup as well as the tree.
        methodTxCombo.cleanup();
        descriptionField.cleanup();
        
        methodTree = null;
        treeChangeListener = null;
        methodTxCombo = null;
        descriptionField = null;
    }
    
}
