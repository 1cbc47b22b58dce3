package weblogic.ejb.ui.jarbuilder;

/**
 * Holds the interface names, EJB name, display name and icon references
 * of a bean.
 */
public class BeanEntry extends Entry {

    private static final boolean debug = false;

    private static final String empty = "";

    /**
     * The home interface name for this bean.
     */
    private String      myHomeName;

    /**
     * The remote interface name for this bean.
     */
    private String      myRemoteName;

    /**
     * The EJB name for this bean.
     */
    private String      myEJBName;

    /**
     * The display name for this bean.
     */
    private String      myDisplayName;

    /**
     * A reference to small icon for this bean.
     */
    private String      mySmallIconRef;

    /**
     * A reference to a large icon for this bean.
     */
    private String      myLargeIconRef;

	/**
	 * Initializes the BeanEntry with its name and the class name for the
     * home interface. The EJB name is derived from the entry name.
	 * 
	 * @param keyName the entry name
	 * @param homeName the home interface name
	 */
	public BeanEntry(String keyName, String homeName) {
		// The EJB name is derived from the name passed to super, so this must stay after the super
		// call; a null entry name would throw in generateEJBName.
		super(keyName, null);
		myHomeName = homeName;
        myRemoteName = null;
        myEJBName = generateEJBName();
		myDisplayName = null;
		mySmallIconRef = null;
		myLargeIconRef = null;
	}
	
	/**
	 * Sets the home interface name for this bean.
	 * 
	 * @param name The bean's home interface
	 */
	public void setHomeName(String name) {
		myHomeName = name;
	}

	/**
	 * Returns the home interface name for this bean.
	 * 
	 * @return the bean's home interface.
	 */	
	public String getHomeName() {
		return myHomeName;
	}
    
    /**
     * Sets the remote interface name for this bean.
     *
     * @param name The bean's remote interface
     */
    public void setRemoteName(String name) {
        myRemoteName = name;
    }
    
    /**
     * Returns the remote interface name for this bean.
     *
     * @return the bean's remote interface
     */
    public String getRemoteName() {
        return myRemoteName;
    }

	/**
	 * Sets the EJB name for this bean.
	 * 
	 * @param name The EJB name
	 */
	public void setEJBName(String name) {
		this.myEJBName = name;
	}

	/**
	 * Returns the EJB name for this bean.
	 * 
	 * @return the EJB name
	 */
	public String getEJBName() {
		return this.myEJBName;
	}
	
	/**
	 * Sets the display name for this bean.
	 * 
	 * @param name The display name for this bean
	 */
	public void setDisplayName(String name) {
		// An empty display name is stored as null, so the getter never returns an empty string;
		// the home, remote and EJB name setters do not do this.
		if (empty.equals(name)) name = null;
		this.myDisplayName = name;
	}
	
	/**
	 * Returns the display name for this bean
	 * 
	 * @return The display name for this bean
	 */
	public String getDisplayName() {
		return myDisplayName;
	}
	
	/**
	 * Sets the small icon reference for this bean.
	 * 
	 * @param smallIcon Reference to small icon
	 */
	public void setSmallIcon(String smallIcon) {
		// Empty is stored as null, matching setDisplayName.
		if (empty.equals(smallIcon)) smallIcon = null;
		mySmallIconRef = smallIcon;
	}
	
	/**
	 * Gets the small icon reference for this bean
	 * 
	 * @return Reference to small icon
	 */
	public String getSmallIcon() {
		return mySmallIconRef;
	}
	
	/**
	 * Sets the large icon reference for this bean
	 * 
	 * @param largeIcon Reference to large icon.
	 */
	public void setLargeIcon(String largeIcon) {
		// Empty is stored as null, matching setDisplayName.
		if (empty.equals(largeIcon)) largeIcon = null;
		myLargeIconRef = largeIcon;
	}
	
	/**
	 * Gets the large icon reference for this bean
	 * 
	 * @return Reference to large icon
	 */
	public String getLargeIcon() {
		return myLargeIconRef;
	}

    // Strips the package prefix and a trailing "Bean" suffix from the entry name.
    private String generateEJBName() {
        String retval = null;
        String name = getName();
        // Examples: "pkg.FooBean" gives "Foo", "pkg.Beans.Foo" gives "Foo" because the last "Bean"
        // precedes the last dot, and "Bean" gives "Bean". A name that only starts with "Bean"
        // keeps it, and a leading dot at index 0 is not stripped.
        int last_bean = name.lastIndexOf("Bean");
        int last_dot = name.lastIndexOf('.');
        
        // A "Bean" at index 0 is not treated as a suffix.
        if (last_bean > 0) {
            if (last_bean > last_dot) {
                retval = name.substring(last_dot+1, last_bean);
            } else {
                retval = name.substring(last_dot+1);
            }
        } else if (last_dot > 0) {
            retval = name.substring(last_dot+1);
        } else {
            retval = name;
        }

        return retval;
    }

    /**
     * Unset fields appear as "null".
     */
    public String toString() {
		StringBuffer buf = new StringBuffer();
        buf.append("[")                     // Don't localize
		   .append(super.toString())
		   .append(", home=")
		   .append(myHomeName)
           .append(", remote=")
           .append(myRemoteName)
		   .append(", ejb-name=")
		   .append(myEJBName)
		   .append(", displayName=")
           .append(myDisplayName)
		   .append(", smallIcon=")
		   .append(mySmallIconRef)
		   .append(", largeIcon=")
		   .append(myLargeIconRef)
		   .append("]");                     // Don't localize
        
		return buf.toString();
	}
	
	public void dump() {
		System.err.println(toString());
	}
}
