/*
 * Presents a JNDI Context as a managed object, built from the context's current bindings each time
 * it is queried. getManagedSubObjects turns bindings that map to managed objects into sub-objects:
 * remote and manageable objects become managed objects, and nested contexts become child ContextMO
 * instances that inherit hideProperties. Results are sorted by binding name. They are cached in
 * subObjMap between calls, so a name already listed reuses its earlier object.
 * getManagedProperties turns every non-context binding into a name/value property, or returns null
 * when properties are hidden. On NoPermissionException both methods return an empty array, and any
 * other NamingException is rethrown as UnexpectedException.
 */
package weblogic.jndi.toolkit;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;

import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.Manageable;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.Summarizable;
import weblogic.jndi.internal.OpaqueReference;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.internal.RemoteMO;
import weblogic.service.BasicServiceStub;
import weblogic.service.ReplicaList;
import weblogic.utils.I18nString;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nStringDef;

/**
 * An instrumentation wrapper for a JNDI Context, defining properties and sub objects
 * in terms of the Context's bindings
 */

public class ContextMO extends ManagedObject {

    private static final boolean debug = false;

    //change this to more appropriate icon as necessary
    private static final String DEFAULT_ICON =
            "/weblogic/admin/images/folder.gif";

    /**
     * Both definition kinds are set to notify at interval. The array feeds the metadata that every
     * instance shares.
     */
    private static InterfaceInfo[] notifyTypes = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",
                          NotifyChangeType.NotifyAtInterval),
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef",
                          NotifyChangeType.NotifyAtInterval),
    };

    /**
     * A single static instance is returned by getManagedManagedObjectMetaData for every ContextMO,
     * so per-context differences live only in the instance fields.
     */
    private static MetaData moMetaData = new MetaData(null,
        DEFAULT_ICON,
        notifyTypes);

    // used for array creation to avoid classnotfound exceptions
    private static Class baseMPDefClass = null;

    private Context context;
    private I18nStringDef name;
    private Object iconRep;
    private boolean hideProperties = false;
    /**
     * Maps each binding name to the sub-object built for it on the last successful
     * getManagedSubObjects call; it is null until then, and values are never null.
     */
    private HashMap subObjMap;
    /**
     * Holds the sub-object count from the last call and is used only to pre-size the next map.
     */
    private int oldSize;

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }


    public ContextMO(Context context, String name, Object iconRep) {
        this(context, name, iconRep, false);
    }

    public ContextMO(Context context, String name, Object iconRep,
            boolean hideProperties) {
        // The display name doubles as the resource name for the localized string.
        this (context, name, name, iconRep, hideProperties);
    }

    public ContextMO(Context context, String name, String resourceName,
                Object iconRep, boolean hideProperties)
    {
        this.context = context;

        this.name = I18nString.create(name, resourceName);

        this.iconRep = iconRep;

        this.hideProperties = hideProperties;
        // The class is loaded once into a static field shared by all instances. If loading fails,
        // the trace is printed and the field stays null for the array conversion in
        // getManagedProperties.
        if (baseMPDefClass == null) try {
            baseMPDefClass = Class.forName("weblogic.common.managedobject.BaseManagedPropertyDef");
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
    }
    /**
     * Sub-objects created from the Context's metadata
     */
    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        BaseManagedObjectDef[] subObjArray = null;
        NamingEnumeration ne = null;
        try {
            ne = context.listBindings("");
            HashMap subObjHash;
            // The map is sized with some headroom over last time's count; for example, oldSize 16
            // gives 16 + 2 + 3 = 21.
            if (oldSize > 0)
                subObjHash = new HashMap(oldSize + oldSize/8 + 3);
            else
                subObjHash = new HashMap();
            HashMap staleObjHash = null;
	    // The clone starts as every previously cached name, and each name seen again in this
	    // listing is taken out of it.
	    if (subObjMap != null) {
		staleObjHash = (HashMap) subObjMap.clone();
	    }
            while (ne.hasMoreElements()) {
                Binding binding = (Binding) ne.next();
                Object bindingObj = binding.getObject();
                String bindingName = binding.getName();
		BaseManagedObjectDef mo = null;
		if (subObjMap != null)
		    mo = (BaseManagedObjectDef) subObjMap.get(bindingName);
                // A cached object is reused without re-examining the bound object. A non-null hit
                // implies subObjMap was non-null, so staleObjHash exists here.
                if (mo != null) {
		    // cached
		    subObjHash.put(bindingName, mo);
		    staleObjHash.remove(bindingName);
		    continue;
		}

                // The opaque wrapper is unwrapped first so the type tests below see the real
                // referent.
                if ((bindingObj != null) && (bindingObj instanceof OpaqueReference))
                    bindingObj = ((OpaqueReference) bindingObj).getReferent(null, null);
                // The first matching branch wins. Because BasicServiceStub is tested before
                // Remote, a stub that is also Remote gets no sub-object.
                if (bindingObj instanceof BaseManagedObjectDef) {
                    mo = new RemoteMO((Remote)bindingObj,bindingName);
                } else if (bindingObj instanceof JavaRemoteManageable) {
                    try {
                        mo = new RemoteMO((Remote)
                               ((JavaRemoteManageable)bindingObj).getManagedObject(),bindingName);
                    } catch (java.rmi.RemoteException re) {
                        // If the remote call fails, this binding is left out rather than failing
                        // the whole listing.
                        mo = null;
                    }
                } else if (bindingObj instanceof Manageable) {
                    // replica lists are named with a trailing "[]", which the
                    // managed object's name leaves off
                    String moName = bindingName;
                    if (bindingObj instanceof ReplicaList)
                        if (moName.endsWith("[]"))
                            moName= moName.substring(0,
                                            moName.length()-2);

                    mo = ((Manageable)bindingObj).getManagedObject(moName);
                } else if (bindingObj instanceof Context)
                    mo = new ContextMO((Context)bindingObj, bindingName,
                                DEFAULT_ICON, hideProperties);
                else if (bindingObj instanceof BasicServiceStub)
                    mo = null;
                else if (bindingObj instanceof Remote)
                  mo = new RemoteMO((Remote)bindingObj,bindingName);

                // A binding that matched no branch, or whose lookup failed, leaves mo null and is
                // not listed.
                if (mo != null) {
		    subObjHash.put(bindingName,mo);
	        }
            }
	    // remove stale objects
	    if (staleObjHash != null && staleObjHash.size()>0) {
		Iterator iter = staleObjHash.keySet().iterator();
		while (iter.hasNext())
		    subObjHash.remove(iter.next());
	    }

            // The hash map has no order, so the keys are sorted and the array is filled in that
            // order. For example, bindings "b" and "a" come out as a, b.
            subObjArray = new BaseManagedObjectDef[subObjHash.size()];
            String	nameArray[] = new String[subObjHash.size()];
            Iterator iter = subObjHash.keySet().iterator();
            for (int i=0; iter.hasNext(); i++) {
                nameArray[i] = (String)iter.next();
            }
            QuickSort.sort(nameArray);
            // now add the values in sequential order
            for (int i=0; i<nameArray.length; i++) {
                subObjArray[i] = (BaseManagedObjectDef)
                    subObjHash.get(nameArray[i]);
            }
	    // The cache and size hint are replaced only on success; the permission path leaves them as
	    // they were.
	    subObjMap = subObjHash; // cache stuff
	    oldSize = subObjArray.length;
            return subObjArray;
        } catch (NoPermissionException npe) {
            // Ignore this list if user doesn't have permission to get the
            // sub-objects
            subObjArray = new BaseManagedObjectDef[0];
        } catch (NamingException nex) {
            // Failures other than a permission denial are rethrown as UnexpectedException.
            throw new UnexpectedException("Failed to get sub-objects.", nex);
        } finally {
            // The enumeration is closed on every path, and any error from close is ignored so it
            // cannot hide the result or the original exception.
            if (ne != null) {
                try {
                    ne.close();
                } catch (NamingException ce) {
                }
            }
        }
        // This is reached only after NoPermissionException, and returns the empty array set in
        // that handler.
        return subObjArray;
    }

    /**
     * Properties created from the Context's metadata
     */
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        // Hidden properties yield null, not an empty array.
        if (hideProperties)
            return null;

        BaseManagedPropertyDef[] propArray = null;
        NamingEnumeration ne = null;
        try {
            ne = context.listBindings("");
            WLArrayList propList = new WLArrayList();
            while (ne.hasMoreElements()) {
                Binding binding = (Binding) ne.next();
                Object bindingObj = binding.getObject();
                String bindingName = binding.getName();

                if ((bindingObj != null) && (bindingObj instanceof OpaqueReference))
                    bindingObj = ((OpaqueReference) bindingObj).getReferent(null, null);
                // Contexts are shown as sub-objects, never as properties. A null binding falls
                // through to String.valueOf and shows as "null".
                if (!(bindingObj instanceof Context)) {
                    Object val;
                    if (bindingObj instanceof Summarizable)
                        val = ((Summarizable)bindingObj).getDefaultSummary();
                    else
                        val = String.valueOf(bindingObj);

                    propList.add(new ManagedProperty(bindingName,val));
                }
            }

            // A typed array is built with the class loaded in the constructor.
            return (BaseManagedPropertyDef[])propList.toArray(baseMPDefClass);
        } catch (NoPermissionException npe) {
            // Ignore this list if user doesn't have permission to get the
            // properties
            propArray = new BaseManagedPropertyDef[0];
        } catch (NamingException nex) {
            throw new UnexpectedException("Failed to get sub-objects.", nex);
        } finally {
            if (ne != null) {
                try {
                    ne.close();
                } catch (NamingException ce) {
                }
            }
        }

        // This is reached only after NoPermissionException, and returns an empty array.
        return propArray;
    }

    /**
     * Names of all interfaces implemented by the target's class and its
     * superclasses, or null if there are none.
     */
	private Object getInterfaceNames(Object target) {
        // Walks from the runtime class up to, but not including, Object. It collects only each
        // class's directly declared interfaces, so interfaces inherited by interfaces are not
        // included. It returns null rather than an empty array when none are found.
        String[] interfaceNames = null;
        WLArrayList vec = new WLArrayList();
        Class aClass = target.getClass();
        while (aClass != Object.class) {
            Class[] a = aClass.getInterfaces();
            if ((a != null) && a.length>0) {
                for (int i=0; i<a.length; i++) {
                    vec.add(a[i].getName());
                }
            }
            aClass = aClass.getSuperclass();
        }
        if (vec.size() > 0)
            interfaceNames = (String[]) vec.toArray(String.class);
        return interfaceNames;
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException {
        return name;
    }

    public I18nStringDef getClassDisplayName() throws RemoteException {
        return null;
    }

    public Object getIconRepresentation() throws RemoteException {
        return this.iconRep;
    }

}
