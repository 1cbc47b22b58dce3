package weblogic.ejb.ui.customizers;

import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A frame for containing a bean customization panel,
 * of type <code>BeanCustomizerPanel</code>.
 *
 */
public class BeanCustomizerFrame
	extends JFrame
  implements PropertyChangeListener {

	private Deployer deployer;
	private Project project;
	private BeanDescriptorAdapter descriptorAdapter;
  private BeanCustomizerPanel panel;


	/**
	 * Create a bean customizer frame for the given <code>BeanDescriptorAdapter</code>.
	 */
	public BeanCustomizerFrame (
    Deployer deployer, 
		Project project, 
		BeanDescriptorAdapter descriptorAdapter) {

    this.deployer = deployer;
		this.project = project;
		this.descriptorAdapter = descriptorAdapter;

		// Set title
    BeanDescriptor beanDescriptor = descriptorAdapter.getBeanDescriptor();
		setTitle(Util.getBeanName(beanDescriptor));

    // getBeanIconImage may return null when no resource is found.
    setIconImage(getBeanIconImage(beanDescriptor));

		// Initialize layout
    panel = new BeanCustomizerPanel(
      deployer, project, descriptorAdapter
    );
		this.getContentPane().add(panel);

		// Keeps the frame title and icon in step with later edits to the bean name, display name
		// and small-icon file name.
		descriptorAdapter.addPropertyChangeListener(this);

		// Closing disposes the frame, so removeNotify releases the listener.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

  public void addNotify() {
    // Remove first so a listener added by the constructor is not registered twice.
    descriptorAdapter.removePropertyChangeListener(this);
    descriptorAdapter.addPropertyChangeListener(this);
    super.addNotify();
  }

  public void removeNotify() {
    descriptorAdapter.removePropertyChangeListener(this);
    super.removeNotify();
  }

  static final String DEFAULT_ICON_FILENAME = 
    "/weblogic/graphics/ejbgui/ejb.gif";

  /**
   * Icon lookup order: the descriptor's small-icon name, or DEFAULT_ICON_FILENAME when that is
   * null. The loader used is the descriptor's own, else the loader of the descriptor's class. When
   * both are null, Util.getResourceURL is used instead. Returns null if the resource is not found.
   */
  private Image getBeanIconImage(BeanDescriptor beanDescriptor) {
    // Prefer the bean's own ClassLoader for locating the icon resource
    ClassLoader classLoader = beanDescriptor.getClassLoader();
    String fileName = beanDescriptor.getSmallIconFileName();
    if (fileName == null) {
      fileName = DEFAULT_ICON_FILENAME;
    }
    if (classLoader == null) {
      classLoader = beanDescriptor.getClass().getClassLoader();
    }
    URL iconURL;
    if (classLoader != null) {
      iconURL = classLoader.getResource(
        fileName.startsWith("/") ? fileName.substring(1) : fileName);
    } else {
      iconURL = Util.getResourceURL(fileName);
    }
    
    ImageIcon icon = (iconURL != null) ? new ImageIcon(iconURL) : null;
    if (icon != null) {
      return icon.getImage();
    } else {
      return null;
    }
  }


	/**
	 * Return this <code>BeanDescriptorAdapter</code> object's <code>BeanDescriptor</code>.
	 */
	public BeanDescriptor getBeanDescriptor () {
		return descriptorAdapter.getBeanDescriptor();
	}


	/**
	 * Process events resulting from changes to descriptor name and icon values.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		BeanDescriptorAdapter adapter = 
      (BeanDescriptorAdapter)event.getSource();
    BeanDescriptor beanDescriptor = adapter.getBeanDescriptor();
		String propertyName = event.getPropertyName();

		if (propertyName.equals(BeanDescriptorAdapter.DISPLAY_NAME) ||
        propertyName.equals(BeanDescriptorAdapter.EJB_NAME)) {
			// Uses the same naming rule as the constructor, so the title matches the initial one.
			setTitle(Util.getBeanName(beanDescriptor));
		} else if (propertyName.equals(BeanDescriptorAdapter.SMALL_ICON_FILE_NAME)) {
      setIconImage(getBeanIconImage(beanDescriptor));
		}
	}
}
