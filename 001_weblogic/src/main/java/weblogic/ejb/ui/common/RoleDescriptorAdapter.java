package weblogic.ejb.ui.common;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import weblogic.ejb.deployment.dd.RoleDescriptor;

/**
 * Each mutation made through this adapter fires a property change. Changes made directly on the
 * RoleDescriptor fire nothing.
 */
public class RoleDescriptorAdapter
	extends BaseDescriptorAdapter
{

	private RoleDescriptor roleDescriptor;

	public static final String DESCRIPTION = "description";
	public static final String NAME = "name";
	public static final String PRINCIPAL_ADDED = "principalAdded";
	public static final String PRINCIPAL_REMOVED = "principalRemoved";

	public RoleDescriptorAdapter(RoleDescriptor descriptor) {
		super(descriptor);
		roleDescriptor = descriptor;
	}

	/**
	 * @return weblogic.ejb.deployment.dd.RoleDescriptor - return the underlying
	 * RoleDescriptor that this object wraps.
	 */
	public RoleDescriptor getRoleDescriptor() {
		return roleDescriptor;
	}

	/**
	 * Set the role description
	 *
	 * @param java.lang.String - the new description
	 */
	public void setDescription(String desc) {
		// The old value is read before the change so listeners receive both values.
		String oldDescription = roleDescriptor.getDescription();
		roleDescriptor.setDescription(desc);
		firePropertyChange(DESCRIPTION, oldDescription, desc);
	}

	/**
	 * @return java.lang.String - the description of this role
	 */
	public String getDescription() {
		return roleDescriptor.getDescription();
	}

	/**
	 * Set the name of this role
	 *
	 * @param java.lang.String - the new name for this role
	 */
	public void setName(String newName) {
		String oldName = roleDescriptor.getName();
		roleDescriptor.setName(newName);
		firePropertyChange(NAME, oldName, newName);
	}

	/**
	 * @return java.lang.String - the name of this role
	 */
	public String getName() {
		return roleDescriptor.getName();
	}

	/**
	 * Add a security principal to this role
	 *
	 * @param java.lang.String - the security principal to add
	 */
	public void addSecurityPrincipal(String userName) {
		roleDescriptor.addSecurityPrincipal(userName);
		// Added principals carry the name as the new value with null as the old; removals do the
		// reverse. Listeners tell them apart by property name.
		firePropertyChange(PRINCIPAL_ADDED, null, userName);
	}

	/**
	 * Check to see if the specified user is a security principal for
	 * this role
	 *
	 * @param java.lang.String - the user name of the security instance
	 * to find
	 * @return boolean - true if the user is associated with this role
	 */
	public boolean hasSecurityPrincipal(String userName) {
		return roleDescriptor.hasSecurityPrincipal(userName);
	}

	/**
	 * Add all of the specified security principals to this role
	 *
	 * @param com.sun.java.util.collections.Map of Strings all of
	 * the security principals to add
	 */
	public void addSecurityPrincipals(Map principals) {
		// Only the map's values are added, and the keys are ignored. Every value must be a String
		// or the cast fails.
		addSecurityPrincipals(principals.values());
	}

	/**
	 * Add all of the specified security principals to this role
	 *
	 * @param com.sun.java.util.collections.Collection of Strings all of
	 * the security principals to add
	 */
	public void addSecurityPrincipals(Collection principals) {
		Iterator itr = principals.iterator();
		while(itr.hasNext()) {
			String userName = (String) itr.next();
			// Fires one PRINCIPAL_ADDED event per principal rather than a single batch event.
			this.addSecurityPrincipal(userName);
		}
	}

	/**
	 * Remove a security principal from this role
	 *
	 * @param java.lang.String - the user name of the security instance
	 * to remove from this role
	 */
	public void removeSecurityPrincipal(String userName) {
		roleDescriptor.removeSecurityPrincipal(userName);
		firePropertyChange(PRINCIPAL_REMOVED, userName, null);
	}

	/**
	 * Remove all of the princpals associated with this role
	 */
	public void removeAllSecurityPrincipals() {
		Collection allPrincipals = roleDescriptor.getAllSecurityPrincipals();
		Iterator itr = allPrincipals.iterator();
		while(itr.hasNext()) {
				String userName = (String) itr.next();
				// Fires one PRINCIPAL_REMOVED event per principal.
				removeSecurityPrincipal(userName);
		}
	}

	/**
	 * @return com.sun.java.util.collections.Collection - the collection of
	 * security principals for this role
	 */
	public Collection getAllSecurityPrincipals() {
		return roleDescriptor.getAllSecurityPrincipals();
	}

	/**
	 * @return java.lang.String - return the name of this role
	 */
	public String toString() {
		// Lists and combo boxes that show this adapter display the role name.
		return getName();
	}
}
