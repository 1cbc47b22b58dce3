/*
 * Keeps a management folder of deployment units keyed by unit name, each represented by a
 * DeploymentMO built from its EJBDeployment. The notify methods differ in how they treat an
 * existing name. Adding rejects it, deploying replaces it and marking a unit not deployed adds it
 * only when absent. Undeploying tells the existing object but leaves it listed, so the count
 * covers deployed and undeployed units alike. The folder also offers a DeployNew command property:
 * setting it validates a unit name and .jar path and asks the EJB manager to deploy that file.
 * Most mutating methods synchronize on this object.
 */
package weblogic.ejb.internal;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.Folder;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

class DeploymentFolderMO extends Folder {
	private static final boolean debug = false;
	private static final boolean debugExceptions = false;

	private static InterfaceInfo[] iInfos =
		{ new InterfaceInfo(BaseManagedObjectDef.class.getName(), NotifyChangeType.NotifyOnChange)};
	private static MetaData metaData =
		new MetaData(
			I18nString.create("EJBDeploymentFolder","Deployment units"),
			"/weblogic/admin/images/deployment.gif",
			iInfos);

	private EJBManagerImpl ejbManager;
	/**
	 * Maps unit names to DeploymentMO objects; entries are removed only by notifyDeployed, which
	 * immediately puts a new one under the same name.
	 */
	private Hashtable deploymentMOs;

	private final static String DEPLOY_NEW = "DeployNew";
	private final static String DEPLOY_COUNT = "DeployCount";
	
	/**
	 * Two properties: the read-only unit count and the DeployNew command, whose arguments are
	 * described by deployNewArgInfo.
	 */
	private static ManagedPropertyInfoDef[] knownProps =
		{
			new ManagedPropertyInfo(
				DEPLOY_COUNT,
				"Number of deployment units",
				"Total number of known deployment units, whether deployed or not",
				NotifyChangeType.NotifyOnChange,
				ModifyType.ModifyNone,
				DisplayTypeDictionary.nonSettableNumber,
				(String[]) null),
			new ManagedPropertyInfo(
				DEPLOY_NEW,
				"New deployment",
				"Deploy beans in a new deployment unit (.jar file)",
				NotifyChangeType.NotifyOnChange,
				ModifyType.ModifyChange,
				DisplayTypeDictionary.command, (String[])null)
		};

	/**
	 * Argument definitions for DeployNew, in the positional order setManagedPropertyValue reads:
	 * index 0 is the unit name, 1 the jar path and 2 a read-only warning text.
	 */
	private static final ManagedPropertyInfoDef[] deployNewArgInfo =
		{
			new ManagedPropertyInfo(
				"DeploymentUnitName",
				"Deployment unit name",
				"Arbitrary name of the new deployment unit",
				NotifyChangeType.NotifyOnChange,
				ModifyType.ModifyChange,
				DisplayTypeDictionary.settableString, (String[]) null),
			new ManagedPropertyInfo(
				"BeanFileLocation",
				"Bean file location",
				"Location of the .jar file",
				NotifyChangeType.NotifyOnChange,
				ModifyType.ModifyChange,
				DisplayTypeDictionary.settableString, (String[]) null),
			new ManagedPropertyInfo(
				"Warning",
				"",
				null,
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				 DisplayTypeDictionary.nonSettableText, (String[])null
				 )
		};
		
	public DeploymentFolderMO(EJBManagerImpl ejbManager) {
		super("EJBDeploymentFolder", metaData);
		this.ejbManager = ejbManager;
		this.deploymentMOs = new Hashtable();
	}

