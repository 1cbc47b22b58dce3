/*
 * Gives an entity bean deployment descriptor an attached persistence descriptor, plus copying and
 * value equality. The copy constructors rebuild each base descriptor field through the shared copy
 * helper. When the source is a WLEntityDescriptor, they also rebuild the persistence descriptor by
 * its concrete type (JDBC, file or custom) and copy its finder tables. equals checks the same
 * fields in a fixed order and returns false at the first difference. It hands the persistence
 * descriptor, attribute maps, finder tables and environment properties to the equivalent
 * overloads, which compare tables key by key whatever their insertion order.
 */
package weblogic.ejb.utils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Identity;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.deployment.AccessControlEntry;
import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;
import javax.naming.Name;
import javax.naming.NamingException;

import weblogic.ejb.ejbc.CustomPersistenceDescriptor;
import weblogic.ejb.ejbc.FilePersistenceDescriptor;
import weblogic.ejb.ejbc.JdbcPersistenceDescriptor;
import weblogic.ejb.ejbc.PersistenceDescriptor;
import weblogic.jndi.toolkit.BasicNameParser;

/**
 *
 * WLEntityDescriptor extends Sun's EntityDescriptor.
 */

public class WLEntityDescriptor extends EntityDescriptor implements Serializable {

	/**
	 * Set only by the copy constructor from another WLEntityDescriptor or by
	 * setPersistenceDescriptor. It stays null when built from a plain EntityDescriptor, and equals
	 * treats two nulls as equal.
	 */
	private PersistenceDescriptor persistenceDescriptor;

	/**
	 * Copies each field of the base entity descriptor into this object through its setters.
	 * Arrays, the environment table and the bean home name are rebuilt as new objects, while
	 * methods, identities, fields and property values are shared references. Null arrays and
	 * tables stay null, and null class names are skipped, leaving this object's current value.
	 */
	private void copy(EntityDescriptor original) {
	    AccessControlEntry[] origACEs = original.getAccessControlEntries();
	    AccessControlEntry[] newACEs = null;
	    if (origACEs != null) {
		int origACEsLen = (origACEs != null) ? origACEs.length : 0;
		newACEs = new AccessControlEntry[origACEsLen];
		for (int i = 0; i < origACEsLen; i++) {
			// Each entry is rebuilt from its method and allowed identities.
			newACEs[i] = new AccessControlEntry(origACEs[i].getMethod(),
						origACEs[i].getAllowedIdentities());
	        }
	    }
	    this.setAccessControlEntries(newACEs);

	    Name origBeanHomeName = original.getBeanHomeName();
	    Name newBeanHomeName = null;
	    if (origBeanHomeName != null) {
		// The home name is turned into its string form and reparsed, giving a new Name. On
		// NamingException the copy's home name is left null.
		String beanHomeNameStr = origBeanHomeName.toString();
	    	BasicNameParser parser = new weblogic.jndi.toolkit.BasicNameParser();
	    	try {
		    newBeanHomeName = parser.parse(beanHomeNameStr);
	    	} catch (NamingException ne) {}
	    }
	    this.setBeanHomeName(newBeanHomeName);

	    ControlDescriptor[] origCDs = original.getControlDescriptors();
	    ControlDescriptor[] newCDs = null;
	    if (origCDs != null) {
		int origCDsLen = (origCDs != null) ? origCDs.length : 0;
		newCDs = new ControlDescriptor[origCDsLen];
		for (int i = 0; i < origCDsLen; i++) {
		    	// Isolation level, run-as identity, run-as mode and transaction attribute are
		    	// carried across one by one, and equals compares the same four values.
		    	newCDs[i] = new ControlDescriptor(origCDs[i].getMethod());
		    	newCDs[i].setIsolationLevel(origCDs[i].getIsolationLevel());
		    	newCDs[i].setRunAsIdentity(origCDs[i].getRunAsIdentity());
		    	newCDs[i].setRunAsMode(origCDs[i].getRunAsMode());
		    	newCDs[i].setTransactionAttribute(origCDs[i].getTransactionAttribute());
		}
	    }
	    this.setControlDescriptors(newCDs);

	    String origEntBeanClassName = original.getEnterpriseBeanClassName();
	    // new String gives a distinct String object with the same characters; the same is done for
	    // the home, remote and primary key class names.
	    if (origEntBeanClassName != null) {
		this.setEnterpriseBeanClassName(
			new String(origEntBeanClassName));
	    }

	    Hashtable origEnv = original.getEnvironmentProperties();
	    Properties newEnv = null;
	    if (origEnv != null) {
		// Keys are cast to String, so a non-String key throws ClassCastException. Values are put
		// by reference into a fresh Properties.
		Enumeration e = origEnv.keys();
		newEnv = new Properties();
		while (e.hasMoreElements()) {
		    String key = (String)e.nextElement();
		    newEnv.put(key, origEnv.get(key));
		}
	    }
	    this.setEnvironmentProperties(newEnv);

	    String origHomeInterfaceClassName = original.getHomeInterfaceClassName();
	    if (origHomeInterfaceClassName != null) {
		this.setHomeInterfaceClassName(
			new String(origHomeInterfaceClassName));
	    }

	    String origRemoteInterfaceClassName = original.getRemoteInterfaceClassName();
	    if (origRemoteInterfaceClassName != null) {
		this.setRemoteInterfaceClassName(
			new String(origRemoteInterfaceClassName));
	    }

	    Field[] origFields = original.getContainerManagedFields();
	    Field[] newFields = null;
	    if (origFields != null) {
		int origFieldsLen = (origFields != null) ? origFields.length : 0;
		newFields = new Field[origFieldsLen];
		for (int i = 0; i < origFieldsLen; i++) {
			// Field objects are shared; only the array is new.
			newFields[i] = origFields[i];
		}
	    }
	    this.setContainerManagedFields(newFields);

	    String origPrimKeyClassName = original.getPrimaryKeyClassName();
	    if (origPrimKeyClassName != null) {
		this.setPrimaryKeyClassName(
			new String(origPrimKeyClassName));
	    }

	    this.setReentrant(original.getReentrant());
	}

