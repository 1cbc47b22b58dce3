/*
 * Extends the base managed object with class and instance display names, each fetched remotely.
 */
package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;
import weblogic.utils.model.I18nStringDef;

public interface NamedManagedObjectDef
	extends BaseManagedObjectDef {

	public I18nStringDef getClassDisplayName()
			throws RemoteException;

	public I18nStringDef getInstanceDisplayName()
			throws RemoteException;
}
