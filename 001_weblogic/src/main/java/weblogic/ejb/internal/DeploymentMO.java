/*
 * Wraps one EJB deployment as a managed object, so a console can show its name, deployed state,
 * source location and beans, and can run deploy, redeploy and undeploy as command properties.
 * getManagedProperties builds a new property array on each call from the static knownProps table
 * and the deployment's current status, where a status of 1 means deployed. Only an
 * UpdatableDeployment gets the three commands, each with argument sub-properties and with its
 * enabled state flipped by status. setManagedPropertyValue takes a command id and its argument
 * array, checks the jar path, drives EJBManagerImpl and then refreshes the changed property. The
 * package-private notify methods push fresh values after a deployment changes.
 */
package weblogic.ejb.internal;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.common.EJBManager;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nStringDef;

/**
 * Managed object exposing an EJB deployment unit and its deploy, redeploy
 * and undeploy commands.
 */
public class DeploymentMO extends ManagedObject {

	private static final boolean debug = false;
	private static final boolean debugExceptions = false;

	private static Class BaseManagedObjectDefClass = null;

	/**
	 * These ids are both the lookup keys for knownProps in getPropInfo and the values that
	 * setManagedPropertyValue compares propId against, so renaming one must keep both in step.
	 */
	private static final String DEPLOY_NAME = "DeployName";
	private static final String DEPLOY_STATUS = "DeployStatus";
	private static final String DEPLOY_SOURCE_NAME = "DeploySourceName";
	private static final String BEANS = "Beans";
	private static final String DEPLOY = "Deploy";
	private static final String REDEPLOY = "Redeploy";
	private static final String UNDEPLOY = "Undeploy";

	/**
	 * One static MetaData is shared by every instance and returned by getManagedObjectMetaData.
	 */
	private static MetaData metaData = new MetaData(
			I18nString.create("EJBDeployment"), null, null);

	/**
	 * The length of this table sizes the array built in getManagedProperties, which fills slots in
	 * its own order rather than table order. Entries are shared by all instances and getPropInfo
	 * hands them out directly, so per-call changes such as the modify type go through copyPropInfo
	 * instead.
	 */
	private static ManagedPropertyInfoDef[] knownProps = {
	// Name of this deployment unit.
			new ManagedPropertyInfo(
					DEPLOY_NAME,
					"Name",
					"Name of this deployment unit",
					NotifyChangeType.NotifyNone,
					ModifyType.ModifyNone,
					DisplayTypeDictionary.nonSettableString, null),
			// Is deployed status.
			new ManagedPropertyInfo(
					DEPLOY_STATUS,
					"Is deployed",
					"Checked if the beans in this deployment unit are actually deployed",
					NotifyChangeType.NotifyOnChange, ModifyType.ModifyNone,
					DisplayTypeDictionary.nonSettableBoolean, null),
			// Name of the data source
			new ManagedPropertyInfo(
					DEPLOY_SOURCE_NAME,
					"Deployment source",
					"Name of the data source for this deployment unit",
					NotifyChangeType.NotifyOnChange, ModifyType.ModifyNone,
					DisplayTypeDictionary.nonSettableString, null),
			// Names of the beans deployed
			new ManagedPropertyInfo(BEANS, "Beans",
					"Beans contained in this deployment unit", NotifyChangeType.NotifyOnChange,
					ModifyType.ModifyNone, null, null),
			new ManagedPropertyInfo(DEPLOY, "Deploy",
					"Deploy beans in this deployment unit", NotifyChangeType.NotifyOnChange,
					ModifyType.ModifyChange,
					DisplayTypeDictionary.command, null),
			new ManagedPropertyInfo(REDEPLOY, "Redeploy",
					"Redeploy beans in this deployment unit", NotifyChangeType.NotifyOnChange,
					ModifyType.ModifyChange,
					DisplayTypeDictionary.command, null),
			new ManagedPropertyInfo(UNDEPLOY, "Undeploy",
					"Undeploy all beans in this deployment unit", NotifyChangeType.NotifyOnChange,
					ModifyType.ModifyChange,
					DisplayTypeDictionary.command, null) };