	/**
	 * Not synchronized, unlike the other notify methods. A null name is rejected with
	 * IllegalArgumentException, and so is a name already in the map; only a new name creates an
	 * entry and triggers a refresh.
	 */
	public void notifyAdd(EJBDeployment dd) {
		String name = dd.getName();
		if (name == null)
			throw new IllegalArgumentException("Must provide valid deployment unit name");

		DeploymentMO vmo = (DeploymentMO) deploymentMOs.get(name);
		if (vmo == null) {
			vmo = new DeploymentMO(dd);
			deploymentMOs.put(name, vmo);
            refreshSubObjects();
		} else {
			throw new IllegalArgumentException("Deployment unit \"" + name + "\" already exists");
		}
	}
	
	/**
	 * Leaves the entry in place and only passes the undeploy to its DeploymentMO; an unknown name
	 * is ignored, though the folder still refreshes.
	 */
	synchronized void notifyUndeployed(EJBDeployment dd) {
		String name = dd.getName();
		if (name == null)
			throw new IllegalArgumentException("Must provide valid deployment unit name");
		DeploymentMO vmo = (DeploymentMO) deploymentMOs.get(name);
		if (vmo != null)
			vmo.notifyUndeployed();
        refreshSubObjects();
	}

	synchronized void notifyDeployed(EJBDeployment dd) {
		String name = dd.getName();
		if (name == null)
			throw new IllegalArgumentException("Must provide valid deployment unit name");
		// Replace any entry already registered under this name.

		DeploymentMO vmo = (DeploymentMO) deploymentMOs.get(name);

		if (vmo != null)
			deploymentMOs.remove(name);

		// Always builds a new DeploymentMO from dd, so any state held by the previous object for
		// this name is dropped.
		vmo = new DeploymentMO(dd);
		deploymentMOs.put(name, vmo);
        refreshSubObjects();
	}

	/**
	 * Requires that the name is already in the map. Unlike the other methods, it refreshes the
	 * unit's own sub-object list rather than the folder's.
	 */
	synchronized void notifyUpdated(UpdatableDeployment dd) {
		String name = dd.getName();
		if (name == null)
			throw new weblogic.utils.AssertionError("Null deployment name");
		DeploymentMO vmo = (DeploymentMO) deploymentMOs.get(name);
		vmo.notifyUpdated();
        vmo.refreshSubObjects(); // refresh the container sub mo list
	}

	/**
	 * Adds an entry only when the name is absent; an existing entry, whether deployed or not, is
	 * left unchanged and no refresh happens.
	 */
	synchronized void notifyNotDeployed(EJBDeployment dd) {
		String name = dd.getName();
		DeploymentMO vmo = (DeploymentMO) deploymentMOs.get(name);
		if (vmo == null) {
			vmo = new DeploymentMO(dd);
			deploymentMOs.put(name, vmo);
            refreshSubObjects();
		}
	}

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

	/**
	 * Returns the count first, then the DeployNew command. Its value is an array of its three
	 * argument properties: an empty name and location to be filled in, plus the warning text.
	 */
	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		BaseManagedPropertyDef[] ret = new BaseManagedPropertyDef[knownProps.length];
		int i = 0;

		// Counts every entry in the map, including units that were undeployed or never deployed.
		ret[i++] = new InfoManagedProperty(getPropInfo("DeployCount"), new Integer(deploymentMOs.size()));

