/*
 * Permission checks on a naming store for listing it, looking up a name in it and modifying a name
 * in it; a refusal is reported by throwing NoPermissionException.
 */
package weblogic.jndi.toolkit;

import javax.naming.NoPermissionException;

public interface NamingSecurityManager
{
	void checkList(NamingStore target) throws NoPermissionException;
	void checkLookup(NamingStore target, String name) throws NoPermissionException;
	void checkModify(NamingStore target, String name) throws NoPermissionException;
}
