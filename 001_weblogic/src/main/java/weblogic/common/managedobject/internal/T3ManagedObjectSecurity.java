/*
 * Decides whether the current user may read or write the properties and sub-objects of managed
 * objects, by resolving an ACL and checking a permission taken from a security realm. The
 * constructor stores the realm, its "read" and "write" permissions and its "managedObject" ACL in
 * static fields, so it must run before any check, and every instance shares whatever the latest
 * construction stored. Each check or filter resolves an ACL through one of the getAcl overloads
 * and passes it to hasPermission, which audits and returns the result. The filter methods keep
 * only permitted entries and hand back the input array itself when nothing is removed.
 */
package weblogic.common.managedobject.internal;

import java.security.acl.Acl;
import java.security.acl.Permission;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.ExplicitlyControlled;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.security.audit.Audit;
import weblogic.utils.collections.WLArrayList;

/**
 * Controls access to managed object.
 *
 */
public final class T3ManagedObjectSecurity
{	
	private static final boolean debug = false;
	
	private static Acl	myT3MOAcl			= null;
	private static BasicRealm	realm		= null;
	private static Permission	readPermission	= null;
	private static Permission	writePermission	= null;

	// cached element classes for the toArray calls
	static Class baseManagedPropertyDefClass;
	static Class stringClass;
	static Class baseManagedObjectDefClass;
		
	/**
	 * Overwrites the shared static realm, permissions and fallback ACL, so building a second
	 * instance with another realm changes the checks made through earlier instances too.
	 */
	public T3ManagedObjectSecurity(BasicRealm realm)
	{
		T3ManagedObjectSecurity.realm = realm;
		readPermission = T3ManagedObjectSecurity.realm.getPermission("read");
		writePermission = T3ManagedObjectSecurity.realm.getPermission("write");
		myT3MOAcl = T3ManagedObjectSecurity.realm.getAcl("managedObject");
	}
	
	public Permission getReadPermission()
	{
		return readPermission;
	}

	public Permission getWritePermission()
	{
		return writePermission;
	}
	
	public boolean hasPropertyReadPermission(BaseManagedObjectDef object, ManagedPropertyDef property)
	{		
		return hasPropertyPermission(object, property, readPermission);		
	}
	
	public boolean hasPropertyReadPermission(BaseManagedObjectDef object, String propertyName)
	{		
		return hasPropertyPermission(object, propertyName, readPermission);		
	}

	public boolean hasPropertyWritePermission(BaseManagedObjectDef object, ManagedPropertyDef property)
	{		
		return hasPropertyPermission(object, property, writePermission);		
	}

	public boolean hasPropertyWritePermission(BaseManagedObjectDef object, String propertyName)
	{		
		return hasPropertyPermission(object, propertyName, writePermission);		
	}
	
	public boolean hasSubObjectReadPermission(BaseManagedObjectDef object, BaseManagedObjectDef subObject)
	{
		return hasSubObjectPermission(object, subObject, readPermission);		
	}

	public boolean hasSubObjectWritePermission(BaseManagedObjectDef object, BaseManagedObjectDef subObject)
	{
		return hasSubObjectPermission(object, subObject, writePermission);		
	}

	/**
	 * For three properties with one denied, the result is a new two-element array; when all three
	 * pass, the same array passed in is returned, not a copy.
	 */
	public BaseManagedPropertyDef[] filterProperties(BaseManagedObjectDef object, BaseManagedPropertyDef[] props, Permission permission)
	{
		BaseManagedPropertyDef[] out = props;
		int len = props.length;
		
		WLArrayList results = new WLArrayList(len);
		for (int i = 0;i < len; ++i)
		{
			BaseManagedPropertyDef p = props[i];
			Acl acl = getAcl(object, p);
			if (hasPermission(acl, permission))
			{
				results.add(p);
			}
		}
		
		if (results.size() < len)
		{
			// The element class is resolved by name once and kept in the static field for later
			// calls.
			if (baseManagedPropertyDefClass != null)
				out = (BaseManagedPropertyDef[]) results.toArray(baseManagedPropertyDefClass);
			else
				out = (BaseManagedPropertyDef[]) results.toArray(baseManagedPropertyDefClass = T3ManagedObjectSecurity.classForName("weblogic.common.managedobject.BaseManagedPropertyDef"));
		}
		return out;
	}
	
	public String[] filterPropertyNames(BaseManagedObjectDef object, String[] names, Permission permission)
	{
		String[] out = names;
		int len = names.length;
		
		WLArrayList results = new WLArrayList(len);
		
		for (int i = 0;i < len; ++i)
		{
			// The "property." prefix makes the name match the ACL naming used by getAcl for a
			// property, while the bare name is what goes into the result.
			String name = "property." + names[i];
			Acl acl = getAcl(object, name);
			if (hasPermission(acl, permission))
			{
				results.add(names[i]);
			}
		}
		
		if (results.size() < len)
		{
			if (stringClass != null)
				out = (String[]) results.toArray(stringClass);
			else
				out = (String[]) results.toArray(stringClass = T3ManagedObjectSecurity.classForName("java.lang.String"));
		}
		
		return out;
	}
	