	/**
	 * this(null) resolves to the WLEntityDescriptor constructor because it is the more specific
	 * parameter type. As a result, a no-argument instance has nothing copied and a null
	 * persistence descriptor.
	 */
	public WLEntityDescriptor() {
		this(null);
	}

	/**
	 * Copies the base fields, then builds a new persistence descriptor of the same concrete type
	 * as the source's. A null argument leaves every field at its default.
	 */
	public WLEntityDescriptor (WLEntityDescriptor wlentd) {
	    if (wlentd != null) {
	    	copy(wlentd);

	    	PersistenceDescriptor origPD = wlentd.getPersistenceDescriptor();
		PersistenceDescriptor newPD = null;
		if (origPD != null) {

		    // Instantiate specific type of Persistence Descriptor
		    if (origPD instanceof JdbcPersistenceDescriptor) {
			JdbcPersistenceDescriptor origTypedPD =
					(JdbcPersistenceDescriptor) origPD;
			// Table name, shared-DB flag, pool name, driver URL, driver name and attribute map
			// are carried across.
			JdbcPersistenceDescriptor newTypedPD =
				new JdbcPersistenceDescriptor();
			newTypedPD.setTableName(origTypedPD.getTableName());
			newTypedPD.setSharedDB(origTypedPD.isSharedDB());
			newTypedPD.setPoolName(origTypedPD.getPoolName());
			newTypedPD.setDriverURL(origTypedPD.getDriverURL());
			newTypedPD.setDriverName(origTypedPD.getDriverName());

			// Attribute keys must be Strings; values are shared with the source map.
			Hashtable origAttributeMap = origTypedPD.getAttributeMap();
			Hashtable newAttributeMap = null;
			if (origAttributeMap != null) {
				Enumeration attrIter = origAttributeMap.keys();
				newAttributeMap = new Hashtable();
				while (attrIter.hasMoreElements()) {
				    String key = (String)attrIter.nextElement();
				    newAttributeMap.put(key, origAttributeMap.get(key));
				}
			}
			newTypedPD.setAttributeMap(newAttributeMap);
			newPD = newTypedPD;
		    } else if (origPD instanceof FilePersistenceDescriptor) {
			FilePersistenceDescriptor origTypedPD =
					(FilePersistenceDescriptor) origPD;
			FilePersistenceDescriptor newTypedPD =
				new FilePersistenceDescriptor();
			File origFile =
				     origTypedPD.getPersistentDirectoryRoot();
			File newFile = null;
			if (origFile != null) {
			    // The copy holds the absolute path, so a relative root in the source is resolved
			    // against the current working directory at copy time.
			    newFile = new File(origFile.getAbsolutePath());
			}
			newTypedPD.setPersistentDirectoryRoot(newFile);
			newPD = newTypedPD;
		    } else if (origPD instanceof CustomPersistenceDescriptor) {
			CustomPersistenceDescriptor origTypedPD =
					(CustomPersistenceDescriptor) origPD;
			CustomPersistenceDescriptor newTypedPD =
				new CustomPersistenceDescriptor();
			String origClassName =
				     origTypedPD.getPersistentStoreClassName();
			// A null class name is left unset on the new custom descriptor.
			if (origClassName != null) {
			    newTypedPD.setPersistentStoreClassName(origClassName);
			}
			newPD = newTypedPD;
		    }

		    // Persistence Descriptors have default finders and finders
		    // just need to deep copy the Hashtables
		    Hashtable origDFHT = origPD.getDefaultFinderDescriptors();
		    // Each finder table is set only when the source's is non-null; otherwise the new
		    // descriptor keeps what its constructor gave it.
		    if (origDFHT != null) {
			Hashtable newDFHT = new Hashtable();
			Enumeration dfs = origDFHT.keys();
			while (dfs.hasMoreElements()) {
			    String key = (String) dfs.nextElement();
			    newDFHT.put(key, origDFHT.get(key));
			}
			newPD.setDefaultFinderDescriptors(newDFHT);
		    }
		    Hashtable origFHT = origPD.getFinderDescriptors();
		    if (origFHT != null) {
			Hashtable newFHT = new Hashtable();
			Enumeration fs = origFHT.keys();
			while (fs.hasMoreElements()) {
			    String key = (String) fs.nextElement();
			    newFHT.put(key, origFHT.get(key));
			}
			newPD.setFinderDescriptors(newFHT);
		    }
		}
		// Runs even when the source had no persistence descriptor, in which case it sets null.
		this.setPersistenceDescriptor(newPD);
	    }
	}

