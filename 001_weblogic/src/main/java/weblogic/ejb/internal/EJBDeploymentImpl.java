package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.beans.Beans;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.ejb.pstore.ExtendedPersistentStore;
import weblogic.ejb.utils.StubUtils;
import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.utils.PlatformConstants;

/**
 * This represents a deployment unit for the EJB container.  A deployment
 * unit can hold more than one EJB.  This is also the unit of deployment;
 * the beans in this deployment are deployed together.
 */
public abstract class EJBDeploymentImpl implements EJBDeployment, PlatformConstants
{
    private static final boolean debug = false;
    private static final String        NAME_PREFIX = "EJB_deployment_";
    private static int                 nameIdx = 0;

    private String                     name;
    private LogOutputStream            log;

    // what we were asked to deploy
    private Object                     source;

    // what we actually get to deploy
    private Map                        beanInfos; // map of JNDI-names <-> BeanInfos

    // container config state...
    private ClassLoader                classLoader; // the classloader all the beans in this deployment will be loaded with
    private Collection                 securityRoles; // roles from weblogic-ejb-jar

    // deployment state: -1 not deployed, 0 error, 1 deployed
    private int                        status = -1;
    private Throwable                  error;
    private boolean                    neverDeployed = true;
    private Date                       timestamp;

	/**
	 * Sets up a deployment unit using the deployment descriptor.
     *
     * @param name name of the deployment
     * @param source something that can be deployed
	 * @exception weblogic.ejb.common.DeploymentException failed to create deployment
	 */
	public EJBDeploymentImpl(String name, Object source) throws DeploymentException {
        this(name, source, new LogOutputStream("EJB Deployment"));
    }

    /**
     * Sets up a deployment unit from the given class and argument.
     *
     * @param name name of the deployment
     * @param source something that can be deployed
     * @param log log of deployment
     * @throws weblogic.ejb.common.DeploymentException failed to create deployment
     */
	public EJBDeploymentImpl(String name, Object source, LogOutputStream log)
        throws DeploymentException
    {
        try {
            if (log == null) {
                log = new LogOutputStream("EJB Deployment");
            }

            this.log = log;

            // initialize containers we'll need for all deployments
            this.beanInfos     = new HashMap();

            // use the name passed in for now...
            this.name = name;

            // at this point, source is something the subclass can use
            this.source = source;

            this.name = setup();

            if (this.name == null) {
                throw new DeploymentException("deployment name is null");
            }

            if (this.log != null) {
                return;
            }

            this.log = new LogOutputStream(this.name + " EJB Deployment");
        } catch (Throwable t) {
            throw new DeploymentException("Problem creating deployment " +
                                          name + " from " + source, t);
        }
    }

    //----------------------------------------------------------------------
    //           M e t h o d s   f r o m   E J B D e p l o y m e n t
    //----------------------------------------------------------------------
    /**
     * Returns the name of this deployment.
     * @return the name of this deployment, as returned by setup().
     */
    public String getName() {
        return name;
    }

    public Throwable getError() {
        return this.error;
    }

    /**
     * Returns an Object representing what was specified to
     * this EJBDeployment at creation time.
     */
    public Object getSource() {
        return source;
    }

    /**
     * Used to describe what was specified to this EJBDeployment
     * at creation time in a human-readable form.
     */
    public String getSourceInfo() {
        return source.toString();
    }

    /**
     * Indicates whether the beans in this deployment are deployed in
     * the container and available for client access.
     * @return  boolean     true if the beans in this deployment
     *                      are deployed and available for clients;
     *                      false otherwise.
     */
    public boolean isDeployed() {
        // only a positive status means deployed
        if (getStatus() <= 0)
            return false;
        else
            return true;
    }

    /**
     * Gets the status of the deployment.  The possible values are:
     * <pre>
     * &lt;0 - not deployed
     *  0 - error
     * >0 - deployed
     * </pre>
     * If an error is reported the client can obtain more information
     * through a call to getError().
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * Returns array of jndi names for beans in this deployment.
     * @return  an array of JNDI names of the beans in this
     *          deployment.
     */
    public String[] getEJBJndiNames() {
        synchronized(beanInfos) {
            int idx = 0;
            String[] retVal = new String[beanInfos.size()];
            Iterator itr = beanInfos.values().iterator();
            while(itr.hasNext()) {
                BeanInfo bi = (BeanInfo)itr.next();
                retVal[idx++] = bi.getBeanJNDIName().toString();
            }
            return retVal;
        }
    }

    /**
     * Return the beanInfos for this deployment as a mapping of JNDI-names to
     * BeanInfo objects
     */
    protected Map getBeanInfos() {
        return beanInfos;
    }

