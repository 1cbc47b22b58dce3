package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionSynchronization;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NamingException;

import weblogic.cluster.ClusterMain;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.deployment.EnvironmentBuilder;
import weblogic.deployment.EnvironmentException;
import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.EJBDebug;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.CacheDescriptor;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;
import weblogic.ejb.extensions.EJBCache;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBFactory;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.extensions.EJBStore;
import weblogic.jndi.factories.java.javaURLContextFactory;
import weblogic.jndi.toolkit.TransientNamingStore;
import weblogic.logging.LogOutputStream;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Realm;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.TimeTriggerException;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * <code>EjbHomeImpl</code> is the anchestor of all the home implementation classes.
 */
public abstract class EJBHomeImpl implements EJBHome, EJBFactory, PlatformConstants, JavaRemoteManageable {

    /**
     * Read once when the class loads, so changing the debug property later has no effect on homes
     * already in this JVM.
     */
    protected static final boolean verboseDeployment = EJBManagerImpl.deploymentDebugProp.getValue();

    // the timeout in milliseconds after which the transaction will be rolled back
    private final int DEFAULT_TX_TIMEOUT_MS = 300000;

    // /////////////////////////////////////////////////////////////
    // state variables
    // /////////////////////////////////////////////////////////////

    private BasicRealm realm;
    private BeanDescriptor beanDescriptor;

    /**
     * A home is active only while both flags are false; checkIfActive enforces this on every
     * client entry point.
     */
    private boolean isUndeployed = false;
    private boolean isRedeployed = false;
    private boolean isReadOnly = false;
    private Class ejbClass;
    private EJBHomeMO ejbHomeMO;
    private EJBCache ejbCache;
    private EJBStore ejbStore;

    protected Context environmentCtx;

    protected SecurityRoleMapping securityRoleMapping;

    /**
     * The bean type is encoded by two flags and set only through the setXxxBean methods;
     * isSessionBean=false with isStateful=false matches none of the three types.
     */
    private boolean isSessionBean;
    private boolean isStateful;
    private boolean isReentrant;

    private boolean cachingIsOK;
    private boolean implementsPersistence;


    private boolean needsSynchronization;
    private boolean usesBeanManagedTx;
    /**
     * Despite the name this holds milliseconds: setup stores the descriptor's seconds times 1000,
     * so 30 s becomes 30000.
     */
    private long txTimeoutSeconds;
    protected String sourceJarFileName;

    // /////////////////////////////////////////////////////////////
    // debugging variables
    // /////////////////////////////////////////////////////////////

    private static final boolean debug = false;
    /**
     * Built lazily by getEJBMetaData and then reused for the life of the home.
     */
    private EJBMetaDataImpl theEJBMetaDataImpl;

    // /////////////////////////////////////////////////////////////
    // loggers
    // /////////////////////////////////////////////////////////////

    protected LogOutputStream logStream;


    protected ClassLoader classLoader;

    // /////////////////////////////////////////////////////////////
    // remote interface variables
    // /////////////////////////////////////////////////////////////

    protected String ejbClassName;

    // /////////////////////////////////////////////////////////////
    // other EJB variables
    // /////////////////////////////////////////////////////////////
    protected Class ejbObjectClass;

    // /////////////////////////////////////////////////////////////
    // statistics
    // /////////////////////////////////////////////////////////////
    private long numberCommitted;
    private long numberRolledBack;

    // /////////////////////////////////////////////////////////////
    // Miscellaneous
    // /////////////////////////////////////////////////////////////
    private String url = null;

    public final boolean isSessionBean() {
        return this.isSessionBean;
    }

    public final boolean isStatelessSessionBean() {
        return((this.isSessionBean && ! this.isStateful) ? true : false);
    }

    public final boolean isStatefulSessionBean() {
        return((this.isSessionBean && this.isStateful) ? true : false);
    }

