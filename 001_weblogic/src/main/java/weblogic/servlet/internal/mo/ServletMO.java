/*
 * Exposes one registered servlet as an administrable managed object, reporting its path, class,
 * URL patterns, invocation count and init args as display properties and offering reload, unload
 * and load commands. getManagedProperties builds the property list from the static knownProps
 * table, and getManagedPropertyValue supplies each value. The probeServlet flag is shared by the
 * read and write paths. It is cleared the first time the stub reports it is unavailable, which
 * hides reload/unload and shows load, and only a successful load command sets it again. Every
 * successful command ends by firing an icon-change contents event, since availability and
 * reloadability decide the icon.
 */
package weblogic.servlet.internal.mo;

import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.ServletContext;

import weblogic.common.internal.Sortable;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.security.acl.Security;
import weblogic.security.acl.internal.AclMO;
import weblogic.security.acl.internal.SecurityMO;
import weblogic.servlet.internal.ServletContextImpl;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Instances sort by servlet name; compareTo casts its argument, so comparing with another kind of
 * Sortable throws ClassCastException.
 */
public class ServletMO extends ManagedObject implements Sortable {
    private static final boolean debugExceptions = false;
    private ServletStubImpl stub;
    /**
     * Starts true and is reset to true only by the load command.
     */
    private boolean probeServlet = true;
    private static I18nStringDef classDisplayName = I18nString.create("Servlet");
    /**
     * Indices into knownProps, and also the order of the first slots in getManagedProperties;
     * PROPCOUNT sizes the table.
     */
    private static int PATHPROP = 0;
    private static int CLASSPROP = 1;
    private static int URLPATTERNS = 2;
    private static int INVOKECOUNTER = 3;
    private static int RELOADBUTTON = 4;
    private static int UNLOADBUTTON = 5;
    private static int LOADBUTTON = 6;
    private static int PROPCOUNT = 7;
    /**
     * Interned so that getManagedPropertyValue can compare names with == against these exact
     * instances.
     */
    private static final String pathPropName = "ServletPath".intern();
    private static final String classPropName = "ServletClass".intern();
    private static final String urlPatterns = "URLPatterns".intern();
    private static final String reloadPropName = "Reload".intern();
    private static final String unloadPropName = "Unload".intern();
    private static final String loadPropName = "Load".intern();
    private static final String invokeCounterName = "InvokeCounter".intern();
    private static final String initArgPropName = "InitArg".intern();
    /**
     * Filled once by the static block below and shared by every instance.
     */
    private static ManagedPropertyInfoDef[] knownProps = new ManagedPropertyInfoDef[PROPCOUNT];

    static {
        knownProps[PATHPROP] = new ManagedPropertyInfo(pathPropName,
                "Virtual name",
                "The name under which this servlet is registered",
                0,
                0,
                null, null);
        knownProps[CLASSPROP] = new ManagedPropertyInfo(classPropName,
                "Servlet class",
                "The actual class of this servlet",
                0,
                0,
                null, null);
        knownProps[URLPATTERNS] = new ManagedPropertyInfo(urlPatterns,
                "URL patterns",
                "URL patterns for this servlet",
                0,
                0,
                null, null);
        // Unlike the other informational entries, the counter gets a non-settable number display
        // with a strip-chart view.
        knownProps[INVOKECOUNTER] = new ManagedPropertyInfo(invokeCounterName,
                "Count",
                "Number of times this servlet has been invoked",
                2,
                0,
                DisplayTypeDictionary.nonSettableNumber,
                DisplayTypeDictionary.stripChart);
        // The three command entries use the command display type; the values getManagedProperties
        // attaches to them serve as command arguments.
        knownProps[RELOADBUTTON] = new ManagedPropertyInfo(reloadPropName,
                "Reload servlet",
                "Reload occurs only if weblogic.httpd.servlet.classpath is defined and servlet is appropriately located there",
                1,
                2,
                DisplayTypeDictionary.command, null);
        knownProps[UNLOADBUTTON] = new ManagedPropertyInfo(unloadPropName,
                "Unload servlet",
                "Unloads and unregisters this servlet.",
                1,
                2,
                DisplayTypeDictionary.command, null);
        knownProps[LOADBUTTON] = new ManagedPropertyInfo(loadPropName,
                "Load servlet",
                "Loads and registers this servlet.",
                1,
                2,
                DisplayTypeDictionary.command, null);
    }

