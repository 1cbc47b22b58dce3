/*
 * Exposes one bean's deployment descriptor as a read-only managed object. getManagedObjectMetaData
 * builds the shared table of property definitions, indexed by the MP_ constants, and a display
 * title from the bean class's simple name. getManagedProperties then pairs those definitions with
 * values read from the descriptor. Session and entity beans share five leading properties:
 * sessions then add a stateful or stateless value, and entities add the primary key class and one
 * plain property per container-managed field. Because getManagedProperties reads the static table,
 * the metadata method has to run before it.
 */
package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import javax.naming.InvalidNameException;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.FieldDescriptor;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

public class DeploymentDescriptorMO extends ManagedObject {
	private BeanDescriptor dd;

	/**
	 * These index knownProps; MP_NUMFIELDS is the table length, one past the last index.
	 */
	static final int MP_JNDI_NAME = 0;
	static final int MP_BEAN_CLASS = 1;
	static final int MP_HOME_INTERFACE = 2;
	static final int MP_REMOTE_INTERFACE = 3;
	static final int MP_TRANSACTION = 4;
	static final int MP_BEAN_TYPE = 5;
	static final int MP_STATE_MGMT = 6;
	static final int MP_PRIMARYKEY_CLASS = 7;
	static final int MP_CM_FIELDS = 8;
	static final int MP_NUMFIELDS = 9;

	public DeploymentDescriptorMO(BeanDescriptor dd) {
		this.dd = dd;
	}