    /**
     * Entity beans are marked as non-session but stateful, as setEntityBean records.
     */
    public final boolean isEntityBean() {
        return((! this.isSessionBean && this.isStateful) ? true : false);
    }


    // set methods to select these bean types

    final void setStatelessSessionBean() {
        this.isSessionBean = true;
        this.isStateful = false;
    }

    final void setStatefulSessionBean() {
        this.isSessionBean = true;
        this.isStateful = true;
    }

    final void setEntityBean() {
        this.isSessionBean = false;
        this.isStateful = true;
    }

    final boolean isReentrant() {
        return this.isReentrant;
    }

    /**
     * A read-only bean always reports true, whatever setCachingOkay stored.
     */
    final boolean isCachingOkay() {
        //Read-only ejbs are allowed to deviate from EJB specification
        if(isReadOnly) return true;

        return this.cachingIsOK;
    }

    final void setCachingOkay(boolean cachingIsOK) {
        this.cachingIsOK = cachingIsOK;
    }

    /**
     * Descriptors are validated when built, so a bad value here is treated as an internal error
     * rather than a checked exception.
     */
    final boolean isCallByReference() {

        try {
            return this.beanDescriptor.getCallByReference();

        } catch (IllegalValueException exception) {
            // this should never happen because our DDs are already
            // validated
            // If it happens, change to a runtime exception
            throw new weblogic.utils.AssertionError("Unexpected IllegalValueException " + exception);
        }
    }

    /**
     * Check if ejb is readonly..
     */
    final boolean isReadOnlyEJB(){
        return this.isReadOnly;
    }


    final boolean isPersistentStore() {
        return this.implementsPersistence;
    }

    final void setPersistentStore(boolean implementsPersistence) {
        this.implementsPersistence = implementsPersistence;
    }

    final boolean needsSynchronization() {
        return this.needsSynchronization;
    }

    final void setNeedsSynchronization(boolean needsSynchronization) {
        this.needsSynchronization = needsSynchronization;
    }


    public final Class getEJBClass() {
        return ejbClass;
    }

    public final EJBCache getEJBCache() {
        return ejbCache;
    }

    final void setEJBCache(EJBCache ejbCache) {
        this.ejbCache = ejbCache;
    }

    public final EJBStore getEJBStore() {
        return ejbStore;
    }

    final void setEJBStore(EJBStore ejbStore) {
        this.ejbStore = ejbStore;
    }

    public final boolean isUndeployed() {
        return isUndeployed;
    }

    public final boolean isRedeployed() {
        return isRedeployed;
    }

    /**
     * The JNDI environment context for the ejb.
     */
    public final Context getEnvironmentContext() {
        return this.environmentCtx;
    }

    public void setEnvironmentContext(Context environmentCtx) {
        this.environmentCtx = environmentCtx;
    }

    public SecurityRoleMapping getSecurityRoleMapping() {
        return this.securityRoleMapping;
    }

    public void setSourceJarFileName(String s){
         sourceJarFileName=s;
    }

    public String getSourceJarFileName(){
        return sourceJarFileName;
    }

    /**
     * Prints a line of text to the bean's log file.
     */
    public void log(String msg) {
        logStream.info(msg);
    }

    public String toString() {
        return this.getJNDIName().toString();
    }

    public int getMaxBeansInCache() {
        return ejbCache.getCapacity();
    }

    /**
     * Locks the home and then the cache so the size check and the capacity change are seen as one
     * step by other cache users. Rejects max below 1 or below the current number of cached beans,
     * e.g. 40 beans cached and max 30 fails.
     */
    public synchronized void setMaxBeansInCache(int max) throws PropertyChangeException {
        //
        // MTAtomic
        // synchronize on the ejbCache so we can atomically check the size and
        // then post a change in the capacity
        //
        synchronized (ejbCache) {
            if (ejbCache.getSize() > max || max < 1) {
                throwMaxInvalid();
            }
            try {
                ejbCache.setCapacity(max);
            } catch (IllegalArgumentException ia) {
                // A capacity refused by the cache itself is reported the same way as a failed
                // range check.
                throwMaxInvalid();
            }
        }
    }

