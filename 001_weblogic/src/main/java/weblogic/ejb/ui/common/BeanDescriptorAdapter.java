/*
 * Wraps a BeanDescriptor for the EJB user interface, passing property reads and writes through to
 * the descriptor and announcing most writes with a property change that carries the old and new
 * values. It also listens to the descriptor and re-fires every event it receives, so listeners
 * registered on this adapter see changes made from either side. Beyond the descriptor it holds
 * UI-only state: a bean type, a validity flag, small and large icons loaded through the bean's
 * class loader with shared default icons as fallback, and two maps used to find a CMP persistence
 * type and its deployer.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;

import javax.ejb.EJBHome;
import javax.naming.InvalidNameException;
import javax.swing.ImageIcon;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.CacheDescriptor;
import weblogic.ejb.deployment.dd.ClusteringDescriptor;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.persistence.PersistenceType;
import weblogic.ejb.persistence.spi.CMPDeployer;

public class BeanDescriptorAdapter  extends BaseDescriptorAdapter implements PropertyChangeListener {



	public BeanDescriptorAdapter(BeanDescriptor beanDescriptor) {
		super(beanDescriptor);
		if (debug) {
			System.err.println("BeanDescriptorAdapter");
		}
		// Must come before the icon loading below, because loadIcon gets its class loader through
		// getClassLoader, which reads this field.
		this.beanDescriptor = beanDescriptor;
		setType(Util.getBeanType(this));
		// Fires an isValid change from false to true while the adapter is still being constructed.
		setIsValid(true);
		smallIcon = loadIcon(getSmallIconFileName());
		largeIcon = loadIcon(getLargeIconFileName());
		// Registered after the adapter is set up; from here on each descriptor event is re-fired
		// by propertyChange.
		beanDescriptor.addPropertyChangeListener(this);
	}


	// Static Fields.

	private static final boolean debug = DebugManager.get("BeanDescriptorAdapter.debug");


	// Fields.

	private BeanDescriptor beanDescriptor;

	/**
	 * Created on the first getFieldMap call and reused by every later call.
	 */
	private HashMap fieldMap;
	/**
	 * Keyed by PersistenceType and read by getCMPDeployer; it holds CMPDeployer values.
	 */
	private Map cmpDeployerMap;
	/**
	 * Only the keys of this map are used here: they are the PersistenceType objects that
	 * getCMPType searches.
	 */
	private Map cmpTypeMap;

	// Static.

	public static final String JNDI_NAME = "jndiName";
	public static final String CLASS_LOADER = "classLoader";
	public static final String DESCRIPTION = "description";
	public static final String DISPLAY_NAME = "displayName";
	public static final String LARGE_ICON_FILE_NAME = "largeIconFileName";
	public static final String SMALL_ICON_FILE_NAME = "smallIconFileName";
	public static final String EJB_NAME = "ejb-name";
	public static final String REMOTE_INTERFACE_NAME = "remoteInterfaceName";
	public static final String BEAN_CLASS_NAME = "beanClassName";
	public static final String HOME_INTERFACE_NAME = "homeInterfaceName";
	public static final String BEAN_HOME = "beanHome";

	public static final String CACHE_DESCRIPTOR = "cacheDescriptor";
	public static final String CLUSTERING_DESCRIPTOR = "clusteringDescriptor";
	public static final String PERSISTENCE_DESCRIPTOR = "persistenceDescriptor";

	// Not in DD - for UI model only.

	private String type;
	private boolean isValid;

	/**
	 * DEFAULT_LARGE_ICON_FILENAME is declared further down, but as a compile-time String constant
	 * it is already usable in this static initializer. The icon is null if the resource cannot be
	 * found, and it is shared by all instances as the fallback of getLargeIcon.
	 */
	private static ImageIcon defaultLargeIcon = loadDefaultIcon(BeanDescriptorAdapter.DEFAULT_LARGE_ICON_FILENAME);
	private ImageIcon largeIcon;

	private static ImageIcon defaultSmallIcon = loadDefaultIcon(BeanDescriptorAdapter.DEFAULT_SMALL_ICON_FILENAME);
	private ImageIcon smallIcon;

	// Static.

	private static final String DEFAULT_LARGE_ICON_FILENAME = "/weblogic/graphics/ejbgui/ejb.gif";
	private static final String DEFAULT_SMALL_ICON_FILENAME = "/weblogic/graphics/ejbgui/ejb.gif";


	// Updators.

	public BeanDescriptor getBeanDescriptor() {
		return beanDescriptor;
	}



	// JNDI Names.

	/**
	 * Set the EJB's JNDI name.
	 *
	 */

	public void setJNDIName(String name) {
		// Stays null if the descriptor's current name is invalid, so the change event then reports
		// null as the old value.
		String oldName = null;
		try {
			oldName = beanDescriptor.getJNDIName();
		} catch (InvalidNameException inn) {
			// Ignore, treat attribute as null.
		}
		beanDescriptor.setJNDIName(name);
		firePropertyChange(JNDI_NAME,oldName,name);
	}

	/**
	 * Get the JNDI name as a String.
	 *
	 * @exception InvalidNameException if the descriptor cannot supply a valid jndi name.
	 */

	public String getJNDIName() throws InvalidNameException {
		return beanDescriptor.getJNDIName();
	}

	/**
	 * Get the JNDI name String from the descriptor without throwing an InvalidNameException.
	 *
	 */

	public String getJNDINameString() {
		return beanDescriptor.getJNDINameString();
	}

	/**
	 * Set the class loader for this bean.
	 * Also, reload the icons pertinant to this bean, using this loader.
	 *
	 */

	public void setClassLoader(ClassLoader classLoader) {
		ClassLoader oldLoader = beanDescriptor.getClassLoader();
		beanDescriptor.setClassLoader(classLoader);
		// The icons are reloaded from the new loader before the event fires, so listeners that ask
		// for icons in response get the ones found through the new loader.
		smallIcon = loadIcon(getSmallIconFileName());
		largeIcon = loadIcon(getLargeIconFileName());
		firePropertyChange(CLASS_LOADER,oldLoader,classLoader);
	}

	public ClassLoader getClassLoader() {
		return beanDescriptor.getClassLoader();
	}

	/**
	 * Set the bean's description.
	 *
	 */

	public void setDescription(String description) {
		String oldDescription = beanDescriptor.getDescription();
		beanDescriptor.setDescription(description);
		firePropertyChange(DESCRIPTION,oldDescription,description);
	}

	public String getDescription() {
		return beanDescriptor.getDescription();
	}

	public void setDisplayName(String displayName) {
		String oldDisplayName = beanDescriptor.getDisplayName();
		beanDescriptor.setDisplayName(displayName);
		firePropertyChange(DISPLAY_NAME,oldDisplayName,displayName);
	}

	public String getDisplayName() {
		return beanDescriptor.getDisplayName();
	}

	public void setLargeIconFileName(String fileName) {
		String oldFileName = beanDescriptor.getLargeIconFileName();
		beanDescriptor.setLargeIconFileName(fileName);
		// A null name, or one the loader cannot find, leaves largeIcon null, and getLargeIcon then
		// returns the default icon.
		largeIcon = loadIcon(fileName);
		firePropertyChange(LARGE_ICON_FILE_NAME,oldFileName,fileName);
	}

	public String getLargeIconFileName() {
		return beanDescriptor.getLargeIconFileName();
	}

	public void setSmallIconFileName(String fileName) {
		String oldFileName = beanDescriptor.getSmallIconFileName();
		beanDescriptor.setSmallIconFileName(fileName);
		smallIcon = loadIcon(fileName);
		firePropertyChange(SMALL_ICON_FILE_NAME,oldFileName,fileName);
	}

	public String getSmallIconFileName() {
		return beanDescriptor.getSmallIconFileName();
	}

	public void setEJBName(String ejbName) {
		String oldEjbName = beanDescriptor.getEJBName();
		beanDescriptor.setEJBName(ejbName);
		firePropertyChange(EJB_NAME,oldEjbName,ejbName);
	}

	public String getEJBName() {
		return beanDescriptor.getEJBName();
	}

	public Class getBeanHomeClass() throws ClassNotFoundException {
		return beanDescriptor.getBeanHomeClass();
	}

	public String getBeanHomeClassName() {
		return beanDescriptor.getBeanHomeClassName();
	}

	public void setRemoteInterfaceName(String className) {
		String oldClassName = beanDescriptor.getRemoteInterfaceName();
		beanDescriptor.setRemoteInterfaceName(className);
		firePropertyChange(REMOTE_INTERFACE_NAME,oldClassName,className);
	}

	public String getRemoteInterfaceName() {
		return beanDescriptor.getRemoteInterfaceName();
	}

	public Class getRemoteInterface() throws ClassNotFoundException {
		return beanDescriptor.getRemoteInterface();
	}

	public String getBeanClassName() {
		return beanDescriptor.getBeanClassName();
	}

	public void setBeanClassName(String className) {
		String oldClassName = beanDescriptor.getBeanClassName();
		beanDescriptor.setBeanClassName(className);
		firePropertyChange(BEAN_CLASS_NAME,oldClassName,className);
	}

	public Class getBeanClass() throws ClassNotFoundException {
		return beanDescriptor.getBeanClass();
	}

	public void setHomeInterfaceName(String className) {
		String oldClassName = beanDescriptor.getHomeInterfaceName();
		beanDescriptor.setHomeInterfaceName(className);
		firePropertyChange(HOME_INTERFACE_NAME,oldClassName,className);
	}

	public String getHomeInterfaceName() {
		return beanDescriptor.getHomeInterfaceName();
	}

	public Class getHomeInterfaceClass() throws ClassNotFoundException {
		return beanDescriptor.getHomeInterfaceClass();
	}

	public void setBeanHome(EJBHome beanHome) {
		// If getBeanHome throws any of the three exceptions below, the old value stays null and
		// the event reports null as the old home.
		EJBHome oldHome = null;
		try {
			oldHome = beanDescriptor.getBeanHome();
		} catch (InstantiationException inx) {
			// Treat beanHOme as null
		} catch (IllegalAccessException iax) {
			// Treat beanHOme as null
		} catch (ClassNotFoundException cnf) {
			// Treat beanHOme as null
		}
		beanDescriptor.setBeanHome(beanHome);
		firePropertyChange(BEAN_HOME,oldHome,beanHome);
	}

	public EJBHome getBeanHome() throws InstantiationException,IllegalAccessException,ClassNotFoundException {
		return beanDescriptor.getBeanHome();
	}

	public void setCMPTypeMap(Map cmpTypeMap) {
		this.cmpTypeMap = cmpTypeMap;
	}

	public Map getCMPTypeMap() {
		return cmpTypeMap;
	}

	public PersistenceType getCMPType(PersistenceDescriptor.PersistenceTypeInfo typeInfo) {
		// Linear search over the map's keys: a type matches only when both its version number and
		// its identifier are equal to those of typeInfo. The first match in the map's iteration
		// order is returned, or null if none matches. Requires setCMPTypeMap to have supplied a
		// map.
		for(Iterator i = cmpTypeMap.keySet().iterator(); i.hasNext(); ) {
			PersistenceType persistenceType = (PersistenceType) i.next();
			if (persistenceType.getVersionNumber().equals(typeInfo.getVersion()) &&
				persistenceType.getIdentifier().equals(typeInfo.getIdentifier())) {
				return persistenceType;
			}
		}
		return null;
	}

	public void setCMPDeployerMap(Map cmpDeployerMap) {
		this.cmpDeployerMap = cmpDeployerMap;
	}

	public Map getCMPDeployerMap() {
		return cmpDeployerMap;
	}

	public CMPDeployer getCMPDeployer(PersistenceType type) {
		// Returns null when the type has no entry; requires setCMPDeployerMap to have supplied a
		// map.
		return (CMPDeployer) cmpDeployerMap.get(type);
	}

	public CMPDeployer getCMPDeployer(PersistenceDescriptor.PersistenceTypeInfo typeInfo) {
		// Resolves typeInfo to a PersistenceType key first; an unmatched typeInfo gives null
		// without touching the deployer map.
		PersistenceType persistenceType = getCMPType(typeInfo);
		if ( persistenceType != null ) {
			return getCMPDeployer(persistenceType);
		}
		return null;
	}

	/**
	 * Get a Map of name/field pairs for all valid (non static, transient or final) public fields in the bean class.
	 * It will be up to clients to determine if fields are valid for their specific use.
	 *
	 */

	public Map getFieldMap() {
		// The same HashMap is cleared and refilled on each call, so a map returned earlier changes
		// when this method is called again.
		if (fieldMap == null) {
			fieldMap = new HashMap();
		} else {
			fieldMap.clear();
		}
		// Any failure, such as the bean class not loading, is swallowed, and the map keeps
		// whatever was added before it, possibly nothing.
		try {
			// getFields returns public fields only, inherited ones included. Example: public int
			// count, public static int MAX and public final String id yield a map holding just
			// count.
			Field[] fields = beanDescriptor.getBeanClass().getFields();
			if (fields != null) {
				for (int i = 0 ; i < fields.length; i ++) {
					Field field = fields[i];
					int mod = field.getModifiers();
					// If two public fields share a name, the one later in the array replaces the
					// earlier entry.
					if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !Modifier.isFinal(mod)) fieldMap.put(field.getName(), field);
				}
			}
		} catch (Exception e) {}
		return fieldMap;
	}

	// Helpers

	private static ImageIcon loadDefaultIcon(String resourcePath) {
		URL url = Util.getResourceURL(resourcePath);
		// Null when Util cannot resolve the path; the icon getters can then return null as well.
		return (url != null) ? new ImageIcon(url) : null;
	}


	private ImageIcon loadIcon(String fileName) {
		ImageIcon icon = null;
		if (fileName != null) {
			// The name is resolved as a resource of the bean's class loader, not of this class's
			// loader.
			URL url = getClassLoader().getResource(fileName);
			if (url != null) {
				icon = new ImageIcon(url);
			}
		}
		return icon;
	}


	// UI Accessors.

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setIsValid(boolean isValid) {
		// The old value is boxed before the field changes; the event name is the literal isValid,
		// not one of the constants above.
		Boolean oldValid = new Boolean(this.isValid);
		this.isValid = isValid;
		this.firePropertyChange("isValid",oldValid,new Boolean(isValid));
	}

	public boolean getIsValid() {
		return isValid;
	}

	public ImageIcon getSmallIcon() {
		// Falls back to the shared default icon, which is itself null if the default resource was
		// missing.
		return (smallIcon != null) ? smallIcon : defaultSmallIcon;
	}

	public ImageIcon getLargeIcon() {
		return (largeIcon != null) ? largeIcon : defaultLargeIcon;
	}

	public void setCallByReference(String callByReference) {
		// Unlike the other descriptor setters here, this one fires no property change of its own.
		beanDescriptor.setCallByReference(callByReference);
	}

	public boolean getCallByReference() throws IllegalValueException {
		return beanDescriptor.getCallByReference();
	}

	public CacheDescriptor getCacheDescriptor() {
		return beanDescriptor.getCacheDescriptor();
	}

	public void setCacheDescriptor(CacheDescriptor cd) {
		// The old descriptor is read before it is replaced so that the event carries both values.
		CacheDescriptor oldDescriptor = getCacheDescriptor();
		beanDescriptor.setCacheDescriptor(cd);
		firePropertyChange(CACHE_DESCRIPTOR,oldDescriptor,cd);
	}

	public ClusteringDescriptor getClusteringDescriptor() {
		return beanDescriptor.getClusteringDescriptor();
	}

	public void setClusteringDescriptor(ClusteringDescriptor cd) {
		ClusteringDescriptor oldDescriptor = getClusteringDescriptor();
		beanDescriptor.setClusteringDescriptor(cd);
		firePropertyChange(CLUSTERING_DESCRIPTOR,oldDescriptor,cd);
	}

	public PersistenceDescriptor getPersistenceDescriptor() {
		return beanDescriptor.getPersistenceDescriptor();
	}

	public void setPersistenceDescriptor(PersistenceDescriptor pd) {
		PersistenceDescriptor oldDescriptor = getPersistenceDescriptor();
		beanDescriptor.setPersistenceDescriptor(pd);
		firePropertyChange(PERSISTENCE_DESCRIPTOR,oldDescriptor,pd);
	}

	// Interface: PropertyChangeListener


	/**
	 * Catch each event in the BeanDescriptor and fire it as our own.
	 *
	 */

	public void propertyChange(PropertyChangeEvent evt) {
		if (debug) {
			System.err.println("BeanDescriptorAdapter.propertyChange");
			System.err.println("  source.class="+evt.getSource().getClass().getName());
			System.err.println("  propName="+evt.getPropertyName());
		}
		// Re-fires with the descriptor's own property name and its old and new values, whatever
		// the property.
		this.firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
	}


}
