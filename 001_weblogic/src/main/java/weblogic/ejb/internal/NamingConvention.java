/*
 * Derives the class names that belong with an enterprise bean: its remote and home interfaces, its
 * primary key class, and the generated home, EJB object and store classes. The names come from a
 * deployment descriptor, from explicit arguments, or, in the single-string constructor, from
 * suffix rules applied to the bean class name. Generated names join the bean's package prefix to
 * its simple name or its root name, and head() and tail() split the dotted name into those parts.
 * The root and the package name are computed on first request and cached in fields.
 */
package weblogic.ejb.internal;

import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;

/**
 * Provides classes and interface names for an EJB based on it's
 * bean implementation classname.
 * <p>
 * Also knows the fully qualified primary key class name, even
 * though that's not technically part of a naming convention.
 */
public final class NamingConvention implements weblogic.ejb.extensions.NamingConvention { 
	
	private static final boolean verbose = false;

	String beanClassName;
	/**
	 * Cache filled by beanRoot(); it stays null until that method runs, which toString shows.
	 */
	String beanRootName;
	String remoteInterfaceName;
	String homeInterfaceName;
	String primaryKeyClassName;
	/**
	 * Cache filled by getBeanPackageName().
	 */
	String beanPackageName;

	public NamingConvention(String beanClassName) {
		this.beanClassName = beanClassName;
		// Either spelling of the suffix qualifies here. For example, "com.acme.AccountBean" gives
		// "com.acme.Account", "com.acme.AccountHome" and "com.acme.AccountPK".
		if (beanClassName.endsWith("Bean") || beanClassName.endsWith("bean")) {
			int bLen = beanClassName.length();

			// This local variable shadows the field, so the cached root is left for beanRoot() to
			// compute later.
			String beanRootName = tail(beanClassName.substring(0, bLen - 4));
			String beanPackPrefix = getBeanPackagePrefix();

			this.remoteInterfaceName = 
			  beanPackPrefix + beanRootName;
			this.homeInterfaceName = 
			  beanPackPrefix + beanRootName + "Home";
			this.primaryKeyClassName = 
			  beanPackPrefix + beanRootName + "PK";
		} else {
			// Without the suffix the whole name is kept, so "com.acme.Account" yields
			// "com.acme.AccountRemote", "com.acme.AccountHome" and "com.acme.AccountPK".
			this.remoteInterfaceName = beanClassName + "Remote";
			this.homeInterfaceName = beanClassName + "Home";
			this.primaryKeyClassName = beanClassName + "PK";			
		}
	}


	public NamingConvention(DeploymentDescriptor dd) {
		this.beanClassName = dd.getEnterpriseBeanClassName();
		this.remoteInterfaceName = dd.getRemoteInterfaceClassName();
		this.homeInterfaceName = dd.getHomeInterfaceClassName();

		// Only entity descriptors carry a primary key class; every other descriptor leaves it
		// null.
		this.primaryKeyClassName = (dd instanceof EntityDescriptor)
		  ? ((EntityDescriptor) dd).getPrimaryKeyClassName()
		  : null;		

	}

	public NamingConvention(BeanDescriptor bd) {
		this.beanClassName = bd.getBeanClassName();
		this.remoteInterfaceName = bd.getRemoteInterfaceName();
		this.homeInterfaceName = bd.getHomeInterfaceName();

		if (bd instanceof EntityBeanDescriptor) {
			this.primaryKeyClassName = ((EntityBeanDescriptor)bd).getPrimaryKeyClassName();
		} else {
			this.primaryKeyClassName = null;
		}		
		
	}

	public NamingConvention(
		String beanClassName, 
		String remoteInterfaceName, 
		String homeInterfaceName, 
		String primaryKeyClassName) 
	{
		this.beanClassName = beanClassName;
		this.remoteInterfaceName = remoteInterfaceName;
		this.homeInterfaceName = homeInterfaceName;
		this.primaryKeyClassName = primaryKeyClassName;
	}	
	
	public NamingConvention(
		String beanClassName, 
		String remoteInterfaceName, 
		String homeInterfaceName)
	{
		this.beanClassName = beanClassName;
		this.remoteInterfaceName = remoteInterfaceName;
		this.homeInterfaceName = homeInterfaceName;
		this.primaryKeyClassName = null;
	}
	