	public BaseManagedObjectDef[] filterSubObjects(BaseManagedObjectDef object, BaseManagedObjectDef[] subObjects, Permission permission)
	{
		BaseManagedObjectDef[] out = subObjects;

		int len = subObjects.length;

		WLArrayList results = new WLArrayList(len);

		for (int i = 0;i < len; ++i)
		{
			BaseManagedObjectDef subObject = subObjects[i];
			Acl acl = getAcl(object, subObject);

			// Each sub-object is checked against one ACL built from the parent, so in practice all
			// entries pass or all are dropped.
			if (hasPermission(acl, permission) == true)
			{
				results.add(subObject);
			}
		}

		if (results.size() < len)
		{
			if (baseManagedObjectDefClass != null)
				out = (BaseManagedObjectDef[]) results.toArray(baseManagedObjectDefClass);
			else
				out = (BaseManagedObjectDef[]) results.toArray(baseManagedObjectDefClass = 
					T3ManagedObjectSecurity.classForName("weblogic.common.managedobject.BaseManagedObjectDef"));
		}
		return out;
	}

	public boolean hasPropertyPermission(BaseManagedObjectDef object, BaseManagedPropertyDef property, Permission permission)
	{
		Acl acl = getAcl(object, property);

		return hasPermission(acl, permission);
	}

	public boolean hasPropertyPermission(BaseManagedObjectDef object, String propertyName, Permission permission)
	{
		String name = "property." + propertyName;
		Acl acl = getAcl(object, name);

		return hasPermission(acl, permission);
	}
	
	public boolean hasSubObjectPermission(BaseManagedObjectDef object, BaseManagedObjectDef subObject, Permission permission)
	{
		Acl acl = getAcl(object, subObject);
		return hasPermission(acl, permission);
	}

	/**
	 * For a ManagedPropertyDef named "size" the prefix becomes "property.size"; any other property
	 * kind uses plain "property", so all such properties share one ACL.
	 */
	private Acl getAcl(BaseManagedObjectDef object, BaseManagedPropertyDef property)
	{
		String prefix = "property";

		if (property instanceof ManagedPropertyDef)
		{
			prefix = prefix + '.' + ((ManagedPropertyDef) property).getName();
		}
		return getAcl(object, prefix);
	}

	private Acl getAcl(BaseManagedObjectDef object, String prefix)
	{
		Acl acl = null;

		// An ExplicitlyControlled object supplies its own ACL for the prefix and the realm is not
		// consulted.
		if (object instanceof ExplicitlyControlled)
		{
			acl = ((ExplicitlyControlled) object).getAcl(prefix);
		}
		else
		{
			String cn = object.getClass().getName();
			String name = "managedObject";

			// For a class named weblogic.x.Foo and prefix "property.size" the realm is asked for
			// "managedObject.t3server.property.size"; a class outside those packages gives
			// "managedObject.property.size".
			if (cn.startsWith("weblogic.") || cn.startsWith("utils."))
			{
				// the server's own managed objects live under managedObject.t3server
				//
				name = name + ".t3server"; 
			}
        	
			if (prefix != null)
			{
				name = name + '.' + prefix;
			}

			acl = realm.getAcl(name, '.');
		}
		return acl;
	}

	/**
	 * The sub-object is not used for the lookup: the prefix is fixed at "ALL", so every sub-object
	 * of one parent resolves to the same ACL, for example "managedObject.t3server.ALL" for a
	 * server class.
	 */
	private Acl getAcl(BaseManagedObjectDef object, BaseManagedObjectDef subObject)
	{
		String prefix = "ALL";
		Acl acl = null;

		if (object instanceof ExplicitlyControlled)
		{
			acl = ((ExplicitlyControlled) object).getAcl(prefix);
		}
		else
		{
			String cn = object.getClass().getName();
			String name = "managedObject";

			if (cn.startsWith("weblogic.") || cn.startsWith("utils."))
			{
				// the server's own managed objects live under managedObject.t3server
				//
				name = name + ".t3server"; 
			}

			if (prefix != null)
			{
				name = name + '.' + prefix;
			}

			acl = realm.getAcl(name, '.');
		}
		return acl;
	}
	
	private boolean hasPermission(Acl acl, Permission permission)
	{
		// The user comes from Security.getCurrentUser, so the outcome depends on the thread making
		// the call and not on the arguments alone.
		User user = Security.getCurrentUser();
		// When no ACL is found, the check falls back to the realm's "managedObject" ACL loaded in
		// the constructor; with neither, access is allowed. Every check is audited with its outcome.
		if (acl == null)
			acl = myT3MOAcl;
		boolean hasIt = acl == null || acl.checkPermission(user, permission);
		Audit.checkPermission("T3ManagedObjectSecurity", acl, user, permission, hasIt);
		return hasIt;
	}
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps its message,
	 * so the filter methods need not declare or catch it.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(java.lang.ClassNotFoundException x)
		{
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
