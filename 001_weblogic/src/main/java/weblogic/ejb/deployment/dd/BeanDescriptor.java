/*
 * Holds one bean's deployment settings as plain strings and name-keyed maps, filled through
 * setters and add methods and read back either raw or converted on demand. Class-typed getters
 * turn stored names into Class objects through loadClass, which prefers the descriptor's own class
 * loader. Typed getters such as getTransactionTimeoutSeconds and getCallByReference parse their
 * strings on every call and supply a default when nothing was set. The constructor installs a
 * default loader and fresh home, clustering, cache and persistence objects, so those start
 * non-null. validateSelf records problems through addError instead of throwing, and
 * getSubObjectsIterator walks the nested entries and descriptors.
 */
package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;

import java.beans.PropertyChangeEvent;

import javax.ejb.EJBHome;
import javax.naming.CompositeName;
import javax.naming.InvalidNameException;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.EnvironmentEntry;
import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.ejb.internal.HomeInfo;
import weblogic.ejb.internal.MethodInfo;
import weblogic.ejb.utils.MultiIterator;

/** 
* This class reflects the contents of the /META-INF/ejb-jar.xml 
* file. 
* 
*/
public abstract class BeanDescriptor extends BaseDescriptor {
	
	/**
	* Return a Class object for the given className which 
	* is loaded using 
	* this ejb's ClassLoader.
	*/
	protected Class loadClass(String className)
		throws ClassNotFoundException 
	{
		// A null loader, whether from setClassLoader(null) or because the concrete class reports
		// none, falls back to Class.forName, which resolves through the loader that defined
		// BeanDescriptor.
		if (classLoader == null) {
			return Class.forName( className );
		} else {
			return classLoader.loadClass( className );
		}
	}

	private static boolean debug = false;
	private static boolean verbose = false;

	/**
	 * Changed only through setEJBName, which announces each change; it also stands in for the JNDI
	 * name when jndiName is null, and it tags most validateSelf errors.
	 */
	protected String ejbName;
	protected String description;
	protected String displayName;
	protected String smallIconFileName;
	protected String largeIconFileName;
	/**
	 * Raw text; getCallByReference interprets it each time and treats null as true.
	 */
	private   String callByReference;
	/**
	 * Has no setter of its own: setBeanClassName derives it by appending HomeImpl to the bean
	 * class name.
	 */
	protected String homeClassName;
	protected String remoteInterfaceName;
	protected String beanClassName;
	protected String homeInterfaceName;
	/**
	 * Stored by setBeanHome and printed by toString; getBeanHome does not read it but builds a new
	 * instance from homeClassName instead.
	 */
	protected EJBHome beanHome;

	// Maps the method signature to a MethodInfo object.
	protected Map methods = new HashMap();

	// Maps the name of the entry to an EnvironmentEntry object.
	protected Map environmentEntries = new HashMap();

	// Maps the name of the entry to an EJBReference object.
	protected Map ejbReferences = new HashMap();

	// Maps the role-name of the SecurityRoleReference to the SecurityRoleReference
	protected Map securityRoleReferences = new HashMap();

	// Maps the name of the ResourceReference to the ResourceReference
	protected Map resourceReferences = new HashMap();

	protected HomeInfo homeInfo;
	protected PersistenceDescriptor persistenceDescriptor;
	/**
	 * Raw text; getTransactionTimeoutSeconds parses it on each call, with 300 when null.
	 */
	protected String txTimeoutSeconds;

	
	private CacheDescriptor cacheDescriptor;
	protected ClusteringDescriptor clusteringDescriptor;

	
	/** Defines the weblogic-ejb-jar.xml/weblogic-enterprise-bean/jndi-name
	* value. If not set, then ejbName is used instead.
	*/
	protected String jndiName;

	/** ClassLoader used to load the classes of the EJB-jar.
	 */
	protected ClassLoader classLoader;

	public BeanDescriptor() {
		// Hands BaseDescriptor the same bundle name CacheDescriptor uses, then setDefaults fills
		// the loader and nested objects before any setter can run.
		super("weblogic.ejb.deployment.dd.DescriptorBundle");
		setDefaults();
	}

	public void setJNDIName( String jndiName ) {
		this.jndiName = jndiName;
	}

