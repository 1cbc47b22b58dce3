package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Arrays;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Set;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.lang.reflect.Method;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.EJBDebug;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.internal.MethodInfo;
import weblogic.ejb.utils.MultiIterator;

/**
 * This is the top-level deployment descriptor (ejb-jar element).  
 *
 */

// This is a container.  It is a PropertyChangeListener as well

public class DeploymentUnit 
	extends BaseDescriptor
	implements PropertyChangeListener
{
	private static final boolean debug = false;
	/**
	 * Matched by name only, so any overload with one of these names is skipped too.
	 */
	private static final Set HOME_METHOD_EXCLUDES = new HashSet(Arrays.asList(new String[] {"getHomeHandle", "getEJBMetaData"}));
	private static final Set REMOTE_METHOD_EXCLUDES = new HashSet(Arrays.asList(new String[] {"getPrimaryKey", "getEJBHome", "getHandle", "isIdentical"}));

    private String description;
    private String displayName;

    // Setting this also sets it on all BeanDescriptors
    private ClassLoader classLoader;

    private String largeIconFileName;
    private String smallIconFileName;
    private String jarFileName;
    private String clientJarName;

    /**
     * Keyed by EJB name. propertyChange re-keys an entry when a bean's ejb-name changes, so the
     * key always tracks the current name.
     */
    private HashMap beanDescriptors = new HashMap();             // Map<String, BeanDescriptor>
    private HashMap roleDescriptors = new HashMap();             // Map<String, RoleDescriptor>
    private Collection containerTransactions = new ArrayList();  // Collection<ContainerTransactions>
    private Collection methodPermissions = new ArrayList();      // Collection<MethodPermissions>
    private String wlVersion;                                    // WebLogic specific version element
    private String wlDescription;							     // WebLogic specific description element

    private InputStream xmlDDStream;
    private InputStream wlXMLDDStream;

    /**
     * Create an empty DeploymentUnit.  
     */
    public DeploymentUnit() {
        super("weblogic.ejb.deployment.dd.DescriptorBundle");
    }

    public String getWeblogicVersion() {
        return this.wlVersion;
    }

    public void setWeblogicVersion(String wlVersion) {
        this.wlVersion = wlVersion;
    }

    public String getWLDescription() {
        return this.wlDescription;
    }

    public void setWLDescription(String wlDescription) {
        this.wlDescription = wlDescription;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Pushed to every bean already added, including a null value. addBeanDescriptor covers beans
     * added later, but only when the loader is non-null.
     */
    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
        for (Iterator i = this.beanDescriptors.values().iterator(); i.hasNext(); ) {
            BeanDescriptor bd = (BeanDescriptor)i.next();
            bd.setClassLoader(classLoader);
        }
    }

    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public String getLargeIconFileName() {
        return this.largeIconFileName;
    }

    public void setLargeIconFileName(String largeIconFileName) {
        this.largeIconFileName = largeIconFileName;
    }

    public String getSmallIconFileName() {
        return this.smallIconFileName;
    }

    public void setSmallIconFileName(String smallIconFileName) {
        this.smallIconFileName = smallIconFileName;
    }

    public void setJarFileName(String jarFileName) {
        this.jarFileName = jarFileName;
    }

    public String getJarFileName() {
        return this.jarFileName;
    }

    public void setClientJarName(String clientJarName) {
        this.clientJarName = clientJarName;
    }

    public String getClientJarName() {
        return this.clientJarName;
    }

	/**
	 * All or none: if a descriptor's EJB name is already present, every descriptor added earlier
	 * in this call is removed again and the DuplicateDescriptorException is rethrown. The
	 * rollback walks bdList a second time, so the collection must iterate in the same order both
	 * times.
	 */
	public void addBeanDescriptors(Collection bdList) throws DuplicateDescriptorException {
		// We take the "all or none" approach to adding the BeanDescriptors.
		// Iterate over them and add each one.  Remember the one that failed.
		// Remove the BeanDescriptors up until this problem child.
		BeanDescriptor problem = null;
		DuplicateDescriptorException failure = null;
        Iterator i=bdList.iterator();
        while(i.hasNext()) {
			BeanDescriptor bd = (BeanDescriptor) i.next();
            try {
                addBeanDescriptor(bd);
            } catch (DuplicateDescriptorException dde) {
				problem = bd;
				failure = dde;
				break;
            }
		}
		if (problem != null) {
			// Need to remove any added so far
			for (Iterator iter = bdList.iterator(); iter.hasNext();) {
				BeanDescriptor bd = (BeanDescriptor) iter.next();
				// Compared by identity, so the rollback stops exactly at the descriptor that
				// failed. That descriptor's name may belong to an entry that was there before this
				// call, and that entry stays.
				if (problem == bd)
					break;
				removeBeanDescriptor(bd.getEJBName());
			}
			throw failure;
		}
    }

    public void addBeanDescriptor(BeanDescriptor bd) throws DuplicateDescriptorException {
        // Don't add duplicates, throw an exception if we try to add one
        if (beanDescriptors.get(bd.getEJBName()) != null) {
            throw new DuplicateDescriptorException("BeanDescriptor for ejbName = "+bd.getEJBName()
                                                   +" already exists");
        } else {
            beanDescriptors.put(bd.getEJBName(), bd);

            // Set the class loader on the BeanDescriptor, if it is known
            if (classLoader != null) {
                bd.setClassLoader(classLoader);
            }

            // Set ourselves as the listeners so we are notified of changes in
            // the child
            bd.addPropertyChangeListener(this);
        }
    }

	/**
	 * Remove a BeanDescriptor from this DeploymentUnit.  This operation
	 * is idempotent.
	 */
	public BeanDescriptor removeBeanDescriptor(String ejbName) {
		// Stops listening before removal, so a detached bean no longer re-keys this map. Returns
		// null when no bean has that name.
		BeanDescriptor bd = getBeanDescriptor(ejbName);
		if (bd != null)
			bd.removePropertyChangeListener(this);
		return (BeanDescriptor) beanDescriptors.remove(ejbName);
	}

    /**
     * Get the BeanDescriptor for a ejbName.
     */
	public BeanDescriptor getBeanDescriptor(String ejbName) {
		return (BeanDescriptor)beanDescriptors.get(ejbName);
    }

    /**
     * A live view of the map: changes to the unit show through, and removing through it also
     * removes from the unit.
     */
    public Collection getAllBeanDescriptors() {
        return beanDescriptors.values();
    }

	/**
	 * Look up the RoleDescriptor using the role name.
	 */
    public RoleDescriptor getRoleDescriptor(String ejbRoleName) {
        return (RoleDescriptor) roleDescriptors.get(ejbRoleName);
    }

	/**
	 * Get the RoleDescriptors for the given role names; unknown names are skipped.
	 */
	public Collection getRoleDescriptors(Collection ejbRoleNames) {
		List result = new ArrayList();
		for (Iterator iter = ejbRoleNames.iterator(); iter.hasNext(); ) {
			String ejbRoleName = (String) iter.next();
			RoleDescriptor roleDescriptor =  (RoleDescriptor) roleDescriptors.get(ejbRoleName);
			if (roleDescriptor != null) {
				result.add(roleDescriptor);
			}
		}
		return result;
	}

    public Collection getAllRoleDescriptors() {
        return roleDescriptors.values();
    }

    public void addRoleDescriptor(RoleDescriptor rd) {
        // A role with the same name replaces the earlier one without error.
        roleDescriptors.put(rd.getName(), rd);
    }

    /**
     * Add the RoleDescriptors from this Collection to this DeploymentUnit
     */
    public void addRoleDescriptors(Collection rdList) {
        Iterator i = rdList.iterator();
        while(i.hasNext()) {
            addRoleDescriptor((RoleDescriptor)i.next());
        }
    }

	/**
	 * Remove a role descriptor from the container.  This operation is 
	 * idempotent.
	 */
    public RoleDescriptor removeRoleDescriptor(String roleName) {
        return (RoleDescriptor)roleDescriptors.remove(roleName);
	}

    public void addContainerTransaction(ContainerTransaction ct) {
        containerTransactions.add(ct);
    }

    public void addContainerTransactions(Collection ctList) {
        this.containerTransactions.addAll(ctList);
    }

    public void removeContainerTransaction(ContainerTransaction ct) {
        containerTransactions.remove(ct);
    }

    /**
     * Returned directly, not copied; callers' changes alter this unit's transactions.
     */
    public Collection getAllContainerTransactions() {
        return containerTransactions;
    }

    public void addMethodPermissions(Collection mpc) {
        methodPermissions.addAll(mpc);
    }

    public void addMethodPermission(MethodPermission mp) {
        methodPermissions.add(mp);
    }

    public void removeMethodPermission(MethodPermission mp) {
        methodPermissions.remove(mp);
    }

    /**
     * Returned directly, not copied; callers' changes alter this unit's permissions.
     */
    public Collection getAllMethodPermissions() {
        return methodPermissions;
    }

    /**
     * Get a multi-line String representation.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
                            
        sb.append("(DeploymentUnit\n");
        sb.append(PrintUtils.toStringObject(description, "description", true));
        sb.append(PrintUtils.toStringObject(wlDescription, "wlDescription", true));
        sb.append(PrintUtils.toStringObject(wlVersion, "wlVersion", true));
        sb.append(PrintUtils.toStringObject(displayName, "displayName", true));
        sb.append("(classLoader\n"+classLoader+")\n");
        sb.append(PrintUtils.toStringObject(largeIconFileName, "largeIconFileName", true));
        sb.append(PrintUtils.toStringObject(smallIconFileName, "smallIconFileName", true));
        sb.append(PrintUtils.toStringObject(jarFileName, "jarFileName", true));
        sb.append(PrintUtils.toStringObject(clientJarName, "clientJarName", true));

        sb.append(PrintUtils.toStringObject(containerTransactions, "containerTransactions"));
        sb.append(PrintUtils.toStringObject(methodPermissions, "methodPermissions"));
        sb.append(PrintUtils.toStringObject(beanDescriptors, "beanDescriptors"));
        sb.append(PrintUtils.toStringObject(roleDescriptors, "roleDescriptors"));

        return sb.toString();
    }

    /**
     * Check this DeploymentUnit for correctness.
     */
    public void validateSelf() {
        // Only checks that at least one bean was added; the sub-objects are not examined here.
        if (beanDescriptors.size() == 0) {
            addError("NO_BEANS_SET");
        }
    }

    /**
     * Get an Iterator over all the subobjects.  The iterator which can be used to iterate
     * over all the sub objects
     */
    public Iterator getSubObjectsIterator() {
        // Yields beans, then roles, then container transactions, then method permissions.
        MultiIterator result = new MultiIterator();
        result.addIterator(beanDescriptors.values().iterator());
        result.addIterator(roleDescriptors.values().iterator());
        result.addIterator(containerTransactions.iterator());
        result.addIterator(methodPermissions.iterator());
        return result;
    }

	/**
	 * Builds MethodInfos from each bean's remote and home interfaces, then assigns roles and
	 * transaction attributes. The interfaces are loaded through the classLoader field, or this
	 * class's own loader when that field is not set.
	 */
	public void initializeMethodInfos()
	throws DeploymentException {
		for (Iterator beans = beanDescriptors.values().iterator(); beans.hasNext(); ) {

			BeanDescriptor bd = (BeanDescriptor) beans.next();
			bd.getEJBName();

			Class home = null;
			Class remote = null;

			try {
				ClassLoader loader = (classLoader != null) ? classLoader : DeploymentUnit.class.getClassLoader();
				remote = Class.forName(bd.getRemoteInterfaceName(), true, loader);
				home = Class.forName(bd.getHomeInterfaceName(), true, loader);
			}
			catch (Exception e) {
				throw new DeploymentException("Could not load home or remote interface from jar file", e);
			}

			Collection remoteMethods = null;
			Collection homeMethods = null;
            try {
				// getMethods includes inherited public methods, such as those from the EJBObject
				// and EJBHome interfaces. The exclusion sets filter those out.
				remoteMethods = Arrays.asList(remote.getMethods());
				homeMethods = Arrays.asList(home.getMethods());
            }
            catch (Exception e) {
				// getMethods on a class that has already loaded is not expected to fail, so a
				// failure here is treated as an assertion rather than a deployment error.
				throw new weblogic.common.AssertionError(e);
            }

			// Create MethodInfos for each remote & home method
			for (Iterator remoteIter = remoteMethods.iterator(); remoteIter.hasNext(); ) {
				Method m = (Method) remoteIter.next();
				// We don't want to deal with MethodInfos representing internal functions
				// provided by the EJBObject
				if (!(REMOTE_METHOD_EXCLUDES.contains(m.getName()))) {
					createMethodInfo(bd, m, true);
				}
			}

			for (Iterator homeIter = homeMethods.iterator(); homeIter.hasNext(); ) {
				Method m = (Method) homeIter.next();
				// We don't want to deal with MethodInfos representing internal functions
				// provided by the EJBHome
				if (!(HOME_METHOD_EXCLUDES.contains(m.getName()))) {
					createMethodInfo(bd, m, false);
				}
			}
		}

		// If, after processing all the ejb-jars in the bundle, there are no
		// method-permissions, then add the role "everyone" and assign it to all methods.
		if (methodPermissions.size() == 0) {
			// Check for the presence of "everyone"
			RoleDescriptor everyone = getRoleDescriptor("everyone");
			if (everyone == null) {
				everyone = new RoleDescriptor("everyone");
				everyone.addSecurityPrincipal("everyone");
				addRoleDescriptor(everyone);
			}

			for (Iterator iter = getAllMethodInfosIterator(); iter.hasNext(); ) {
				MethodInfo info = (MethodInfo) iter.next();
				info.addRoleDescriptor(everyone);
			}
		}
		else {
			// Applied from least to most specific (types 1, 2, 3). Roles accumulate on each
			// MethodInfo, so a method can gain roles from several levels.
			processDefaultMethodMPs(methodPermissions);
			processGenericMethodMPs(methodPermissions);
			processSpecificMethodMPs(methodPermissions);
		}

		// Same order for transactions, so for a given method the most specific descriptor's
		// attribute is set last.
		processDefaultMethodCTs(containerTransactions);
		processGenericMethodCTs(containerTransactions);
		processSpecificMethodCTs(containerTransactions);
	}

	// Method types: 1 = default, 2 = generic, 3 = specific
	private void processDefaultMethodMPs(Collection mps)
	throws DeploymentException {
		processMPs(mps, (short) 1);
	}

	private void processGenericMethodMPs(Collection mps)
	throws DeploymentException {
		processMPs(mps, (short) 2);
	}

	private void processSpecificMethodMPs(Collection mps)
	throws DeploymentException {
		processMPs(mps, (short) 3);
	}

	private void processMPs(Collection mps, short methodType)
	throws DeploymentException {
		EJBDebug.assert__2(methodType == 1 || 
			   methodType == 2 || 
			   methodType == 3);

		for (Iterator iter = mps.iterator(); iter.hasNext(); ) {
			MethodPermission mp = (MethodPermission) iter.next();

			// Gather up the MethodDescriptors into a collection; snag roles
			Collection methodDescriptors = mp.getAllMethodDescriptors();
			// Role names with no matching RoleDescriptor are dropped without error.
			Collection roles = getRoleDescriptors(mp.getAllRoleNames());

   			for (Iterator descriptors = methodDescriptors.iterator(); descriptors.hasNext(); ) {
				MethodDescriptor descriptor = (MethodDescriptor) descriptors.next();
				
				if(descriptor.getMethodType() == methodType) {
					Collection matchingInfos = lookupMethodInfos(descriptor);

					for (Iterator infos = matchingInfos.iterator(); infos.hasNext(); ) {
						MethodInfo info = (MethodInfo) infos.next();
						info.addRoleDescriptors(roles);						
					}
				}
			}
		}
	}

	/**
	 * Process all the default-method container transactions and set them on the MethodInfos
	 */
    private void processDefaultMethodCTs(Collection cts)
	throws DeploymentException {
		processCTs(cts, (short) 1);
	}

	private void processGenericMethodCTs(Collection cts)
	throws DeploymentException {
		processCTs(cts, (short) 2);
	}

	private void processSpecificMethodCTs(Collection cts)
	throws DeploymentException {
		processCTs(cts, (short) 3);
	}

	private void processCTs(Collection cts, short methodType)
	throws DeploymentException {
		EJBDebug.assert__2(methodType == 1 || 
			   methodType == 2 || 
			   methodType == 3);

   		for (Iterator iter = cts.iterator(); iter.hasNext(); ) {
			ContainerTransaction ct = (ContainerTransaction) iter.next();

			for (Iterator descriptors = ct.getAllMethodDescriptors().iterator(); descriptors.hasNext(); ) {
				MethodDescriptor descriptor = (MethodDescriptor) descriptors.next();

				if(descriptor.getMethodType() == methodType) {
					Collection infos = lookupMethodInfos(descriptor);
				
					for (Iterator infiter = infos.iterator(); infiter.hasNext(); ) {
						MethodInfo info = (MethodInfo) infiter.next();
						try {
							// An unrecognized transaction attribute fails the deployment.
							info.setTransactionAttribute(ct.getTransactionAttribute());
						} catch (IllegalValueException iae) {
							throw new DeploymentException("Illegal transaction attribute for method "
														  +info.getSignature(), iae);
						}
					}
				}
			}
		}
	}

    /**
     * Throws if the descriptor names a bean that is not in this unit. A method-intf of "Remote" or
     * "Home" narrows the search; any other value, including null, searches both interfaces.
     */
    private Collection lookupMethodInfos(MethodDescriptor md) throws DeploymentException {
        // Find the BeanDescriptor for this method
        BeanDescriptor bd = getBeanDescriptor(md.getEjbName());
        if (bd == null) {
            throw new DeploymentException("Reference to unknown bean "+md.getEjbName()+
                                          "in for method "+md.getMethodSignature());
        }

        List result = new ArrayList();
        String sig = md.getMethodSignature();
        
        String tmpMethodIntf = null;
        try {
            tmpMethodIntf = md.getMethodIntf();
        } catch (IllegalValueException iae) {
            throw new DeploymentException("Could not parse value of method-intf for bean "
                                          +bd.getEJBName()+", method = "+sig);
        }
        final String methodIntf = tmpMethodIntf;
           
        if ("Remote".equals(methodIntf)) {
            result.addAll(getMatchingRemoteMethods(bd, sig));
        } else if ("Home".equals(methodIntf)) {
            result.addAll(getMatchingHomeMethods(bd, sig));
        } else {
            result.addAll(getMatchingRemoteMethods(bd, sig));
            result.addAll(getMatchingHomeMethods(bd, sig));
        } 
        return result;
    }

   	private Collection getMatchingRemoteMethods(BeanDescriptor bd, String sig) throws DeploymentException {
        return getMatchingMethods(bd, true, sig);
    }

   	private Collection getMatchingHomeMethods(BeanDescriptor bd, String sig) throws DeploymentException {
        return getMatchingMethods(bd, false, sig);
    }

	/**
	 * "*" selects every method of the chosen interface. Otherwise a signature matches either a
	 * full signature or a bare name, so "create" matches both create() and create(String).
	 */
	private Collection getMatchingMethods(BeanDescriptor bd, boolean remote, String sig) throws DeploymentException {
		Collection result = new ArrayList();

		// 1.  Get the Collection we will iterate over to seek matching methods.
        Collection allMethods = null;
		if (remote) {
            allMethods = bd.getAllMethodInfos();
        }
		else {
            allMethods = bd.getHomeInfo().getAllMethodInfos();
        }

		// 2. If the wildcard is used, return the entire collection
		if (sig.equals("*")) {
			// Copied into a new list so callers cannot change the bean's own MethodInfo
			// collection.
			result.addAll(allMethods);

			return result;
		}

		// 3. Check the list to see if there are any matches
		for (Iterator iter = allMethods.iterator(); iter.hasNext(); ) {
			MethodInfo info = (MethodInfo) iter.next();

			// 4. The method signature in the deployment descriptor matches either the full
			//    signature or the method name
			if ((sig.equals(info.getSignature())) || (sig.equals(info.getMethodName()))) {
				result.add(info);
			}
		}		

		return result;
	}

    /**
     * Create a MethodInfo object for a method and add it to the collection of MethodInfo's in the
     * ejb's BeanDescriptor. The true/false param specifies if it's going
     * to the home or remote list of methods
     */
    private void createMethodInfo(BeanDescriptor bd, Method methodMeta, boolean remote) {
        // remote=true adds to the bean's own list; false adds to its home info. Lookups in
        // getMatchingMethods follow the same split.
        MethodInfo info = new MethodInfo(methodMeta);

        if (remote) {
            bd.addMethodInfo(info);
        } else {
            bd.getHomeInfo().addMethodInfo(info); 
        }
    }

	public void dumpMethodInfos() {
		System.out.println("==================================================");

		System.out.println("deploymentUnit = "+jarFileName+"\n");

		for (Iterator beans = getAllBeanDescriptors().iterator(); beans.hasNext(); ) {
			BeanDescriptor bd = (BeanDescriptor) beans.next();
			for (Iterator remote = bd.getAllMethodInfos().iterator(); remote.hasNext(); ) {
				MethodInfo info = (MethodInfo) remote.next();
				System.out.println("\n========== REMOTE METHOD   ===========\n"+info);
			}
			for (Iterator home = bd.getHomeInfo().getAllMethodInfos().iterator(); home.hasNext(); ) {
				MethodInfo info = (MethodInfo) home.next();
				System.out.println("\n========== HOME METHOD   ===========\n"+info);
			}
		}

	}

    /**
     * For each bean, yields its remote MethodInfos, then its home MethodInfos.
     */
    private Iterator getAllMethodInfosIterator() {
        MultiIterator result = new MultiIterator();
		for (Iterator iter = getAllBeanDescriptors().iterator(); iter.hasNext(); ) {
            BeanDescriptor bd = (BeanDescriptor) iter.next();

            result.addIterator(bd.getAllMethodInfos().iterator());
            result.addIterator(bd.getHomeInfo().getAllMethodInfos().iterator());
        }
        return result;
    }

    /**
     * Re-keys a bean when its ejb-name changes. The new name is not checked for duplicates, so an
     * existing bean with that name is silently replaced in the map.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        Object source = pce.getSource();
        
        if (source instanceof BeanDescriptor &&
            pce.getPropertyName().equals("ejb-name")) {
            String name = (String) pce.getOldValue();
            String newName = (String) pce.getNewValue();
            beanDescriptors.remove(name);
            beanDescriptors.put(newName, source);
        }            
    }
}
