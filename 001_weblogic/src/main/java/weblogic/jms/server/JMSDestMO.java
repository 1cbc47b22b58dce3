package weblogic.jms.server;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.jms.common.DestinationImpl;
import weblogic.utils.I18nString;

/**
 * A topic or queue in the console: its JNDI name and, for a queue, its
 * message counts.
 */
final class JMSDestMO extends ManagedObject {

    private static final ManagedPropertyInfoDef[] props = {
        new ManagedPropertyInfo("JNDIName", "JNDI Name", "JNDI name", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Messages", "Messages", "Messages queued", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Delivered", "Delivered", "Messages delivered", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Unacknowledged", "Unacknowledged",
                                "Messages not acknowledged", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null)
    };

    private DestinationImpl dest;
    private JMSInfoMO root;
    private JMSManager manager;
    private QueueRegistrations qreg;

    JMSDestMO(DestinationImpl dest, JMSInfoMO root, JMSManager manager,
              QueueRegistrations qreg) {
        this.dest = dest;
        this.root = root;
        this.manager = manager;
        this.qreg = qreg;
    }

    protected MetaData getManagedObjectMetaData() {
        return new MetaData(I18nString.create(dest.getName()),
                            "/weblogic/admin/images/event.gif", null);
    }

    public Object getParentRelativeId() {
        return dest.getName();
    }

    public BaseManagedObjectDef[] getManagedSubObjects() {
        return new BaseManagedObjectDef[0];
    }

    public BaseManagedPropertyDef[] getManagedProperties() {
        int n = qreg == null ? 1 : props.length;
        BaseManagedPropertyDef[] p = new BaseManagedPropertyDef[n];
        for (int i = 0; i < n; i++) {
            p[i] = new InfoManagedProperty(props[i], getManagedPropertyValue(props[i].getName()));
        }
        return p;
    }

    public Object getManagedPropertyValue(Object prop) {
        String name = (String) prop;
        if (name.equals("JNDIName")) {
            return dest.getJndiName();
        }
        if (qreg == null) {
            return null;
        }
        if (name.equals("Messages")) {
            return new Integer(qreg.getMessageCount());
        }
        if (name.equals("Delivered")) {
            return new Integer(qreg.getDeliveredCount());
        }
        if (name.equals("Unacknowledged")) {
            return new Integer(qreg.getUnacknowledgedCount());
        }
        return null;
    }
}
