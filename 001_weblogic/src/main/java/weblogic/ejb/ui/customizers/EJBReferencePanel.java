/*
 * Edits one EJB reference through a form: a link combo listing the project's beans plus an
 * installed-bean entry, a bean type choice, home and remote interface fields, a JNDI name field
 * and a description. Each widget is given this panel and the name of a handler method. Each
 * handler writes the new value into the reference, marks the project modified and, except for the
 * description, re-checks the affected part, colours that widget's label and notifies validation
 * listeners. Picking a project bean copies its type and interfaces into the form and disables the
 * JNDI name, while picking the installed entry clears the link and re-enables it. The nested combo
 * follows the deployment unit and its beans through property change listeners, which cleanup must
 * detach.
 */
package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Iterator;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BaseDescriptorAdapter;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.TargettedButtonGroup;
import weblogic.ejb.ui.common.TargettedComboBox;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;
import weblogic.utils.validation.ValidationEvent;

public class EJBReferencePanel
  extends TitledPanel
  implements Validable, Constants, Cleanable
{
  /**
   * Read once when the class loads; it only gates the console trace lines in the handlers and
   * cleanup.
   */
  private static final boolean debug = DebugManager.get("EJBReferencePanel.debug");

  private Deployer deployer;
  private Project project;
  private BeanDescriptor beanDescriptor;
  private EJBReference ejbRef;
  private TargettedButtonGroup typeButtons;
  private TargettedTextPanel homeInterfaceField, remoteInterfaceField;
  private EJBLinkCombo ejbLink;
  private TargettedTextPanel jndiName;
  private DescriptionPanel descriptionPanel;
  /**
   * Key of the combo entry for a reference with no ejb-link. The constructor selects it when the
   * link name is null or empty, and the handlers compare the selected entry's text against it.
   */
  private static String INSTALLED_BEAN_KEY = EJB_REFERENCE_INSTALLED_LABEL;

  /**
   * Lays the widgets out in one column, each row spanning the full width, with the description
   * last. Initial values are read from ejbRef, so it must not be null. The project must not be
   * null either, because the link combo reads its deployment unit adapter.
   */
  public EJBReferencePanel(Deployer deployer, Project project, 
                           BeanDescriptor beanDescriptor, EJBReference ejbRef) {
    this.deployer = deployer;
    this.project = project;
    this.beanDescriptor = beanDescriptor;
    this.ejbRef = ejbRef;

    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    JPanel panel = new JPanel(gb);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(2, 2, 2, 2);
    c.gridy = 0;
    c.gridx = 0;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    // Created before the other widgets, but its selection is only set at the end of the
    // constructor, once every field it may touch exists.
    ejbLink = new EJBLinkCombo(this);
    panel.add(new TitledPanel(EJB_REFERENCE_LINK_LABEL, ejbLink), c);
    c.gridy = c.gridy + 1;

    String[] typeList = {ENTITY_BEAN_LABEL, SESSION_BEAN_LABEL};
    typeButtons = new TargettedButtonGroup(EJB_REFERENCE_TYPE_LABEL,
                                           typeList, ejbRef.getRefTypeString(), 
                                           this, "referencedBeanTypeChanged");
    panel.add(typeButtons, c); 
    c.gridy = c.gridy + 1;

    homeInterfaceField = 
      new TargettedTextPanel(EJB_REFERENCE_HOME_INTERFACE_LABEL,
                             ejbRef.getHomeInterfaceName(), 
                             this, "homeInterfaceChanged");
    panel.add(homeInterfaceField, c);
    c.gridy = c.gridy + 1;

    remoteInterfaceField = 
      new TargettedTextPanel(EJB_REFERENCE_REMOTE_INTERFACE_LABEL,
                             ejbRef.getRemoteInterfaceName(), 
                             this, "remoteInterfaceChanged");
    panel.add(remoteInterfaceField, c);
    c.gridy = c.gridy + 1;

    jndiName =
      new TargettedTextPanel(EJB_REFERENCE_LINKED_JNDI_NAME_LABEL,
                             ejbRef.getJNDIName(),
                             this, "jndiNameChanged");
    panel.add(jndiName, c);
    c.gridy = c.gridy + 1;

    // Only the description row gets vertical weight and fills both ways, so it takes up any extra
    // height; the rows above keep weighty 0.
    c.weighty = 1.0;
    c.gridheight = GridBagConstraints.REMAINDER;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.BOTH;
    descriptionPanel = 
      new TargettedDescriptionPanel(ejbRef.getDescription(), this, "descriptionChanged");
    panel.add(descriptionPanel, c);

    setComponent(panel);
    setTitle(getPanelTitle());
    // A null or empty link name falls back to the installed entry. For example, "" selects
    // INSTALLED_BEAN_KEY rather than looking for a bean with an empty name.
    String ejbLinkedTo = ejbRef.getLinkedEjbName();
    if (ejbLinkedTo == null || ejbLinkedTo.length() == 0) {
      ejbLinkedTo = INSTALLED_BEAN_KEY;
    }
    ejbLink.selectKeyedEntry(ejbLinkedTo);
  }

  public EJBReference getEJBReference() {
    return ejbRef;
  }

  /**
   * Returns false when there is no project or when the project refuses changes, and true
   * otherwise.
   */
  public boolean testCanModify() {
    if (project==null || !project.testCanModify()) {
      return false;
    }
    return true;
  }

  private String getPanelTitle() {
    Object[] args = {ejbRef.getName(), ejbRef.getRefTypeString()};
    return Util.format(EJB_REFERENCE_PANEL_TITLE, args);
  }

  /**
   * refType is the chosen button value, stored through its toString. The title is rebuilt
   * afterwards because it shows the reference type string.
   */
  public void referencedBeanTypeChanged(Object refType) {
    if (debug) System.out.println("refType: " + refType);
    ejbRef.setRefType(refType.toString());
    project.setModified(true);
    validateType();
    setTitle(getPanelTitle());
  }

  /**
   * Errors are cleared first, so the label colour reflects only the type check. The state sent to
   * listeners comes from isContentValid, which validates the whole reference and the link.
   */
  public void validateType() {
    ejbRef.removeAllErrors();
    ejbRef.validateType();
    typeButtons.setLabelForeground
      (ejbRef.hasErrors() ? ValidationColorScheme.invalidColor : ValidationColorScheme.validColor);
    fireValidationPerformed(isContentValid());
  }

  public void homeInterfaceChanged(String homeInterface) {
    if (debug) System.out.println("homeInterface: " + homeInterface);
    ejbRef.setHomeInterfaceName(homeInterface);
    project.setModified(true);
    validateHomeInterface();
  }

  /**
   * Same pattern as validateType: clear the errors, run only the home interface check and colour
   * this field's label, then report the overall validity.
   */
  public void validateHomeInterface() {
    ejbRef.removeAllErrors();
    ejbRef.validateHomeInterfaceName();
    homeInterfaceField.setLabelForeground
      (ejbRef.hasErrors() ? ValidationColorScheme.invalidColor : ValidationColorScheme.validColor);
    fireValidationPerformed(isContentValid());
  }

  public void remoteInterfaceChanged(String remoteInterface) {
    if (debug) System.out.println("remoteInterface: " + remoteInterface);
    ejbRef.setRemoteInterfaceName(remoteInterface);
    project.setModified(true);
    validateRemoteInterface();
  }

  public void validateRemoteInterface() {
    ejbRef.removeAllErrors();
    ejbRef.validateRemoteInterfaceName();
    remoteInterfaceField.setLabelForeground
      (ejbRef.hasErrors() ? ValidationColorScheme.invalidColor : ValidationColorScheme.validColor);
    fireValidationPerformed(isContentValid());
  }

  /**
   * Has two cases. The installed entry clears the link name and re-enables the JNDI field. Any
   * other entry disables and empties the JNDI field. Only when that entry's value is a bean
   * adapter are the type, the link name and both interface fields copied from that bean. An entry
   * with some other value leaves the reference's link name unchanged.
   */
  public void ejbLinkChanged(MappedComboBox.MapEntry ejbLinkedTo) {
    if (debug) System.out.println("ejbLink: " + ejbLinkedTo);
    if (ejbLinkedTo.toString().equals(INSTALLED_BEAN_KEY)) {
      ejbRef.setLinkedEjbName(null);
      jndiName.setEnabled(true);
    } else {
      Object bean = ejbLinkedTo.toValue();
      if (bean instanceof BeanDescriptorAdapter) {
        BeanDescriptorAdapter bda = (BeanDescriptorAdapter)bean;
        typeButtons.setSelected(bda.getType());
        ejbRef.setLinkedEjbName(ejbLinkedTo.toString());
        homeInterfaceField.set(bda.getHomeInterfaceName());
        remoteInterfaceField.set(bda.getRemoteInterfaceName());
      }
      // Reached both for real beans and for entries without a bean adapter value, so a dangling
      // selection also loses its JNDI name.
      jndiName.set(null);
      jndiName.setEnabled(false);
    }
    project.setModified(true);
    fireValidationPerformed(isContentValid());
  }

  public void jndiNameChanged(String jndiName) {
    if (debug) System.out.println("jndiName: " + jndiName);
    ejbRef.setJNDIName(jndiName);
    project.setModified(true);
    validateJNDIName();
  }

  public void validateJNDIName() {
    ejbRef.removeAllErrors();
    ejbRef.validateJNDIName();
    jndiName.setLabelForeground
      (ejbRef.hasErrors() ? ValidationColorScheme.invalidColor : ValidationColorScheme.validColor);
    fireValidationPerformed(isContentValid());
  }

  /**
   * Unlike the other handlers, it neither validates nor notifies listeners, so a description
   * change never alters the reported validity.
   */
  public void descriptionChanged(String description) {
    if (debug) System.out.println("description: " + description);
    ejbRef.setDescription(description);
    project.setModified(true);
    /* no validation for description */
  }

  /**
   * A selection counts as dangling only when it is not the installed entry and its value is not a
   * bean adapter. With no selection, the result is false.
   */
  private boolean isDanglingLink() {
    boolean danglingLink = false;
    MappedComboBox.MapEntry selection = ejbLink.getSelectedEntry();
    if (selection != null) {
      if (!selection.toString().equals(INSTALLED_BEAN_KEY)) {
	// need to check to see if this is a dangling link
	if (!(selection.toValue() instanceof BeanDescriptorAdapter)) {
	  danglingLink = true;
	}
      }
    }
    return danglingLink;
  }

  /**
   * validate() runs before isValid() so the result reflects the current field values. A dangling
   * link makes the reference invalid even if it passes its own checks.
   */
  public boolean isContentValid() {
    ejbRef.validate();
    boolean validContent = ejbRef.isValid();
    if (validContent) {
      validContent = !isDanglingLink();
    }
    return validContent;
  }

  /**
   * Builds an HTML list with one item per error held by the reference, plus an item naming the
   * selected entry when the link is dangling. With no errors, it yields just the opening and
   * closing list tags.
   */
  public String getMessage() {
    Iterator errors = ejbRef.getErrors().iterator();
    StringBuffer message = new StringBuffer();
    message.append("<UL>");
    while (errors.hasNext()) {
      ValidationEvent e = (ValidationEvent) errors.next();
      message.append("<LI>");
      message.append(e.getErrorText());
    }
    if (isDanglingLink()) {
      message.append("<LI>");
      Object[] args = {ejbLink.getSelectedEntry()};
      message.append(Util.format(EJB_REFERENCE_DANGLING_LINK_MESSAGE, args));
    }
    message.append("</UL>");
    return message.toString();
  }

  /**
   * A newly registered listener at once receives the current validity, without waiting for the
   * next edit.
   */
  public void addValidationListener(ValidationListener vl) {
    validationSupport.addValidationListener(vl);
    ejbRef.validate();
    fireValidationPerformed(isContentValid());
  }

  public void removeValidationListener(ValidationListener vl) {
    validationSupport.removeValidationListener(vl);
  }

  public void fireValidationPerformed(boolean isContentValid) {
    validationSupport.fireValidationPerformed(isContentValid);
  }

  /**
   * As an instance field initializer, it runs before the constructor body whatever its position,
   * so the support object exists before any handler can fire.
   */
  private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);

  /**
   * Lists every bean adapter in the project's deployment unit. It is used both to build the combo
   * entries and to detach the listeners in cleanup.
   */
  private Iterator beanDescriptorAdapters() {
    return project.getDeploymentUnitAdapter().getAllBeanDescriptorAdapters().iterator();
  }

  /**
   * Selection changes are routed to the panel's ejbLinkChanged. Entries are keyed by bean name,
   * with the bean adapter as value.
   */
  static class EJBLinkCombo 
    extends TargettedComboBox
  {

    private EJBReferencePanel referencePanel;

    EJBLinkCombo(EJBReferencePanel referencePanel) {
      super(referencePanel, "ejbLinkChanged");
      this.referencePanel = referencePanel;
      Vector entries = new Vector();
      Iterator beans = referencePanel.beanDescriptorAdapters();
      // Both listeners are created before the loop because each bean gets beanListener attached as
      // its entry is made.
      duaChangeListener = new DUAChangeListener();
      beanListener = new BeanListener();
      while (beans.hasNext()) {
        BeanDescriptorAdapter bda = (BeanDescriptorAdapter)beans.next();
        entries.addElement
          (new MappedComboBox.MapEntry(Util.getBeanName(bda), bda));
        bda.addPropertyChangeListener(beanListener);
      }
      // Added after the loop, so the installed entry comes last among the entries built at
      // construction time.
      entries.addElement(new MappedComboBox.MapEntry(INSTALLED_BEAN_KEY));
      setMap(new MappedComboBox.Map(entries));
      BaseDescriptorAdapter dua = referencePanel.project.getDeploymentUnitAdapter();
      dua.addPropertyChangeListener(duaChangeListener);
      setRenderer(new BeanRenderer(this));	// install renderer
    }

    void updateName(BeanDescriptorAdapter bda) {
      // Re-keys the entry with the bean's current name and repaints; the selection stays. Beans
      // without an entry are ignored.
      MappedComboBox.MapEntry entry = map.findByValue(bda);
      if (entry != null) {
        entry.setKey(Util.getBeanName(bda));
	repaint();
      }
    }

    /**
     * Stores nothing: the renderer reads the bean's small icon at paint time, so a repaint is
     * enough. Beans without an entry are ignored.
     */
    void updateIcon(BeanDescriptorAdapter bda) {
      MappedComboBox.MapEntry entry = map.findByValue(bda);
      if (entry != null) {
	repaint();
      }
    }

    /**
     * The new bean gets the same listener, so later renames and icon changes reach its entry.
     */
    void addBean(BeanDescriptorAdapter bda) {
      addEntry(new MappedComboBox.MapEntry(Util.getBeanName(bda), bda));
      bda.addPropertyChangeListener(beanListener);
    }

    /**
     * The listener is detached even when the bean has no entry, so the bean stops calling back
     * into this combo either way.
     */
    void removeBean(BeanDescriptorAdapter bda) {
      MappedComboBox.MapEntry entry = map.findByValue(bda);
      if (entry != null) {
	removeEntry(entry);
      }
      bda.removePropertyChangeListener(beanListener);
    }

    static class BeanRenderer extends DefaultListCellRenderer {
      private EJBLinkCombo linkCombo;

      public BeanRenderer(EJBLinkCombo linkCombo) {
        this.linkCombo = linkCombo;
      }

      /**
       * The superclass call sets the text and selection colours. It also clears the icon for any
       * value that is not an Icon, so the installed entry, reusing the same component, never keeps
       * an earlier bean's icon. The icon is then set only for bean entries.
       */
      public Component getListCellRendererComponent(JList list,
                                                    Object value,
                                                    int index,
                                                    boolean isSelected,
                                                    boolean robertsHasAFocus) {
	super.getListCellRendererComponent(list, value, index, isSelected, robertsHasAFocus);
	// The cast assumes every list item is a MapEntry, as setMap and addEntry supply.
	MappedComboBox.MapEntry me = (MappedComboBox.MapEntry)value;
	Object obj = me.toValue();
	if (obj instanceof BeanDescriptorAdapter) {
	  BeanDescriptorAdapter bda = (BeanDescriptorAdapter)obj;
	  setIcon(bda.getSmallIcon());
	}
	return this;
      }
    }

    class DUAChangeListener
      implements PropertyChangeListener
    {

      /**
       * The removal check reads the old value and the addition check reads the new value. The two
       * checks are independent ifs, tested in that order.
       */
      public void propertyChange(PropertyChangeEvent evt) {
	String changeProperty = evt.getPropertyName();

	if (changeProperty.equals(DeploymentUnitAdapter.BEAN_DESCRIPTOR_ADAPTER_REMOVED)) {
          removeBean((BeanDescriptorAdapter)evt.getOldValue());
        }
	if (changeProperty.equals(DeploymentUnitAdapter.BEAN_DESCRIPTOR_ADAPTER_ADDED)) {
          addBean((BeanDescriptorAdapter)evt.getNewValue());
        }
      }

    }

    class BeanListener
      implements PropertyChangeListener 
    {

      /**
       * The event source is the bean adapter itself. A change to the EJB name or the display name
       * re-keys its entry, while a small icon file change only repaints.
       */
      public void propertyChange(PropertyChangeEvent evt) {
	String changeProperty = evt.getPropertyName();
	if (changeProperty.equals(BeanDescriptorAdapter.EJB_NAME) || changeProperty.equals(BeanDescriptorAdapter.DISPLAY_NAME)) {
	  updateName((BeanDescriptorAdapter)evt.getSource());
	} else if (changeProperty.equals(BeanDescriptorAdapter.SMALL_ICON_FILE_NAME)) {
	  updateIcon((BeanDescriptorAdapter)evt.getSource());
	}
      }

    }

    private DUAChangeListener duaChangeListener;
    private BeanListener beanListener;

    /**
     * Detaches the deployment unit listener and the bean listener from each bean the unit holds
     * now; beans removed earlier were already detached by removeBean. It reads
     * referencePanel.project, so it must run before the panel nulls that field.
     */
    public void cleanup() {
      BaseDescriptorAdapter dua = referencePanel.project.getDeploymentUnitAdapter();
      Iterator beans = referencePanel.beanDescriptorAdapters();
      dua.removePropertyChangeListener(duaChangeListener);
      while (beans.hasNext()) {
        BeanDescriptorAdapter bda = (BeanDescriptorAdapter)beans.next();
        bda.removePropertyChangeListener(beanListener);
      }
      super.cleanup();
      duaChangeListener = null;
      beanListener = null;
    }

  }

  /**
   * The child widgets are cleaned up before the fields are nulled, because ejbLink.cleanup still
   * needs project. After this runs, any handler call would fail on the null references.
   */
  public void cleanup() {
    if (debug)
      System.out.println("EJBReferencePanel.cleanup");
    super.cleanup();
    descriptionPanel.cleanup();
    ejbLink.cleanup();

    deployer = null;
    project = null;
    beanDescriptor = null;
    ejbRef = null;
    typeButtons = null;
    homeInterfaceField = null;
    remoteInterfaceField = null;
    ejbLink = null;
    jndiName = null;
    descriptionPanel = null;
  }

}
