/*
 * Builds a management listing of the RMI objects exported in this JVM. getProps scans every entry
 * the OIDManager holds and groups the references that have a live implementation by their runtime
 * descriptor. It then emits one nested property entry per group. Each entry lists the class name,
 * remote interfaces, skeleton and stub class names, instance count, and one reference string per
 * instance. The Object and Remote class lookups are resolved on first use and cached in static
 * fields.
 */
package weblogic.rmi.internal;

import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.Descriptor;
import weblogic.rmi.extensions.RuntimeDescriptor;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.utils.UnsyncHashtable;

public final class RMIContentsHelper {
    private String[] keys;
    private int keysSize;
    static Class objectClass;
    static Class remoteClass;

    public void init(String[] keys, int keysSize) {
        this.keys = keys;
        this.keysSize = keysSize;
    }

    /**
     * Synchronized, so concurrent callers on one helper build their listings one at a time.
     */
    public synchronized BaseManagedPropertyDef[] getProps() {
        // group the live server objects by their descriptor
        UnsyncHashtable byDescriptor = new UnsyncHashtable();
        Enumeration objects = OIDManager.getOIDManager().elements();
        while (objects.hasMoreElements()) {
            try {
                ServerObjectReference reference = (ServerObjectReference) objects.nextElement();
                // Entries with no implementation are left out, because later steps call getClass
                // on the implementation.
                if (reference.getImplementation() != null) {
                    RuntimeDescriptor runtimeDescriptor = null;
                    try {
                        runtimeDescriptor = reference.getDescriptor();
                    } catch (RemoteException e) {
                        // A reference whose descriptor cannot be fetched is skipped, and the rest
                        // of the listing still gets built.
                        continue;
                    }
                    Object group;
                    // The first reference seen for a descriptor creates its group. For example,
                    // objects A1 and A2 sharing descriptor A plus B1 under descriptor B give two
                    // groups, so defs gets length 2.
                    if ((group = byDescriptor.get(runtimeDescriptor)) == null) {
                        group = new Vector();
                        byDescriptor.put(runtimeDescriptor, group);
                    }
                    ((Vector) group).addElement(reference);
                }
            } catch (ClassCastException e) {
                // not a server object reference
            }
        }
        int groupCount;
        if ((groupCount = byDescriptor.size()) == 0) {
            // An empty scan returns null rather than an empty array.
            return null;
        }
        int index = 0;
        BaseManagedPropertyDef[] defs = new BaseManagedPropertyDef[groupCount];
        String className = null;
        Enumeration descriptors = byDescriptor.keys();
        while (descriptors.hasMoreElements()) {
            Descriptor descriptor = (Descriptor) descriptors.nextElement();
            Vector references = (Vector) byDescriptor.get(descriptor);
            int count = references.size();
            // The extra capacity of ten leaves room for the header properties added for the first
            // instance.
            Vector props = new Vector(count + 10);
            String instancesLabel = "Instances";
            for (int i = 0; i < count; ++i) {
                String refString;
                ServerObjectReference reference = (ServerObjectReference) references.elementAt(i);
                Object implementation = reference.getImplementation();
                // className is overwritten for each instance, so the group entry at the end is
                // named after the last instance's class.
                className = implementation.getClass().getName();
                // The header rows (class, interfaces, skeleton, stub and count) are written once
                // per group, taken from its first instance.
                if (i == 0) {
                    props.addElement(new ManagedProperty("className", "Class", className, "Class Name"));
                    String interfacesLabel = "Interface(s)";
                    Class implClass = implementation.getClass();
                    UnsyncHashtable seen = new UnsyncHashtable(11);
                    // Walks from the implementation class up the superclass chain and stops before
                    // java.lang.Object, so the interfaces that Object declares are never examined.
                    for (Class c = implClass; c != (objectClass != null ? objectClass
                            : (objectClass = RMIContentsHelper.classForName("java.lang.Object")));
                            c = c.getSuperclass()) {
                        Class[] interfaces = c.getInterfaces();
                        int j = 0;
                        for (j = 0; j < interfaces.length; ++j) {
                            // Only interfaces that extend weblogic.rmi.Remote are considered. An
                            // interface declared at more than one level of the hierarchy is listed
                            // only once.
                            if (!(remoteClass != null ? remoteClass
                                    : (remoteClass = RMIContentsHelper.classForName("weblogic.rmi.Remote")))
                                            .isAssignableFrom(interfaces[j])
                                    || seen.get(interfaces[j]) != null)
                                continue;
                            seen.put(interfaces[j], interfaces[j]);
                            // weblogic.rmi.Remote itself is marked as seen but not listed, so only
                            // its subinterfaces appear.
                            if (interfaces[j] == (remoteClass != null ? remoteClass
                                    : (remoteClass = RMIContentsHelper.classForName("weblogic.rmi.Remote"))))
                                continue;
                            props.addElement(new ManagedProperty("Remote interface(s)", interfacesLabel,
                                    interfaces[j].getName(), "Remote interfaces implemented by this class"));
                            // Only the first listed interface carries the label, so the rest show
                            // as continuation rows.
                            interfacesLabel = "";
                        }
                    }
                    props.addElement(new ManagedProperty("skelClassName", "Skeleton",
                            descriptor.getSkeletonClassName(), "RMI Skeleton Class name"));
                    props.addElement(new ManagedProperty("stubClassName", "Stub",
                            descriptor.getStubClassName(), "RMI Stub Class name"));
                    props.addElement(new ManagedProperty("count", "Number of instances", new Integer(count),
                            "RMI Stub Class name"));
                }
                props.addElement(new ManagedProperty("remoteRef", instancesLabel, refString = reference.referenceToString(),
                        "Remote object reference for the instance"));
                // Clearing the label means only the first instance row is titled "Instances".
                instancesLabel = "";
            }
            ManagedPropertyDef[] propDefs = new ManagedPropertyDef[props.size()];
            props.copyInto(propDefs);
            // Each group becomes one nested entry that holds all of its rows, and index fills defs
            // in the order the descriptors are enumerated.
            defs[index++] = new ManagedProperty(className + "_ClassEntry", "Remote class",
                    propDefs, 2, 0, null, null, "Remote Class Entry");
        }
        return defs;
    }

    /**
     * Converting the exception to an error lets this lookup sit inside the lazy-caching
     * expressions above without checked-exception handling.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
