/*
 * Presents a replica list as a managed object for an admin browser, with a display name, an icon
 * and two read-only info properties: the service's interface names and the addresses of the
 * servers hosting its replicas. Both properties are built from the list on first request and
 * cached in fields, so later calls return the same arrays. getDefaultSummary and
 * getManagedProperties share the cached interface names.
 */
package weblogic.service;

import java.util.Vector;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.Summarizable;
import weblogic.rjvm.JVMID;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteHelper;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

public class ReplicaListMO extends ManagedObject implements Summarizable {

    private static final String DEFAULT_ICON = 
        "/weblogic/admin/images/replicatedService.gif";

    private I18nStringDef displayName;
    private Object icon;

    private ReplicaList group;

    /**
     * The given name is used for both arguments of the I18n string, and every instance starts with
     * the same default icon.
     */
    public ReplicaListMO(ReplicaList group, String name) {
        this.group = group;
        this.displayName = I18nString.create(name,name);
        this.icon = DEFAULT_ICON;
    }

//
// Summarizable
//

    public Object getDefaultSummary() throws RemoteException {
        return getInterfaceNames();
    }

//
// ManagedObject
//

    private static final ManagedPropertyInfoDef interfacesInfo =
        new ManagedPropertyInfo(
            "Interfaces", 
            "Interfaces", 
            "Interfaces supported by this service");

    private static final ManagedPropertyInfoDef instancesInfo =
        new ManagedPropertyInfo(
            "ServiceHosts",
            "Service Hosts",
            "Servers hosting this service");

    /**
     * Both arrays stay null until first requested and are never reset, so replicas added to or
     * removed from the group afterwards do not show up here.
     */
    private String[] interfaceNames;
    private String[] instanceDescriptions;

    public BaseManagedPropertyDef[] getManagedProperties() 
        throws RemoteException 
    {
        // The order is fixed: interfaces at index 0, service hosts at index 1.
        BaseManagedPropertyDef[] defs = new BaseManagedPropertyDef[2];
        defs[0] = 
            new InfoManagedProperty(interfacesInfo, getInterfaceNames());
        defs[1] = 
            new InfoManagedProperty(instancesInfo, getInstanceDescriptions());

        return defs;
    }

//
// Support routines
//

    /**
     * getRemoteSummary produces a textual summary of a remote object: the
     * address of the server hosting it.
     */
    private String getRemoteSummary(Object obj) {
        // The cast assumes each replica's host ID is a JVMID; any other HostID type would throw
        // ClassCastException here.
        return ((JVMID)RemoteHelper.getHostID(obj)).address().toString();
    }

    /**
     * getInterfaceNames maps the service's interfaces into textual
     * descriptions
     */
    private String[] getInterfaceNames() {
        if (interfaceNames == null) {
            // The interface list comes from the service type recorded in the replica list, not
            // from the replicas themselves.
            Class[] classes = group.getServiceType().getInterfaces();
            interfaceNames = new String[classes.length];

            // just convert into string array 
            for (int i=0; i<classes.length; i++) {
                interfaceNames[i] = classes[i].getName();
            }
        }

        return interfaceNames;
    }

    private String[] getInstanceDescriptions() {
        // This yields one entry per replica in toArray order, with no merging; for example, three
        // replicas where two share a server give three strings, two of them the same address.
        if (instanceDescriptions == null) {
            // use the group list to discover the remotes on which there
            // are replicas
            Object[] replicas = group.toArray();
            Vector vDescriptions = new Vector(replicas.length);

            for (int i=0; i<replicas.length; i++) {
                vDescriptions.addElement(getRemoteSummary(replicas[i]));
            }

            // copy vector into string array
            instanceDescriptions = new String[vDescriptions.size()];
            vDescriptions.copyInto(instanceDescriptions);
        }

        return instanceDescriptions;
    }

    /**
     * getInstanceDisplayName is used to display an instance of this type
     * in the browser.
     */
    public I18nStringDef getInstanceDisplayName() throws RemoteException {
        return displayName;
    }

    public I18nStringDef getClassDisplayName() throws RemoteException {
        // No class display name is supplied; callers get null.
        return null; 
    }

    public Object getIconRepresentation() throws RemoteException {
        return icon;
    }

    private String remoteToString(Remote r) {
        return r.toString();
    }

}
