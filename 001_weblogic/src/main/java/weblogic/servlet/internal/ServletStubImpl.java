/*
 * Holds one registered servlet and acts as its ServletConfig. It loads the servlet class on the
 * first request and passes requests to it. invokeServlet gets an instance from getServlet: the
 * first call runs prepareServlet under the stub's lock, and later calls only run checkForReload.
 * prepareServlet loads the class through the context's servlet loader; when the class object
 * differs from the one held, it destroys the old instances and calls createInstances. A
 * SingleThreadModel servlet is served from a pool that each request borrows from and returns to,
 * while other servlets share one instance.
 */
package weblogic.servlet.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.UnavailableException;

import weblogic.jndi.factories.java.javaURLContextFactory;
import weblogic.servlet.jsp.AddToMapException;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.Debug;
import weblogic.utils.TypeConversionUtils;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.enumerations.EmptyEnumerator;
import weblogic.utils.reuse.Pool;

public class ServletStubImpl implements ServletConfig {

    static final boolean DEBUG = false;

    private String name;
    private String aclName;
    protected String className;
    private Dictionary initParams;
    protected ServletContextImpl servletContext;
    private Servlet servlet;
    /**
     * Non-null only after a SingleThreadModel servlet has been created; a reload that loads a new
     * class replaces it with a new pool.
     */
    private Pool servletPool;
    /**
     * Incremented by each invokeServlet call before an instance is obtained, so calls that later
     * fail are still counted.
     */
    protected int invokeCount;
    /**
     * Class of the current instances; prepareServlet compares a freshly loaded class with it to
     * decide whether to recreate instances.
     */
    protected Class clazz;
    /**
     * Millisecond time of the last class load attempt; checkForReload measures the reload interval
     * from this value.
     */
    protected long lastChecked;
    /**
     * True only when the loaded class's own loader is a GenericClassLoader; checkForReload does
     * nothing while this is false.
     */
    private boolean reloadable = false;
    private UnsyncHashtable securityRoleMap;
    /**
     * Set when init throws UnavailableException; unavailTime then holds the expiry in
     * milliseconds, or -1 when the exception is permanent.
     */
    protected UnavailableException unavailException;
    protected long unavailTime;
    /**
     * Taken from the most recently created instance, and used by getServlet to choose between the
     * pool and the single instance.
     */
    protected boolean isSingleThreadModel = false;

    public ServletStubImpl(String name, String className,
                           ServletContextImpl servletContext) {

        this.name = name;
        // For the name "hello" this gives "weblogic.servlet.hello".
        this.aclName = new StringBuffer("weblogic.servlet.").append(name).toString();
        this.className = className;
        this.servletContext = servletContext;
    }

    public ServletStubImpl(String name, String className, String initParamString,
                           ServletContextImpl servletContext) {

        this(name, className, servletContext);
        // A null string leaves initParams null, and the ServletConfig methods then report no
        // parameters.
        if (initParamString != null) {
            initParams = new UnsyncHashtable();
            TypeConversionUtils.stringToDictionary(initParamString, initParams);
        } else {
            initParams = null;
        }
    }

    protected ServletStubImpl(String name, String className, Dictionary initParams,
                           ServletContextImpl servletContext) {

        this(name, className, servletContext);
        this.initParams = initParams;
    }

    public String getName() { return name; }
    public String getServletName() { return name; }

    public String getAclName() { return aclName; }

    public String getClassName() { return className; }

    public Dictionary getInitParams() { return initParams; }

    public int getInvocationCount() { return invokeCount; }

    public Integer getInvokeCount() { return new Integer(invokeCount); }

    /**
     * Returns null here, so invokeServlet sets no content type; a subclass can override this to
     * set one before service runs.
     */
    protected String getDefaultContentType() { return null; }

    public void invokeServlet(ServletRequestImpl request,
                              ServletResponseImpl response)
    throws ServletException, UnavailableException, IOException {

        if (getDefaultContentType() != null) {
            response.setContentType(getDefaultContentType());
        }

        invokeCount++;

        // This may load and initialise the class, and it throws ServletException or
        // UnavailableException before anything is pushed.
        Servlet servlet = getServlet(request, response);
        // The finally block compares this copy with the field to detect a pool that a reload
        // replaced while service was running.
        Pool servletPool = this.servletPool;    // use copy to avoid race condition

        boolean jndiPushed = false;
        try {

            pushEnvironment();
            // Set only after the push succeeds, so the finally block never pops a context it did
            // not push.
            jndiPushed = true;

            Debug.assert__2(servlet != null, "getServlet() returned null!!");
            servlet.service(request, response);

        } catch (AddToMapException ex) {
            // The stub that service named for ex.pattern is registered and mapped once under the
            // context lock; the same request and response are then dispatched to it.
            Object l = null;
            ServletStubImpl ss;
            synchronized (servletContext) {
                ss = servletContext.getServletStub(ex.pattern, true);
                if (ss == null) {
                    servletContext.registerServletStub(ex.pattern, ex.sstub);
                    servletContext.registerServletMap(ex.pattern, ex.pattern);
                    ss = servletContext.getServletStub(ex.pattern, true);
                    Debug.assert__2(ss != null, "need stub that wasn't found!");
                }
            }
            ss.invokeServlet(request, response);

        } finally {
            // The pop pairs with pushEnvironment; it also runs after a nested dispatch from the
            // AddToMapException handler.
            if (jndiPushed)
                popEnvironment();
            // Return the instance to the pool, or destroy it if the pool has been replaced.
            if (servletPool != null) {
                synchronized (servletPool) {
                    if (this.servletPool != servletPool) {
                        servlet.destroy();
                    } else {
                        servletPool.returnInstance(servlet);
                    }
                }
            }
        }
    }