    /**
     * Return the security roles for this deployment, as a collection of strings
     */
    protected Collection getSecurityRoles() {
        return securityRoles;
    }

    /**
     * Set up the security roles for the deployment
     */
    protected void setSecurityRoles(Collection securityRoles) {
        this.securityRoles = securityRoles;
    }

    /**
     * Return the classloader this deployment should use to load the beans with.
     */
    protected ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Set the classloader this deployment should use to load the beans with.
     */
    protected void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Sets the deployment source
     * @throws  weblogic.ejb.common.DeploymentException        if the object
     *      is not {@link UpdatableDeployment updatable}
     */
    protected void setSource(Object src) throws DeploymentException {
        if (!(this instanceof UpdatableDeployment)) {
            throw new DeploymentException("not updatable");
        }
        source = src;
    }

    //----------------------------------------------------------------------
    //           M e t h o d s   f r o m   E J B D e p l o y m e n t
    //----------------------------------------------------------------------
    /**
     * Gets the time the deployment was deployed.
     * @return the time this deployment was deployed.
     */
    public Date getTimestamp()
    {
        return timestamp;
    }
    
	/**
	 * Returns the log for this particular deployment
	 */
	protected LogOutputStream getLog() {
		return log;
	}

	protected void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Gets the time the deployment was deployed.
     * @return the time this deployment was deployed.
     */
    public Date getDeployTime()
    {
        return timestamp;
    }

    /**
     * Indicates whether this deployment permits update operations.
     */
    public boolean isUpdatable() {
        return this instanceof UpdatableDeployment;
    }

    /**
     * Bind the bean home in JNDI so clients can lookup and use it.
     */
    public synchronized void deploy() throws DeploymentException {
        deploy(false);
    }


    /**
     * Bind the bean home in JNDI so clients can lookup and use it.
     * @param rebind whether existing JNDI bindings should be replaced
     */
    public synchronized void deploy(boolean rebind) throws DeploymentException {
        if (isDeployed()) {
            throw new DeploymentException("deployment " + name +
                    " is already " + "deployed");
        }
        try {
            deployBeans(rebind);
            setStatus(1);

        } catch (weblogic.utils.AssertionError ae) {
            throw new DeploymentException("deployment " + name +
                    " failed to deploy", ae);
        }
    }

    /**
     * Undeploy the client-view of this EJB.
     * @exception DeploymentException Any errors undeploying a deployment
     */
    public synchronized void undeploy() throws DeploymentException {
        try {
            if (!isDeployed()) {
                throw new DeploymentException("Deployment " + name + " is " +
                        "not" + " deployed");
            }

            // give subclasses a chance to cleanup before
            // going away...
            cleanup();

            // undeploy all beans in the map
            Iterator itr = beanInfos.values().iterator();
            while (itr.hasNext()) {
                BeanInfo theBean = (BeanInfo) itr.next();
                undeployBeanInfo(theBean);
                theBean.setDeployed(false);
            }
            setStatus(-1);
        } catch (NamingException ne) {
            throw new DeploymentException("error undeploying " +
                    this, ne);
        }
    }

	/**
	 * Loops through BeanInfo objects, creates the EJBHomeImpl objects
	 * from the class names, links them to the bean infos and binds
	 * them into JNDI.
	 * <p>
	 * Note: if binding into JNDI fails, the homes bound so far are
	 * unbound again and the error is rethrown.
	 * </p>
	 * @param rebind Whether the Home for this EJB should be rebound
	 * @exception DeploymentException failure
	 */
	protected void deployBeans(boolean rebind) throws DeploymentException {
        Set updatedHomes = new HashSet();
        this.status = -1;

		try {
            Iterator itr = beanInfos.values().iterator();

            while (itr.hasNext()) {
                BeanInfo theBean = (BeanInfo) itr.next();

                setupBeanHome(theBean);

                // bind in JNDI
                try {
                    // Bind bean under JNDI name in supplied context and
                    // then the URL under the simple home interface name.
                    bindBeanInJNDI(theBean, rebind);
                    updatedHomes.add(theBean);
                } catch (NamingException ne) {
                    // The resolved object is this server's naming context, which a caller of
                    // the EJB manager in another JVM cannot read outside a naming call.
                    ne.setResolvedObj(null);
                    String exMsg = "Problem binding bean into JNDI tree as '" +
                        theBean.getBeanJNDIName() + "'";
                    DeploymentException toThrow =
                        new DeploymentException(exMsg, ne);
                    throw toThrow;
                }
                theBean.setDeployed(true);
                this.log.info("EJB home interface: " +
                        "\'" + theBean.getHomeInterfaceName() +
                        "\' deployed " +
                        "bound to the JNDI name: \'" +
                        theBean.getBeanJNDIName() + "\'");
            }
            neverDeployed = false;
        } catch (DeploymentException de) {
            setError(de);
            throw de;
        } finally {
            // if we're bailing, unbind everything we've bound...
            if (status == 0) {
                // failures while unbinding are only logged; the error
                // that caused us to bail is thrown
                try {
                    Iterator itr = updatedHomes.iterator();
                    while (itr.hasNext()) {
                        BeanInfo theBean = (BeanInfo) itr.next();
                        unbindBeanInJNDI(theBean);
                    }
                } catch (Exception e) {
                    log.error("error recovering from previous deployment " +
                                              "failure", e);
                }
                throw (DeploymentException) error;
            }
		}
	}

