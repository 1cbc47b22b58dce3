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
import weblogic.utils.I18nString;

/**
 * A session of a connection in the console, with its message counts.
 */
final class JMSSessionMO extends ManagedObject {

    private static final ManagedPropertyInfoDef[] props = {
        new ManagedPropertyInfo("Sent", "Sent", "Messages sent", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Received", "Received", "Messages received", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Pending", "Pending", "Messages to deliver", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Unacknowledged", "Unacknowledged",
                                "Messages not acknowledged", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo("Transacted", "Transacted", "Transacted session", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null)
    };

    private SessionState session;

    JMSSessionMO(SessionState session) {
        this.session = session;
    }

    protected MetaData getManagedObjectMetaData() {
        return new MetaData(I18nString.create(session.toString()),
                            "/weblogic/admin/images/event.gif", null);
    }

    public Object getParentRelativeId() {
        return session.toString();
    }

    public BaseManagedObjectDef[] getManagedSubObjects() {
        return new BaseManagedObjectDef[0];
    }

    public BaseManagedPropertyDef[] getManagedProperties() {
        Object[] values = {
            new Long(session.getPubCount()), new Long(session.getRecCount()),
            new Integer(session.unprocessedMessageCount()),
            new Integer(session.unacknowlegedMessageCount()),
            new Boolean(session.isTransacted())
        };
        BaseManagedPropertyDef[] p = new BaseManagedPropertyDef[props.length];
        for (int i = 0; i < props.length; i++) {
            p[i] = new InfoManagedProperty(props[i], values[i]);
        }
        return p;
    }
}