		InfoManagedProperty[] tmpProps = new InfoManagedProperty[deployNewArgInfo.length];
		tmpProps[0] = new InfoManagedProperty(deployNewArgInfo[0], "");
		tmpProps[1] = new InfoManagedProperty(deployNewArgInfo[1], "");
		String str = 
			"A new .jar file deployed on a running Server is\n"+
			"not automatically registered for use when the\nServer is restarted.\n"+
			"If you wish to have the new .jar file automatically deployed the\n"+
			"next time the Server starts, please edit the appropriate\n"+
			"weblogic.properties file and modify the weblogic.ejb.deploy property\n"+
			"after deploying the new .jar file.";
		tmpProps[2] = new InfoManagedProperty(deployNewArgInfo[2], str);
		ret[i++] = new InfoManagedProperty(getPropInfo("DeployNew"), tmpProps);
		return ret;
	}

	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		synchronized (deploymentMOs) {
		BaseManagedObjectDef[] ret = new BaseManagedObjectDef[deploymentMOs.size()];
		Enumeration e = deploymentMOs.elements();
		int i = 0;
		while (e.hasMoreElements()) {
			ret[i] = (DeploymentMO) e.nextElement();
			i++;
		}
		return ret;
		}
	}

	/**
	 * Only DeployNew is handled here; other ids go to the superclass. The new value must be an
	 * Object[] whose first two elements are ManagedPropertyDef objects holding String values, in
	 * the order of deployNewArgInfo.
	 */
	public synchronized void setManagedPropertyValue(Object id, Object newVal)
		throws PropertyChangeException, ObjectNotFoundException, RemoteException {

		Object[] initArgs = { "" };
		if (id.equals(DEPLOY_NEW)) {
			Object[] v = (Object[]) newVal;
			// A missing or empty argument gives InvalidDeployArgs before the file is looked at.
			if ((v[0] == null)
				|| (((String) ((ManagedPropertyDef) v[0]).getValue()).equals(""))
				|| (v[1] == null)
				|| (((String) ((ManagedPropertyDef) v[1]).getValue()).equals("")))
				throw new PropertyChangeException(
					"InvalidDeployArgs",
					"Deployment unit name and bean file location must both be non-null",
					null);

			String vuName = (String) ((ManagedPropertyDef) v[0]).getValue();
			String jarFile = (String) ((ManagedPropertyDef) v[1]).getValue();
			
			// Throws PropertyChangeException for a bad path, so deploy is never reached in that
			// case.
			checkValidity(jarFile);
			try {
				// A DeploymentException or IOException is rethrown as a PropertyChangeException
				// that uses the exception message as both key and text; for an IOException the
				// stack trace is printed first. updateManagedProperty runs only after a successful
				// deploy.
				EJBManagerImpl.get().deploy(vuName, new File(jarFile));
				updateManagedProperty(id);
			} catch (DeploymentException e) {
				Object[] vars = { jarFile };
				throw new PropertyChangeException(e.getMessage(), e.getMessage(), null);
			} catch (IOException e) {
				e.printStackTrace();
				throw new PropertyChangeException(e.getMessage(), e.getMessage(), null);
			}
		} else
			super.setManagedPropertyValue(id, newVal);
	}

	/**
	 * Rejects a path that does not end in ".jar" with NotJar; the check is case-sensitive, so
	 * "APP.JAR" fails. A path that does not exist gets NotExist, with the path passed as the one
	 * message argument.
	 */
	private void checkValidity(String jarFile) throws PropertyChangeException {
		if (!jarFile.endsWith(".jar"))
			throw new PropertyChangeException("NotJar", "Must be a .jar file", null);

		File file = new File(jarFile);
		if (file.exists() == false) {
			Object[] obj = new Object[1];
			obj[0] = jarFile;
			throw new PropertyChangeException("NotExist", "Cannot find file \"{0}\"", obj);
		}

		String canonicalJarFilePath = "";
		try {
			canonicalJarFilePath = file.getCanonicalPath();
		} catch (IOException dropIt) {}

		Enumeration e = deploymentMOs.elements();
		while (e.hasMoreElements()) {
			((DeploymentMO) e.nextElement()).getDeployment();
		}
	}

	private void dumpDeploymentMOs() {
		System.err.println("DeploymentMOs:");
		Enumeration e = deploymentMOs.keys();
		int i = 0;
		while (e.hasMoreElements()) {
			i++;
			System.err.println((String) e.nextElement());
		}
	}

	/**
	 * Looks up by the unit's name; returns null if the unit was never added.
	 */
	BaseManagedObjectDef getManagedObject(EJBDeployment vu) {
		BaseManagedObjectDef ret = null;
		ret = (BaseManagedObjectDef) deploymentMOs.get(vu.getName());
		return ret;
	}

}
