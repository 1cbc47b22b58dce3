/*
 * Shows a table of persistence types inside a scroll pane under the backing stores title, and
 * reports that table's validity as its own. The table is built from the deployer, project,
 * descriptor adapter, tree and node passed in, and this panel registers itself as the table's
 * validation listener. Whenever the table fires, validationPerformed asks the table again whether
 * its content is valid and passes that answer on to this panel's own listeners. isContentValid and
 * getMessage simply return the table's answers, so this panel keeps no validation state of its
 * own.
 */
package weblogic.ejb.ui.customizers;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class PersistenceTypesPanel extends TitledPanel implements Constants, Validable, ValidationListener {

    private Deployer deployer;
    private Project project;
    private EntityDescriptorAdapter descriptorAdapter;
    private PersistenceTypesTable table;

    public PersistenceTypesPanel(Deployer d, Project p,
                                 EntityDescriptorAdapter ed, JTree tree, DefaultMutableTreeNode
                                 node) {
        super(BACKING_STORES_LABEL);

        deployer = d;
        project = p;
        descriptorAdapter = ed;

        table = new PersistenceTypesTable(d, p, ed, tree, node);

        setComponent(new LeanScrollPane(table));

        // register for validation
        table.addValidationListener(this);
    }

    /**
     * Called by the table. It fires the table's current validity, not anything carried in the
     * event, so listeners always get a freshly computed value.
     */
    public void validationPerformed(ValidationEvent ve) {
        fireValidationPerformed(isContentValid());
    }

    public boolean isContentValid() {
        return table.isContentValid();
    }

    public String getMessage() {
        return table.getMessage();
    }

    public void addValidationListener(ValidationListener l) {
        validationSupport.addValidationListener(l);
    }

    public void removeValidationListener(ValidationListener l) {
        validationSupport.removeValidationListener(l);
    }

    public void fireValidationPerformed(boolean valid) {
        validationSupport.fireValidationPerformed(valid);
    }

    /**
     * Field initializers run after super() and before the constructor body, so this support object
     * exists before the constructor registers with the table.
     */
    private ValidationChangeSupport validationSupport =
        new ValidationChangeSupport(this);
}