    /**
     * Ensures that the persistent store for the home for this beanInfo is
     * empty.  This is to make sure that residual data doesn't cause deployment
     * problems or chew up resources.
     * @param bi the Bean's info object
     * @throws DeploymentException never; a failed purge is only logged
     */
    protected void purgeSFSBStore(BeanInfo bi) throws DeploymentException {
        if (bi == null) {
            return;
        }
        // only stateful session beans have a store to purge
        if (!((EJBHomeImpl) bi.getBeanHome()).isStatefulSessionBean()) {
            return;
        }
        ExtendedPersistentStore store =
            (ExtendedPersistentStore)
            ((EJBHomeImpl) bi.getBeanHome()).getEJBStore();
        try {
            store.purge();
        } catch (Exception e) { // log this but don't fail because of it
            log.error("Unable to purge stateful session persistent " +
                "store for " + bi.getHomeInterfaceName(), e);
        }
    }

	/**
	 * Lets subclasses adjust the JNDI environment used for binding the homes.
	 * The default returns the environment unchanged.
	 */
    protected Environment updateEnvironment(Environment env) {
		return env;
	}

	protected void setError(Throwable error) {
        this.error = error;
        this.status = 0;
    }

    protected void setStatus(int newStatus) {
        this.status = newStatus;
        this.timestamp = new Date();
        // if it went good, the error is reset...
        if (newStatus != 0) {
            this.error = null;
        }
    }

    /**
     * Subclasses do any specific setup required for the specific type
     * of deployment (ie the deployment descriptor or otherwise).
     * @return the name of the deployment
     */
    protected abstract String setup()
    throws DeploymentException;

    /**
     * Hook called before the beans are undeployed; does nothing by default.
     * @throws DeploymentException
     */
    protected void cleanup() throws DeploymentException {
    }

    /**
     * Create the EJBHomeImpl object specified for the bean.
     * Note: do not mistake the EJBHomeImpl object for the EJBHome stub that
     * clients receive.
     * @param bi the BeanInfo specifying what bean we are working with
     * @return the newly created EJBHomeImpl instance
     * @throws DeploymentException if the home class cannot be found
     */
    private EJBHomeImpl createBeanHome(BeanInfo bi)
        throws DeploymentException
    {
        EJBHomeImpl home = null;
        String beanJNDIName = bi.getBeanJNDIName().toString();

        try {
            home = (EJBHomeImpl) Beans.instantiate(classLoader,
                    bi.getBeanHomeClassName());
        } catch (ClassNotFoundException cnfe) {
            log.error("trying to create the home for " + beanJNDIName, cnfe);
            if (bi.customHome()) {
                throw new DeploymentException("Custom home class '" +
                        bi.getBeanHomeClassName() +
                        "' specified in the deployment descriptor for: '"
                        + bi.getBeanClassName() + "' was not found.");
            } else {
                throw new DeploymentException("Home class: '" +
                        bi.getBeanHomeClassName() + "' was" + " not " +
                        "found; please run the EJB compiler ejbc and put the" +
                        " generated classes in the classpath or in a " +
                        "deployable jar file.");
            }
        } catch (NoClassDefFoundError ncdfe) {
            throw new DeploymentException("Could not find all the " +
                    "support classes " + "needed for EJB deployment:" +
                    EOL + ncdfe);
        } catch (IOException ioe) {
            throw new DeploymentException("Could not load all of the support" +
                    " classes needed for EJB deployment" + EOL + ioe);
        }
        return home;
    }