	/**
	 * Builds from a plain entity descriptor. No persistence descriptor is copied, so it stays
	 * null.
	 */
	public WLEntityDescriptor(EntityDescriptor d) {
		if (d != null) {
			copy(d);
		}
	}

	public PersistenceDescriptor getPersistenceDescriptor() {
		return this.persistenceDescriptor;
	}

	public void setPersistenceDescriptor(PersistenceDescriptor pd) {
		this.persistenceDescriptor = pd;
	}

	/**
	 * Anything that is not a WLEntityDescriptor, null included, is unequal. Arrays are
	 * compared position by position, so the same entries in a different order are unequal.
	 */
	public boolean equals(Object o) {
	    if (!(o instanceof WLEntityDescriptor)) {
		return false;
	    }
	    // Comparison order: access control entries, home name, control descriptors, bean class
	    // name, environment, home and remote interface names, reentrant flag, container-managed
	    // fields, primary key class, then persistence descriptor.
	    WLEntityDescriptor wlentd = (WLEntityDescriptor) o;
	    AccessControlEntry[] origACEs = this.getAccessControlEntries();
	    AccessControlEntry[] newACEs = wlentd.getAccessControlEntries();
	    // These two checks make a null array equal only to null and otherwise require equal
	    // lengths. This lets the loop below index both arrays by the same position.
	    if ((origACEs != null)
		&& ((newACEs == null) || (origACEs.length != newACEs.length))) {
		return false;
	    }
	    if ((newACEs != null)
		&& ((origACEs == null) || (origACEs.length != newACEs.length))) {
		return false;
	    }
	    if ((origACEs != null) && (newACEs != null)) {
		for (int i = 0; i < origACEs.length; i++) {
		    Method origMethod = origACEs[i].getMethod();
		    Method newMethod = newACEs[i].getMethod();
		    // Methods must both be null or be equal by Method.equals.
		    if ((((origMethod != null) && (newMethod == null))
			||  ((newMethod != null) && (origMethod == null)))
			||  ((origMethod != null) && (newMethod != null)
			    && (!origMethod.equals(newMethod)))) {
			return false;
		    }
		    Identity[] origIds = origACEs[i].getAllowedIdentities();
		    Identity[] newIds = newACEs[i].getAllowedIdentities();
		    // Allowed identity arrays follow the same rule as the entry arrays: null matches only
		    // null, and lengths must agree before elements are compared in order.
		    if ((origIds != null)
			&& ((newIds == null)
			    || (origIds.length != newIds.length))) {
			return false;
		    }
		    if ((newIds != null)
			&& ((origIds == null)
			    || (origIds.length != newIds.length))) {
			return false;
		    }
		    if ((origIds != null) && (newIds != null)) {
		        for (int j = 0; j < origIds.length; j++) {
		    	if (!(origIds[j].equals(newIds[j]))) {
			    return false;
		    	}
		        }
		    }
		}
	    }
	    Name origHomeName = this.getBeanHomeName();
	    Name newHomeName = wlentd.getBeanHomeName();
	    // Home names are compared by their string forms, matching how copy rebuilds the name from
	    // its string.
	    if (((origHomeName != null) && (newHomeName == null))
		    || ((newHomeName != null) && (origHomeName == null))
		    || ((origHomeName != null) && (newHomeName != null)
			&& (!origHomeName.toString().equals(newHomeName.toString())))) {
		return false;
	    }
	    ControlDescriptor[] origCDs = this.getControlDescriptors();
	    ControlDescriptor[] newCDs = wlentd.getControlDescriptors();
	    if ((origCDs != null)
		&& ((newCDs == null) || (origCDs.length != newCDs.length))) {
		return false;
	    }
	    if ((newCDs != null)
		&& ((origCDs == null) || (origCDs.length != newCDs.length))) {
		return false;
	    }
	    if ((origCDs != null) && (newCDs != null)) {
		for (int i = 0; i < origCDs.length; i++) {
		    Method origMethod = origCDs[i].getMethod();
		    Method newMethod = newCDs[i].getMethod();
		    if ((((origMethod != null) && (newMethod == null))
			||  ((newMethod != null) && (origMethod == null)))
			||  ((origMethod != null) && (newMethod != null)
			    && (!origMethod.equals(newMethod)))) {
			return false;
		    }
		    // Isolation level, run-as mode and transaction attribute are primitive values compared
		    // with !=.
		    if (origCDs[i].getIsolationLevel() !=
				newCDs[i].getIsolationLevel()) {
			return false;
		    }
		    if (origCDs[i].getRunAsMode() !=
				newCDs[i].getRunAsMode()) {
			return false;
		    }
		    // run-as identities are compared only for run-as mode 1
		    if (origCDs[i].getRunAsMode() == 1) {
			Identity origId = newCDs[i].getRunAsIdentity();
			Identity newId = origCDs[i].getRunAsIdentity();
			if (((origId == null) && (newId != null))
			    ||  ((newId == null) && (origId != null))
			    ||  ((origId != null) && (newId != null)
				&& (!newId.equals(origId)))) {
				return false;
			}
		    }
		    if (origCDs[i].getTransactionAttribute() !=
				newCDs[i].getTransactionAttribute()) {
			return false;
		    }
		}
	    }
	    // The enterprise bean, home, remote and primary key class names may be null; two nulls
	    // are equal.
	    if (!sameString(this.getEnterpriseBeanClassName(),
		    wlentd.getEnterpriseBeanClassName())) {
		return false;
	    }
	    Properties origProps = this.getEnvironmentProperties();
	    Properties newProps = wlentd.getEnvironmentProperties();
	    // Environment tables go through equivalent(Properties, Properties), which looks only at
	    // String values.
	    if (((origProps != null) && (newProps == null))
		||  ((newProps != null) && (origProps == null))
		||  ((origProps != null) && (newProps != null)
		    && (!equivalent(origProps, newProps)))) {
		return false;
	    }
	    if (!sameString(this.getHomeInterfaceClassName(),
		    wlentd.getHomeInterfaceClassName())) {
		return false;
	    }
	    if (!sameString(this.getRemoteInterfaceClassName(),
		    wlentd.getRemoteInterfaceClassName())) {
		return false;
	    }
	    if (this.getReentrant() != wlentd.getReentrant()) {
		return false;
	    }
	    Field[] origFields = this.getContainerManagedFields();
	    Field[] newFields = wlentd.getContainerManagedFields();
	    if ((origFields != null)
		&& ((newFields == null) || (origFields.length != newFields.length))) {
		return false;
	    }
	    if ((newFields != null)
		&& ((origFields == null) || (origFields.length != newFields.length))) {
		return false;
	    }
	    if ((origFields != null) && (newFields != null)) {
		for (int i = 0; i < origFields.length; i++) {
		    // Field.equals compares the declaring class, name and type, so each position must name
		    // the same field.
		    if (!(origFields[i].equals(newFields[i]))) {
			return false;
		    }
		}
	    }
	    if (!sameString(this.getPrimaryKeyClassName(),
		    wlentd.getPrimaryKeyClassName())) {
		return false;
	    }
	    PersistenceDescriptor origPD = wlentd.getPersistenceDescriptor();
	    PersistenceDescriptor newPD = this.getPersistenceDescriptor();
	    // Persistence descriptors must both be null or pass the type-aware equivalent check.
	    if (((origPD != null) && (newPD == null))
		||  ((newPD != null) && (origPD == null))
		||  ((newPD != null) && (origPD != null)
		    && (!equivalent(newPD, origPD)))) {
		return false;
	    }
	    return true;
	}

