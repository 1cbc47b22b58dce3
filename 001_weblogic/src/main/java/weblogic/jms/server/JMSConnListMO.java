/*
 * Acts as the "Connections" folder of the management tree. Its children are every connection held
 * in the manager's connection table, rebuilt from that table on each request. Changes to its
 * children are reported at intervals, and any attempt to set a property is rejected.
 */
package weblogic.jms.server;

import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

final class JMSConnListMO extends ManagedObject
{
    private JMSManager manager;
    private JMSInfoMO root;

    public JMSConnListMO(JMSManager manager, JMSInfoMO root)
    {
        this.manager = manager;
        this.root = root;
    }

    /**
     * The first entry asks for periodic notification of changes to the child list. The second
     * turns off notification of property changes.
     */
    private static final InterfaceInfo[] notifyTypes = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",
            NotifyChangeType.NotifyAtInterval),
        new InterfaceInfo(
            "weblogic.common.managedobject.BaseManagedPropertyDef",
            NotifyChangeType.NotifyNone)
    };

    protected MetaData getManagedObjectMetaData()
    {
        return new MetaData(
            I18nString.create("Connections", "Connections"),
            "/weblogic/admin/images/event.gif", notifyTypes);
    }

    public Object getParentRelativeId()
    {
        return "Connections";
    }

    public synchronized BaseManagedObjectDef[] getManagedSubObjects()
    {
        BaseManagedObjectDef[] mos = null;

        // Without a root, the folder reports no children at all.
        if(this.root == null)
        {
            return null;
        }

        // Each value in this table must be a ManagedObjectDef, or the cast below fails.
        Hashtable h = this.manager.getAllConnections();

        int l = h.size();
        int i = 0;
        // An empty table yields null rather than a zero-length array, the same result as a missing
        // root.
        if(l > 0)
        {
            Enumeration e;

            mos = new BaseManagedObjectDef[l];

            e = h.elements();

            // The i < l test keeps the writes inside the array, which was sized from the earlier
            // size() call.
            while(e.hasMoreElements() && i < l)
            {
                ManagedObjectDef mo;

                mo = (ManagedObjectDef)e.nextElement();
                mos[i++] = mo;
            }
        }

        return mos;
    }

    public synchronized void setManagedPropertyValue(Object id,
      Object value)
        throws PropertyChangeException, ObjectNotFoundException, RemoteException
    {
        // Every property change on this folder fails, whatever the id or value.
        throw new PropertyChangeException("Sorry, not implemented",
            "not implemented", null);
    }

}
