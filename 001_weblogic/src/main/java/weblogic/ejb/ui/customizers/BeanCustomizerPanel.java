package weblogic.ejb.ui.customizers;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.ComponentTreePanel;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A panel presenting a <code>BeanTree</code> for the
 * <code>BeanDescriptorAdapter</code> supplied at construction.
 *
 */
public class BeanCustomizerPanel extends ComponentTreePanel {

  private Deployer deployer;
	private Project project;
  private BeanDescriptorAdapter descriptorAdapter;


	/**
	 * Create a bean customization editor panel for the given 
   * <code>BeanDescriptorAdapter</code>.
	 */
	public BeanCustomizerPanel(
    Deployer deployer, 
		Project project, 
    BeanDescriptorAdapter adapter) {

		// The tree receives deployer and project directly. This panel keeps only the adapter, so
		// its deployer and project fields stay null.
		super(new BeanTree(deployer, project, adapter));
		this.descriptorAdapter = adapter;
  }


  /**
	 * Return this <code>BeanDescriptorAdapter</code> object's
   * associated bean descriptor
	 */
	public BeanDescriptor getBeanDescriptor () {
		// Reads through to the adapter, so the value reflects later edits.
		return descriptorAdapter.getBeanDescriptor();
	}
}
