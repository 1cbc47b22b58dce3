/*
 * Management view of the RMI layer: main creates the registry instance held in a static field, and
 * the two getters walk every server object reference that OIDManager enumerates. They keep only
 * references whose implementation is itself a BaseManagedObjectDef, collected into a hashtable
 * keyed by reference, which drops duplicate keys. From that set the registry exposes the
 * implementations as child objects and builds a property list with a count and one descriptive
 * entry per reference.
 */
package weblogic.rmi.internal;

import java.util.Enumeration;

import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.Descriptor;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.utils.I18nString;
import weblogic.utils.UnsyncHashtable;

public class RegistryImpl extends ManagedObject {
    /**
     * Null until main runs; private_getRegistry returns whatever is stored here.
     */
    private static RegistryImpl theRegistry=null;
    private static LogOutputStream log = new LogOutputStream("RMI");
    private static final boolean debug = false;

    private static InterfaceInfo[] notifyTypes = { 
	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", 
	    NotifyChangeType.NotifyAtInterval) };

    private static MetaData moMetaData = new MetaData(
	    I18nString.create("RMIRegistry", "RMI Registry"), "/weblogic/admin/images/phone.gif",
	    notifyTypes);

    /*
     * This is overridden to return a MetaData object
     */
    protected MetaData getManagedObjectMetaData() {
	return(moMetaData);
    }

    public static void main(String args[]) throws Exception {
	try {
	    theRegistry=new RegistryImpl();	    
	    log.info("Registry started");
	} catch(Throwable t) {
	    // Any failure during construction is printed and swallowed, which leaves theRegistry null.
	    t.printStackTrace();
	}
    }
    
    public static RegistryImpl private_getRegistry() {return theRegistry;}

    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
	UnsyncHashtable htStubs=new UnsyncHashtable();
	for (Enumeration eStubs = OIDManager.getOIDManager().elements();
	    eStubs.hasMoreElements();) {
	    ServerObjectReference sro = (ServerObjectReference) eStubs.nextElement();
	    Object remote = sro.getImplementation();
	    if (remote instanceof BaseManagedObjectDef)
		htStubs.put(sro, remote);
	}
        BaseManagedObjectDef[] ret = null;
        // With no managed implementations the method returns null, not an empty array.
        if (htStubs.size() > 0)
        {
            ret = new BaseManagedObjectDef[htStubs.size()];
            Enumeration eStubs = htStubs.keys();
            // j tracks the array slot, and the table's size fixed the array length, so the keys
            // fill it exactly.
            for (int j=0;eStubs.hasMoreElements();j++)
            {
                BaseManagedObjectDef mo = null;
                ServerObjectReference sro = (ServerObjectReference) eStubs.nextElement();
                mo = (BaseManagedObjectDef) sro.getImplementation();
                ret[j]= mo ;
            }
        }

	return ret;
    }

    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException
    {
	UnsyncHashtable htStubs=new UnsyncHashtable();
	for (Enumeration eStubs = OIDManager.getOIDManager().elements();
	    eStubs.hasMoreElements();) {
	    ServerObjectReference sro = (ServerObjectReference) eStubs.nextElement();
	    Object remote = sro.getImplementation();
	    if (remote instanceof BaseManagedObjectDef)
		htStubs.put(sro, remote);
	}

        int i=0;
        // One extra slot holds the count, so two managed references give an array of three.
        BaseManagedPropertyDef[] mpos = new BaseManagedPropertyDef[htStubs.size()+1];
	mpos[i++] = new ManagedProperty("RemoteObjectCount", 
	    new Integer(htStubs.size()), 2, 0, 
	    DisplayTypeDictionary.nonSettableNumber);
        if (htStubs.size() > 0)
        {
	    for (Enumeration eStubs = htStubs.keys();
		eStubs.hasMoreElements();) {
		ServerObjectReference sro = (ServerObjectReference) eStubs.nextElement();
		Descriptor sd = sro.getDescriptor();
		Object remote = sro.getImplementation();

		// i already counts the leading count property, so entries are numbered from 1: with two
		// references the names are Entry#1 and Entry#2.
		String entryName = "Entry#" + i;
		BaseManagedPropertyDef[] roProps = new BaseManagedPropertyDef[5];
		int j=0;
		// Each entry nests the implementation class, the skeleton and stub class names from the
		// reference's descriptor, and the reference's string form.
		roProps[j++] = new ManagedProperty("ImplClassName",
		    (remote == null) ? "<null>" : remote.getClass().getName());
		roProps[j++] = new ManagedProperty("SkelClassName", sd.getSkeletonClassName());
		roProps[j++] = new ManagedProperty("StubClassName", sd.getStubClassName());
		roProps[j++] = new ManagedProperty("ObjectReference",
		    (sro == null) ? "<null>" : sro.toString());
		mpos[i++] = new ManagedProperty(entryName, roProps);
            }
        }

        return mpos;
    }
}