    /**
     * Attached by getManagedProperties as the argument of the unload command, pairing the
     * confirmation prompt with the explanation text.
     */
    private static final ManagedPropertyInfoDef unloadArgInfo =
            new ManagedPropertyInfo("UnloadConfirmText",
                    "",
                    "Are you sure?",
                    0,
                    0,
                    DisplayTypeDictionary.nonSettableText, null);
    private static InterfaceInfo[] iInfos = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef", 1),
                new InterfaceInfo("weblogic.common.managedobject.IconDef", 1)
    };
    /**
     * One metadata object shared by all servlet managed objects, built from the class display name
     * and the two interface descriptors.
     */
    private static MetaData moMetaData =
            new MetaData(classDisplayName,
                    null, iInfos);
    /**
     * Lazily built cache of sub-objects; see getManagedSubObjects.
     */
    BaseManagedObjectDef[] bmos;

    public ServletMO(ServletStubImpl stub) {
        this.stub = stub;
    }

    public int compareTo(Sortable o) {
        ServletMO m = (ServletMO) o;
        return stub.getName().compareTo(m.stub.getName());
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    public Object getIconRepresentation()
            throws RemoteException {
        // Unavailability is checked first, so an unavailable but reloadable servlet still gets the
        // unavailable icon.
        if (!stub.isAvailable()) {
            return "/weblogic/admin/images/unavailableManagedObject.gif";
        }
        if (stub.isReloadable()) {
            return "/weblogic/admin/images/redeployableManagedObject.gif";
        }
        return "/weblogic/admin/images/managedObject.gif";
    }

    public I18nStringDef getInstanceDisplayName()
            throws RemoteException {
        return I18nString.create(stub.getName());
    }

    public BaseManagedPropertyDef[] getManagedProperties()
            throws RemoteException {
        Dictionary initParams = stub.getInitParams();
        int initParamCount = initParams == null ? 0 : initParams.size();
        // Seven fixed slots plus one per init arg; init args always start at index 7, whatever
        // command slots were filled.
        int propCount = knownProps.length + initParamCount;
        BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[propCount];
        int i;
        // Fills slots 0–3 (path, class, URL patterns, count); reading the class value can clear
        // probeServlet, which then governs the button logic below.
        for (i = 0; i < RELOADBUTTON; i++) {
            props[i] = new InfoManagedProperty(knownProps[i],
                    getManagedPropertyValue(knownProps[i].getName()));
        }
        // if the servlet is unavailable, don't try to test it again
        // after reporting unavailability the first time.
        if (probeServlet) {

            // try to load the servlet before showing the buttons
            if (stub.isAvailable()) {
                // Reload and unload go into slots 4 and 5 only when the servlet is both available
                // and reloadable; otherwise those slots stay null.
                if (stub.isReloadable()) {
                    props[i++] = new InfoManagedProperty(
                            knownProps[RELOADBUTTON], null);

                    String unloadExplanation =
                            "A servlet undeployed from a running server is not\n" +
                                    "automatically removed from use when the server is\n" +
                                    "restarted.\n" +
                                    "If you wish to have the servlet removed from the permanent\n" +
                                    "set of servlets registered when the server is started,\n" +
                                    "please edit the appropriate weblogic.properties file and\n" +
                                    "modify the weblogic.httpd.register property after unloading\n" +
                                    "the servlet.";
                    InfoManagedProperty unloadArg =
                            new InfoManagedProperty(unloadArgInfo, unloadExplanation);

                    // The unload property carries a nested confirmation property as its value
                    // rather than plain text.
                    props[i++] = new InfoManagedProperty(
                            knownProps[UNLOADBUTTON], unloadArg);
                }
            } else {
                // Once cleared here, later calls skip the availability check until the load
                // command succeeds.
                probeServlet = false;
            }
        }
        // Load lands in slot 4 when the first loop ended there, e.g. unavailable servlet with no
        // init args gives path, class, patterns, count, load, then nulls in 5 and 6.
        if (!probeServlet) {
            props[i++] = new InfoManagedProperty(
                    knownProps[LOADBUTTON], null);
        }
        if (initParams != null) {
            Enumeration e = initParams.keys();
            String key,
                    val;
            // Pairs array slots with the enumeration by count, so it relies on keys() yielding
            // exactly size() keys; each key becomes the label of an InitArg property.
            for (int j = knownProps.length; j < propCount; j++) {
                key = (String) e.nextElement();
                val = (String) initParams.get(key);
                ManagedPropertyInfo info;
                info = new ManagedPropertyInfo(initArgPropName,
                        key,
                        "One of the init args passed to this servlet.",
                        0, 0,
                        null, null);
                props[j] = new InfoManagedProperty(info, val);
            }
        }
        return props;
    }

    public BaseManagedObjectDef[] getManagedSubObjects() {
        // The ACL lookup runs only on the first call; an empty array is cached when no ACL exists,
        // so later calls do not look again.
        if (bmos == null) {
            // The ACL is looked up in the current realm under "weblogic.servlet." followed by the
            // servlet name.
            AclMO mo = SecurityMO.getAclMO(Security.getRealm().getName(),
                    "weblogic.servlet." + stub.getName());
            if (mo != null) {
                bmos = new BaseManagedObjectDef[1];
                bmos[0] = mo;
            } else {
                bmos = new BaseManagedObjectDef[0];
            }
        }
        return bmos;
    }

    private Object getManagedPropertyValue(Object propName) {
        String propString = (String) propName;
        Object retObject = null;
        // Identity comparisons mean a name that equals but is not the interned constant falls
        // through and yields null.
        if (propString == pathPropName) {
            retObject = stub.getName();
        } else if (propString == classPropName) {
            String className = stub.getClassName();
            // display warning if servlet can't be loaded.
            // once warning displayed, don't bother to try again.
            if (probeServlet) {
                if (!stub.isAvailable()) {
                    className = className + " <unavailable or initialization problem>";
                    probeServlet = false;
                }
            } else {
                className = className + " <previous class load problem>";
            }
            retObject = className;
        } else if (propString == urlPatterns) {
            String name = stub.getName();
            ServletContext servletContext = stub.getServletContext();
            String[] urls = null;
            // Patterns are available only through ServletContextImpl; any other context yields
            // null.
            if (servletContext instanceof ServletContextImpl) {
                ServletContextImpl context = (ServletContextImpl) servletContext;
                urls = context.getURlsForServlet(name);
            } // else no URL patterns
            return urls;
        } else if (propString == invokeCounterName) {
            // The int count is boxed to satisfy the Object return type.
            retObject = stub.getInvokeCount();
        } // else return null

        return retObject;
    }

    public void setManagedPropertyValue(Object propName,
            Object propValue)
            throws PropertyChangeException,
            ObjectNotFoundException,
            RemoteException {
        if (propName.equals(reloadPropName)) {
            // The servlet instance is destroyed first; the availability and reloadability checks
            // below then decide whether the reload is reported as success.
            stub.destroyServlet();
            if (!stub.isAvailable()) {
                throw new PropertyChangeException("Unavailable",
                        "Servlet could not be loaded or instantiated",
                        null);
            }
            if (!stub.isReloadable()) {
                String extraInfo = "";
                // When the context is a ServletContextImpl, the error message also shows its
                // servlet classpath so the admin can see where the class must live.
                if (stub.getServletContext() instanceof ServletContextImpl) {
                    extraInfo = "\n" +
                            (((ServletContextImpl) stub.
                            getServletContext())).getClasspath();
                }
                throw new PropertyChangeException("NotInServletClasspath",
                        "In order for your servlet to be hot-deployable, " +
                                "it must be in the servlet classpath" + extraInfo,
                        null);
            } else {
                updateManagedProperty(propName);
            }
        } else if (propName.equals(unloadPropName)) {
            // Unloading removes both the servlet's sub-object from the context's managed object
            // and its stub from the context, both keyed by name.
            if (stub.getServletContext() instanceof ServletContextImpl) {
                ServletContextImpl context =
                        (ServletContextImpl) stub.getServletContext();
                String name = stub.getName();
                (context.getManagedObject()).removeSubMO(name);
                (context).removeServletStub(name);
                updateManagedProperty(propName);
            } else {
                throw new PropertyChangeException("UnableToUnload",
                        "Unable to unload servlet, ServletContext not an instance of " +
                                "ServletContextImpl", null);
            }
        } else if (propName.equals(loadPropName)) {
            // try loading the servlet and expose it again.
            if (stub.isAvailable()) {
                // Re-enabling probing and refreshing the load, class, reload and unload properties
                // lets the console redisplay the buttons that were hidden while the servlet was
                // unavailable.
                probeServlet = true;
                updateManagedProperty(propName);
                updateManagedProperty(classPropName);
                updateManagedProperty(reloadPropName, true);
                updateManagedProperty(unloadPropName, true);
            } else {
                throw new PropertyChangeException("UnableToLoad",
                        "Unable to load servlet",
                        null);
            }
        } else {
            // Any other property name is handled by the superclass; the icon event below still
            // fires afterwards.
            super.setManagedPropertyValue(propName, propValue);
        }

        // The event class is resolved by name on first use and cached in the static field; the
        // same class is passed as both arguments.
        updateContents((iconChangeContentsEventClass != null ?
                iconChangeContentsEventClass :
                (iconChangeContentsEventClass = classForName("weblogic.common.managedobject.IconChangeContentsEvent"))),
                (iconChangeContentsEventClass != null ?
                iconChangeContentsEventClass :
                (iconChangeContentsEventClass = classForName("weblogic.common.managedobject.IconChangeContentsEvent"))));
    }

    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrowing as an Error lets callers skip declaring the checked
            // ClassNotFoundException.
            NoClassDefFoundError err = new NoClassDefFoundError(e.getMessage());
            throw err;
        }
    }

    /**
     * Null until the first setManagedPropertyValue call that reaches the icon update.
     */
    static Class iconChangeContentsEventClass;
}