	/**
	* Returns the JNDI name set for the bean, if one was explicitly set in 
	* the deployment descriptor.  If no name was set, the ejb-name will 
	* be used as the default.
	* The name is checked for validity with the CompositeName class in 
	* the JNDI package, but the name returned is the String that was set.
	* @throws InvalidNameException if the name is not a valid JNDI namespace
	* name (uses CompositeName class for validation).
	*/
	public String getJNDIName() throws InvalidNameException {
		// The CompositeName built in either branch is discarded; it exists only so that a
		// malformed name makes its constructor throw InvalidNameException, and the caller gets
		// back the unmodified string.
		String name = null;
		if (jndiName == null) {
			name = getEJBName();
			CompositeName cname = new CompositeName( getEJBName() );
		} else {
			name = jndiName;
			CompositeName cname = new CompositeName( jndiName );
		}
		return name;
	}

	/**
	* Return the jndi-name set in the deployment descriptor.  This can
	* return <code>null</code>.  This method will return what was set
	* using <code>setJNDIName()</code>, no default value from the ejb-name
	* will be used.
	*/
	public String getJNDINameString() {
		return jndiName;
	}

	/** 
	* Sets the ClassLoader you would like associated
	* to this EJB-jar. 
	*/
	public void setClassLoader(ClassLoader loader) {
		classLoader = loader;
	}
	/**
	* Gets the current ClassLoader that will be used
	* to load classes within the EJB-jar.
	*/
	public ClassLoader getClassLoader() {
		return classLoader;
	}


	/////////////////////////////////////////////
	// ejb-jar.xml elements
	////////////////////////////////////////////

	public void setDescription( String description ) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	public void setDisplayName( String displayName ) {
		this.displayName = displayName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setLargeIconFileName( String largeIconFileName ) {
		this.largeIconFileName = largeIconFileName;
	}
	public String getLargeIconFileName() {
		return largeIconFileName;
	}
	public void setSmallIconFileName( String smallIconFileName ) {
		this.smallIconFileName = smallIconFileName;
	}
	public String getSmallIconFileName() {
		return smallIconFileName;
	}

	public void setEJBName(String ejbName) {
		// The event is built before the assignment so it carries the previous name as its old
		// value, and it is fired only once the field holds the new one.
		PropertyChangeEvent pce = new PropertyChangeEvent( /* source */ this,
														   /* name */ "ejb-name",
														   /* old */ this.ejbName,
														   /* new */ ejbName );
		this.ejbName = ejbName;
		firePropertyChange( pce );
	}

	public String getEJBName() {
		return ejbName;
	}

	public Class getBeanHomeClass() throws ClassNotFoundException {
		Class homeClass = null;
		// Returns null rather than throwing when no bean class name has been given, since only
		// setBeanClassName fills homeClassName.
		if (homeClassName != null)
			homeClass = loadClass( homeClassName );
		return homeClass;
	}
	
	public String getBeanHomeClassName() {
		return homeClassName;
	}

	public void setRemoteInterfaceName(String remoteInterfaceName) {
		this.remoteInterfaceName = remoteInterfaceName;
	}
	public String getRemoteInterfaceName() {
		return remoteInterfaceName;
	}
	public Class getRemoteInterface() throws ClassNotFoundException {
		Class remoteClass = null;
		if (remoteInterfaceName != null)
			remoteClass = loadClass( remoteInterfaceName );

		return remoteClass;
	}
	public void setBeanClassName( String beanClassName ) {
		this.beanClassName = beanClassName;
        // Derives the generated home implementation's name, e.g. com.acme.Account gives
        // com.acme.AccountHomeImpl; setting the bean class again replaces the home name too.
        homeClassName = beanClassName + "HomeImpl";
	}
	public String getBeanClassName() {
		return beanClassName;
	}
	public Class getBeanClass() throws ClassNotFoundException {
		Class beanClass = null;
		if (beanClassName != null)
			beanClass = loadClass( beanClassName );

		return beanClass;
	}
	public void setHomeInterfaceName( String homeInterfaceName ) {
		this.homeInterfaceName = homeInterfaceName;
	}
	public String getHomeInterfaceName() {
		return homeInterfaceName;
	}
	public Class getHomeInterfaceClass() throws ClassNotFoundException {
		// No null check is made here, so a missing name reaches loadClass as null.
		return loadClass( homeInterfaceName );
	}
	public void setBeanHome( EJBHome beanHome ) {
		this.beanHome = beanHome;
	}
	/**
	 * Each call instantiates a new object through the no-argument constructor of the class named
	 * by homeClassName, so that class needs an accessible no-arg constructor and must implement
	 * EJBHome or the cast throws ClassCastException; returns null when no home class name is set.
	 */
	public EJBHome getBeanHome() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		EJBHome homeBean = null;
		Class homeClass = getBeanHomeClass();
		if (homeClass != null)
			homeBean = (EJBHome) homeClass.newInstance();

		return homeBean;
	}