    /**
     * Initialize a bean home for deployment.
     * @param bi the info object describing the home we're working with
     * @throws DeploymentException if the bean home can't be deployed
     */
    private void setupBeanHome(BeanInfo bi)
        throws DeploymentException
    {
        // create the home from its class...
        EJBHomeImpl home = createBeanHome(bi);
        // ....and point the BeanInfo to it....
        bi.setBeanHome(home);
        // ...and initialize it now that it is pointed to by the BeanInfo
        new File(bi.getSourceJarFile().getName());
        home.setSourceJarFileName(bi.getSourceJarFile().getName());
        try {
            home.setup(log, classLoader, bi.getBeanDescriptor(),
                       securityRoles);
            home.getMO().setDeploymentUnit(this);
        } catch (DeploymentException de) {
            throw de;
        }
        // make sure our persistent stores are clean-slated for the
        //   stateful session bean stuff...
        // ...we only want to do this the first time we're deploying...
        if (neverDeployed) {
            purgeSFSBStore(bi);
        }
    }

	// Bind an EJB in JNDI under both its bind name and its home interface
    // name.
    private void bindBeanInJNDI(BeanInfo theBean)
    throws NamingException {
        bindBeanInJNDI(theBean, false);
    }

    private void bindBeanInJNDI(BeanInfo theBean, boolean rebind)
    throws NamingException
    {
        /**
         * Bind bean under JNDI name in supplied context and then the URL under
         * the simple home interface name
         */
        Environment env = new Environment();
        env.setCreateIntermediateContexts(true);
        env.setReplicateBindings(true);

		// allow subclasses to fill in the details about the environment 
		env = updateEnvironment(env);

        Object homeStub = theBean.getBeanHome();

        try {
            // unless called by reference, bind a stub for the home
            if (!theBean.getBeanDescriptor().getCallByReference()) {
                homeStub = StubUtils.getStubForObject(homeStub);
            }

        } catch (IllegalValueException iv) {
            throw new weblogic.utils.AssertionError(iv);
        }

        Context ctx = env.getInitialContext();
        try {
            if (rebind) {
                ctx.rebind(theBean.getBeanJNDIName(), homeStub);
            } else {
                ctx.bind(theBean.getBeanJNDIName(), homeStub);
            }
        } finally {
            ctx.close();
        }

        // bind the JNDI name under the munged home interface name in a
        // non-replicated context
		env.setReplicateBindings(false);
		ctx = env.getInitialContext();
		
		
		try {
            String mungedHomeInterface = getMungedName(theBean);
                ctx.bind("weblogic.ejb.homes." + mungedHomeInterface,
                    theBean.getBeanJNDIName().toString());
        } catch (Exception e) {
			// ignore exception (especially if already contained) 
        } finally {
            ctx.close();
        }
    }

    private void unbindBeanInJNDI(BeanInfo theBean)
    throws NamingException
    {
        /**
         * Unbind both the bean's JNDI name and its the simple home interface
         * name.
         */
        Environment env = new Environment();
        env.setReplicateBindings(true);
        Context ctx = env.getInitialContext();

        try {
            ctx.unbind(theBean.getBeanJNDIName());
        } finally {
            ctx.close();
        }

        // get a non-clustered context and unbind the weblogic.ejb.homes object
        env.setReplicateBindings(false);
        ctx = env.getInitialContext();
        String mungedHomeInterface = "<uninitialized>";

        try {
            mungedHomeInterface = getMungedName(theBean);
                ctx.unbind("weblogic.ejb.homes." +
                           mungedHomeInterface);
        } catch (NamingException ne) {
            throw ne;
        } catch (Exception e) {
            log.error("error unbinding " + mungedHomeInterface +
                " from the JNDI tree.", e);
        } finally {
            ctx.close();
        }
    }

    /* Helper method to replace '.' in home interface name with '_'
     *
     */
    private String getMungedName(BeanInfo theBean) {

        char[] tmp = theBean.getHomeInterfaceName().toCharArray();
        for (int i = 0; i < tmp.length; i++) {
            // replace all dots with underscores
            if (tmp[i] == '.') {
                tmp[i] = '_';
            }
        }
        String mungedHomeInterface = new String(tmp);
        return mungedHomeInterface;
    }

    // Unbind the bean from JNDI and undeploy its home.
    private void undeployBeanInfo(BeanInfo theBean)
    throws NamingException, DeploymentException {
        
        unbindBeanInJNDI(theBean);

        // now scrap the home references..
        EJBHomeImpl beanHome = (EJBHomeImpl) theBean.getBeanHome();

        beanHome.undeploy();
    }

    /**
     * Returns the class name followed by the source info in angle brackets.
     */
    public String toString() {
        return getClass().getName()+" <"+getSourceInfo()+">";
    }



}
