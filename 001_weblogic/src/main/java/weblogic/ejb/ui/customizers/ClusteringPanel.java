package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JPanel;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.deployment.dd.ClusteringDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.CheckBox;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DefaultingComboBox;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.SessionDescriptorAdapter;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.TogglePanel;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A panel with components that represent an EJB's clustering attributes.
 */
public class ClusteringPanel
    extends TitledPanel
    implements Constants, Cleanable, PropertyChangeListener
{

//==============================================================================
// Static Fields

  // turns debugging on and off
  static private final boolean debug
    = DebugManager.get("ClusterPropertiesPanel.debug");

  // the title of this panel
  private static final String CLUSTERING_LABEL = "Clustering";

//==============================================================================
// Fields

  // the current deployer
  private Deployer deployer;

  // the current project
  private Project project;

  // the current beanDescriptor for the selected EJB
  private BeanDescriptorAdapter beanDescriptor;

//------------------------------------------------------------------------------

  // the CallRouter classname field
  private TextPanel homeCallRouterClassField;

  // the "Is Clusterable" check box
  private CheckBox homeIsClusterable; 

  // the "Load Algorithm" combo box
  private MappedComboBox homeLoadAlgorithmCombo; 

//------------------------------------------------------------------------------

  // the panel for all the stateless sessions only parameters 
  private JPanel statelessSessionPanel;

  // the CallRouter classname field
  private TextPanel statelessBeanCallRouterClassField;

  // the "Is Clusterable" check box 
  protected CheckBox statelessBeanIsClusterableToggle;

  // the "Load Algorithm" combo box 
  protected MappedComboBox statelessBeanLoadAlgorithmCombo;

  // the "Methods Are Idempotent" check box 
  protected CheckBox statelessBeanMethodsAreIdempotentToggle;

//==============================================================================
// Public Methods

  /**
   * A panel with components that represent an EJB's clustering attributes.
   *
   * @param deployer The current deployer.
   * @param project The current project.
   * @param bean The current beanDescriptor for the selected EJB.
   */
  public ClusteringPanel (Deployer deployer, Project project,
                          BeanDescriptorAdapter bean)
  {
    super(CLUSTERING_LABEL);

    this.deployer = deployer;
    this.project = project;
    this.beanDescriptor = bean;

    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    JPanel panel = new JPanel(layout);

    // set up the GridBagConstraints
    constraints.fill = GridBagConstraints.HORIZONTAL;
    // weightx 1 with HORIZONTAL fill lets each row stretch to the full panel width, and the
    // 2-pixel insets space the rows apart.
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.weighty = 0;
    constraints.weightx = 1;
    constraints.insets = new Insets(2, 2, 2, 2);
    constraints.anchor = GridBagConstraints.WEST;

    // get the ClusteringDescriptor, creating it if needed
    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();

//------------------------------------------------------------------------------

    homeCallRouterClassField = new TargettedTextPanel(
      HOME_CALL_ROUTER_CLASSNAME_LABEL,
      clusteringDescriptor.getHomeCallRouterClassName(),
      this, "homeCallRouterClassChanged");
    homeCallRouterClassField.setToolTipText(HOME_CALL_ROUTER_CLASSNAME_TIP);

    // add the homeCallRouterClassField to the panel
    panel.add(homeCallRouterClassField, constraints);
    // Each add takes a copy of the constraints, so one constraints object is reused and only gridy
    // moves down a row.
    constraints.gridy++;

    // initialize the home "Is Clusterable" check box
    homeIsClusterable = new CheckBox(
      HOME_IS_CLUSTERABLE_LABEL,
      getHomeIsClusterable(), this, "homeIsClusterableChanged"
      );
    homeIsClusterable.setToolTipText(HOME_IS_CLUSTERABLE_TIP);

    // initialize the "Load Algorithm" combo box in a TitledPanel

    String loadAlgorithm = clusteringDescriptor.getHomeLoadAlgorithmString();
    if (debug) 
      System.out.println("homeLoadAlgorithm(" + loadAlgorithm + ")");

    homeLoadAlgorithmCombo =
      new DefaultingComboBox(getLoadAlgorithmVector(),
                             clusteringDescriptor.getHomeLoadAlgorithmString(),
                             this, "homeLoadAlgorithmChanged");

    TitledPanel homeLoadAlgorithmPanel =
      new TitledPanel(HOME_LOAD_ALGORITHM_LABEL);

    homeLoadAlgorithmPanel.setComponent(homeLoadAlgorithmCombo, BorderLayout.NORTH);
    homeLoadAlgorithmPanel.setToolTipText(HOME_LOAD_ALGORITHM_TIP);

    // add the toggled "Load Algorithm" combo box to the outer panel
    panel.add(new TogglePanel(homeIsClusterable, homeLoadAlgorithmPanel),
              constraints);
    constraints.gridy++;

//------------------------------------------------------------------------------

    // initialize the stateless clustering panel that is only useful for
    // stateless session beans
    statelessSessionPanel = createStatelessSessionPanel();

    // if these are session beans, add the statelessSessionPanel, shown
    // only while they report that it is not stateful

    if (bean instanceof SessionDescriptorAdapter) {
      // A stateful session bean, or any bean that is not a session bean, gets the home settings
      // only.
      if (((SessionDescriptorAdapter) bean).isStateful()) {
        // if it is stateful, add it hidden
        statelessSessionPanel.setVisible(false);
      }
      panel.add(statelessSessionPanel, constraints);
    }

    // set the outer panel
    setComponent(panel, BorderLayout.NORTH);

    // Registered only after every field is built, so a "stateful" event can never find
    // statelessSessionPanel still null; cleanup removes this listener first.
    bean.addPropertyChangeListener(this);
  }

//------------------------------------------------------------------------------

  // returns the current Clustering Descriptor
  private ClusteringDescriptor getClusteringDescriptor() {

    // get the clustering descriptor for this bean
    // if its not there, create it and set it

    ClusteringDescriptor clusteringDescriptor =
      beanDescriptor.getClusteringDescriptor();

    // Calling this has a side effect: the first call attaches a new, empty descriptor to the bean.
    // Later calls return that same instance, so every edit below lands on the descriptor the bean
    // holds.
    if (clusteringDescriptor == null) {
      clusteringDescriptor = new ClusteringDescriptor();
      beanDescriptor.setClusteringDescriptor(clusteringDescriptor);
    }
    return clusteringDescriptor;
  }

//------------------------------------------------------------------------------

  public void propertyChange(PropertyChangeEvent event) {

    // if the property of the BeanDescriptorAdapter session bean has changed
    if (event.getPropertyName().equals(SessionDescriptorAdapter.STATEFUL)) {
      // The unboxing cast requires the event's new value to be a Boolean; a null new value throws
      // NullPointerException. Other property names are ignored.
      boolean stateful = (Boolean)event.getNewValue();
      statelessSessionPanel.setVisible(!stateful);
    }
  }

//------------------------------------------------------------------------------

  // indicates whether home is clusterable
  private boolean getHomeIsClusterable() {
    // If the stored value cannot be read, the check box starts checked. Nothing is written back
    // unless the user changes the box.
    try {
      return getClusteringDescriptor().getHomeIsClusterable();
    } catch (IllegalValueException ex) {
      // fall back to the default
      return true;
    }
  }

//------------------------------------------------------------------------------

  // sets up the clustering panel for stateless session beans
  private JPanel createStatelessSessionPanel() {

    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    Container panel = new JPanel(layout);

    // set up the GridBagConstraints
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.weighty = 0;
    constraints.weightx = 1;
    constraints.insets = new Insets(2, 2, 2, 2);
    constraints.anchor = GridBagConstraints.WEST;

    // get the ClusteringDescriptor, creating it if needed
    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();

//------------------------------------------------------------------------------

    TextPanel statelessBeanCallRouterClassField = new TargettedTextPanel(
      STATELESS_BEAN_CALL_ROUTER_CLASSNAME_LABEL,
      clusteringDescriptor.getStatelessBeanCallRouterClassName(),
      this, "statelessBeanCallRouterClassChanged");
    statelessBeanCallRouterClassField.setToolTipText(STATELESS_BEAN_CALL_ROUTER_CLASSNAME_TIP);
    // cleanup calls cleanup() on this field, so the local must be copied into it.
    this.statelessBeanCallRouterClassField = statelessBeanCallRouterClassField;

    // add the statelessBeanCallRouterClassField to the panel
    panel.add(statelessBeanCallRouterClassField, constraints);
    constraints.gridy++;

    // add the stateless session clustering panel to the stateless session panel
    panel.add(createStatelessBeanIsClusterablePanel(), constraints);

    // Putting the grid in the NORTH slot of a BorderLayout keeps it at its preferred height at the
    // top. Without that, GridBagLayout would centre it in any extra space.
    JPanel statelessSessionPanel = new JPanel(new BorderLayout());
    statelessSessionPanel.add(panel, BorderLayout.NORTH);

    return statelessSessionPanel;
  }

//------------------------------------------------------------------------------

  // sets up the toggled clustering settings for stateless session beans
  private TogglePanel createStatelessBeanIsClusterablePanel() {

    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    JPanel panel = new JPanel(layout);

    // set up the GridBagConstraints
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.weighty = 0;
    constraints.weightx = 1;
    constraints.insets = new Insets(2, 2, 2, 2);
    constraints.anchor = GridBagConstraints.WEST;

    // get the ClusteringDescriptor, creating it if needed
    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();

//------------------------------------------------------------------------------

    // initialize the stateless bean "Is Clusterable" check box

    CheckBox statelessBeanIsClusterableToggle = new CheckBox(
      STATELESS_BEAN_IS_CLUSTERABLE_LABEL,
      getStatelessBeanIsClusterable(),
      this, "statelessBeanIsClusterableChanged"
      );
    statelessBeanIsClusterableToggle.setToolTipText(STATELESS_BEAN_IS_CLUSTERABLE_TIP);
    // This field is also the toggle passed to the TogglePanel at the end of this method.
    this.statelessBeanIsClusterableToggle = statelessBeanIsClusterableToggle;

    String loadAlgorithm =
      clusteringDescriptor.getStatelessBeanLoadAlgorithmString();
    if (debug) 
      System.out.println("statelessBeanLoadAlgorithm(" + loadAlgorithm + ")");

    // initialize the "Load Algorithm" combo box in a TitledPanel
    MappedComboBox statelessBeanLoadAlgorithmCombo =
      new DefaultingComboBox(getLoadAlgorithmVector(),
                             clusteringDescriptor.getStatelessBeanLoadAlgorithmString(),
                             this, "statelessBeanLoadAlgorithmChanged");

    TitledPanel statelessBeanLoadAlgorithmPanel =
      new TitledPanel(STATELESS_BEAN_LOAD_ALGORITHM_LABEL);
    statelessBeanLoadAlgorithmPanel.setComponent(statelessBeanLoadAlgorithmCombo, BorderLayout.NORTH);
    statelessBeanLoadAlgorithmPanel.setToolTipText(STATELESS_BEAN_LOAD_ALGORITHM_TIP);

    // add the stateless Bean load algorithm combo box to the stateless
    // session panel

    panel.add(statelessBeanLoadAlgorithmPanel, constraints);
    this.statelessBeanLoadAlgorithmCombo = statelessBeanLoadAlgorithmCombo;

    constraints.gridy++;

    // initialize the "Are Methods Idempotent" check box

    constraints.weightx = 0;
    constraints.fill = GridBagConstraints.NONE;

    CheckBox statelessBeanMethodsAreIdempotentToggle = new CheckBox(
      STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_LABEL,
      getStatelessBeanMethodsAreIdempotent(), 
      this, "statelessBeanMethodsAreIdempotentChanged");

    statelessBeanMethodsAreIdempotentToggle.setToolTipText(STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_TIP);

    // add the check box to the panel
    this.statelessBeanMethodsAreIdempotentToggle = 
      statelessBeanMethodsAreIdempotentToggle;
    panel.add(statelessBeanMethodsAreIdempotentToggle, constraints);

    // The clusterable toggle is paired with the whole grid, so both the load algorithm row and the
    // idempotent row sit inside the TogglePanel.
    return new TogglePanel(this.statelessBeanIsClusterableToggle, panel);
  }

//------------------------------------------------------------------------------

  // indicates whether stateless Beans are clusterable
  private boolean getStatelessBeanIsClusterable() {
    try {
      return getClusteringDescriptor().getStatelessBeanIsClusterable();
    } catch (IllegalValueException ex) {
      // fall back to the default
      return true;
    }
  }

//------------------------------------------------------------------------------

  // creates a Vector of load algorithm MapEntries for the combo box
  private Vector getLoadAlgorithmVector() {

    // A new Vector is built on each call, so the home combo and the stateless combo never share
    // one list.
    Vector v = new Vector();
    v.addElement(new MappedComboBox.MapEntry("random"));
    v.addElement(new MappedComboBox.MapEntry("round-robin"));
    v.addElement(new MappedComboBox.MapEntry("weight-based"));

    return v;
  }

//------------------------------------------------------------------------------

  // indicates whether stateless bean methods are idempotent
  private boolean getStatelessBeanMethodsAreIdempotent() {
    // Unlike the clusterable flags, an unreadable value here makes the check box start unchecked.
    try {
      return getClusteringDescriptor().getStatelessBeanMethodsAreIdempotent();
    } catch (IllegalValueException ex) {
      // fall back to the default
      return false;
    }
  }

//------------------------------------------------------------------------------

  // determines whether the settings are modifiable by looking at the project
  public boolean testCanModify() {

    // A null project means the settings are not modifiable.
    if ( project != null && project.testCanModify() ) {
      return true;
    } else {
      return false;
    }
  }

//------------------------------------------------------------------------------

  // change the load algorithm used for home stubs
  public void homeLoadAlgorithmChanged(MappedComboBox.MapEntry me) {

    // The cast requires every entry's value to be a String; any other type throws
    // ClassCastException.
    String algorithm = (String) me.toValue();
    if (debug) System.out.println("homeLoadAlgorithm: " + algorithm);

    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setHomeLoadAlgorithm(algorithm);

    // project must be non-null whenever a handler fires; a null project throws here.
    project.setModified(true);
  }

//------------------------------------------------------------------------------

  // change the classname of the home call router
  public void homeCallRouterClassChanged(String classname) {
    if (debug) System.out.println("homeCallRouterClass: " + classname);
    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setHomeCallRouterClassName(classname);
    project.setModified(true);

    // This runs after every edit, but validateHomeCallRouterClass always sets the valid colour, so
    // any class name is accepted.
    validateHomeCallRouterClass();
  }

//------------------------------------------------------------------------------

  // validate the classname of the home call router
  public void validateHomeCallRouterClass() {
    // the field is always shown as valid
    homeCallRouterClassField.setLabelForeground(ValidationColorScheme.validColor);
  }

//------------------------------------------------------------------------------

  // change whether home stubs are clusterable
  public void homeIsClusterableChanged(Boolean isClusterable) {

    // The descriptor stores the flag as a string, so true is written as "true" and false as
    // "false". A null Boolean throws NullPointerException here.
    String s = isClusterable.toString();
    if (debug) System.out.println("homeIsClusterable: " + s);

    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setHomeIsClusterable(s);

    project.setModified(true);
  }

//------------------------------------------------------------------------------

  // change the classname of the stateless bean call router
  public void statelessBeanCallRouterClassChanged(String classname) {
    if (debug) System.out.println("statelessBeanCallRouter: " + classname);
    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setStatelessBeanCallRouterClassName(classname);
    project.setModified(true);

    // As with the home field, any class name ends up shown as valid.
    validateStatelessBeanCallRouterClass();
  }

//------------------------------------------------------------------------------

  // validate the classname of the stateless bean call router
  public void validateStatelessBeanCallRouterClass() {
    // the field is always shown as valid
    statelessBeanCallRouterClassField.setLabelForeground(ValidationColorScheme.validColor);
  }

//------------------------------------------------------------------------------

  // change whether stateless session beans are clusterable
  public void statelessBeanIsClusterableChanged(Boolean isClusterable) {
    String s = isClusterable.toString();
    if (debug) System.out.println("statelessBeanIsClusterable: " + s);

    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setStatelessBeanIsClusterable(s);

    project.setModified(true);
  }

//------------------------------------------------------------------------------

  // change the load algorithm used for stateless session beans
  public void statelessBeanLoadAlgorithmChanged(MappedComboBox.MapEntry me) {

    String s = (String) me.toValue();
    if (debug) System.out.println("statelessBeanLoadAlgorithm: " + s);

    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setStatelessBeanLoadAlgorithm(s);

    project.setModified(true);
  }

//------------------------------------------------------------------------------

  // change whether stateless session bean methods are idempotent
  public void statelessBeanMethodsAreIdempotentChanged(Boolean isIdempotent)
  {
    String s = isIdempotent.toString();
    if (debug) System.out.println("statelessBeanMethodsAreIdempotent: " + s);

    ClusteringDescriptor clusteringDescriptor = getClusteringDescriptor();
    clusteringDescriptor.setStatelessBeanMethodsAreIdempotent(s);

    project.setModified(true);
  }

//------------------------------------------------------------------------------

  // null the fields so the garbage collector can get them
  public void cleanup() {

    if (debug) System.out.println("ClusterPropertiesPanel.cleanup");
    // The listener is removed before any field is nulled, so a late "stateful" event cannot reach
    // a panel that is already torn down.
    beanDescriptor.removePropertyChangeListener(this);

    // The superclass cleanup runs before the child components are cleaned up.
    super.cleanup();
    homeCallRouterClassField.cleanup();
    homeIsClusterable.cleanup();
    homeLoadAlgorithmCombo.cleanup();

    // Nulling the stateless fields before calling cleanup on them would throw
    // NullPointerException, so they are cleaned up first and nulled afterwards.
    if (statelessSessionPanel != null) {

      // This detaches the inner grid before each stateless component is cleaned up.
      statelessSessionPanel.removeAll();
      this.statelessBeanCallRouterClassField.cleanup();
      this.statelessBeanIsClusterableToggle.cleanup();
      this.statelessBeanLoadAlgorithmCombo.cleanup();
      this.statelessBeanMethodsAreIdempotentToggle.cleanup();
    }

    // After this, any change handler that still fires would throw NullPointerException at
    // project.setModified, since project is now null.
    deployer = null;
    project = null;
    beanDescriptor = null;

    homeCallRouterClassField = null;
    homeIsClusterable = null;
    homeLoadAlgorithmCombo = null;

    statelessSessionPanel = null;
    statelessBeanCallRouterClassField = null;
    statelessBeanIsClusterableToggle = null;
    statelessBeanLoadAlgorithmCombo = null;
    statelessBeanMethodsAreIdempotentToggle = null;
  }

//------------------------------------------------------------------------------

} // end ClusteringPanel
