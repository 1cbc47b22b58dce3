/*
 * Keeps a management folder whose children are the home managed objects of deployed beans, keyed
 * by each bean's JNDI name as a string. The notify methods walk a deployment's bean infos. For
 * each bean, getMO fetches the home's managed object, attaches a new descriptor object to it and
 * records the deployment unit before it is stored. Undeploying removes the same keys, and a later
 * put under an existing JNDI name replaces the earlier entry. The folder reports one property, the
 * number of stored beans, and lists the stored objects as its sub-objects.
 */
package weblogic.ejb.internal;

import com.sun.java.util.collections.Iterator;

import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.Folder;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

class DeployedBeansFolderMO extends Folder {
	private static final boolean debug = false;
	/**
	 * Registers the folder under the base managed object interface with change-driven
	 * notification.
	 */
	private static InterfaceInfo[] iInfos = { new InterfaceInfo(BaseManagedObjectDef.class.getName(), NotifyChangeType.NotifyOnChange)};
	private static MetaData metaData =
		new MetaData(
			I18nString.create("EJBDeployedBeansFolder","Deployed beans"),
			"/weblogic/admin/images/twoBeans.gif",
			iInfos);

	private EJBManagerImpl ejbManager;
	/**
	 * Maps bean JNDI name strings to the objects returned by getMO; the notify methods guard it
	 * with this object's monitor.
	 */
	private Hashtable beanMOs;
	
	private final static String BEAN_COUNT = "DeployCount";
	
	private static ManagedPropertyInfoDef[] knownProps = {
		new ManagedPropertyInfo(
			BEAN_COUNT,
			"Number of beans deployed",
			"Total number of beans deployed",
			NotifyChangeType.NotifyOnChange,
			ModifyType.ModifyNone,
			DisplayTypeDictionary.nonSettableNumber,
			(String[]) null)
	};

	/**
	 * Constructs container MO that holds all EJBHome objects of all 
	 * deployment units.
	 */
	public DeployedBeansFolderMO(EJBManagerImpl ejbManager) {
		super("EJBDeployedBeansFolder", metaData);
		this.ejbManager = ejbManager;
		this.beanMOs = new Hashtable(10);
	}

	/**
	 * Removes every bean of the unit from the map, then refreshes once after the loop rather than
	 * once per bean. A null unit name is rejected before any entry changes.
	 */
	synchronized void notifyUndeployed(EJBDeployment dd) {
		if (dd.getName() == null)
			throw new IllegalArgumentException("Must provide valid deployment name");

		// Remove each bean by the JNDI name it was deployed under.
		Iterator it = ((EJBDeploymentImpl)dd).getBeanInfos().values().iterator();
		while (it.hasNext())  {
			String beanName = ((BeanInfo) it.next()).getBeanJNDIName().toString();
			// The bean may not be registered here, so the result of the
			// remove is not checked.
			beanMOs.remove(beanName);
		}
		
        refreshSubObjects();
	}

	/**
	 * The name check runs first, so a null name throws even when doItAnyway is false; with false
	 * nothing else happens, and with true this does the same work as the one-argument form.
	 */
	synchronized void notifyDeployed(EJBDeployment dd, boolean doItAnyway) {
		if (dd.getName() == null)
			throw new IllegalArgumentException("Must provide valid deployment name");
		
		if (doItAnyway) {
			Iterator it = ((EJBDeploymentImpl)(dd)).getBeanInfos().values().iterator();
			while (it.hasNext())  {
				BeanInfo bi = (BeanInfo) it.next();
				String beanName = bi.getBeanJNDIName().toString();
				BaseManagedObjectDef mo = getMO(bi, dd);
				beanMOs.put(beanName, mo);
			}
			refreshSubObjects();
		}
	}

	/**
	 * Adds or replaces one entry per bean, so a unit with three beans adds three keys, and a
	 * second unit that reuses a JNDI name overwrites the first unit's entry for it.
	 */
	synchronized void notifyDeployed(EJBDeployment dd) {
		if (dd.getName() == null)
			throw new IllegalArgumentException("Must provide valid deployment name");

		Iterator it = ((EJBDeploymentImpl)(dd)).getBeanInfos().values().iterator();
		while (it.hasNext())  {
			BeanInfo bi = (BeanInfo) it.next();
			String beanName = bi.getBeanJNDIName().toString();
			BaseManagedObjectDef mo = getMO(bi, dd);
			beanMOs.put(beanName, mo);
		}
        refreshSubObjects();
	}
	
    /**
     * The cast requires every bean home to be an EJBHomeImpl; the object its getMO gives gets a
     * descriptor object built from the bean's descriptor and has its unit set to dd before it is
     * returned.
     */
    private BaseManagedObjectDef getMO(BeanInfo bi, EJBDeployment dd) {
        EJBHomeMO mo = ((EJBHomeImpl)bi.getBeanHome()).getMO();
        mo.addDeploymentDescriptorMO(new DeploymentDescriptorMO(
                bi.getBeanDescriptor()));
        mo.setDeploymentUnit(dd);
        return mo;
    }

	/**
	 * Does the same work as notifyDeployed, but a null name raises AssertionError instead of
	 * IllegalArgumentException, and the method is public unlike the other notify methods.
	 */
	public synchronized void notifyUpdated(UpdatableDeployment dd) {
		if (dd.getName() == null)
			throw new weblogic.utils.AssertionError("Null deployment name");

		Iterator it = ((EJBDeploymentImpl)(dd)).getBeanInfos().values().iterator();
		while (it.hasNext())  {
			BeanInfo bi = (BeanInfo) it.next();
			String beanName = bi.getBeanJNDIName().toString();
			BaseManagedObjectDef mo = getMO(bi, dd);
			beanMOs.put(beanName, mo);
		}
        refreshSubObjects();
	}

	/**
	 * Linear search by id; returns null when no known property has that id.
	 */
	private ManagedPropertyInfoDef getPropInfo(Object id) {
		ManagedPropertyInfoDef ret = null;
		for (int i = 0; i < knownProps.length; i++) {
			if (knownProps[i].getId().equals(id)) {
				ret = knownProps[i];
				break;
			}
		}
		return ret;
	}

	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		
		// knownProps holds exactly one entry, so the single count property fills the array.
		BaseManagedPropertyDef[] ret = new BaseManagedPropertyDef[knownProps.length];
		int i = 0;
	
		ret[i++] = new InfoManagedProperty(getPropInfo(BEAN_COUNT), new Integer(beanMOs.size()));

		return ret;
	}

	/**
	 * Copies the map values into an array sized from the map. The cast to EJBHomeMO holds because
	 * getMO is the only source of stored values. This block locks the map itself, not this object.
	 */
	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		synchronized (beanMOs) {
		BaseManagedObjectDef[] ret = new BaseManagedObjectDef[beanMOs.size()];
		Enumeration e = beanMOs.elements();
		int i = 0;
		while (e.hasMoreElements()) {
			ret[i] = (EJBHomeMO) e.nextElement();
			i++;
		}
		return ret;
		}
	}

	private void dumpBeanMOs() {
		System.err.println("BeanMOs:");
		Enumeration e = beanMOs.keys();
		int i = 0;
		while (e.hasMoreElements()) {
			i++;
			System.err.println((String) e.nextElement());
		}
	}

	/**
	 * Looks up by the JNDI name string used as the key; returns null when that bean is not stored.
	 */
	BaseManagedObjectDef getManagedObject(String beanEntityName) {
		BaseManagedObjectDef mo = (BaseManagedObjectDef) this.beanMOs.get(beanEntityName);
		return mo;
	}

}