	void addMethodInfo( MethodInfo methodInfo ) {
		// Keyed by the MethodInfo's signature, so removeMethodInfo and getMethodInfo must be given
		// that signature string despite their parameter name; a second MethodInfo with the same
		// signature replaces the first.
		methods.put( methodInfo.getSignature(), methodInfo );
	}

	MethodInfo removeMethodInfo( String methodName ) {
		return (MethodInfo) methods.remove( methodName );
	}
	public MethodInfo getMethodInfo( String methodName ) {
		return (MethodInfo) methods.get( methodName );
	}

	public Collection getAllMethodInfos() {
		return methods.values();
	}


	/**
	 * Every element must be an EnvironmentEntry, otherwise the cast throws ClassCastException
	 * partway through with the earlier elements already added.
	 */
	public void addEnvironmentEntries( Collection entries ) {
		Iterator i = entries.iterator();
		while (i.hasNext()) {
			EnvironmentEntry envEntry = (EnvironmentEntry) i.next();
			addEnvironmentEntry( envEntry );
		}
	}
	public void addEnvironmentEntry( EnvironmentEntry envEntry ) {
		// Keyed by entry name; a later entry with the same name replaces the earlier one.
		environmentEntries.put( envEntry.getName(), envEntry );
	}
	public EnvironmentEntry removeEnvironmentEntry( String name ) {
		return (EnvironmentEntry) environmentEntries.remove( name );
	}
	public EnvironmentEntry getEnvironmentEntry( String name ) {
		return (EnvironmentEntry) environmentEntries.get( name );
	}
	public Collection getAllEnvironmentEntries() {
		return environmentEntries.values();
	}


	/**
	 * Elements must be EJBReference objects; as with the other bulk adders, a bad element stops
	 * the loop after earlier ones were stored.
	 */
	public void addEJBReferences( Collection references ) {
		Iterator i = references.iterator();
		while (i.hasNext()) {
			EJBReference envEntry = (EJBReference) i.next();
			addEJBReference( envEntry );
		}
	}
	public void addEJBReference( EJBReference envEntry ) {
		// Keyed by reference name, so a duplicate name overwrites.
		ejbReferences.put( envEntry.getName(), envEntry );
	}
	public EJBReference removeEJBReference( String name ) {
		return (EJBReference) ejbReferences.remove( name );
	}
	public EJBReference getEJBReference( String name ) {
		return (EJBReference) ejbReferences.get( name );
	}
	public Collection getAllEJBReferences() {
		return ejbReferences.values();
	}



	public void addSecurityRoleReferences( Collection references ) {
		Iterator i = references.iterator();
		while (i.hasNext()) {
			SecurityRoleReference roleRef = (SecurityRoleReference) i.next();
			if (debug)
				System.out.println( "Adding security role reference " + roleRef );
			addSecurityRoleReference( roleRef );
		}
	}
	public void addSecurityRoleReference( SecurityRoleReference roleRef ) {
		// Keyed by role name rather than by a name property, unlike the other reference maps.
		securityRoleReferences.put( roleRef.getRoleName(), roleRef );
	}
	public SecurityRoleReference removeSecurityRoleReference( String roleName ) {
		return (SecurityRoleReference) securityRoleReferences.remove( roleName );
	}
	public SecurityRoleReference getSecurityRoleReference( String roleName ) {
		return (SecurityRoleReference) securityRoleReferences.get( roleName );
	}
	public Collection getAllSecurityRoleReferences() {
		return securityRoleReferences.values();
	}