	/**
	 * Null-aware string comparison: two nulls are equal, and null against non-null is not.
	 */
	private static boolean sameString(String a, String b) {
	    return a == null ? b == null : a.equals(b);
	}

	/**
	 * Compares two persistence descriptors whose store types are equal, field by field, then
	 * compares their default finder and finder tables. The type-specific branch is chosen by
	 * newPD's class, and origPD is cast to the same class. Example: two JDBC descriptors alike
	 * except for attribute maps {a=x} and {a=y} return false at the attribute check.
	 */
	private static boolean equivalent(PersistenceDescriptor newPD,
					  PersistenceDescriptor origPD) {
	    if (!(newPD.getPstoreType().equals(origPD.getPstoreType()))) {
		return false;
	    }

	    if (newPD instanceof JdbcPersistenceDescriptor) {
		JdbcPersistenceDescriptor newTypedPD =
			(JdbcPersistenceDescriptor) newPD;
		JdbcPersistenceDescriptor origTypedPD =
			(JdbcPersistenceDescriptor) origPD;
	    	String newTableName = newTypedPD.getTableName();
	    	String origTableName = origTypedPD.getTableName();
	    	// Each string here follows the same pattern: both null is equal, exactly one null is
	    	// unequal, otherwise String.equals decides.
	    	if (((newTableName != null) && (origTableName == null))
		    || ((origTableName != null) && (newTableName == null))
		    || ((newTableName != null) && (origTableName != null)
			&& (!newTableName.equals(origTableName)))) {
		    return false;
	    	}
	    	if (newTypedPD.isSharedDB() != origTypedPD.isSharedDB()) {
		    return false;
	    	}
	    	String newPoolName = newTypedPD.getPoolName();
	    	String origPoolName = origTypedPD.getPoolName();
	    	if (((newPoolName != null) && (origPoolName == null))
		    || ((origPoolName != null) && (newPoolName == null))
		    || ((newPoolName != null) && (origPoolName != null)
			&& (!newPoolName.equals(origPoolName)))) {
		    return false;
	    	}
	    	String newDriverURL = newTypedPD.getDriverURL();
	    	String origDriverURL = origTypedPD.getDriverURL();
	    	if (((newDriverURL != null) && (origDriverURL == null))
		    || ((origDriverURL != null) && (newDriverURL == null))
		    || ((newDriverURL != null) && (origDriverURL != null)
			&& (!newDriverURL.equals(origDriverURL)))) {
		    return false;
	    	}
	    	String newDriverName = newTypedPD.getDriverName();
	    	String origDriverName = origTypedPD.getDriverName();
	    	if (((newDriverName != null) && (origDriverName == null))
		    || ((origDriverName != null) && (newDriverName == null))
		    || ((newDriverName != null) && (origDriverName != null)
			&& (!newDriverName.equals(origDriverName)))) {
		    return false;
	    	}
	    	Hashtable newAttributes = newTypedPD.getAttributeMap();
	    	Hashtable origAttributes = origTypedPD.getAttributeMap();
	    	// Attribute maps are compared with the Hashtable overload, so insertion order does not
	    	// matter.
	    	if (((newAttributes != null) && (origAttributes == null))
		    || ((origAttributes != null) && (newAttributes == null))
		    || ((newAttributes != null) && (origAttributes != null)
		        && (!equivalent(newAttributes, origAttributes)))) {
			return false;
	    	}
	    } else if (newPD instanceof FilePersistenceDescriptor) {
		FilePersistenceDescriptor newTypedPD =
					(FilePersistenceDescriptor) newPD;
		FilePersistenceDescriptor origTypedPD =
					(FilePersistenceDescriptor) origPD;
		File newRoot = newTypedPD.getPersistentDirectoryRoot();
		File origRoot = origTypedPD.getPersistentDirectoryRoot();
		if (((newRoot != null) && (origRoot == null))
		    || ((origRoot != null) && (newRoot == null))
		    || ((newRoot != null) && (origRoot != null)
			&& (!newRoot.equals(origRoot)))) {
		    return false;
		}
	    } else if (newPD instanceof CustomPersistenceDescriptor) {
		CustomPersistenceDescriptor newTypedPD =
				     (CustomPersistenceDescriptor) newPD;
		CustomPersistenceDescriptor origTypedPD =
				     (CustomPersistenceDescriptor) origPD;
		String newClassName = newTypedPD.getPersistentStoreClassName();
		String origClassName = origTypedPD.getPersistentStoreClassName();
		// The third clause is reached only with both names non-null, since the first two cover
		// every case with exactly one null.
		if (((newClassName == null) && (origClassName != null))
		    || ((origClassName == null) && (newClassName != null))
		    || ((newClassName != null) && !(newClassName.equals(origClassName)))) {
		    return false;
		}
	    }

	    // Finder tables are compared the same way for every store type, after the type-specific
	    // checks.
	    Hashtable newDefaultFinderDescs = newPD.getDefaultFinderDescriptors();
	    Hashtable origDefaultFinderDescs = origPD.getDefaultFinderDescriptors();
	    if (((newDefaultFinderDescs != null) && (origDefaultFinderDescs == null))
	        || ((origDefaultFinderDescs != null) && (newDefaultFinderDescs == null))
	        || ((newDefaultFinderDescs != null) && (origDefaultFinderDescs != null)
		    && (!equivalent(newDefaultFinderDescs, origDefaultFinderDescs)))) {
		    return false;
	    }

	    Hashtable newFinderDescs = newPD.getFinderDescriptors();
	    Hashtable origFinderDescs = origPD.getFinderDescriptors();
	    if (((newFinderDescs != null) && (origFinderDescs == null))
		|| ((origFinderDescs != null) && (newFinderDescs == null))
		|| ((newFinderDescs != null) && (origFinderDescs != null)
		    && (!equivalent(newFinderDescs, origFinderDescs)))) {
		return false;
	    }

	    return true;
	}