	/**
	 * Deploy arguments: index 0 carries the jar path that setManagedPropertyValue reads back as
	 * params[0], and index 1 is read-only warning text.
	 */
	private final static ManagedPropertyInfoDef[] deployArgInfo =
		{
	// New .jar file name
				new ManagedPropertyInfo(
						"BeanJarFile",
						"Jar file",
						"Jar file containing the beans to deploy",
						NotifyChangeType.NotifyOnChange,
						ModifyType.ModifyChange,
						DisplayTypeDictionary.settableString, null),

				// Warning
				new ManagedPropertyInfo("Warning", "", null,
						NotifyChangeType.NotifyNone,
						ModifyType.ModifyNone,
						DisplayTypeDictionary.nonSettableText, null) };

	/**
	 * Redeploy arguments use the same layout as deployArgInfo, with the new jar path at index 0.
	 */
	private final static ManagedPropertyInfoDef[] reDeployArgInfo =
		{
	// New .jar file name
				new ManagedPropertyInfo(
						"NewBeanJarFile",
						"New .jar file",
						"Jar file containing the new beans",
						NotifyChangeType.NotifyOnChange,
						ModifyType.ModifyChange,
						DisplayTypeDictionary.settableString, null),

				// Warning
				new ManagedPropertyInfo("Warning", "", null,
						NotifyChangeType.NotifyNone,
						ModifyType.ModifyNone,
						DisplayTypeDictionary.nonSettableText, null) };

	/**
	 * Undeploy takes no input, only the read-only warning at index 0.
	 */
	private final static ManagedPropertyInfoDef[] unDeployArgInfo =
		{ new ManagedPropertyInfo("Warning", "", null,
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				DisplayTypeDictionary.nonSettableText, null) };

	// My deployment
	private EJBDeployment myDeployment;
	/**
	 * Cached once at construction; it is the parent-relative id, the display name and the key
	 * passed to every EJBManager call.
	 */
	private String myDeploymentName;

	// Current icon
	private String myIcon;

	/**
	 * The deployment must be non-null, since its name is read right away.
	 */
	public DeploymentMO(EJBDeployment ejbDeployment) {
		myDeployment = ejbDeployment;
		myDeploymentName = myDeployment.getName();
	}

	/**
	 * Return the deployment
	 */
	EJBDeployment getDeployment() {
		return myDeployment;
	}

	/**
	 * The deployment name identifies this object within its parent
	 */
	public Object getParentRelativeId() {
		return myDeploymentName;
	}

	/**
	 * Return the class properties of this deployment instance
	 */
	protected MetaData getManagedObjectMetaData() {
		return metaData;
	}

	/**
	 * Return the icon to display for this deployment instance.
	 */
	public Object getIconRepresentation() throws RemoteException {
		// Chosen again on every call, so the icon follows the deployment's current type.
		if (myDeployment instanceof UpdatableDeployment) {
			myIcon = "/weblogic/admin/images/redeployableDeploymentBean.gif";
		} else {
			myIcon = "/weblogic/admin/images/deploymentBean.gif";
		}
		return myIcon;
	}

	/**
	 * Return the properties associated with this deployment instance
	 */
	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		// Counts filled slots; for a deployment that is not an UpdatableDeployment only four of
		// the seven are filled and the last three stay null.
		int i = 0;
		BaseManagedPropertyDef[] res =
			new BaseManagedPropertyDef[knownProps.length];

		// Deployment Unit Properties
		res[i++] = new InfoManagedProperty(getPropInfo(DEPLOY_NAME),
				myDeploymentName);
		// Status 1 counts as deployed here, the same test isDeployed and the command toggles use.
		res[i++] = new InfoManagedProperty(getPropInfo(DEPLOY_STATUS),
				new Boolean(myDeployment.getStatus() == 1));
		res[i++] = new InfoManagedProperty(getPropInfo(DEPLOY_SOURCE_NAME),
				getDeploymentSourceString());
		ArrayList tmpBeans = new WLArrayList();

		// Bean infos are read through EJBDeploymentImpl, so the deployment is expected to be that
		// class; any other class ends in a ClassCastException.
		for (Iterator iter = ((EJBDeploymentImpl) myDeployment).getBeanInfos()
				.values().iterator(); iter.hasNext();) {

			String tmpName = ((BeanInfo) iter.next()).getBeanJNDIName().toString();

			// Status is checked per bean: when deployed, each entry is the managed object looked
			// up by JNDI name in the deployed-beans folder; otherwise it is just the JNDI name
			// string, so the Beans value holds different element types in the two states.
			if (myDeployment.getStatus() == 1) {
				// Get a handle to the managed bean object for the deployed bean
				tmpBeans.add(EJBManagerImpl.getEJBManager()
						.getEJBManagerMO().getDeployedBeansFolder()
						.getManagedObject(tmpName));
			} else {
				tmpBeans.add(tmpName);
			}
		}
		// The property value is an Object[], not the list itself.
		Object[] foo = tmpBeans.toArray();
		res[i++] = new InfoManagedProperty(getPropInfo(BEANS), foo);

