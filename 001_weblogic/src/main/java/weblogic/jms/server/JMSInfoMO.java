package weblogic.jms.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.ConnectionConsumer;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.utils.I18nString;

/**
 * The root of JMS in the console: its topics, queues, connections and
 * connection consumers, and the connection factories as properties.
 */
public final class JMSInfoMO extends ManagedObject {

    private JMSManager manager;
    private JMSPersistentStore store;
    private BaseManagedObjectDef[] lists;
    private Vector factories = new Vector();  // {name, jndiName}
    private Hashtable prevConsumers = new Hashtable();

    JMSInfoMO(JMSManager manager, JMSPersistentStore store) {
        this.manager = manager;
        this.store = store;
        lists = new BaseManagedObjectDef[] {
            new JMSDestListMO(JMSDestListMO.TOPIC, manager, this),
            new JMSDestListMO(JMSDestListMO.QUEUE, manager, this),
            new JMSConnListMO(manager, this)
        };
    }

    void addFactoryEntry(String name, String jndiName, JMSConnectionFactory cf) {
        factories.addElement(new String[] { name, jndiName });
    }

    protected MetaData getManagedObjectMetaData() {
        return new MetaData(I18nString.create("JMS", "JMS"),
                            "/weblogic/admin/images/event.gif", null);
    }

    public Object getParentRelativeId() {
        return "JMS";
    }

    public synchronized BaseManagedObjectDef[] getManagedSubObjects() {
        Vector v = new Vector();
        for (int i = 0; i < lists.length; i++) {
            v.addElement(lists[i]);
        }
        Hashtable current = new Hashtable();
        JMSConnectionConsumerManager ccm = manager.getConnectionConsumerManager();
        if (ccm != null) {
            Enumeration e = ccm.getConsumers().keys();
            while (e.hasMoreElements()) {
                String name = (String) e.nextElement();
                Object cc = ccm.getConsumers().get(name);
                Object mo = prevConsumers.get(cc);
                if (mo == null && cc instanceof JMSConnectionConsumer) {
                    mo = new JMSConnConsumerMO(name, (JMSConnectionConsumer) cc);
                }
                if (mo != null) {
                    current.put(cc, mo);
                    v.addElement(mo);
                }
            }
        }
        prevConsumers = current;
        BaseManagedObjectDef[] mos = new BaseManagedObjectDef[v.size()];
        v.copyInto(mos);
        return mos;
    }

    public BaseManagedPropertyDef[] getManagedProperties() {
        int n = factories.size();
        BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[n + 1];
        props[0] = new InfoManagedProperty(new ManagedPropertyInfo("Store",
            "Persistent Store", "JMS persistent store", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
            store == null ? "none" : store.getName());
        for (int i = 0; i < n; i++) {
            String[] f = (String[]) factories.elementAt(i);
            ManagedPropertyInfoDef info = new ManagedPropertyInfo(f[0], f[0],
                "Connection factory", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null);
            props[i + 1] = new InfoManagedProperty(info, f[1]);
        }
        return props;
    }
}