	/**
	 * Returns true when both tables hold the same String keys mapped to equal values, whatever
	 * their order. A copy of newHT is used up key by key while walking origHT, so any key left
	 * over exists only in newHT. Example: newHT {a=1, b=2} and origHT {a=1} match on a, then b
	 * remains in the copy and the result is false.
	 */
	private static boolean equivalent(Hashtable newHT, Hashtable origHT) {
	    // Working on a copy keeps newHT unchanged by the removals below.
	    Hashtable copy = new Hashtable();

	    Enumeration e = newHT.keys();
	    while (e.hasMoreElements()) {
		String key = (String)e.nextElement();
		copy.put(key, newHT.get(key));
	    }

	    Enumeration k = origHT.keys();
	    while (k.hasMoreElements()) {

		// remove obj identified by key in copy and check
		// it against the same object in origHT
	        String key = (String)k.nextElement();
		// A key that newHT lacks yields null here and fails the null checks below.
		Object copyObj = copy.remove(key);
		Object origObj = origHT.get(key);
		if (((copyObj != null) && (origObj == null))
		||  ((copyObj == null) && (origObj != null))
		||  ((copyObj != null) && (origObj != null)
		    && (!copyObj.equals(origObj)))) {
		    return false;
		}
	    }
	    if (copy.keys().hasMoreElements()) {
		return false;
	    }
	    return true;
	}