    /**
     * Always throws; the message reports the current capacity, not the current size.
     */
    private void throwMaxInvalid() throws InvalidValueException {
        Object[] args = new Object[1];
        args[0] = String.valueOf(ejbCache.getCapacity());
        throw new InvalidValueException( "CacheMaxInvalid", "Cannot set cache max to less than the current cache max, which is {0}", args);
    }

    int getIdleTimeoutSeconds() {
        CacheDescriptor cacheDescriptor = this.beanDescriptor.getCacheDescriptor();
        try {
            return cacheDescriptor.getIdleTimeoutSeconds();
        } catch (IllegalValueException exception) {
            // this should never happen because an IDE would throw a
            // NumberFormatException (subclass of IllegalValueException)
            // if it should be wrong (remember we already know
            // getIdleTimeoutSeconds() contains a valid integer (otherwise
            // we could not have constructed the CacheDecriptor object)
            throw new weblogic.utils.AssertionError("Unexpected IllegalValueException from getIdleTimeoutSeconds " + exception);
        }
    }

    final long getNumberCommitted() {
        return numberCommitted;
    }

    /**
     * Synchronized so concurrent transaction completions do not lose increments.
     */
    final synchronized void incrNumberCommitted() {
        numberCommitted++;
    }

    final long getNumberRolledBack() {
        return numberRolledBack;
    }

    final synchronized void incrNumberRolledBack() {
        numberRolledBack++;
    }

    final int getCacheSize() {
        return ejbCache.getSize();
    }

    /**
     * -1 means this home does no scrubbing; the setter below ignores its argument.
     */
    public long getScrubInterval() {
        return -1;
    }

    public void setScrubInterval(long interval) throws TimeTriggerException { }

    // /////////////////////////////////////////////////////////////
    // METHODS: EJBHome Implementation
    // /////////////////////////////////////////////////////////////

    /**
     * Remove an enterprise bean identified by a handle.
     * This method is exposed to the client as part of the component's home.
     *
     * @param handle
     *     the handle of the session enterprise bean to remove
     * @exception RemoteException
     */
    public final void remove(Handle handle) throws RemoteException, RemoveException{
        // Checked before the handle so calls on an undeployed or redeployed home fail the same way
        // whatever handle is passed.
        checkIfActive();

        if (handle == null) {
            throw new RemoveException ("null handle passed to remove()");
        }

        // The handle must yield a weblogic.ejb.extensions.EJBObject; any other type fails the cast
        // with ClassCastException.
        EJBObject eo=(weblogic.ejb.extensions.EJBObject) handle.getEJBObject();
        if(eo==null)
            throw new RemoveException("Handle is not valid");

        eo.remove();
    }

