package weblogic.deployment;

import com.sun.java.util.collections.Arrays;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.EnvironmentEntry;
import weblogic.deployment.descriptors.IllegalTypeException;
import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.utils.StringUtils;

/**
 * A class for adding environment entries to a JNDI context.
 * Environment entries, resource references and EJB references are
 * bound relative to the "comp.env" subcontext of the root context
 * supplied to the constructor.
 */

public class EnvironmentBuilder  {

    
    private static final boolean debug = false;

    // name the JTA UserTransaction link points to
    public static final String USER_TX_BINDING
	= "javax.transaction.UserTransaction";
    // name under the root context where the UserTransaction link is bound
    public static final String LOCAL_USER_TX_BINDING
	= "comp/UserTransaction";


    protected Context rootCtx;		// Root name context
    protected Context envCtx;		// comp.env name Context


    /**
     * constructor for EnvironmentBuilder.
     * @param root This is the topmost Context into which
     * bindings will be deeply bound.
     */
    public EnvironmentBuilder(Context root) throws NamingException {

	rootCtx = root;

	// Builds comp, then env inside it. Under standard JNDI, createSubcontext fails if "comp" is
	// already bound in the root, so the root is expected not to hold it yet.
	envCtx = rootCtx.createSubcontext("comp");
	envCtx = envCtx.createSubcontext("env");
    }

   
    /**
     * Bind EnvironmentEntry objects into the root context.
     * EnvironmentEntries are bound relative to the comp.env naming 
     * context.
     * @param entries A Collection of EnvironmentEntry objects to be bound.
     * @exception NamingException If a naming failure occurs during the 
     * binding of any object.
     * @exception EnvironmentException If an environment failure occurs 
     * during the processing of an EnvironmentEntry. 
     */
    public void addEnvironmentEntries(Collection entries)
            throws NamingException, EnvironmentException {

	Iterator iterator = entries.iterator();

	while (iterator.hasNext()) {

	    try {
	 
		EnvironmentEntry entry = (EnvironmentEntry)iterator.next();
	
		if (entry.getName() == null || entry.getName().length() == 0)
		    throw new EnvironmentException(
			"EnvironmentEntry has no name set");

		// Descriptor names use '/' separators; deepBind splits on '.', so "jdbc/MyDS" becomes
		// subcontext "jdbc" holding "MyDS".
		String name = new String(entry.getName());
		name = name.replace('/', '.');
		Object value = entry.getValue();
		deepBind(envCtx, name, value);

	    } catch (IllegalValueException ivex) {

		throw new EnvironmentException(ivex);

	    } catch (IllegalTypeException itex) {

		throw new EnvironmentException(itex);

	    } 
	}
    }


    /**
     * Bind a single EnvironmentEntry object into the root context's
     * comp.env context.
     * @param entry The EnvironmentEntry object to be bound.
     * @exception NamingException If a naming failure occurs during the 
     * binding of the object.
     * @exception EnvironmentException If an environment failure occurs 
     * during the processing of the EnvironmentEntry. 
     */
    public void addEnvironmentEntry(EnvironmentEntry entry) 
            throws NamingException, EnvironmentException {
        // Delegates to the collection form so a single entry gets the same validation and naming
        // rules.
        addEnvironmentEntries(Arrays.asList(new EnvironmentEntry[]{entry}));
    }

 
    /**
     * Bind ResourceReference objects into the root context.
     * ResourceReferences are LinkRefs which are bound in the root 
     * context's comp.env context.
     * @param resources A Collection of ResourceReference objects to be bound.
     * @exception NamingException If a naming failure occurs during the 
     * binding of any object.
     * @exception EnvironmentException If an environment failure occurs 
     * during the processing of an ResourceReference. 
     */
    public void addResourceReferences(Collection resources) 
            throws NamingException, EnvironmentException {

	Iterator iterator = resources.iterator();

        while (iterator.hasNext()) {
           
            ResourceReference res = (ResourceReference)iterator.next();
            if (res.getName() == null || res.getName().length() == 0)
                throw new EnvironmentException("ResourceReference has "
                    + "no name set");

	    String key = new String(res.getName()); 
            key = key.replace('/', '.');
            String link = null;
            if (res.getJNDINameString() == null 
                || res.getJNDINameString().length() == 0)
                throw new EnvironmentException("ResourceReference has " 
                    + "no reference set");
            link = new String(res.getJNDINameString());

            // The link target is converted to the dotted form too, e.g. "jdbc/pool" becomes
            // "jdbc.pool".
            link = link.replace('/', '.');
            LinkRef linkRef = new LinkRef(link);
            deepBind(envCtx, key, linkRef);
        } 
    }

    
   /**
     * Bind a single ResourceReference object into the root context's
     * comp.env context.
     * @param res The ResourceReference object to be bound.
     * @exception NamingException If a naming failure occurs during the 
     * binding of the object.
     * @exception EnvironmentException If an environment failure occurs 
     * during the processing of the ResourceReference. 
     */
    public void addResourceReference(ResourceReference res)
	    throws NamingException, EnvironmentException {
	addResourceReferences(Arrays.asList(new ResourceReference[]{res}));
    }