	/**
	 * Compares two Properties tables by their String values only. Entries with values of another
	 * type are dropped from myProps's side and skipped on yourProps's side. Example: myProps
	 * {a="1", b=Integer 2} against yourProps {a="1"} gives cleanprops {a="1"}; a is removed and
	 * matched, nothing is left, so the result is true.
	 */
	private static boolean equivalent(Properties myProps, Properties yourProps) {

		// Remove all entries that are not of type String from copy of
		// passed in Properties object
	        Hashtable cleanprops = new Hashtable();
		Enumeration t = myProps.keys();
		while (t.hasMoreElements()) {
		    // Keys are cast to String, so both tables must use String keys.
		    String key = (String)t.nextElement();
		    Object val = myProps.get(key);
		    if (val instanceof String) {
		        cleanprops.put(key, val);
		    }
		}

		Enumeration v = yourProps.keys();
		while (v.hasMoreElements()) {

		    String key = (String)v.nextElement();

		    // Obtain newValue from yourProps
		    Object transformVal = yourProps.get(key);

		    // Skip values of other kind than String. The key is removed after this check, so
		    // {k="a"} against {k=Integer 1} is false.
		    if (!((transformVal == null) || (transformVal instanceof String))) {
			continue;
		    }
		    // Obtain oldValue from myProps and
		    // simultaneously delete the entry in copy
		    Object origVal = cleanprops.remove(key);

		    // A String-valued key in yourProps that myProps lacks, or holds a non-String value
		    // for, gives origVal null and returns false.
		    if (((transformVal != null) && (origVal == null))
		    ||  ((transformVal == null) && (origVal != null))
		    ||  ((transformVal != null) && (origVal != null)
			&& (! origVal.equals(transformVal)))) {
			    return false;
		    }
		}
		Enumeration l = cleanprops.keys();
		while (l.hasMoreElements()) {
		    String key = (String)l.nextElement();
		    if (!(cleanprops.get(key) instanceof String)) {
			cleanprops.remove(key);
		    }
		}
		// Keys still present hold String values for which yourProps has no String value, so the
		// tables differ.
		if (cleanprops.keys().hasMoreElements()) {
		    return false;
		}
		return true;
	}
}
