package weblogic.ejb.ui.customizers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.IconField;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.DeployerIconField;
import weblogic.ejb.ui.deployer.Project;

/**
 * A panel for editing summary bean information, of type
 * <code>BeanDescriptorAdapter</code>. Bean summary information 
 * is represented by a bean's ejb-name, display name, JNDI name,
 * small/large icon file names, and description.
 * <p>The icon file names are selected with components of type
 * <code>DeployerIconField</code>.
 *
 */
public class BeanSummaryPanel 
	extends JPanel
	implements Constants, PropertyChangeListener, Cleanable {

  private static final boolean debug = DebugManager.get(
	  "BeanSummaryPanel.debug"
  );

	private Deployer deployer;
	private Project project;
  private BeanDescriptorAdapter descriptorAdapter;

	private TextPanel ejbNameField;
	private TextPanel displayNameField;
	private TextPanel jndiNameField;
	private DeployerIconField smallIconField;
	private DeployerIconField largeIconField;
	private TargettedDescriptionPanel descriptionField;


  private static final String BEAN_NAME_LABEL = "Bean name";
  private static final String DISPLAY_NAME_LABEL = "Display name";
  private static final String JNDI_NAME_LABEL = "JNDI name";
  private static final String SMALL_ICON_LABEL = "Small icon file";
  private static final String LARGE_ICON_LABEL = "Large icon file";


	/**
	 * Create a panel for managing a bean's summary information.
	 */
	public BeanSummaryPanel(
    Deployer deployer, 
		Project project, 
		BeanDescriptorAdapter descriptorAdapter) {

		super(new GridBagLayout());

    this.deployer = deployer;
		this.project = project;
		this.descriptorAdapter = descriptorAdapter;

		// Initialize layout
		GridBagConstraints c = new GridBagConstraints();
		// One constraints object is reused for every row. Each row bumps gridy, so the fields
		// stack in a single column at full width.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.insets = new Insets(2, 2, 2, 2);

    // Add components
    BeanDescriptor beanDescriptor = descriptorAdapter.getBeanDescriptor();
		ejbNameField = new TargettedTextPanel(
      BEAN_NAME_LABEL,
			beanDescriptor.getEJBName(),
      this, "ejbNameChanged"
    );
		add(ejbNameField, c);
		c.gridy++;

		displayNameField = new TargettedTextPanel(
      DISPLAY_NAME_LABEL,
			beanDescriptor.getDisplayName(),
      this, "displayNameChanged"
    );
		add(displayNameField, c);
		c.gridy++;

		// Fall back to the ejb-name when no JNDI name is set
		String tmpJNDIName = beanDescriptor.getJNDINameString();
		// Only the field's initial text falls back to the ejb-name. The descriptor's JNDI name
		// stays unset until the user edits this field.
		jndiNameField = new TargettedTextPanel(
      JNDI_NAME_LABEL,
			(tmpJNDIName != null) 
        ? tmpJNDIName : beanDescriptor.getEJBName(),
      this, "jndiNameChanged"
    );
		add(jndiNameField, c);
		c.gridy++;

		smallIconField = new DeployerIconField(
      project,
			beanDescriptor.getSmallIconFileName(),
			this, "smallIconFileNameChanged"
    );
		add(new TitledPanel(
      SMALL_ICON_LABEL, 
			smallIconField
    ), c);
		c.gridy++;

		largeIconField = new DeployerIconField(
      project,
			beanDescriptor.getLargeIconFileName(),
			this, "largeIconFileNameChanged"
    );
		add(new TitledPanel(
      LARGE_ICON_LABEL,
			largeIconField
    ), c);
		c.gridy++;

    // The description is the only row with weighty above zero, so it takes all extra height.
    // REMAINDER makes it the last cell in both directions.
    c.fill = GridBagConstraints.BOTH;
		c.weighty = 1.0;
		c.weightx = 1.0;
		c.gridheight = GridBagConstraints.REMAINDER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		descriptionField = 
      new TargettedDescriptionPanel(
        beanDescriptor.getDescription(),
        this, "descriptionChanged"
      );
		add(descriptionField, c);

		// Removed in cleanup(). The edit handlers below also detach and reattach this listener
		// temporarily.
		descriptorAdapter.addPropertyChangeListener(this);
	}


	/**
	 * Process events from the <code>BeanDescriptorAdapter</code>.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		BeanDescriptorAdapter adapter = 
      (BeanDescriptorAdapter)event.getSource();
		String propertyName = event.getPropertyName();
    Object newValue = event.getNewValue();

		// Each new value is cast to String. A non-String value for one of these property names
		// throws ClassCastException.
		if (propertyName.equals(BeanDescriptorAdapter.EJB_NAME)) {
			ejbNameField.setText((String)newValue);
		} else if (propertyName.equals(BeanDescriptorAdapter.DISPLAY_NAME)) {
			displayNameField.setText((String)newValue);
		} else if (propertyName.equals(BeanDescriptorAdapter.SMALL_ICON_FILE_NAME)) {
			smallIconField.selectKeyedEntry((String)newValue);
		} else if (propertyName.equals(BeanDescriptorAdapter.LARGE_ICON_FILE_NAME)) {
			largeIconField.selectKeyedEntry((String)newValue);
		} else if (propertyName.equals(BeanDescriptorAdapter.DESCRIPTION)) {
			descriptionField.setText((String)newValue);
		}
	}


  /**
	 * Test whether the components associated with this
	 * panel may be modified. Override to implement a test 
   * different from the one performed in the <code>Project</code>
	 * class.
	 */
	public boolean testCanModify() {
		// Test on the containing project
	  if (project != null && project.testCanModify()) {
		  return true;
	  }

		// Also reached when no project is attached, so a panel without a project reports that it
		// cannot be modified.
		return false;
	}


	/**
	 * Notification of a new ejb name.
	 */
	public void ejbNameChanged(String ejbName) {
		// The listener is detached around the setter so this panel's own edit is not echoed back
		// into the field that produced it. If the setter throws, the listener stays detached.
		descriptorAdapter.removePropertyChangeListener(this);
		descriptorAdapter.setEJBName(ejbName);
		descriptorAdapter.addPropertyChangeListener(this);
		project.setModified(true);
	}

	/**
	 * Notification of a new display name.
	 */
	public void displayNameChanged(String displayName) {
		descriptorAdapter.removePropertyChangeListener(this);
		descriptorAdapter.setDisplayName(displayName);
		descriptorAdapter.addPropertyChangeListener(this);
		project.setModified(true);
	}

	/**
	 * Notification of a new jndi name.
	 */
	public void jndiNameChanged(String name) {
		descriptorAdapter.removePropertyChangeListener(this);
    descriptorAdapter.setJNDIName(name);
		descriptorAdapter.addPropertyChangeListener(this);
		project.setModified(true);
	}

	/**
	 * Notification of a new image file to associate
	 * with this bean as small icon.
	 */
	public void smallIconFileNameChanged(IconField.FileEntry entry) {
		descriptorAdapter.removePropertyChangeListener(this);
		// entry must be non-null, since its name is read directly.
		descriptorAdapter.setSmallIconFileName(entry.getName());
		descriptorAdapter.addPropertyChangeListener(this);
		project.setModified(true);
	}

	/**
	 * Notification of a new image file to associate
	 * with this bean as large icon.
	 */
	public void largeIconFileNameChanged(IconField.FileEntry entry) {
		descriptorAdapter.removePropertyChangeListener(this);
		descriptorAdapter.setLargeIconFileName(entry.getName());
		descriptorAdapter.addPropertyChangeListener(this);
		project.setModified(true);
	}

	/**
	 * Notification of new description.
	 */
	public void descriptionChanged(String description) {
		descriptorAdapter.removePropertyChangeListener(this);
	  descriptorAdapter.setDescription(description);
		descriptorAdapter.addPropertyChangeListener(this);
		project.setModified(true);
	}


	/**
	 * Cleanup and release remaining resources.
	 */
	public void cleanup() {
		if (debug) System.out.println("BeanSummaryPanel.cleanup");

		// Undo parent structure
    removeAll();
		setLayout(null);
		setToolTipText(null);

		// Remove adapter link
		descriptorAdapter.removePropertyChangeListener(this);

		// Remove nested objects            
		ejbNameField.cleanup();
		displayNameField.cleanup();
		jndiNameField.cleanup();
		smallIconField.cleanup();
		largeIconField.cleanup();
		descriptionField.cleanup();

		// Remove references
    this.deployer = null;
		// Once these are nulled, any later handler call or a second cleanup() throws
		// NullPointerException.
		this.project = null;
		this.descriptorAdapter = null;
		this.ejbNameField = null;
		this.displayNameField = null;
		this.jndiNameField = null;
		this.smallIconField = null;
		this.largeIconField = null;
		this.descriptionField = null;
	}
}
