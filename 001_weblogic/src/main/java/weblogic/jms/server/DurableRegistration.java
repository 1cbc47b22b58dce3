package weblogic.jms.server;

import com.sun.java.util.collections.Set;
import javax.jms.DeliveryMode;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.TopicImpl;
import weblogic.utils.UnsyncHashtable;

/**
 * A durable topic subscriber, known by client id and name and kept in the
 * store under its consumer id. While no session holds it, the persistent
 * messages it matches are kept in the store for it.
 */
class DurableRegistration extends TopicRegistration {

    private String clientID;
    private String name;
    private JMSPersistentStore store;
    private int id = -1;

    DurableRegistration(String selector, boolean noLocal, String clientID,
                        String name, TopicImpl topic, int subscriberID,
                        JMSPersistentStore store)
        throws InvalidSelectorException {
        super(selector == null || selector.equals("") ? "TRUE" : selector,
              noLocal, topic, subscriberID);
        this.clientID = clientID;
        this.name = name;
        this.store = store;
    }

    int getId() { return id; }
    void setId(int id) { this.id = id; }
    String getClientID() { return clientID; }
    String getName() { return name; }

    static String key(String clientID, String name) {
        return clientID + "." + name;
    }

    String getKey() {
        return key(clientID, name);
    }

    protected boolean reject(MessageImpl msg) {
        return session != null && super.reject(msg);
    }

    protected void deliver(MessageImpl m) {
        if (store != null && m.getJMSDeliveryMode() == DeliveryMode.PERSISTENT) {
            try {
                store.storeMessageQueue(id, m, 1);
            } catch (JMSException e) {
                JMSManager.logMessage(e);
            }
        }
        super.deliver(m);
    }

    synchronized void addConsumers(MessageImpl m, UnsyncHashtable map, Set cons) {
        try {
            EvaluationResult r = (EvaluationResult) map.get(selector);
            if (r == null) {
                r = new EvaluationResult(selector);
                map.put(selector, r);
            }
            if (r.evaluate(m)) {
                cons.add(new Integer(id));
            }
        } catch (InvalidSelectorException e) {
        }
    }

    /**
     * A durable subscriber outlives its session: closing only detaches it.
     */
    void close() throws JMSException {
        session = null;
        subscriberID = -1;
    }

    /**
     * Records in the store that the message reached this subscriber.
     */
    void acknowledge(MessageImpl m) throws JMSException {
        if (store != null && m.getJMSDeliveryMode() == DeliveryMode.PERSISTENT) {
            store.updateQueueState(id, m.getId(), 3, null);
        }
    }
}
