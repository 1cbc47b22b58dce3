/*
 * A remote managed object that carries class and instance display names.
 */
package weblogic.common.managedobject;

import weblogic.rmi.Remote;

public interface MessageDef extends
		NamedManagedObjectDef,
		Remote {
}
