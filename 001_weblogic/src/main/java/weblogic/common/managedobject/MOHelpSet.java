/*
 * Builds a Hashtable from help keys to relative HTML paths for one managed object, then turns such
 * a key into a classpath URL. The one-argument constructor records the target's class name and
 * calls populate. populate adds an entry for the class page, an anchored entry per non-null
 * managed property when the target is a ManagedObjectDef, and an anchored entry per Remote
 * interface found up the class chain. getDataLocation reads the anchor back off a key and resolves
 * it against the same relative path, so it depends on populate having set that path.
 */
package weblogic.common.managedobject;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;

public class MOHelpSet extends Hashtable implements HelpSetDef, Serializable {

    private static final boolean debug = false;

    /**
     * Constant true, so getDataLocation always takes an anchor from the key text after its last
     * underscore.
     */
    private static final boolean USE_ANCHORS = true;

    private BaseManagedObjectDef myMO;
    private String myMOClassName;
    private String myRelativePath;

    /**
     * no-op constructor
     */
    public MOHelpSet() {
    }

    public MOHelpSet(BaseManagedObjectDef target) {
        myMO = target;
        myMOClassName = target.getClass().getName();
        myRelativePath = null;
        populate();
    }

    //
    // private methods
    //
    private void populate() {
        String path = "";
        String helpFileName = myMOClassName;
        int index = myMOClassName.lastIndexOf('.');
        if (index>=0) {
            path = myMOClassName.substring(0, index);
            path = path.replace('.','/');
            helpFileName = myMOClassName.substring(index+1);
        }
        // For class a.b.Widget this gives "a/b/help/Widget", and key "a.b.Widget" maps to
        // "a/b/help/Widget.html". A class without a package gives "/help/Widget".
        myRelativePath = path+"/"+"help/"+helpFileName;
        put(myMOClassName, myRelativePath+".html");

        // MBean Attributes
        if (myMO instanceof ManagedObjectDef) {
            try {
                // A RemoteException here is swallowed, so the map lacks property entries while
                // interface entries are still added.
                BaseManagedPropertyDef[] attrs = ((ManagedObjectDef)myMO).getManagedProperties();
                BaseManagedPropertyDef attr = null;
                if (attrs != null) {
                    String attrId = null;
                    for (int i = 0; i < attrs.length; i++) {
                        attr = attrs[i];
                        if (attr != null) {
                            attrId = attrs[i].getId().toString();
                            // For example, key "a.b.Widget_Size" maps to
                            // "a/b/help/Widget.html#Size".
                            put(myMOClassName+'_'+attrId, myRelativePath+".html#"+attrId.toString());
                        }
                    }
                }
            } catch (RemoteException ex) {
                // ignore
            }
        }

        // MBean Interfaces/Operations
        Class cMO = myMO.getClass();
        // Climbs from the object's class through each superclass and stops before Object, so
        // Remote interfaces declared on any ancestor are indexed too. The Object and Remote Class
        // objects are looked up once and then cached in the static fields.
        while (cMO != (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))) {
            Class[] ifaces = cMO.getInterfaces();
            for (int i = 0; i < ifaces.length; i++) {
                if ((remoteClass != null ? remoteClass : (remoteClass = classForName("weblogic.rmi.Remote")))
                        .isAssignableFrom(ifaces[i])) {

                    String iface = ifaces[i].getName();
                    String cs1 = null;
                    int lastDot = iface.lastIndexOf('.');
                    if (lastDot > 0)
                        cs1 = iface.substring(lastDot+1);
                    else
                        cs1 = iface;

                    // Uses the interface's simple name: interface x.Admin gives key
                    // "a.b.Widget_Admin" mapped to "a/b/help/Widget.html#Admin".
                    put(myMOClassName+'_'+cs1, myRelativePath+".html#"+cs1);
                }
            }
            cMO = cMO.getSuperclass();
        }
    }

    /**
     * Returns a help identifier for a given target object and an identifier
     * of what part of the object we are gather help for.
     * NOTE: the target object is an optimization, it is not necessarily
     * used by the implementation and may be null
     */
    public String getHelpId(Object target, Object id) {
        String helpId = null;

        // target is not read. A property def yields its id's text and any other id yields its
        // toString. A null id yields the simple class name, e.g. "Widget" for a.b.Widget.
        if (id!=null) {
            if (id instanceof BaseManagedPropertyDef) {
                helpId = ((BaseManagedPropertyDef)id).getId().toString();
            } else {
                helpId = id.toString();
            }
        } else {
            int lastDot = myMOClassName.lastIndexOf('.');
            if (lastDot > 0)
                helpId = myMOClassName.substring(lastDot+1);
            else
                helpId = myMOClassName;
        }
        return helpId;
    }

    public URL getDataLocation(String path) {
        String anchor = null;
        if (USE_ANCHORS) {
            // mbeanName_iface_Method
            int lastUS = path.lastIndexOf('_');
            // For key "a.b.Widget_Size" the anchor is "Size". A key with no underscore, such as
            // the bare class name, leaves the anchor null.
            if (lastUS > 0)
                anchor = path.substring(lastUS+1);
        }
        URL url = null;
        // For a remote stub, the fixed NoContent.html page from the classpath is returned instead
        // of the object's own help.
        if (RemoteObjectHelperFactory.instanceOfStub(myMO)) {
            RemoteObjectHelperFactory.getRemoteObjectHelper(myMO).getRemoteVM();

            url = myMO.getClass().getResource("/weblogic/admin/help/NoContent.html");
        } else {
            String path2 = "/"+myRelativePath;
            path2 = path2+".html"+((anchor!=null) ? '#'+anchor : "" );
            int index = path2.indexOf('#');
            if (index > 0) {
                String filePart = path2.substring(0, index);
                // Only the file part is looked up, because a resource name cannot carry a
                // fragment; the anchor is then resolved against the URL that was found. A missing
                // file gives null. If building the anchored URL fails, the plain file URL is
                // returned.
                url = myMO.getClass().getResource(filePart);
                try {
                    if (url != null)
                        url = new URL(url, '#'+anchor);
                } catch (MalformedURLException ex) {
                }

            } else {
                url = myMO.getClass().getResource(path2);
            }
        }
        return url;
    }

    static Class classForName(String cname) {
        try {
            return Class.forName(cname);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError( cnf.getMessage());
        }
    }
    static Class objectClass;
    static Class remoteClass;

}