		// Only updatable deployments expose the commands, in the order redeploy, undeploy, deploy.
		if (myDeployment instanceof UpdatableDeployment) {
			
			// Redeploy Arguments and Properties
			InfoManagedProperty[] tmpReDeployArgs =
				new InfoManagedProperty[reDeployArgInfo.length];
			// The jar field starts with the current source location, so a redeploy from the same
			// place needs no typing.
			tmpReDeployArgs[0] = new InfoManagedProperty(reDeployArgInfo[0],
					getDeploymentSourceString());
			tmpReDeployArgs[1] = new InfoManagedProperty(reDeployArgInfo[1],
					"A new .jar file deployed on a running Server is not automatically\n"
							+ "registered for use when the Server is restarted.\n"
							+ "If you wish to have the new .jar file automatically deployed the\n"
							+ "next time the Server starts, please edit the appropriate\n"
							+ "weblogic.properties file and modify the weblogic.ejb.deploy property\n"
							+ "after deploying the new .jar file.");

			// A fresh entry is built for each call, so this modify type applies only to the
			// property returned here.
			ManagedPropertyInfoDef tmpRedeploy = copyPropInfo(REDEPLOY);
			// Redeploy is only enabled if the EJB jar is deployed
			if( myDeployment.getStatus() == 1 ) {
				tmpRedeploy.setModifyType( ModifyType.ModifyChange );
			} else {
				tmpRedeploy.setModifyType( ModifyType.ModifyNone );
			}
			res[i++] = new InfoManagedProperty(tmpRedeploy, tmpReDeployArgs);

			// Undeploy Arguments and Properties
			InfoManagedProperty[] tmpUnDeployArgs =
				new InfoManagedProperty[unDeployArgInfo.length];
			tmpUnDeployArgs[0] =
				new InfoManagedProperty(
						unDeployArgInfo[0],
						"A .jar file undeployed from a running Server is not\n"
								+ "automatically removed from use when the Server is restarted.\n"
								+ "If you wish to have the .jar file removed from the permanent\n"
								+ "set of .jar files deployed when the Server is started, please\n"
								+ "edit the appropriate weblogic.properties file and modify the\n"
								+ "weblogic.ejb.deploy property after undeploying the .jar file.");

			// Undeploy uses its own fresh copy too, so the shared UNDEPLOY entry keeps
			// ModifyChange.
			ManagedPropertyInfoDef tmpProperty = copyPropInfo(UNDEPLOY);
			// Undeploy is only enabled if the EJB jar is deployed
			if( myDeployment.getStatus() == 1 ) {
				tmpProperty.setModifyType( ModifyType.ModifyChange );
			} else {
				tmpProperty.setModifyType( ModifyType.ModifyNone );
			}
			res[i++] = new InfoManagedProperty(tmpProperty, tmpUnDeployArgs);

			// Deploy Arguments and Properties
			InfoManagedProperty[] tmpDeployArgs =
				new InfoManagedProperty[deployArgInfo.length];
			// Deploy pre-fills the same source string; it is null when the deployment has no URL.
			tmpDeployArgs[0] = new InfoManagedProperty(deployArgInfo[0],
					getDeploymentSourceString());
			tmpDeployArgs[1] =
				new InfoManagedProperty(
						deployArgInfo[1],
						"A new .jar file deployed on a running Server is not automatically\n"
								+ "registered for use when the Server is restarted.\n"
								+ "If you wish to have the new .jar file automatically deployed the\n"
								+ "next time the Server starts, please edit the appropriate\n"
								+ "weblogic.properties file and modify the weblogic.ejb.deploy property\n"
								+ "after deploying the new .jar file.");

			// Deploy is the reverse of the other two: enabled when status is not 1.
			ManagedPropertyInfoDef tmpDeployInfo = copyPropInfo(DEPLOY);
			// Disable the deploy button if the EJB deployment is deployed
			if( myDeployment.getStatus() == 1 ) {
				tmpDeployInfo.setModifyType( ModifyType.ModifyNone );
			} else {
				tmpDeployInfo.setModifyType( ModifyType.ModifyChange );
			}
			res[i++] = new InfoManagedProperty(tmpDeployInfo, tmpDeployArgs );

		}
		return res;
	}

	/**
	 * Return the source of this deployment
	 */
	private String getDeploymentSourceString() {
		// Stays null unless the deployment is an EJBJarDeployment with a non-null URL.
		String ds = null;
		URL deploymentSource = null;
		if (myDeployment instanceof EJBJarDeployment) {
			deploymentSource = ((EJBJarDeployment) myDeployment).getURL();
		}

		if (deploymentSource != null) {
			// Build a string for the data source
			int port = deploymentSource.getPort();
			String host = deploymentSource.getHost();
			String proto = deploymentSource.getProtocol();
			String file = deploymentSource.getFile();
			String tmp = "";
			if (proto.equalsIgnoreCase("file")) {
				tmp = "";
			} else {
				tmp = proto + "://";
				if (host != null) {
					tmp += host;
				}

				if (port > 0) {
					tmp += ":";
					tmp += Integer.toString(port);
				}
				if (((host != null && !host.equals("")) || (port > 0)) && !file.startsWith("/")) {
					tmp += "/";
				}
			}
			tmp += file;
			ds = tmp;
		}
		return ds;
	}

	public I18nStringDef getClassDisplayName() {
		return null;
	}

	public I18nStringDef getInstanceDisplayName() {
		return I18nString.create(myDeploymentName);
	}

	/**
	 * Linear scan by equals on the id; returns the shared entry itself, or null when no entry
	 * matches.
	 */
	private ManagedPropertyInfoDef getPropInfo(Object propId) {
		ManagedPropertyInfoDef res = null;
		for (int i = 0; i < knownProps.length; i++) {
			if (knownProps[i].getId().equals(propId)) {
				res = knownProps[i];
				break;
			}
		}
		return res;
	}

	/**
	 * A fresh copy of the knownProps entry, whose modify type can be set without touching the
	 * shared entry.
	 */
	private ManagedPropertyInfoDef copyPropInfo(Object propId) {
		// Copies name, tooltip, notify type, modify type and display types into a new
		// ManagedPropertyInfo; an unknown id gives a null known and a NullPointerException.
		ManagedPropertyInfoDef known = getPropInfo(propId);
		return new ManagedPropertyInfo(propId, known.getDefaultDisplayName(),
				known.getDefaultToolTip(), known.getNotifyChangeType(), known.getModifyType(),
				known.getDisplayTypes(), null);
	}

	/**
	 * Set a managed object property.
	 */
	public void setManagedPropertyValue(Object propId, Object propValue)
			throws PropertyChangeException, ObjectNotFoundException, RemoteException {
		// Each command is matched by id; any other id goes to the superclass.
		Object[] params = null;
		ManagedPropertyDef prop = null;
		if (propId.equals(REDEPLOY)) {
			// The value must be an Object[] whose first element is a ManagedPropertyDef holding
			// the jar path String, matching index 0 of reDeployArgInfo.
			params = (Object[]) propValue;
			prop = (ManagedPropertyDef) params[0];
			String jarFileName = (String) prop.getValue();
			// check validity
			checkValidity(jarFileName);
			// Only an EJBJarDeployment can run the command; other types get an
			// InvalidHotDeployment error.
			if (myDeployment instanceof EJBJarDeployment) {
				// perform redeploy
				try {
					// Redeploy calls update with the new file and then undeploy and deploy, all
					// under the same deployment name.
					EJBManager em = EJBManagerImpl.get();
					em.update(myDeploymentName, new File(jarFileName));
					em.undeploy(myDeploymentName);
					em.deploy(myDeploymentName);

					// Only the command property itself is refreshed here.
					updateManagedProperty(propId);
				} catch (IOException e) {
					// The IOException message serves as both the key and the default text of the
					// PropertyChangeException.
					throw new PropertyChangeException(e.getMessage(), e.getMessage(),
							null);
				}
			} else {
				throw new PropertyChangeException("InvalidHotDeployment",
						"Deployment type cannot be redeployed", null);
			}
		} else if (propId.equals(UNDEPLOY)) {
			// perform undeploy
			if (myDeployment instanceof EJBJarDeployment) {
				try {
					// Undeploy takes no arguments, so propValue is not read.
					EJBManagerImpl.get().undeploy(myDeploymentName);
					updateManagedProperty(propId);

				} catch (DeploymentException e) {
					// On a failed undeploy, status, source and beans are refreshed before the
					// error is reported, so the console shows whatever state remains.
					updatePropsForDeploymentChange();
					throw new PropertyChangeException(e.getMessage(),
							e.getMessage(), null);
				} catch (java.rmi.RemoteException e) {
					// A java.rmi.RemoteException is wrapped into the weblogic.rmi RemoteException
					// this method declares.
					throw new RemoteException("Undeploy failed", e);
				}
			} else {
				throw new PropertyChangeException("InvalidHotDeployment",
						"Deployment type cannot be redeployed", null);
			}
		} else if (propId.equals(DEPLOY)) {
			// perform Deploy
			params = (Object[]) propValue;
			// Same argument layout as redeploy, taken from index 0 of deployArgInfo.
			prop = (ManagedPropertyDef) params[0];
			String jarFileName = (String) prop.getValue();
			// Check validity
			checkValidity(jarFileName);

			if (myDeployment instanceof EJBJarDeployment) {
				// perform Deploy
				try {
					EJBManager em = EJBManagerImpl.get();
					// Unlike redeploy there is no undeploy step: update with the given file, then
					// deploy.
					em.update(myDeploymentName, new File(jarFileName));
					em.deploy(myDeploymentName);
					updateManagedProperty(propId);
				} catch (IOException e) {
					throw new PropertyChangeException(e.getMessage(),
							e.getMessage(), null);
				}
			} else {
				throw new PropertyChangeException("InvalidHotDeployment",
						"Deployment type cannot be redeployed", null);
			}
		} else {
			// Non-command ids, including the read-only display properties, are left to
			// ManagedObject.
			super.setManagedPropertyValue(propId, propValue);
		}
	}

	/**
	 * Update properties after a deployment change
	 */
	private void updatePropsForDeploymentChange() {
		// Refreshes only the three display values, not the command entries.
		updateManagedProperty(DEPLOY_STATUS);
		updateManagedProperty(DEPLOY_SOURCE_NAME);
		updateManagedProperty(BEANS);
	}

	/**
	 * Check the validity of the input jar file name
	 */
	private void checkValidity(String jarFileName)
			throws PropertyChangeException {
		// Check validity
		if (!jarFileName.endsWith(".jar")) {
			// The suffix test is case-sensitive, so beans.JAR is rejected; a null name throws
			// NullPointerException in endsWith.
			throw new PropertyChangeException("NotJar", "Must be a .jar file",
					null);
		} else {
			// A relative path is resolved against the server process's working directory.
			java.io.File testFile = new java.io.File(jarFileName);

			if (!testFile.exists()) {
				// Fills the {0} placeholder in the message with the rejected path.
				Object[] params = { jarFileName };
				throw new PropertyChangeException("NotExist",
						"Cannot find file \"{0}\"", params);
			}
		}
	}

	/**
	 * Notify the deployment mo that the deployment has been updated
	 */
	void notifyUpdated() {
		// After an update, the commands are refreshed along with the display values, since their
		// enabled state depends on the status.
		updatePropsForDeploymentChange();
		updateManagedProperty(DEPLOY);
		updateManagedProperty(UNDEPLOY);
		updateManagedProperty(REDEPLOY);
	}

	/**
	 * Notify the deployment mo that the deployment has been undeployed
	 */
	void notifyUndeployed() {
		// Undeploy does not change the source, so DEPLOY_SOURCE_NAME is not refreshed here.
		updateManagedProperty(DEPLOY_STATUS);
		updateManagedProperty(BEANS);
		updateManagedProperty(DEPLOY);
		updateManagedProperty(UNDEPLOY);
		updateManagedProperty(REDEPLOY);
	}

	/**
	 * Notify the deployment mo that the deployment has been deployed
	 */
	void notifyDeployed() {
		// A deploy refreshes every property, the source included.
		updateManagedProperty(DEPLOY_STATUS);
		updateManagedProperty(DEPLOY_SOURCE_NAME);
		updateManagedProperty(BEANS);
		updateManagedProperty(DEPLOY);
		updateManagedProperty(UNDEPLOY);
		updateManagedProperty(REDEPLOY);
	}
	public boolean isDeployed() {
		// Status 1 is the same deployed test used in getManagedProperties.
		if (myDeployment.getStatus() == 1) {
			return true;
		}
		return false;
	}


}