    private Servlet getServlet(ServletRequestImpl request,
                               ServletResponseImpl response)
    throws ServletException, UnavailableException, IOException {

        // Double-checked so that concurrent first requests prepare the servlet only once; later
        // requests go to checkForReload instead.
        if (servlet == null && servletPool == null) {

            synchronized (this) {
                if (servlet == null && servletPool == null) {
                    lastChecked = System.currentTimeMillis();
                    prepareServlet(request, response);
                }
            }

        } else {
            checkForReload(request, response);
        }

        // A pooled instance must come back through the finally block in invokeServlet; a failure
        // inside the pool's factory is logged and turned into a ServletException.
        if (isSingleThreadModel) {
            try {
                return (Servlet)servletPool.getInstance();
            } catch (InvocationTargetException t) {
                servletContext.log("Error instantiating servlet: " + className, t);
                throw new ServletException(
                    "Servlet class: " + className + " couldn\'t be instantiated");
            }
        } else {
            return servlet;
        }
    }

    /**
     * Reports stale when there is no instance to ask, including when borrowing from the pool
     * fails; otherwise only a StaleIndicator instance can report stale.
     */
    protected boolean isStale(ServletRequestImpl request,
                              ServletResponseImpl response)
    throws ServletException, UnavailableException {
        Servlet servlet = null;
        boolean allocated = false;

        if (isSingleThreadModel == false) {
            servlet = this.servlet;
        } else if (servletPool != null) {
            try {
                servlet = (Servlet)servletPool.getInstance();
            } catch (Exception e) {
            }
            if (servlet != null) {
                allocated = true;
            }
        }

        if (servlet == null)
            return true;

        try {
            if (servlet instanceof StaleIndicator) {
                return (((StaleIndicator)servlet)._isStale());
            } else {
                return false;
            }
        } finally {
            // Only an instance borrowed from the pool is handed back; the shared single instance
            // is never returned.
            if (servlet != null && allocated) {
                returnServlet(servlet);
            }
        }
    }

    /**
     * Stays false while an UnavailableException is recorded, and only prepareServlet clears that
     * record.
     */
    public boolean isAvailable() {
        if (unavailException != null) {
            return false;
        }

        if (servlet != null) {
            return true;
        }

        if (isSingleThreadModel == true && servletPool != null) {
            return true;
        }

        return false;
    }

    /**
     * Has no effect unless the servlet uses SingleThreadModel and a pool exists.
     */
    public void returnServlet(Servlet servlet) {
        if (isSingleThreadModel == true && servletPool != null) {
            servletPool.returnInstance(servlet);
        }
    }

    public boolean isReloadable() {
        return reloadable;
    }

    /**
     * Called by prepareServlet before a newly loaded class replaces the old one.
     */
    public synchronized void destroyServlet() {

        if (servlet != null) {

            servlet.destroy();
        }

        if (servletPool != null) {
            synchronized (servletPool) {
                // Close the servlet pool.
                servletPool.close();
            }
        }

    }

    protected void checkForReload(ServletRequestImpl request,
                                  ServletResponseImpl response)
    throws ServletException, UnavailableException, IOException {

        // A negative interval disables reloading. With 10 seconds, a request arriving more than
        // 10000 ms after lastChecked reloads the class, and the time is checked again under the
        // lock.
        long reloadSeconds = servletContext.getReloadCheckSeconds();
        if (reloadSeconds >= 0 &&
            (System.currentTimeMillis() - (reloadSeconds * 1000) > lastChecked) &&
            isReloadable()) {

            synchronized (this) {

                if (System.currentTimeMillis() - (reloadSeconds * 1000) > lastChecked) {

                    lastChecked = System.currentTimeMillis();

                    prepareServlet(request, response);
                }
            }
        }
    }

