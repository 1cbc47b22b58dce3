package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Iterator;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.MethodPermissionAdapter;
import weblogic.ejb.ui.common.SplitPane;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.utils.validation.ValidationEvent;

/**
 * Edits one method permission: the methods tree on top, the allowed callers and description below.
 * Validity is reported to ValidationListeners after each tree or caller change.
 */
public class MethodPermissionPanel
	extends JPanel
	implements DeployerConstants, Validable, Cleanable
{
    private static final boolean debug =
	DebugManager.get("MethodPermissionPanel.debug");

    private Deployer deployer;
    private Project project;
    private MethodPermissionAdapter mpa;
    private PermissionMethodTree methodTree;
    private TreeChangeListener treeChangeListener;
    private AllowedCallerTable allowedCallerTable;
    private AllowedCallerListener allowedCallerListener;
    private TargettedDescriptionPanel descriptionField;

    private static final String METHODS_LABEL = /*Text*/"Methods";
    public MethodPermissionPanel(Deployer deployer, Project project,
	    MethodPermissionAdapter mpa)
    {
	super(new BorderLayout());
	this.deployer = deployer;
	this.project = project;
	this.mpa = mpa;

	methodTree = new PermissionMethodTree(deployer, project, mpa);

	// Make sure permissions are still valid when methods are
	// checked/unchecked.  (It is ok if the listener fires off
	// several times.)
	treeChangeListener = new TreeChangeListener();
	methodTree.addChangeListener(treeChangeListener);

	JScrollPane sp = new JScrollPane(methodTree);
	TitledPanel methodsPanel = new TitledPanel(METHODS_LABEL, sp);

	allowedCallerTable = new AllowedCallerTable(deployer, project, mpa);

	// Make sure permissions are still valid when roles are
	// checked/unchecked.  (It is ok if the listener fires off
	// several times.)
	allowedCallerListener = new AllowedCallerListener();
	allowedCallerTable.addChangeListener(allowedCallerListener);

	JPanel callerPanel = new JPanel(new BorderLayout());
	callerPanel.add(new LeanScrollPane(allowedCallerTable),
	    BorderLayout.NORTH);

	descriptionField =
	    new TargettedDescriptionPanel(mpa.getDescription(), this,
		"descriptionChanged");
	callerPanel.add(descriptionField, BorderLayout.CENTER);

	SplitPane split = new SplitPane(JSplitPane.VERTICAL_SPLIT,
	    methodsPanel, callerPanel);
	add(split, BorderLayout.CENTER);
	// Splits the height evenly between the methods and the callers,
	// once the split pane has been given a size.
	split.setDividerLocationWhenSized(0.5);
    }

    public boolean testCanModify()
    {
	if ((project != null) && project.testCanModify()) {
	    return true;
	}

	return false;
    }

    public void descriptionChanged(String dn)
    {
	mpa.setDescription(dn);
	project.setModified(true);
    }

    /**
     * Validates the method permission and returns whether it is valid.
     */
    public boolean isContentValid()
    {
	// validate() comes first so that isValid() and getErrors() reflect the current state.
	mpa.validate();
	return mpa.isValid();
    }

    /**
     * Return text message describing errors
     */
    public String getMessage()
    {
	// Lists the errors from the latest validate(), so isContentValid() should be called first.
	// With no errors the result is "<UL></UL>".
	Iterator errors = mpa.getErrors().iterator();		    

	StringBuffer result = new StringBuffer();
	
	result.append("<UL>");
	while (errors.hasNext()) {
	    ValidationEvent event = (ValidationEvent)errors.next();
	    result.append("<LI>");
	    result.append(event.getErrorText());
	}
	result.append("</UL>"); 
	
	return result.toString();
    }

    /**
     * Notify validation listeners of validation status.
     */
    public void fireValidationPerformed(boolean valid) 
    {
	validationSupport.fireValidationPerformed(valid);
    }

    /** 
     * Add listener to be notified of validation status.
     */
    public void addValidationListener(ValidationListener listener)
    {
	validationSupport.addValidationListener(listener);
	// Fire off initial state.  (It is ok if the listener gets multiple
	// notifications.)
	fireValidationPerformed(isContentValid());
    }

    /** 
     * Remove listener so it is no longer notified of validation status.
     */
    public void removeValidationListener(ValidationListener listener)
    {
	validationSupport.removeValidationListener(listener);
    }
	
    /**
     * Listen for method tree changes.
     */
    class TreeChangeListener implements ChangeListener {
	public void stateChanged(ChangeEvent e) {
	    fireValidationPerformed(isContentValid());
	}
    }

    /**
     * Listen for caller changes.
     */
    class AllowedCallerListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            fireValidationPerformed(isContentValid());
        }
    }

    /**
     * Field initializers run before the constructor body, so this exists before any listener can
     * be added.
     */
    private ValidationChangeSupport validationSupport = 
	new ValidationChangeSupport(this); 

    public void cleanup()
    {
	if (debug) System.out.println("MethodPermissionPanel.cleanup");
	
	// isContentValid() cannot be used after this point, since it needs mpa.
	deployer = null;
	project = null;
	mpa = null;

	removeAll();
	setLayout(null);

	// Listeners are detached before the trees are cleaned up, so teardown fires no validation.
	methodTree.removeChangeListener(treeChangeListener);
	allowedCallerTable.removeChangeListener(allowedCallerListener);

	methodTree.cleanup();
	descriptionField.cleanup();

	methodTree = null;
	treeChangeListener = null;
	allowedCallerListener = null;
	descriptionField = null;
    }
}
