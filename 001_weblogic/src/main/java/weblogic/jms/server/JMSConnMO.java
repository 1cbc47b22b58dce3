/*
 * Presents one JMSConnection as a management node named by the connection's toString, such as
 * "Conn[3]". Its children are one JMSSessionMO per session of the connection. A child object is
 * reused across refreshes by keeping the previous session-to-node map and replacing it on each
 * call. A single command property, KillConnection, closes the connection when it is set.
 */
package weblogic.jms.server;

import java.util.Hashtable;
import java.util.Vector;

import javax.jms.JMSException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.utils.I18nString;

final class JMSConnMO extends ManagedObject
{
    JMSConnection conn;
    private static final String iKillConnection = "KillConnection".intern();
    /**
     * This is the only property. Its value is always null, and setting it triggers the kill.
     */
    private static final ManagedPropertyInfoDef[] knownProps ={
        new ManagedPropertyInfo(iKillConnection,
            "Kill Connection", "Kill a Connection",
            NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
            DisplayTypeDictionary.command, null)
    };

    /**
     * Maps each SessionState seen in the last refresh to its node. It is replaced on every call to
     * getManagedSubObjects.
     */
    private Hashtable prevSubObjects =  new Hashtable();

    JMSConnMO(JMSConnection conn)
    {
        this.conn = conn;
    }

    protected MetaData getManagedObjectMetaData()
    {
        return new MetaData(I18nString.create(conn.toString()),
                "/weblogic/admin/images/event.gif", null);
    }

    public Object getParentRelativeId()
    {
        return conn.toString();
    }

    public synchronized BaseManagedObjectDef[] getManagedSubObjects()
    {
        int l;
        BaseManagedObjectDef[] mos;
        Object o = null;
        Hashtable currentSubObjects = new Hashtable();
        SessionState ss;
        ManagedObjectDef momo;

        // After the connection closes, the session vector is null, so the node then reports a
        // zero-length array of children.
        Vector v = this.conn.getSessions();

        l = v == null? 0: v.size();
        mos = new BaseManagedObjectDef[l];

        for(int i = 0; i < l; i++)
        {
            ss = (SessionState)v.elementAt(i);
            // For example, if the sessions were A and B last time and are B and C now, B keeps its
            // old node, C gets a new one, and A is dropped.
            momo = (ManagedObjectDef)this.prevSubObjects.get(ss);
            if(momo == null)
            {
                momo = new JMSSessionMO(ss);
            }

            mos[i] = momo;
            currentSubObjects.put(ss, momo);
        }

        // Swapping in the new map lets nodes of sessions that have ended be discarded, so the map
        // does not grow without bound.
        this.prevSubObjects = currentSubObjects;
        return mos;
    }

    public BaseManagedPropertyDef[] getManagedProperties()
    {
        BaseManagedPropertyDef[] mo =
            new BaseManagedPropertyDef[knownProps.length];

        mo[0] =
            new InfoManagedProperty(knownProps[0], null);

        return mo;
    }

    public synchronized void setManagedPropertyValue(Object id,
      Object value) throws PropertyChangeException
    {
        // Interning lets the id be compared with iKillConnection by reference. A non-String id
        // throws a ClassCastException.
        String sid = ((String)id).intern();

        if(sid == iKillConnection)
        {
            try
            {
                // A failure while closing is reported; unknown ids are ignored.
                this.conn.close();
            }
            catch(JMSException je)
            {
                // The JMSException text serves as both the message and the detail of the property
                // change error.
                throw new PropertyChangeException(je.toString(), je.toString(), null);
            }
        }
        else
        {
            return;
        }

        return;
    }

}