    protected synchronized void prepareServlet(ServletRequestImpl request,
                                               ServletResponseImpl response)
    throws ServletException, UnavailableException, IOException {

        // A permanent record (time -1) or a future expiry is rethrown; an expired record is
        // cleared so loading can be tried again.
        if (unavailException != null) {
            if (unavailTime < 0 || unavailTime > System.currentTimeMillis()) {
                throw unavailException;
            } else {
                unavailException = null;
            }
        }

        Class cl = null;
        try {
            // Cleared first so that a failed load leaves the stub not reloadable.
            reloadable = false;

            cl = getClassLoader().loadClass(className);

            ClassLoader cl2 = cl.getClassLoader();
            if (cl2 != null && cl2 instanceof GenericClassLoader) {
                reloadable = true;
            }
        } catch (ClassNotFoundException e) {
            servletContext.log("Error loading servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " could not be loaded - the requested" +
                " class wasn\'t found in the classpath\n" +
                servletContext.getClasspath());
        } catch (NoClassDefFoundError e) {
            servletContext.log("Error loading servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " could not be resolved - a class upon" +
                " which this class depends wasn\'t found");
        } catch (UnsatisfiedLinkError e) {
            servletContext.log("Error loading servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " could not be linked - a resource upon" +
                " which this class depends wasn\'t found");
        } catch (VerifyError e) {
            servletContext.log("Error loading servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " couldn\'t be verified");
        } catch (ClassFormatError e) {
            servletContext.log("Error loading servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " could not be defined - the class file" +
                " could be corrupt");
        } catch (LinkageError e) {
            servletContext.log("Error loading servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " could not be handled by the ClassLoader");
        }

        // Loading the same class object again leaves the existing instances untouched.
        if (clazz != cl) {

            destroyServlet();

            clazz = cl;

            //This method creates a servlet pool and adds servlet instances
            //to this pool or a single servlet instance.
            createInstances();
        }
    }

    protected ClassLoader getClassLoader() {
        return servletContext.getServletClassLoader();
    }

    /**
     * The first instance is created before the branch because createServlet sets
     * isSingleThreadModel from it.
     */
    protected void createInstances() throws ServletException, UnavailableException {

        Servlet servlet = createServlet();

        if (isSingleThreadModel) {

            // Four more instances are created in the loop and returned together with the first, so
            // the pool starts with five.
            Pool pool = new Pool(new ServletFactory(this), 5);

            for (int i=1; i<5; i++) {
                pool.returnInstance(createServlet());
            }

            // return instance that was created above
            pool.returnInstance(servlet);

            servletPool = pool;

        } else {
            this.servlet = servlet;
        }
    }

    protected synchronized Servlet createServlet()
    throws ServletException, UnavailableException {

        Object res = null;
        try {

            // Requires a public no-argument constructor; the other failures below are logged and
            // rethrown as ServletException.
            res = clazz.newInstance();

        } catch (NoSuchMethodError e) {

            servletContext.log("Error instantiating servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " doesn\'t have a default constructor");

        } catch (InstantiationException e) {

            servletContext.log("Error instantiating servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " couldn\'t be instantiated");

        } catch (IllegalAccessException e) {

            servletContext.log("Error instantiating servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " couldn\'t be instantiated");
        }

        Servlet servlet;
        try {

            servlet = (Servlet)res;

        } catch (ClassCastException e) {

            servletContext.log("Error casting servlet: " + className, e);
            throw new ServletException("Servlet class: " + className +
                " does not implement javax.servlet.Servlet");

        }

        try {

            // The stub itself is passed as the ServletConfig, so the servlet reads its name,
            // parameters and context through these methods.
            servlet.init(this);

        } catch (UnavailableException e) {

            // Recorded so that prepareServlet rethrows it until unavailTime passes. With 30
            // seconds, unavailTime becomes now + 30000. A permanent one sets unavailTime to -1, so
            // the servlet stays unavailable; other zero or negative seconds leave unavailTime
            // unchanged.
            unavailException = e;

            int secsUnavail = unavailException.getUnavailableSeconds();
            if (secsUnavail > 0) {
                unavailTime = System.currentTimeMillis() + (secsUnavail * 1000);
            } else if (unavailException.isPermanent()) {
                unavailTime = -1;
            }

            throw unavailException;
        }

        // This flag is overwritten by every instance created, so all instances of one class give
        // the same result.
        if (servlet instanceof SingleThreadModel) {
            isSingleThreadModel = true;
        } else {
            isSingleThreadModel = false;
        }

        return servlet;
    }

    private void pushEnvironment() {
        //
        // make the component's JNDI environment current before
        // calling into the servlet.
        //
        javaURLContextFactory.pushContext(
                servletContext.getEnvironmentContext());
    }

    private void popEnvironment() {
        javaURLContextFactory.popContext();
    }

    //
    // ServletConfig implementation
    //

    public ServletContext getServletContext() {
        return servletContext;
    }

    /**
     * With no parameter string, this returns an empty enumeration rather than null.
     */
    public Enumeration getInitParameterNames() {

        if (initParams == null) {
            return new EmptyEnumerator();
        } else {
            return initParams.keys();
        }
    }

    public String getInitParameter(String param) {

        if (initParams == null) {
            return null;
        } else {
            return (String) initParams.get(param);
        }
    }

    // internal methods

    public void addRoleLink(String middle, String role) {

        // The map is created on the first link; linking the same name again replaces the earlier
        // role.
        if (securityRoleMap == null) {
            securityRoleMap = new UnsyncHashtable();
        }

        securityRoleMap.put(middle, role);
    }

    public String getRoleLink(String middle) {

        if (securityRoleMap == null) {
            return null;
        } else {
            return (String)securityRoleMap.get(middle);
        }
    }

}