	public void addResourceReferences( Collection references ) {
		Iterator i = references.iterator();
		while (i.hasNext()) {
			ResourceReference envEntry = (ResourceReference) i.next();
			addResourceReference( envEntry );
		}
	}
	public void addResourceReference( ResourceReference envEntry ) {
		// Keyed by resource reference name; a duplicate name overwrites.
		resourceReferences.put( envEntry.getName(), envEntry );
	}
	public ResourceReference removeResourceReference( String name ) {
		return (ResourceReference) resourceReferences.remove( name );
	}
	public ResourceReference getResourceReference( String name ) {
		return (ResourceReference) resourceReferences.get( name );
	}
	public Collection getAllResourceReferences() {
		return resourceReferences.values();
	}

	/////////////////////////////////////////////
	// ejb-jar.xml elements
	////////////////////////////////////////////

	
	//////////////////////////////////////////
	// weblogic-ejb-jar.xml elements
	/////////////////////////////////////////
	

	public void setHomeInfo( HomeInfo homeInfo ) {
		this.homeInfo = homeInfo;
	}
	public HomeInfo getHomeInfo() {
		return homeInfo;
	}


	public void setCacheDescriptor(CacheDescriptor aCacheDescriptor) {
		cacheDescriptor = aCacheDescriptor;
	}

	public CacheDescriptor getCacheDescriptor() {
		return cacheDescriptor;
	}


	public void setClusteringDescriptor(ClusteringDescriptor aClusteringDescriptor) {
		clusteringDescriptor = aClusteringDescriptor;
	}

	public ClusteringDescriptor getClusteringDescriptor() {
		return clusteringDescriptor;
	}
	

	public void setPersistenceDescriptor(PersistenceDescriptor aPersistenceDescriptor) {
		persistenceDescriptor = aPersistenceDescriptor;
	}

	public PersistenceDescriptor getPersistenceDescriptor() {
		return persistenceDescriptor;
	}


	public void setTransactionTimeoutSeconds( String txTimeoutSeconds ) {
		this.txTimeoutSeconds = txTimeoutSeconds;
	}
	public int getTransactionTimeoutSeconds() throws IllegalValueException {
		// Example: null gives 300, "45" gives 45, while "45s" or " 45" makes parseInt fail and its
		// NumberFormatException is rewrapped as IllegalValueException; negative numbers pass
		// through unchecked.
		if (txTimeoutSeconds == null)
			return 300;
		else {
			try {
				return Integer.parseInt( txTimeoutSeconds );
			} catch (NumberFormatException ne) {
				throw new IllegalValueException( ne );
			}
		}
	}
	public String getTransactionTimeoutSecondsString() {
		return txTimeoutSeconds;
	}

	public void setCallByReference( String callByReference ) {
		this.callByReference = callByReference;
	}
	public boolean getCallByReference() throws IllegalValueException {
		// Null means true; "TRUE" or "false" match ignoring case; any other text raises
		// IllegalValueException, which validateSelf reports as INVALID_BOOLEAN_SETTING.
		if (callByReference == null)
			return true;
		
		if (callByReference.equalsIgnoreCase( "True" ))
			return true;
		else if (callByReference.equalsIgnoreCase( "False" ))
			return false;
		else
			throw new IllegalValueException( "CallByReference must be \"True\" or \"False\"" );
	}
	public String getCallByReferenceString() {
		return callByReference;
	}
	//////////////////////////////////////////
	// weblogic-ejb-jar.xml elements
	/////////////////////////////////////////

	private void setDefaults() {

		// Uses the loader of the concrete subclass, which may be null for a bootstrap-loaded
		// class; loadClass covers that case.
		classLoader = getClass().getClassLoader();

		// Nested objects start as fresh instances, so their getters return non-null unless a
		// setter later passes null.
		this.homeInfo = new HomeInfo();

		this.clusteringDescriptor = new ClusteringDescriptor( );
		this.cacheDescriptor = new CacheDescriptor( );
		this.persistenceDescriptor = new PersistenceDescriptor( );
	}

