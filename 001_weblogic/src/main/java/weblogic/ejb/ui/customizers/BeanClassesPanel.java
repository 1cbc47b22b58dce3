package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.CheckBox;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.SessionDescriptorAdapter;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A panel for managing a bean's class name information,
 * of type <code>BeanDescriptorAdapter</code>. A bean's class
 * name information is represented by a bean's primary ejb class,
 * home interface, remote interface and home JNDI name. Also
 * displayed here are flags pertaining to the type of bean
 * (entity or session).
 *
 */
public class BeanClassesPanel
	extends JPanel 
	implements Constants, Cleanable {

  private static final boolean debug = DebugManager.get(
	  "BeanClassesPanel.debug"
  );

  private Deployer deployer;
	private Project project;
  private BeanDescriptorAdapter beanDescriptor;


	/**
	 * These fields are kept so that cleanup() can release them. The check boxes below are not
	 * stored, so they get no cleanup call.
	 */
	private TextPanel beanClassField;
	private TextPanel homeInterfaceClassField;
	private TextPanel remoteInterfaceClassField;
	private TextPanel homeJNDIName;

  private static final String HOME_JNDI_NAME_LABEL = "Home JNDI name";
  private static final String HOME_JNDI_NAME_TIP = "Name of bean's home in\nserver's JNDI tree";

  private static final String REENTRANT_TRANSACTIONS_LABEL =
    "Supports reentrant transactions";
  private static final String BEAN_MANAGED_PERSISTENCE_LABEL =
    "Uses bean-managed persistence";
  private static final String STATEFUL_SESSION_LABEL =
    "Maintains conversational state";
  private static final String BEAN_MANAGED_TRANSACTIONS_LABEL =
    "Manages its own transactions";


	/**
	 * Create a panel for managing a bean's class name info.
	 */
	public BeanClassesPanel(
    Deployer deployer, 
		Project project, 
    BeanDescriptorAdapter beanDescriptor) {

		super(new BorderLayout());

    this.deployer = deployer;
		this.project = project;
		this.beanDescriptor = beanDescriptor;


		// Initialize layout
	 	GridBagLayout gridbag = new GridBagLayout();
	 	GridBagConstraints c = new GridBagConstraints();

    Container panel = new JPanel(gridbag);

		// One constraints object is reused for every row. Each row bumps gridy, so components
		// stack in a single column. weightx 1.0 stretches each row to the panel width.
		c.fill = GridBagConstraints.HORIZONTAL;
	 	c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.insets = new Insets(2, 2, 2, 2);

		// Add bean class field specific components
		beanClassField = new TargettedTextPanel(
      EJB_CLASS_LABEL,
			beanDescriptor.getBeanClassName(),
			this, "beanClassChanged"
    );
		beanClassField.setToolTipText(EJB_CLASS_TIP);
		panel.add(beanClassField, c);
		c.gridy++;

		homeInterfaceClassField = new TargettedTextPanel(
      HOME_INTERFACE_CLASS_LABEL,
			beanDescriptor.getHomeInterfaceName(), 
			this, "homeInterfaceChanged"
    );
		homeInterfaceClassField.setToolTipText(HOME_INTERFACE_CLASS_TIP);
		panel.add(homeInterfaceClassField, c);
		c.gridy++;

		remoteInterfaceClassField = new TargettedTextPanel(
      REMOTE_INTERFACE_CLASS_LABEL,
			beanDescriptor.getRemoteInterfaceName(), 
			this, "remoteInterfaceChanged"
    );
		remoteInterfaceClassField.setToolTipText(REMOTE_INTERFACE_CLASS_TIP);
		panel.add(remoteInterfaceClassField, c);
		c.gridy++;

		homeJNDIName = new TargettedTextPanel(
      HOME_JNDI_NAME_LABEL,
			beanDescriptor.getJNDINameString(),
			this, "jndiNameChanged"
    );
		homeJNDIName.setToolTipText(HOME_JNDI_NAME_TIP);
		panel.add(homeJNDIName, c);
		c.gridy++;

		// Add flags specific to entity beans
		if (beanDescriptor instanceof EntityDescriptorAdapter) {

			EntityDescriptorAdapter entityDescriptor =
			  (EntityDescriptorAdapter)beanDescriptor;

			panel.add(
        new CheckBox(
          REENTRANT_TRANSACTIONS_LABEL,
					entityDescriptor.isReentrant(),
          this, "reentranceChanged"
        ), 
        c);
			c.gridy++;

			panel.add(
        new CheckBox(
          BEAN_MANAGED_PERSISTENCE_LABEL,
				  entityDescriptor.isBeanManagedPersistence(),
				  this, "persistenceTypeChanged"
        ),
        c);
			c.gridy++;
		}

		// Add flags specific to session beans
		else {
			SessionDescriptorAdapter sessionDescriptor =
			  (SessionDescriptorAdapter)beanDescriptor;

			panel.add(
        new CheckBox(
          STATEFUL_SESSION_LABEL,
					sessionDescriptor.isStateful(),
          this, "stateTypeChanged"
        ), 
        c);
			c.gridy++;

			// gridy is not bumped after this last row because nothing follows it.
			panel.add(
        new CheckBox(
          BEAN_MANAGED_TRANSACTIONS_LABEL,
					sessionDescriptor.usesBeanManagedTx(),
          this, "txDemaractionChanged"
        ),
        c);
		}

		// Anchor the class panel at the top
		add(panel, BorderLayout.NORTH);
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

		// This is also reached when no project is attached, so a panel without a project reports
		// that it cannot be modified.
		return false;
	}


	/**
	 * Notification of a new bean-class name.
	 */
	public void beanClassChanged(String beanClassName) {
		if (debug) System.out.println("beanClass: " + beanClassName);
	  // Unlike testCanModify, this and the other handlers dereference project without a null
	  // check. A null project throws after the descriptor has already been changed.
	  beanDescriptor.setBeanClassName(beanClassName);
		project.setModified(true);
  }

	/**
	 * Notification of a new home-interface name.
	 */
	public void homeInterfaceChanged(String name) {
		if (debug) System.out.println("homeInterface: " + name);
	  beanDescriptor.setHomeInterfaceName(name);
		project.setModified(true);
  }

	/**
	 * Notification of a new remote-interface name
	 */
	public void remoteInterfaceChanged(String name) {
		if (debug) System.out.println("remoteInterface: " + name);
	  beanDescriptor.setRemoteInterfaceName(name);
		project.setModified(true);
	}

	/**
	 * Notification of a new home JNDI name
	 */
	public void jndiNameChanged(String name) {
		if (debug) System.out.println("jndiName: " + name);
	  beanDescriptor.setJNDIName(name);
		project.setModified(true);
	}


	/**
	 * Notify of change in reentrance state.
	 */
	public void reentranceChanged(Boolean value) {
		// The cast holds only for entity adapters. This handler and persistenceTypeChanged are
		// wired only in the constructor's entity branch. The local variable shadows the field.
		EntityDescriptorAdapter beanDescriptor = (EntityDescriptorAdapter)
      this.beanDescriptor;
		if (debug) System.out.println("reentrant: "+value);
		beanDescriptor.setReentrant(value);
		project.setModified(true);
	}

	/** 
	 * Notify of change in persistence type.
	 */ 
	public void persistenceTypeChanged(Boolean value) {
		EntityDescriptorAdapter beanDescriptor = (EntityDescriptorAdapter)
      this.beanDescriptor;
		if (debug) System.out.println("bean-managed persistence: "+value);
		beanDescriptor.setBeanManagedPersistence(value);
		project.setModified(true);
	}

	/**
	 * Notify of change in state type.
	 */
	public void stateTypeChanged(Boolean value) {
		// The cast holds only for session adapters. This handler and txDemaractionChanged are
		// wired only in the constructor's session branch.
		SessionDescriptorAdapter beanDescriptor = (SessionDescriptorAdapter)
      this.beanDescriptor;
		if (debug) System.out.println("stateful: "+value);
		beanDescriptor.setStateful(value);
		project.setModified(true);
	}

	/**
	 * Notify of change in transaction demarcation type.
	 */
	public void txDemaractionChanged(Boolean value) {
		SessionDescriptorAdapter beanDescriptor = (SessionDescriptorAdapter)
      this.beanDescriptor;
		if (debug) System.out.println("bean-managed tx: "+value);
		beanDescriptor.setBeanManagedTx(value);
		project.setModified(true);
	}


	/**
	 * Cleanup and release remaining resources.
	 */
	public void cleanup() {
		if (debug) System.out.println("BeanClassesPanel.cleanup");

		// Undo parent structure
    removeAll();
		setLayout(null);

		// Cleanup components
		beanClassField.cleanup();
		homeInterfaceClassField.cleanup();
		remoteInterfaceClassField.cleanup();
		homeJNDIName.cleanup();

		// Remove references
    this.deployer = null;
		// Once these are nulled, any later handler call throws NullPointerException. A second
		// cleanup() call fails the same way.
		this.project = null;
		this.beanDescriptor = null;

		this.beanClassField = null;
		this.homeInterfaceClassField = null;
		this.remoteInterfaceClassField = null;
		this.homeJNDIName = null;
	}
}