    /**
     * Remove an enterprise bean identified by its primary key.
     * This method is exposed to the client as part of the component's home.
     *
     * @param primaryKey the primary key of the entity bean to remove
     * @exception RemoteException
     */
    public void remove(Object primaryKey) throws RemoveException, RemoteException {
        // Stateless beans have no identity to look up, so this runs even before the deployment
        // check.
        if (this.isStatelessSessionBean()) {
            throw new RemoteException("Cannot remove stateless session beans using"+
            " EJBHome.remove(Object primaryKey)");
        }

        // Throws DeploymentException if the home has been redeployed/undeployed.
        checkIfActive();

        // RemoveException and RemoteException pass through unchanged, a FinderException becomes a
        // not-found RemoveException, and anything else is wrapped in a RemoteException carrying
        // the stack trace.
        try {
            EJBObject ejbObject = (weblogic.ejb.extensions.EJBObject) findByPrimaryKey(primaryKey);
            if(ejbObject==null){
                throw new RemoveException("Bean with primary key: '"+primaryKey+
                "' not found in home: '"+this+"'");
            }
            ejbObject.remove();
        } catch (RemoveException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (FinderException e) {
            throw new RemoveException("Bean with primary key: '"+primaryKey+
            "' not found in home: '"+this+"'");
        } catch (Exception e) {
            throw new RemoteException( "Exception received while attempting to remove"
            + " bean with primary key: '" + primaryKey + "' from home: '" + this + "'" +
            EOL + StackTraceUtils.throwable2StackTrace( e));
        }
    }

    /**
     * Override in finder generated code
     */
    public EJBObject findByPrimaryKey(Object key) throws Exception {
        // Base version always fails; from remove(Object) this reaches the caller as this
        // RemoteException.
        throw new RemoteException("findByPrimaryKey(Object pk) not defined");
    }

    /**
     * Gets the home handle for the home.
     *
     * @return the EJBHome's handle
     * @exception RemoteException
     */
    public final HomeHandle getHomeHandle() throws RemoteException {
        checkIfActive();
        return new HomeHandleImpl(this);
    }

    /**
     * Gets the EJBMetaData for the ejb.
     *
     * @return the EJBMetaData for the ejb.
     * @exception RemoteException
     */
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        checkIfActive();
        if (theEJBMetaDataImpl != null) {
            return theEJBMetaDataImpl;
        }

        String primaryKeyClassName = null;
        // Only entity beans have a primary key class; for session beans the key class name stays
        // null.
        if (this.isEntityBean()) {
            EntityBeanDescriptor entityBeanDesc = (EntityBeanDescriptor)this.beanDescriptor;
            primaryKeyClassName = entityBeanDesc.getPrimaryKeyClassName();
        }

        theEJBMetaDataImpl =
        new EJBMetaDataImpl(this,
        this.isCallByReference(),
        this.beanDescriptor.getHomeInterfaceName(),
        primaryKeyClassName,
        this.beanDescriptor.getRemoteInterfaceName(),
        this.isSessionBean(),
        this.isStatelessSessionBean());
        return theEJBMetaDataImpl;

    }

    // / EJBHome end

    // ////////////////////////////////////////////////////////////
    // Methods: EJBFactory
    // ////////////////////////////////////////////////////////////

    abstract public weblogic.ejb.extensions.EJBObject findSessionByPrimaryKey(Object key) throws FinderException, RemoteException;

    abstract public EJBContext allocateEJBContext();
    abstract public void releaseEJBContext(EJBContext ctx);
    /**
     * @return A new instance of the impl class for this home.
     */
    final EnterpriseBean allocateBean() {
        try {
            return (EnterpriseBean)getEJBClass().newInstance();
        } catch (Exception ie) {
            throw new RuntimeException( "Could not instantiate bean of type: " + "'" + getEJBClass() + "'"
            + EOL + StackTraceUtils.throwable2StackTrace( ie));
        }
    }

    abstract public weblogic.ejb.extensions.EJBObject allocateEJBObject();

    protected abstract EJBObject wrapEJBObject(EJBObject ejbObj);

    /**
     * Redeployment is tested first because redeploy sets both flags, so a redeployed home reports
     * RedeploymentException rather than the plain undeployed error.
     */
    public final void checkIfActive() throws DeploymentException, RemoteException {
            if (this.isRedeployed()) {
                throw new RedeploymentException("bean home has been redeployed");
            } else if (this.isUndeployed()) {
                throw new DeploymentException("bean home has been undeployed");
            }
    }

    // ////////////////////////////////////////////////////////////////
    // Bean attributes.
    // ////////////////////////////////////////////////////////////////

    /**
     * Gets the JNDI name to which the interface local to the home is bound.
     */
    public final String getJNDINameAsString() {
        return this.getJNDIName().toString();
    }

