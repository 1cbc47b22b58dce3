/*
 * Shows one bean descriptor adapter's values in two tabs: a summary tab titled with the bean's
 * name and a "Classes" tab. The panel registers itself as a listener on the adapter so that the
 * summary tab's title follows later display-name and ejb-name changes. A call to cleanup detaches
 * the panel from the adapter, cleans up both child panels and drops the panel's references.
 */
package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;
import weblogic.gui.TabbedPane;

/**
 * A panel for managing a selectable base bean view of a 
 * <code>BeanDescriptorAdapter</code>'s values.  
 *
 */
public class BaseBeanPanel
  extends JPanel
	implements Constants, PropertyChangeListener, Cleanable {

	/**
	 * Read once when the class loads; when true, cleanup prints a trace line.
	 */
	private static final boolean debug = DebugManager.get(
    "BaseBeanPanel.debug"
  );

  private Deployer deployer;
	private Project project;
	private BeanDescriptorAdapter descriptorAdapter;

	private TabbedPane tabbedPane;
	private BeanSummaryPanel beanSummaryPanel;
	private BeanClassesPanel beanClassesPanel;


	/**
	 * Create a base bean editor panel for the given 
   * <code>BeanDescriptorAdapter</code>.
	 */
	public BaseBeanPanel(
    Deployer deployer, 
    Project project,
    BeanDescriptorAdapter descriptorAdapter) {

		super(new BorderLayout());

    this.deployer = deployer;
		this.project = project;
		this.descriptorAdapter = descriptorAdapter;

		tabbedPane = new TabbedPane();

		beanSummaryPanel = new BeanSummaryPanel(
      deployer, project, descriptorAdapter
    );
		// The summary tab is added first, so it sits at index 0, which propertyChange relies on.
		tabbedPane.addTab(
      Util.getBeanName(descriptorAdapter), null, 
			beanSummaryPanel, "General information"
    );

		beanClassesPanel = new BeanClassesPanel(
      deployer, project, descriptorAdapter
    );
		tabbedPane.addTab(
      "Classes", null,
			beanClassesPanel, "Bean classes"
    );

		add(tabbedPane);

		// Registered only after both tabs exist, so an event can always find tabbedPane.
		descriptorAdapter.addPropertyChangeListener(this);
	}


	/**
	 * Process events from the <code>BeanDescriptorAdapter</code>.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		BeanDescriptorAdapter adapter = (BeanDescriptorAdapter)event.getSource();
		String propertyName = event.getPropertyName();

		// All other property names leave the tab unchanged.
		if (propertyName.equals(BeanDescriptorAdapter.DISPLAY_NAME)
				|| propertyName.equals(BeanDescriptorAdapter.EJB_NAME)) {
			tabbedPane.setTitleAt(0, Util.getBeanName(
        adapter.getBeanDescriptor()
      ));
		}
	}


	/**
	 * Cleanup and release resources.
	 */
	public void cleanup() {
		if (debug) System.out.println("BaseBeanPanel.cleanup");

		// Undo parent structure
		removeAll();
    setLayout(null);
		setToolTipText(null);

		// Must run before descriptorAdapter is set to null, because the reference is needed to
		// unregister.
		descriptorAdapter.removePropertyChangeListener(this);

		// Each child panel registered its own listeners, so each must be cleaned up separately.
		beanSummaryPanel.cleanup();
		beanClassesPanel.cleanup();

		this.deployer = null;
		this.project = null;
		this.descriptorAdapter = null;
		this.tabbedPane = null;
	}
}