   /**
     * Bind EJBReference objects into the root context.
     * EJBReferences are LinkRefs which are bound in the root 
     * context's comp.env context.
     * @param ejbs A Collection of EJBReference objects to be bound.
     * @exception NamingException If a naming failure occurs during the 
     * binding of any object.
     * @exception EnvironmentException If an environment failure occurs 
     * during the processing of an EJBReference. 
     */
    public void addEJBReferences(Collection ejbs) 
            throws NamingException, EnvironmentException {

	Iterator iterator = ejbs.iterator();

        while (iterator.hasNext()) {
           
            EJBReference ref = (EJBReference)iterator.next();
            if (ref.getName() == null || ref.getName().length() == 0)
                throw new EnvironmentException("EJB Reference has no name set");

	    String key = new String(ref.getName());
            key = key.replace('/', '.');
            String link = null; // The JNDI name that this link references
    
            // Obtain the reference to the bean's jndi name 
            if (ref.getJNDIName() == null || ref.getJNDIName().length() == 0)
                throw new EnvironmentException("EJB Reference has no JNDI name set");
            link = new String(ref.getJNDIName());

            link = link.replace('/', '.');
            LinkRef ejbLinkRef = new LinkRef(link);
            deepBind(envCtx, key, ejbLinkRef);
        } 

    }

    
   /**
     * Bind a single EJBReference object into the root context's
     * comp.env context.
     * @param ejb The EJBReference object to be bound.
     * @exception NamingException If a naming failure occurs during the 
     * binding of the object.
     * @exception EnvironmentException If an environment failure occurs 
     * during the processing of the EJBReference. 
     */

    public void addEJBReference(EJBReference ejb) 
            throws NamingException, EnvironmentException {
	addEJBReferences(Arrays.asList(new EJBReference[]{ejb}));
    } 


   /**
     * Adds the JTA UserTransaction object to the jndi context at the
     * standard name.
     * @exception NamingException If a naming failure occurs during the 
     * binding of the object.
     */
    public void addUserTransaction() throws NamingException {

       LinkRef linkRef = new LinkRef(USER_TX_BINDING);
       // Bound relative to the root context, not comp.env, as a link to the UserTransaction name.
       deepBind(rootCtx, LOCAL_USER_TX_BINDING, linkRef); 
    }


   /**
     * Return the current context used to bind the descriptor objects to.
     */
    public Context getContext() {
	return rootCtx;
    }
    
    /**
     * Bind an object into the supplied context using "." separated deep
     * naming, creating a subcontext for each intermediate name part.
     * Name must be relative to the supplied Context.
     */
    protected void deepBind(Context root, String name, Object obj)
        throws NamingException {

	// Accepts either separator, so "a/b.c" and "a.b.c" give the same parts.
	name = new String(name).replace('/', '.');
	String[] atoms = StringUtils.splitCompletely(name, ".");

	Context ctx = root;
	int i = 0;

	// Every part but the last is a subcontext, created unless it is already bound.
	for (i = 0; i < atoms.length - 1; i++)
	    try {
		ctx = ctx.createSubcontext(atoms[i]);
	    } catch (NameAlreadyBoundException e) {
		ctx = (Context) ctx.lookup(atoms[i]);
	    }
	// After the loop, i is atoms.length - 1, so the last part is bound. A one-part name is bound
	// directly in root.
	ctx.bind(atoms[i], obj);

    }
    

}