	/**
	 * Static and filled only by getManagedObjectMetaData, so all instances share it and each
	 * metadata call replaces it with a fresh table.
	 */
	private static ManagedPropertyInfoDef[] knownProps = null;
	private static InterfaceInfo[] notifyInfo =
		{
			new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)};

	/**
	 * Fills every slot from 0 to 8; the assignments run in a different order from the indexes, but
	 * each MP_ index gets exactly one definition. Every definition is marked with no change
	 * notification and no modification.
	 */
	protected MetaData getManagedObjectMetaData() {
		knownProps = new ManagedPropertyInfoDef[MP_NUMFIELDS];
		knownProps[MP_BEAN_TYPE] =
			new ManagedPropertyInfo(
				"BeanType",
				"Bean type",
				"Session or Entity bean",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String[]) null);

		knownProps[MP_JNDI_NAME] =
			new ManagedPropertyInfo(
				"ContainerName",
				"JNDI name of container",
				"The container is advertised in the JNDI tree under this name",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String[]) null);

		knownProps[MP_BEAN_CLASS] =
			new ManagedPropertyInfo(
				"BeanClass",
				"Bean class ",
				"Class name of the Enterprise JavaBean",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String[]) null);

		knownProps[MP_HOME_INTERFACE] =
			new ManagedPropertyInfo(
				"HomeInterface",
				"Home interface",
				"The name of the home interface class used to create and find instances of this bean",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String[]) null);

		knownProps[MP_REMOTE_INTERFACE] =
			new ManagedPropertyInfo(
				"RemoteInterface",
				"Remote interface",
				"This interface represents the set of methods that can be called by an ejb user (local or remote) ",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String[]) null);

		knownProps[MP_TRANSACTION] =
			new ManagedPropertyInfo(
				"TransactionAttribute",
				"Transaction",
				"Specifies transactional requirements of a bean",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String []) null);

		knownProps[MP_STATE_MGMT] =
			new ManagedPropertyInfo(
				"StateManagement",
				"State management policy",
				"State managenent policy for session beans: one of Pinned/Stateless/Stateful",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String []) null);

		knownProps[MP_PRIMARYKEY_CLASS] =
			new ManagedPropertyInfo(
				"PrimaryKey",
				"Primary key class",
				"Name of primary key class",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String []) null);

		knownProps[MP_CM_FIELDS] =
			new ManagedPropertyInfo(
				"CMFields",
				"Container managed fields",
				"List of public attributes of bean made automatically persistent by its container",
				NotifyChangeType.NotifyNone,
				ModifyType.ModifyNone,
				null, (String []) null);

		String beanClassName = dd.getBeanClassName();
		// Keeps the text after the last dot, so "pkg.sub.FooBean" gives "FooBean"; with no dot,
		// lastIndexOf returns -1 and the whole name is kept.
		String bean = beanClassName.substring(beanClassName.lastIndexOf('.') + 1);
		return new MetaData(
			I18nString.create("BeanDescriptor", "{0} deployment descriptor", new Object[] { bean }),
			"/weblogic/admin/images/beanDescriptor.gif",
			notifyInfo);
	}

	/**
	 * Builds the list in a fixed order: bean type, JNDI name, bean class, home interface name and
	 * remote interface name, then the kind-specific entries. The returned array is trimmed to the
	 * entries actually set.
	 */
	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		// The initial capacity of 30 holds the fixed entries. For entity beans the array is
		// resized below to fit all container-managed fields.
		BaseManagedPropertyDef[] ret = new BaseManagedPropertyDef[30];
		int i = 0;

		// Any descriptor that is not a SessionBeanDescriptor is treated as an entity bean and is
		// cast to EntityBeanDescriptor below.
		boolean isSess = (dd instanceof SessionBeanDescriptor);
		ret[i++] = new InfoManagedProperty(knownProps[MP_BEAN_TYPE], isSess ? "Session" : "Entity");
		try {
			// getJNDIName can throw InvalidNameException; it is rethrown as an AssertionError, so
			// a bad name surfaces as an error rather than a checked exception.
			ret[i++] = new InfoManagedProperty(knownProps[MP_JNDI_NAME], dd.getJNDIName().toString());
		} catch (InvalidNameException e) {
			throw new weblogic.utils.AssertionError(e);
		}
		ret[i++] = new InfoManagedProperty(knownProps[MP_BEAN_CLASS], dd.getBeanClassName());
		ret[i++] = new InfoManagedProperty(knownProps[MP_HOME_INTERFACE], dd.getHomeInterfaceName());
		ret[i++] = new InfoManagedProperty(knownProps[MP_REMOTE_INTERFACE], dd.getRemoteInterfaceName());
		if (isSess) {
			String opt;
			// Reports Stateful when the descriptor says so and Stateless otherwise; no third value
			// is produced here.
			if (((SessionBeanDescriptor) dd).isStateful())
				opt = "Stateful";
			else
				opt = "Stateless";
			ret[i++] = new InfoManagedProperty(knownProps[MP_STATE_MGMT], opt);

		} else {
			EntityBeanDescriptor ddd = (EntityBeanDescriptor) dd;
			ret[i++] = new InfoManagedProperty(knownProps[MP_PRIMARYKEY_CLASS], ddd.getPrimaryKeyClassName());
			Collection fields = ddd.getAllContainerManagedFields();
			// At this point i is 6 (five shared entries plus the primary key), so with 3 fields
			// the array becomes length 9 and the loop fills indexes 6 to 8.
			BaseManagedPropertyDef[] grown = new BaseManagedPropertyDef[i + fields.size()];
			System.arraycopy(ret, 0, grown, 0, i);
			ret = grown;
			if (!fields.isEmpty()) {
				for (Iterator it = fields.iterator(); it.hasNext();) {
					FieldDescriptor fd = (FieldDescriptor) it.next();

					// Field entries are plain ManagedProperty objects built by passing the field
					// name twice and then its description; they are not drawn from knownProps.
					ret[i++] = new ManagedProperty(fd.getName(), fd.getName(), fd.getDescription());
				}
			}
		}
		// Trims to the i entries actually set: 6 for a session bean, or 6 plus the field count for
		// an entity bean.
		BaseManagedPropertyDef[] temp = new BaseManagedPropertyDef[i];
		System.arraycopy(ret, 0, temp, 0, i);
		return temp;
	}
}