	/**
	* after running, check if there are any messages set
	* on this object via addError, addWarning.
	*/
	public void validateSelf() {
		// Each check adds an error and carries on, so one call can report several problems; only
		// the missing-JNDI-name case stops early.
		if (homeClassName == null || homeClassName.length() == 0 ) {
			addError( "NO_HOME_CLASS_NAME_SET", ejbName );
		}
		if (remoteInterfaceName == null || remoteInterfaceName.length() == 0) {
			addError( "NO_REMOTE_INTERFACE_SET", ejbName );
		}
		if (beanClassName == null || beanClassName.length() == 0) {
			addError( "NO_BEAN_CLASS_NAME_SET", ejbName );
		}
		if (homeInterfaceName == null || homeInterfaceName.length() == 0) {
			addError( "NO_HOME_INTERFACE_NAME_SET", ejbName );
		}
		if( ejbName == null || ejbName.length() == 0) {
			// This error takes no ejbName argument because the name itself is what is missing.
			addError( "NO_HOME_EJB_NAME_SET" );
		}
		
		// A null jndiName is reported and the method returns, so the call-by-reference setting is
		// not examined in that case; a set name goes through getJNDIName only for its
		// CompositeName check.
		if( jndiName == null ) {
			addError( "NO_BEAN_JNDI_NAME", ejbName );
			return;
		} else {
			try {
				getJNDIName();
			} catch (InvalidNameException ne) {
				addError( "INVALID_BEAN_JNDI_NAME" );
			}
		}
		
		try {
			// The result is discarded; the call is made only for the IllegalValueException it may
			// throw.
			boolean val = getCallByReference();
		} catch (IllegalValueException iv) {
			addError( "INVALID_BOOLEAN_SETTING", "call-by-reference" );
		}
	}

	public Iterator getSubObjectsIterator() {
		// Adds the four reference maps' iterators first, then one iterator over whichever of the
		// persistence, clustering and cache descriptors are non-null, in that order; homeInfo is
		// not included.
		MultiIterator mi = new MultiIterator();
		mi.addIterator( environmentEntries.values().iterator() );
		mi.addIterator( ejbReferences.values().iterator() );
		mi.addIterator( securityRoleReferences.values().iterator() );
		mi.addIterator( resourceReferences.values().iterator() );

		// Capacity 3 matches the at most three descriptors added below.
		List otherItrs = new ArrayList(3);

		if (persistenceDescriptor != null)
			otherItrs.add( persistenceDescriptor );

		if (clusteringDescriptor != null)
			otherItrs.add( clusteringDescriptor );

		if (cacheDescriptor != null)
			otherItrs.add( cacheDescriptor );

		mi.addIterator( otherItrs.iterator() );
		return mi;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append( PrintUtils.toStringObject( description, "description", true ) );
		buf.append( PrintUtils.toStringObject( displayName, "displayName", true ) );
		buf.append( PrintUtils.toStringObject( smallIconFileName, "smallIconFileName", true ) );
		buf.append( PrintUtils.toStringObject( largeIconFileName, "largeIconFileName", true ) );

		buf.append( PrintUtils.toStringObject( homeClassName, "homeClassName", true ) );
		buf.append( PrintUtils.toStringObject( remoteInterfaceName, "remoteInterfaceName", true ) );
		buf.append( PrintUtils.toStringObject( beanClassName, "beanClassName", true ) );
		buf.append( PrintUtils.toStringObject( homeInterfaceName, "homeInterfaceName", true ) );

		// beanHome and classLoader are shown by class name, plus hash code for beanHome, rather
		// than through PrintUtils, and ejbName is appended directly.
		if (beanHome != null) {
			buf.append( "beanHome = " + beanHome.getClass().getName() + "[" 
				+ beanHome.hashCode() + "]\n" );
		} else {
			buf.append( "beanHome = null\n" );
		}

		buf.append( PrintUtils.toStringObject( environmentEntries, "environmentEntries" ) );
		buf.append( PrintUtils.toStringObject( ejbReferences, "ejbReferences" ) );
		buf.append( PrintUtils.toStringObject( securityRoleReferences, "securityRoleReferences" ) );
		buf.append( PrintUtils.toStringObject( resourceReferences, "resourceReferences" ) );

		buf.append( PrintUtils.toStringObject( cacheDescriptor, "cacheDescriptor" ) );
		buf.append( PrintUtils.toStringObject( clusteringDescriptor, "clusteringDescriptor" ) );
		buf.append( PrintUtils.toStringObject( persistenceDescriptor, "persistenceDescriptor" ) );

		buf.append( "ejbName = " + ejbName + "\n" );
		buf.append( PrintUtils.toStringObject( jndiName, "jndiName" ) );

		if( classLoader != null ) {
			buf.append( "classLoader = " + classLoader.getClass().getName() + "\n" );
		} else {
			buf.append( "classLoader = null\n" );
		}
        
		return buf.toString();
	}
}