	/**
	 * tail() drops the package, so "com.acme.AccountBean" becomes "AccountBean".
	 */
	public String getSimpleBeanClassName() {
		return tail(beanClassName);
	}

	public String getBeanClassName() {
		return beanClassName;
	}

	public String getRemoteInterfaceName() {
		return remoteInterfaceName;
	}

	public String getHomeInterfaceName() {
		return homeInterfaceName;
	}

	public String getSimplePrimaryKeyClassName() {
		return tail(primaryKeyClassName);
	}

	public String getPrimaryKeyClassName() {
		return primaryKeyClassName;
	}

	/**
	 * This uses the full simple name, not the root: "AccountBean" gives "AccountBeanHomeImpl".
	 */
	public String getSimpleHomeClassName() {
		return getSimpleBeanClassName() + "HomeImpl";
	}

	public String getHomeClassName() {
		return getBeanPackagePrefix() + getSimpleHomeClassName();
	}

    /**
     * Store names are built on the root instead, so root "Account" with id "1" gives "AccountPS1".
     */
    public String getSimpleEjbStoreClassName( String id ) {
        return beanRoot() + "PS" + id;
    }

    public String getEjbStoreClassName( String id ) {
        return getBeanPackagePrefix() + getSimpleEjbStoreClassName( id );
    }

    public String getSimpleEjbStoreInterfaceName() {
        return beanRoot() + "PS";
    }

    public String getEjbStoreInterfaceName() {
        return getBeanPackagePrefix() + getSimpleEjbStoreInterfaceName();
    }

    public String getSimpleEJBObjectClassName() {
        return getSimpleBeanClassName() + "EOImpl";
    }

    public String getEJBObjectClassName() {
        return getBeanPackagePrefix() + getSimpleEJBObjectClassName();
    }

 
	public String beanRoot() {
		if (beanRootName == null) {
			beanRootName = tail(beanClassName);
			// Only the capitalised suffix is stripped, so "Accountbean" stays as it is, unlike in
			// the single-string constructor.
			if (beanRootName.endsWith("Bean")) {
				int r_len = beanRootName.length();
				beanRootName = beanRootName.substring(0, r_len-4);
			}
		}
		return beanRootName;
	}

	public String getBeanPackageName() {
		if (beanPackageName == null) {
			beanPackageName = head(beanClassName);
		}
		return beanPackageName;
	}

	public String getBeanPackagePrefix() {
		String pkg = getBeanPackageName();
		String packPrefix = "";
		// A class in the default package gets an empty prefix, so no leading dot appears.
		if (pkg != null && pkg.length() > 0) {
			packPrefix = pkg + ".";
		}
		return packPrefix;
	}

    /**
     * Returns the head/root package portion of a fully qualified class name
     */
    static String head(String clName) {
        int idx = clName.lastIndexOf(".");
        // A name with no dot is in the default package, which is reported as an empty string.
        if (idx == -1) {
            return "";
        }
        return clName.substring(0, idx);
    }

    /**
     * Returns the tail classname portion of a fully qualified class name
     */
    static String tail(String clName) {
        // With no dot, idx is -1, so the substring starts at 0 and the whole name is returned.
        int idx = clName.lastIndexOf(".");
        int len = clName.length();
        return clName.substring(idx+1, len);
    }

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BeanClassName: " + beanClassName + "\n");
		sb.append("BeanRootName: " + beanRootName + "\n");
		sb.append("RemoteInterfaceName: " + remoteInterfaceName + "\n");
		sb.append("HomeInterfaceName: " + homeInterfaceName + "\n");
		sb.append("PrimaryKeyClassName: " + primaryKeyClassName + "\n");
		sb.append("BeanPackageName: " + beanPackageName + "\n");

		return sb.toString();
	}

    public static void main(String argv[]) {  
		// Expects the bean class name as the first argument and prints the names derived from it
		// by suffix rules.
		NamingConvention nc = new NamingConvention(argv[0]); 

        System.out.println("beanClass(" + nc.getBeanClassName() + ")");
        System.out.println("remoteInterface(" + nc.getRemoteInterfaceName() + ")");
        System.out.println("homeInterface(" + nc.getHomeInterfaceName() + ")");
        System.out.println("homeImplClass(" + nc.getHomeClassName() + ")");
        System.out.println("primaryKeyClass(" + nc.getPrimaryKeyClassName() + ")");
    } 
}
