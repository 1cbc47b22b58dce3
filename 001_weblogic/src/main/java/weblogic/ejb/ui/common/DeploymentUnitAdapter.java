/*
 * Wraps a DeploymentUnit for the EJB UI. Each setter writes through to the unit and then fires a
 * property change with the old and new values. The constructor builds one adapter for each bean,
 * role, container transaction and method permission the unit holds. Bean and role adapters are
 * kept in maps keyed by EJB name and role name, and the other two kinds in lists. Add and remove
 * methods change both the adapter collection and the unit before firing their ADDED or REMOVED
 * event. The object also listens to its bean adapters, so a renamed bean can still be found under
 * its new EJB name.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.AbstractCollection;
import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.ContainerTransaction;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.DuplicateDescriptorException;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.MethodPermission;
import weblogic.ejb.deployment.dd.RoleDescriptor;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;

public class DeploymentUnitAdapter extends BaseDescriptorAdapter 
                                   implements PropertyChangeListener {
  private static final boolean debug = DebugManager.get("DeploymentUnitAdapter.debug");

  /**
   * Property names used in the events fired by the setters below; listeners compare the event's
   * property name against these.
   */
  public static final String DESCRIPTION = "description";
  public static final String DISPLAY_NAME = "displayName";
  public static final String CLASSLOADER = "classloader"; 
  public static final String LARGE_ICON_FILE_NAME = "largeIconFileName";
  public static final String SMALL_ICON_FILE_NAME = "smallIconFileName";
  public static final String JAR_FILE_NAME = "jarFileName";
  public static final String CLIENT_JAR_FILE_NAME = "clientJarFileName";

  /**
   * ADDED events carry the adapter as the new value with a null old value, and REMOVED events
   * carry it the other way round.
   */
  public static final String BEAN_DESCRIPTOR_ADAPTER_ADDED = "beanDescriptorAdapterAdded";
  public static final String BEAN_DESCRIPTOR_ADAPTER_REMOVED = "beanDescriptorAdapterRemoved";

  public static final String ROLE_DESCRIPTOR_ADAPTER_ADDED = "roleDescriptorAdapterAdded";
  public static final String ROLE_DESCRIPTOR_ADAPTER_REMOVED = "roleDescriptorAdapterRemoved";
  public static final String CONTAINER_TRANSACTION_ADAPTER_ADDED = "containerTransactionAdapterAdded";
  public static final String CONTAINER_TRANSACTION_ADAPTER_REMOVED = "containerTransactionAdapterRemoved";

  public static final String METHOD_PERMISSION_ADAPTER_ADDED = "methodPermissionAdapterAdded";
  public static final String METHOD_PERMISSION_ADAPTER_REMOVED = "methodPermissionAdapterRemoved";

  /**
   * All scalar getters read from this unit, so the adapter keeps no separate copy of those
   * properties.
   */
  private DeploymentUnit deploymentUnit;

  /**
   * A put under a key that already exists replaces the earlier adapter for that name.
   */
  private HashMap beanDescriptorAdapters;
  private HashMap roleDescriptorAdapters;
  /**
   * Lists allow duplicates, and removal matches by equals.
   */
  private ArrayList containerTransactionAdapters;
  private ArrayList methodPermissionAdapters;

  // default icon, used when no icon file is given
  private static ImageIcon defaultLargeIcon = loadDefaultIcon(DeploymentUnitAdapter.DEFAULT_LARGE_ICON_FILENAME);
  /**
   * Null when no file name is set or the resource is not found; getLargeIcon then falls back to
   * the shared default.
   */
  private ImageIcon largeIcon;

  // default icon, used when no icon file is given
  private static ImageIcon defaultSmallIcon = loadDefaultIcon(DeploymentUnitAdapter.DEFAULT_SMALL_ICON_FILENAME);
  private ImageIcon smallIcon;

 
  /**
   * Only bean adapters get this object as a listener; role, transaction and permission adapters
   * are not observed.
   */
  public DeploymentUnitAdapter(DeploymentUnit deploymentUnit) {
    super(deploymentUnit);

    if (debug) System.err.println("DeploymentUnitAdapter");
    this.deploymentUnit = deploymentUnit;

    // Add Entity and Session BeanDescriptorAdapters
    Iterator i = this.deploymentUnit.getAllBeanDescriptors().iterator();
    BeanDescriptor bd;
    beanDescriptorAdapters = new HashMap();
    while (i.hasNext()) {
      bd = (BeanDescriptor)i.next();
      if (debug)
        System.err.println("  bd="+bd);
      BeanDescriptorAdapter bda = createAdapter(bd);
      // Two beans with the same EJB name would leave only the later adapter in the map.
      beanDescriptorAdapters.put(bd.getEJBName(), bda);
      bda.addPropertyChangeListener(this);
    }

    // Add RoleDescriptorAdapters
    roleDescriptorAdapters = new HashMap();
    Iterator roles = this.deploymentUnit.getAllRoleDescriptors().iterator();
    RoleDescriptor rd;
    while (roles.hasNext()) {
      rd = (RoleDescriptor) roles.next();
      if (debug) System.err.println("  rd="+rd);
      roleDescriptorAdapters.put(rd.getName(), new RoleDescriptorAdapter(rd));
    }

    // Add ContainerTransactionAdapters
    containerTransactionAdapters = new ArrayList();
    Iterator ctxs = this.deploymentUnit.getAllContainerTransactions().iterator();
    ContainerTransaction ctx;
    while (ctxs.hasNext()) {
      ctx = (ContainerTransaction) ctxs.next();
      if (debug) System.err.println("  ctx="+ctx);
      containerTransactionAdapters.add(new ContainerTransactionAdapter(ctx));
    }

    // Add MethodPermissionAdapters
    methodPermissionAdapters = new ArrayList();
    Iterator mps = this.deploymentUnit.getAllMethodPermissions().iterator();
    MethodPermission mp;
    while (mps.hasNext()) {
      mp = (MethodPermission) mps.next();
      if (debug) System.err.println("  mp="+mp);
      methodPermissionAdapters.add(new MethodPermissionAdapter(mp));
    }

    // Icons load last because loadIcon reads the class loader through deploymentUnit, which must
    // already be assigned.
    smallIcon = loadIcon( getSmallIconFileName());
    largeIcon = loadIcon( getLargeIconFileName());
  }


  // instantiate either an EntityDescriptorAdapter or a SessionDescriptorAdapter
  public BeanDescriptorAdapter createAdapter(BeanDescriptor bd) {
   // Any descriptor that is not an entity is cast to SessionBeanDescriptor, so only these two
   // kinds are expected.
   if (bd instanceof EntityBeanDescriptor) {
      return new EntityDescriptorAdapter((EntityBeanDescriptor)bd);
    } else {
      return new SessionDescriptorAdapter((SessionBeanDescriptor)bd);
    }
  }


  public DeploymentUnit getDeploymentUnit() {
    return deploymentUnit;
  }


  public void setDescription(String description) {
    // The old value is read before the write so the event carries both; the setters below follow
    // the same pattern.
    String tmpDescription = deploymentUnit.getDescription();
    deploymentUnit.setDescription(description);
    firePropertyChange(DESCRIPTION, tmpDescription, description);
  }

  public String getDescription() {
    return deploymentUnit.getDescription();
  }


  public void setDisplayName(String displayName) {
    String tmpDisplayName = deploymentUnit.getDisplayName();
    deploymentUnit.setDisplayName(displayName);
    firePropertyChange(DISPLAY_NAME, tmpDisplayName, displayName );
  }

  public String getDisplayName() {
    return deploymentUnit.getDisplayName();
  }

  // classloader (see deploymentUnit)
  public void setClassLoader(ClassLoader classLoader) {
    ClassLoader tmpCL = deploymentUnit.getClassLoader();
    deploymentUnit.setClassLoader(classLoader);
    firePropertyChange(CLASSLOADER, tmpCL, classLoader);
  }
  public ClassLoader getClassLoader() {
    return deploymentUnit.getClassLoader();
  }

  //// Icons


  public void setLargeIconFileName(String largeIconFileName) {
    String old = deploymentUnit.getLargeIconFileName();
    deploymentUnit.setLargeIconFileName(largeIconFileName);
    // The cached icon is reloaded before the event fires, so a listener that calls getLargeIcon
    // sees the new image.
    largeIcon = loadIcon(largeIconFileName);
    firePropertyChange(LARGE_ICON_FILE_NAME, old, largeIconFileName);
  }

  public String getLargeIconFileName() {
    return deploymentUnit.getLargeIconFileName();
  }

  public void setSmallIconFileName(String smallIconFileName) {
    String old = deploymentUnit.getSmallIconFileName();
    deploymentUnit.setSmallIconFileName(smallIconFileName);
    smallIcon = loadIcon(smallIconFileName);
    firePropertyChange(SMALL_ICON_FILE_NAME, old, smallIconFileName);
  }

  public String getSmallIconFileName() {
    return deploymentUnit.getSmallIconFileName();
  }


  public void setJarFileName(String jarFileName) {
    String old = deploymentUnit.getJarFileName();
    deploymentUnit.setJarFileName(jarFileName);
    firePropertyChange(JAR_FILE_NAME, old, jarFileName);
  }

  public String getJarFileName() {
    return deploymentUnit.getJarFileName();
  }

  public void setClientJarName(String clientJarName) {
    String old = deploymentUnit.getClientJarName();
    deploymentUnit.setClientJarName(clientJarName);
    firePropertyChange(CLIENT_JAR_FILE_NAME, old, clientJarName);
  }

  public String getClientJarName() {
    return deploymentUnit.getClientJarName();
  }

  // BeanDescriptorAdapters
  public void addBeanDescriptorAdapters(Collection beans) throws DuplicateDescriptorException {
    // Adds one at a time; if one throws DuplicateDescriptorException, the adapters before it stay
    // added and the rest are skipped.
    Iterator i = beans.iterator();
    while (i.hasNext()) {
      addBeanDescriptorAdapter((BeanDescriptorAdapter) i.next());
    }
  }


  public Collection getAllBeanDescriptorAdapters() {
    // Returns the map's live values view, which reflects later adds, removes and re-keying.
    return beanDescriptorAdapters.values();
  }

  // BeanDescriptorAdapter
  public void addBeanDescriptorAdapter(BeanDescriptorAdapter bda) throws DuplicateDescriptorException{
    // The unit is updated first, so a DuplicateDescriptorException leaves the map and the listener
    // registration untouched.
    deploymentUnit.addBeanDescriptor(bda.getBeanDescriptor());
    beanDescriptorAdapters.put(bda.getEJBName(), bda);
    bda.addPropertyChangeListener(this);
    firePropertyChange(BEAN_DESCRIPTOR_ADAPTER_ADDED, null, bda);
  }


  public BeanDescriptorAdapter removeBeanDescriptorAdapter(String ejbName) {
    // ejbName must name a registered adapter, because the removed value is dereferenced at once.
    BeanDescriptorAdapter result = (BeanDescriptorAdapter)beanDescriptorAdapters.remove(ejbName);
    result.removePropertyChangeListener(this);
    deploymentUnit.removeBeanDescriptor(ejbName);
    firePropertyChange(BEAN_DESCRIPTOR_ADAPTER_REMOVED, result, null);
    return result;
    
  }

  public BeanDescriptorAdapter getBeanDescriptorAdapter(String name) {
    return (BeanDescriptorAdapter)beanDescriptorAdapters.get(name);
  }

  // RoleDescriptorAdapters
  public RoleDescriptorAdapter getRoleDescriptorAdapter(String name) {
    RoleDescriptorAdapter rd = (RoleDescriptorAdapter)roleDescriptorAdapters.get(name);
    return rd;
  }


  public Collection getAllRoleDescriptorAdapters() {
    return roleDescriptorAdapters.values();
  }


  public void addRoleDescriptorAdapter(RoleDescriptorAdapter rda) {
    // Unlike beans, the map is updated before the unit and no listener is attached.
    roleDescriptorAdapters.put(rda.getName(), rda);
    deploymentUnit.addRoleDescriptor(rda.getRoleDescriptor());
    firePropertyChange(ROLE_DESCRIPTOR_ADAPTER_ADDED, null, rda);
  }

  public void addRoleDescriptorAdapters(Collection roles) {
    Iterator i = roles.iterator();
    while (i.hasNext()) {
      addRoleDescriptorAdapter((RoleDescriptorAdapter) i.next());
    }
  }

  public RoleDescriptorAdapter removeRoleDescriptorAdapter(String name) {
    RoleDescriptorAdapter rda = (RoleDescriptorAdapter)roleDescriptorAdapters.remove(name);
    deploymentUnit.removeRoleDescriptor(name);
    firePropertyChange(ROLE_DESCRIPTOR_ADAPTER_REMOVED, rda, null);      
    return rda;
  }


  // ContainerTransactionAdapters
  public void addContainerTransactionAdapter(ContainerTransactionAdapter cta) {
    containerTransactionAdapters.add(cta);
    deploymentUnit.addContainerTransaction(cta.getContainerTransaction());
    firePropertyChange(CONTAINER_TRANSACTION_ADAPTER_ADDED, null, cta);
  }

  public void addContainerTransactionAdapters(Collection ctas) {
    Iterator i = ctas.iterator();
    while (i.hasNext()) {
      addContainerTransactionAdapter((ContainerTransactionAdapter) i.next());
    }
  }

  public void removeContainerTransactionAdapter(ContainerTransactionAdapter cta) {
    // Only the first equal element is removed; the unit is then told to remove the wrapped
    // transaction.
    containerTransactionAdapters.remove(cta);
    deploymentUnit.removeContainerTransaction(cta.getContainerTransaction());
    firePropertyChange(CONTAINER_TRANSACTION_ADAPTER_REMOVED, cta, null);
  }


  public Collection getAllContainerTransactionAdapters() {
    // The internal list itself is returned, not a copy, so callers see later changes.
    return containerTransactionAdapters;
  }

 
  //// MethodPermissionAdapters

  public void addMethodPermissionAdapters(Collection mpas) {
    Iterator i = mpas.iterator();
    while (i.hasNext()) {
      addMethodPermissionAdapter((MethodPermissionAdapter) i.next());
    }
  }

  public void addMethodPermissionAdapter(MethodPermissionAdapter mpa) {
    methodPermissionAdapters.add(mpa);
    deploymentUnit.addMethodPermission(mpa.getMethodPermission());
    firePropertyChange(METHOD_PERMISSION_ADAPTER_ADDED, null, mpa);
  }

  public void removeMethodPermissionAdapter(MethodPermissionAdapter mpa) {
    if ( debug ) {
      System.out.println("Removing MethodPermissionAdapter: " + mpa);    
      if ( methodPermissionAdapters.contains( mpa ) ) {
        System.out.println("Contains MethodPermissionAdapter.");
      } else {
        System.out.println("Does not contain MethodPermissionAdapter.");
      }
    }

    // Only the first equal element is removed from the list before the wrapped permission is
    // removed from the unit.
    methodPermissionAdapters.remove(mpa);
    deploymentUnit.removeMethodPermission(mpa.getMethodPermission());
    firePropertyChange(METHOD_PERMISSION_ADAPTER_REMOVED, mpa, null);
  }

  public Collection getAllMethodPermissionAdapters() {
    return methodPermissionAdapters;
  }

  //// Icons

  private static final String DEFAULT_LARGE_ICON_FILENAME =
    "/weblogic/graphics/ejbgui/ejbbundle.gif";

  /**
   * Both defaults use the same image path. These are compile-time constants, so the static icon
   * fields declared above can use them.
   */
  private static final String DEFAULT_SMALL_ICON_FILENAME =
    "/weblogic/graphics/ejbgui/ejbbundle.gif";

  /**
   * Returns null when the resource is not found, so getSmallIcon and getLargeIcon may return null
   * if neither a custom nor a default icon exists.
   */
  private static ImageIcon loadDefaultIcon(String filename) {
    URL u = Util.getResourceURL(filename);
    if (u != null) {
      return new ImageIcon(u);
    } else {
      return null;
    }
  }


  /** Loads a resource by name and returns an ImageIcon
   * representing the resource (or null)
   */
  private ImageIcon loadIcon(String iconName) {
    ImageIcon result = null;
    // A null name yields null without touching the class loader; otherwise the unit's class loader
    // must be non-null, as it is used directly.
    if (iconName != null) {
      ClassLoader cl = getClassLoader();
      URL u = cl.getResource(iconName);
      if (u != null) {
	result = new ImageIcon(u);
      }
    }
    return result;
  }


  public ImageIcon getSmallIcon() {
    // A custom icon wins; otherwise the shared default is returned.
    if (smallIcon != null) 
      return smallIcon;
    else 
      return defaultSmallIcon;
  }


  public ImageIcon getLargeIcon() {
    if (largeIcon != null) 
      return largeIcon;
    else 
      return defaultLargeIcon;
  }

  /**
   * Only bean adapters register this listener, and they fire every event as their own, so the
   * source is cast without a check.
   */
  public void propertyChange(PropertyChangeEvent pce) {
    if (debug) {
      System.err.println("DeploymentUnitAdapter.propertyChange");
      System.err.println("  beanClassName="+((BeanDescriptorAdapter)(pce.getSource())).getBeanClassName());
    }
    // Every event from a bean adapter triggers the check below, not only EJB name changes; when
    // the name is still a key, only one lookup is done.
    BeanDescriptorAdapter bean = (BeanDescriptorAdapter)pce.getSource();

    // re-key the adapter in the hashmap, because its EJB name may have changed
    String ejbName = bean.getEJBName();
    // Example: an adapter stored under "Foo" is renamed to "Bar"; get("Bar") is null, the scan
    // finds key "Foo" holding this same adapter by identity, removes it and stores it under "Bar".
    // If another adapter already holds the new name, nothing is re-keyed.
    if (beanDescriptorAdapters.get(ejbName) == null) {
      Iterator i = beanDescriptorAdapters.keySet().iterator();
      String key;
      while (i.hasNext()) {
	key = (String)i.next();
	if(beanDescriptorAdapters.get(key)==bean) {
	  beanDescriptorAdapters.remove(key);
	  beanDescriptorAdapters.put(ejbName,bean);
          if (debug) {
            System.err.println("  removed adapter named \""+key+"\"");
            System.err.println("  added adapter named \""+ejbName+"\"");
          }
	  // Leaving at once matters: the map was changed under the iterator, so the iterator must not
	  // be advanced again.
	  break;
	}
      }
    }

  }
}