    /**
     * Gets Name of JNDInamespace node that the home is bound to.
     */

    public final Name getJNDIName() {
        // A new CompositeName is parsed on every call; a name that does not parse is treated as an
        // internal error.
        try {
            return new CompositeName(this.beanDescriptor.getJNDIName());
        }
        catch (InvalidNameException e)
        {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    /**
     * Gets the timeout in milliseconds after which a transaction
     * requested by this ejb type will be rolled back.
     */
    public final long getTransactionTimeoutMS() {
        return txTimeoutSeconds;
    }

    /**
     * Returns true if this bean uses bean-managed transactions;
     * otherwise, returns false.
     */
    public final boolean usesBeanManagedTx() {
        return usesBeanManagedTx;
    }

    public final String getURL() {
        T3Srvr t3Srvr = T3Srvr. getT3Srvr();
        EJBDebug.assert__2(t3Srvr != null);
        if (url == null) {
            StringBuffer sb = new StringBuffer("t3://");
            if (ClusterMain.inCluster() && ! this.isStatefulSessionBean()) {
                sb.append(ClusterMain.getDNSName());
            } else {
                InetAddress ia = JVMID.localID().address();
                // Host name only when reverse DNS is enabled; otherwise the numeric address is
                // used and no name lookup is made.
                if (t3Srvr.enableReverseDNS()) {
                    sb.append(ia.getHostName());
                } else {
                    sb.append(ia.getHostAddress());
                }
            }

            sb.append(':');
            sb.append(t3Srvr.getListener().getPort());
            url = sb.toString();
        }
        return url;
    }

    public final BeanDescriptor getBeanDescriptor() {
        return this.beanDescriptor;
    }

    public final BasicRealm getRealm() {
        return this.realm;
    }

    public final EJBHomeMO getMO() {
        return this.ejbHomeMO;
    }

    /**
     * Setup the internal instance variables.
     *
     * Subclasses should override this to do any initialization
     * In order to know that this initialization is completed, make
     * sure this call is made last in the subclass.
     */
    protected void setup(NamingConvention namingConv, BeanDescriptor
        beanDesc, Properties codegenProps) throws DeploymentException {

        // Need to create EJBHomeMO for each home instance
        if (this.isStatelessSessionBean()) {
            this.ejbHomeMO = new EJBStatelessHomeMO(this);
        } else {
            this.ejbHomeMO = new EJBStatefulHomeMO(this);
        }

        // Reads the beanDescriptor field, not the parameter, so the field must already be
        // assigned; the final setup assigns it first. Any failure is reported as a
        // DeploymentException.
        try {
            this.setupEnvironmentContext(
            beanDescriptor.getAllEnvironmentEntries(),
            beanDescriptor.getAllResourceReferences(),
            beanDescriptor.getAllEJBReferences());

        } catch (Exception t) {
            throw new DeploymentException( "Could not setup the Environment Context.", t, beanDescriptor);
        }
    }


    /**
     * Hook for generated subclasses; the four-argument setup calls it last, after all base state
     * is ready.
     */
    protected void setup() throws Exception {}


    /**
     * Setup the bean's JNDI environment context.
     * @param env A set of <code>EnvironmentEntryDescriptor</code>s for
     *        this bean's environment entries
     * @param resRef A set of <code>ResourceRefDescriptor</code>s for
     *        this bean's <code>resource-ref</code>s
     * @param ejbRef A set of <code>EJBRefDescriptor</code>s for
     *        this bean's <code>ejb-ref</code>s
     */
    private void setupEnvironmentContext(Collection env,
    Collection resRef,
    Collection ejbRef) throws NamingException, EnvironmentException {
        // Each call builds a new transient context and replaces environmentCtx. Entries are added
        // in this order, then a UserTransaction binding is added.
        Context context = new TransientNamingStore().getContext(null);
        EnvironmentBuilder envBuilder = new EnvironmentBuilder(context);
        envBuilder.addEnvironmentEntries(env);
        envBuilder.addResourceReferences(resRef);
        envBuilder.addEJBReferences(ejbRef);
        envBuilder.addUserTransaction();
        environmentCtx = envBuilder.getContext();
    }

    // /////////////////////////////////////////////////////////////
    // undeploy
    // /////////////////////////////////////////////////////////////

    public void undeploy() throws DeploymentException {
        isUndeployed = true;
    }

    /**
     * Similar to "undeploy" except that any references to this
     * home will blow with a redeploy exception in
     * EJBOjbect or EJBHomeImpl.
     */
    public void redeploy() {
        // Also marks the home undeployed, so code testing only isUndeployed stops using it too.
        isUndeployed = true;
        isRedeployed = true;
    }

    /**
     * Deploy a home
     */
    public void deploy() throws DeploymentException {
        // Clears only the undeployed flag; a home once redeployed stays rejected by checkIfActive.
        isUndeployed = false;
    }

    /**
     * Set up this home so that it is ready to
     * deploy. A call to this method will only set up
     * the home but not deploy it.
     * @param logStream null or bean specific output stream for logging
     * @param classLoader should be passed by the EJBManager for a static deployment
     * so that the ejb can be loaded else value null it is assumed
     * that the factory will load the class that is deployed either
     * in the context classloader or CLASSPATH
     * @param beanDescriptor A <code>BeanDescriptor</code> that cotains
     * the DD information for this home
     * @exception weblogic.ejb.common.DeploymentException Thrown
     * if there is a problem deploying the bean.
     */
    public final synchronized void setup(LogOutputStream logStream,
            ClassLoader classLoader,
            BeanDescriptor beanDescriptor,
            Collection securityRoles)
            throws DeploymentException {

        // /////////////////////////////////////////////////////////////
        // set up the output streams and fields
        this.logStream = logStream;
        // Set before any class loading, since loadClass depends on classLoader and the later setup
        // steps read beanDescriptor.
        this.classLoader = classLoader;
        this.beanDescriptor = beanDescriptor;
        this.ejbClassName = beanDescriptor.getBeanClassName();

        // /////////////////////////////////////////////////////////////
        // load the bean class
        try {
            // The bean class must be loaded before the SessionSynchronization check below, which
            // inspects it.
            this.ejbClass = this.loadClass(ejbClassName);
        } catch (java.lang.ClassNotFoundException exception) {
            throw new DeploymentException("Could not load the EJB Class.", exception, beanDescriptor);
        }

        // /////////////////////////////////////////////////////////////
        // check if uses bean-managed or container-managed transactions
        // and get timeout value
        try {
            if (beanDescriptor instanceof SessionBeanDescriptor) {
                SessionBeanDescriptor sessionDescriptor = (SessionBeanDescriptor)this.beanDescriptor;
                usesBeanManagedTx = sessionDescriptor.usesBeanManagedTx();
            } else {
                this.usesBeanManagedTx = false;
            }

            // Converts seconds to milliseconds; the long literal keeps the product from
            // overflowing int.
            this.txTimeoutSeconds = this.beanDescriptor.getTransactionTimeoutSeconds() * 1000L;

        } catch (IllegalValueException e) {

            // this should never happen because the IDE would
            // catch an invalid value for transaction-timeout
            // (remember transaction-timeout gets validated when
            // the BeanDescriptor, etc objects are created)
            throw new weblogic.utils.AssertionError(e);
        }

        // /////////////////////////////////////////////////////////////
        // get atributes that differ for EntityBeans and SessionBeans

        implementsPersistence = false;

        // isReadOnly is only ever assigned for entity beans; session beans keep the false default.
        if (beanDescriptor instanceof EntityBeanDescriptor) {
            EntityBeanDescriptor entityBeanDesc = (EntityBeanDescriptor)beanDescriptor;
            isReentrant = entityBeanDesc.isReentrant();

            int cacheStrategy = 0;
            try {
                CacheDescriptor cacheDesc = this.beanDescriptor.getCacheDescriptor();
                cacheStrategy = cacheDesc.getCacheStrategy();
                // cache strategy 0 marks a read-only bean
                isReadOnly = ( cacheStrategy == 0 );
            } catch (IllegalValueException e) {
                throw new DeploymentException("Illegal value for the cache strategy in "
                + " the weblogic-ejb-jar.xml descriptor.", e, beanDescriptor);
            }

        } else {
            isReentrant = false;
        }

        // /////////////////////////////////////////////////////////////
        // Make sure that the remote-interface and home interface are
        // both defined, this does not check if they are what we expect

        this.beanDescriptor.getRemoteInterfaceName();

        // Derives the generated class names, including the EJBObject class loaded below, from the
        // bean, remote and home interface names.
        NamingConvention namingConvention = new NamingConvention(
                this.beanDescriptor.getBeanClassName(),
                this.beanDescriptor.getRemoteInterfaceName(),
                this.beanDescriptor.getHomeInterfaceName());

        // /////////////////////////////////////////////////////////////
        // check for SessionSynchronization interface
        if (SessionSynchronization.class.isAssignableFrom(this.getEJBClass())) {
            // Only ever set to true here; a home is not reset if setup runs again.
            this.needsSynchronization = true;
        }

        // The realm looked up is always named weblogic.
        String realmName = null;

        if (realmName == null) {
            realmName = "weblogic";
        }
        realm = Realm.getRealm(realmName);

        try {
            this.ejbObjectClass = this.loadClass(namingConvention.getEJBObjectClassName());
        } catch (java.lang.ClassNotFoundException exception) {
            throw new DeploymentException("Could not locate EJBOBject class.", exception, beanDescriptor);
        }

        // Needs the realm assigned above.
        this.securityRoleMapping = new SecurityRoleMapping(this.getRealm(), securityRoles);
        this.securityRoleMapping.setLogStream(logStream);

        // Passes null code-generation properties; subclass overrides of this setup run here,
        // before the generated setup().
        this.setup(namingConvention, beanDescriptor, null);

        try {
            this.setup();
        } catch (Exception e) {
            throw new DeploymentException("Could not call generated home.setup() method.", e, beanDescriptor);
        }
    }

    /**
     * Helper utility to load a generated class
     */

    final Class loadClass(String className) throws ClassNotFoundException {
        // A null loader falls back to Class.forName, which uses the loader that defined this
        // class.
        if ( classLoader==null )
            return Class.forName(className);
        else
            return classLoader.loadClass(className);
    }

    // ////////////////////////////////////////////////////////////
    // Management methods.
    // ////////////////////////////////////////////////////////////


    public final BaseManagedObjectDef getManagedObject() {
        return ejbHomeMO;
    }

    /**
     * Returns true if the bean instance has been dirtied and needs to be
     * flushed back to the db on the next commit. Stateless session
     * beans can never be modified
     */
    public boolean beanIsModified(Object ctx) {
        throw new weblogic.utils.AssertionError("Illegal call on stateless session bean home");
    }

    public String getStatefulSessionKey() {
        throw new weblogic.utils.AssertionError("Illegal call on stateless session bean home");
    }

    /**
     * Exactly one bean type must hold; it fails if no type setter has run.
     */
    private void checkInvariants() {
        Debug.assert_( isStatefulSessionBean() || isStatelessSessionBean() || isEntityBean() );
    }


    /**
     * Each push must be matched by popEnvironment on the same thread, or later lookups see this
     * bean's context.
     */
    public final void pushEnvironment() {
        javaURLContextFactory.pushContext(getEnvironmentContext());
    }

    public final void popEnvironment() {
        javaURLContextFactory.popContext();
    }
}
