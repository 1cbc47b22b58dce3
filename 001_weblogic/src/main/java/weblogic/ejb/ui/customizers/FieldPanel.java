package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.ejb.deployment.dd.FieldDescriptor;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A panel for displaying fields of a Java class
 * in a table format, with the set of container-managed
 * fields highlighted.
 */
public class FieldPanel extends JPanel 
                        implements Constants, Cleanable
{
    class FieldSelectionListener implements ListSelectionListener
    {
        /**
         * Selecting a field that is not container-managed returns early, so the previous
         * description stays on screen.
         */
        public void valueChanged(ListSelectionEvent event) {
            FieldDescriptor fd = fieldTable.getSelectedFieldDescriptor();
            if (fd == null)
                return;
            descriptionPanel.setText(fd.getDescription());
        }
    }

    private final static boolean debug = DebugManager.get("FieldPanel.debug");

    private Deployer deployer;
    private Project project;
    private EntityDescriptorAdapter descriptorAdapter;
    private FieldTable fieldTable;
    private FieldSelectionListener fieldListener;
    private DescriptionPanel descriptionPanel;

    /**
     * Creates a FieldPanel which displays the fields for a given class
     * and highlights the set of fields which have been identified 
     * as container-managed.
     */
    public FieldPanel(Deployer deployer, Project project, EntityDescriptorAdapter descriptorAdapter) {
        super(new BorderLayout());
        this.deployer = deployer;
        this.project = project;
        this.descriptorAdapter = descriptorAdapter;

        // create and add a panel with title containing all widgets
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(new TitledBorder(Constants.FIELDS_LABEL));
        
        // create and add the field table
        fieldTable = new FieldTable(deployer, project, descriptorAdapter);
        mainPanel.add(new LeanScrollPane(fieldTable), BorderLayout.NORTH);

        // create and add a read-only DescriptionPanel to the CENTER of the main panel
        descriptionPanel = new TargettedDescriptionPanel(this, "descriptionChanged");
        // Read-only: field descriptions are shown here but not typed in.
        descriptionPanel.setEditable(false);
        mainPanel.add(descriptionPanel, BorderLayout.CENTER);

        // add main panel to CENTER of *this* panel
        add(mainPanel, BorderLayout.CENTER);

        // create and add field selection listener
        fieldListener = new FieldSelectionListener();
        // The listener is attached before the initial selection so the first description is shown.
        // Row 0 is the first field by name, which need not be container-managed itself.
        fieldTable.getSelectionModel().addListSelectionListener(fieldListener);

        // select first row if there are container-managed fields
        if (fieldTable.getContainerManagedFieldCount() > 0)
            fieldTable.selectRow(0);
    }

    // ************************************************************
    // Event handlers
    // ************************************************************

    public void descriptionChanged(String newDescription) {
        // Only a container-managed field has a descriptor, so edits to other fields leave the
        // project unmodified.
        FieldDescriptor fd = fieldTable.getSelectedFieldDescriptor();

        // Only a selected container-managed field has a descriptor
        if (fd != null) {
            descriptionPanel.setText(newDescription);
            project.setModified(true);
        }
    }

    /**
     * Checks the project's status to see if modifications are allowed.
     * @return true if modifications are allowed, false otherwise
     */
    public boolean testCanModify() {
	// A null project, as left by cleanup, counts as not modifiable.
	return (((project != null) && project.testCanModify()));
    }

    // ************************************************************
    // Clean up method
    // ************************************************************

    /**
     * Do ourself and our children cleanup now.
     */
    public void cleanup() {
        if (debug) System.out.println("FieldPanel.cleanup");
        // Children, layout and border are cleared, and the listener is detached before the table
        // and description panel are cleaned up.
        removeAll();
        setLayout(null);
        setBorder(null);
        fieldTable.getSelectionModel().removeListSelectionListener(fieldListener);
        fieldTable.cleanup();
        descriptionPanel.cleanup();

        // set all references to null
        deployer = null;
        project = null;
        descriptorAdapter = null;
        fieldTable = null;
        fieldListener = null;
        descriptionPanel = null;
    }
}
