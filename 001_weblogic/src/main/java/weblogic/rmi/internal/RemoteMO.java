/*
 * Wraps a Remote object, either a stub or a local implementation, as a node in a management tree.
 * The constructor resolves a descriptor once, while the interface list and host string are
 * computed on first request and cached in fields; getDefaultSummary and getManagedProperties both
 * read them through the same getters. The node shows the given name and a fixed icon, and its only
 * child is the remote itself when that remote is also a managed object.
 */
package weblogic.rmi.internal;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.Summarizable;
import weblogic.rjvm.JVMID;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.StubNotFoundException;
import weblogic.rmi.extensions.BasicDescriptor;
import weblogic.rmi.extensions.Descriptor;
import weblogic.rmi.extensions.NonRemoteClassException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.rmic.BasicCodegenDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

public class RemoteMO extends ManagedObject
	implements Summarizable
{
    private static final String DEFAULT_ICON = "/weblogic/admin/images/t3Service.gif";

    private Descriptor desc; // null for stubs without a server-side reference
    private Remote remote;
    private I18nStringDef displayName;
    private Object icon;

    /**
     * Descriptor choice: a stub whose reference is a ServerObjectReference takes that reference's
     * descriptor, any other stub gets null, and a non-stub gets a BasicDescriptor built from its
     * own class. Checked lookup failures become AssertionError, so a bad remote fails at
     * construction.
     */
    public RemoteMO(Remote remote, String name)
    {
        this.remote = remote;
        this.displayName = I18nString.create(name, name);
        try
        {
            if (remote instanceof Stub)
            {
                RemoteObjectReference ror = Stub.getRemoteObjectReference((Stub)remote);
                if (ror instanceof ServerObjectReference) {
                    this.desc  = ((ServerObjectReference)ror).getDescriptor();
                }
                else {
                    this.desc = null;
                }
            }
            else
            {
                this.desc = new BasicDescriptor(this.remote.getClass());
            }
            // Every instance gets the default icon, and nothing in this class changes it
            // afterwards.
            this.icon = DEFAULT_ICON;
        }
        catch (NonRemoteClassException ex1)
        {
            throw new weblogic.utils.AssertionError(remote.getClass() + " is not an instance of Remote");
        }
        catch (StubNotFoundException ex1)
        {
            throw new weblogic.utils.AssertionError("Stub could not be found for: " + remote.getClass());
        }
        catch (RemoteException ex1)
        {
            throw new weblogic.utils.AssertionError("dscriptor not available for remote object: " + remote.getClass());           
        }
    }
    // This is the short description of object
    public Object getDefaultSummary() throws RemoteException
    {
        // The summary is the same cached interface-name array that is shown as the Interfaces
        // property.
        return getInterfaceNames();
    }

    //
    // Properties (this ends up as a "nice" description field for the remote)
    //

    private static final ManagedPropertyInfoDef interfacesInfo = 
        new ManagedPropertyInfo("Interfaces", "Interfaces", "Remote interfaces implemented by this object");

    private static final ManagedPropertyInfoDef referenceInfo =
        new ManagedPropertyInfo("Host", "Host", "Host of remote object implementation");

    /**
     * Filled lazily; null means the value has not been computed yet.
     */
    private String[] interfaceNames;   
    private String referenceDescription;
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        BaseManagedPropertyDef[] describable = new BaseManagedPropertyDef[] {new InfoManagedProperty(interfacesInfo, getInterfaceNames()),
                new InfoManagedProperty(referenceInfo, getReferenceDescription())};
        return describable;
    }

    /**
     * Three sources: a stub without a descriptor reports every interface its class implements, a
     * codegen descriptor supplies its remote interfaces directly, and otherwise a codegen
     * descriptor is built from the descriptor's remote class.
     */
    private Object getInterfaceNames()
    {
        if (this.interfaceNames == null)
        {
            Class[] interfaces = null;
            if (this.desc==null && this.remote instanceof Stub)
            {
                interfaces = this.remote.getClass().getInterfaces();
            }
            else if (this.desc instanceof BasicCodegenDescriptor)
            {
                interfaces = ((BasicCodegenDescriptor)this.desc).getRemoteInterfaces();
            }
            else
            {
                // Reached only with a non-null desc, since the constructor leaves desc null only
                // for stubs, and those take the first branch.
                try
                {
                    BasicCodegenDescriptor basicDesc = new BasicCodegenDescriptor(desc.getRemoteClass());
                    interfaces = basicDesc.getRemoteInterfaces();
                }
                catch (NonRemoteClassException ex)
                {
                    throw new weblogic.utils.AssertionError("Class doen not implement a remote interface!?", ex);
                }
                catch (ClassNotFoundException ex1)
                {
                    throw new weblogic.utils.AssertionError("Could not load class!?", ex1);
                }
            }

            // An empty interface list still yields a non-null empty array, so the result is cached
            // and not recomputed.
            this.interfaceNames = new String[interfaces.length];
            for (int i=0; i<interfaces.length; i++)
            {
                this.interfaceNames[i] = interfaces[i].getName();
            }
        }

        return this.interfaceNames;
    }

    /**
     * A stub reports the host ID of its remote reference, cast to JVMID, and a local object
     * reports this JVM's own ID; either way the cached string is that ID's address.
     */
    private Object getReferenceDescription()
    {
        if (this.referenceDescription == null)
        {
            JVMID id = null;
            if (this.remote instanceof Stub)
            {
                RemoteObjectReference ror = Stub.getRemoteObjectReference((Stub)this.remote);
                id = (JVMID) ror.getHostID(); 
            }
            else
            {
                id = JVMID.localID();
            }
            this.referenceDescription = id.address().toString();
        }

        return this.referenceDescription;
    }
    //
    // Display name
    // 
    public I18nStringDef getInstanceDisplayName() throws RemoteException
    {
        return this.displayName;
    }

    public I18nStringDef getClassDisplayName() throws RemoteException
    {
        // No class-level display name is supplied; only the instance name given to the constructor
        // is shown.
        return null;
    }

    //
    // Icon
    // 
    public Object getIconRepresentation() throws RemoteException
    {
        return this.icon;
    }


    private  String remoteToString(Remote remote)
    {
        return remote.toString();
    }

    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        // If this child remote object is also a manageable object
        // then add it to the tree
        BaseManagedObjectDef[] mbs = null;
        // Returns null rather than an empty array when the remote is not itself managed.
        if (this.remote instanceof BaseManagedObjectDef) {
            mbs = new BaseManagedObjectDef[1];
            mbs[0] = (BaseManagedObjectDef)this.remote;
        }
        return mbs;
    }

}
