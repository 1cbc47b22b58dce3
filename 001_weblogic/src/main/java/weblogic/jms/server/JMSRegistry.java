package weblogic.jms.server;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Set;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.Destination;
import javax.jms.InvalidDestinationException;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.QueueImpl;
import weblogic.jms.common.TemporaryDestination;
import weblogic.jms.common.TopicImpl;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.expressions.Expression;

/**
 * What the JMS server knows: its destinations with their registrations,
 * the durable subscribers and the open connections.
 */
public final class JMSRegistry {

    private JMSPersistentStore store;
    private JMSManager manager;
    private Hashtable registrations = new Hashtable();  // DestinationImpl -> Registrations
    private Hashtable durables = new Hashtable();       // clientID.name -> DurableRegistration
    private Hashtable connections = new Hashtable();    // JMSConnection -> JMSConnMO

    JMSRegistry(JMSPersistentStore store, JMSManager manager) {
        this.store = store;
        this.manager = manager;
    }

    JMSManager getManager() {
        return manager;
    }

    void registerConnection(JMSConnection c) {
        connections.put(c, new JMSConnMO(c));
    }

    void unregisterConnection(JMSConnection c) {
        connections.remove(c);
    }

    Hashtable getAllConnections() {
        return connections;
    }

    Hashtable getAllRegistrations() {
        return registrations;
    }

    Hashtable getSubscribers() {
        return durables;
    }

    /**
     * The registered destination equal to dest, registered (and stored, if
     * new to the store) when there is none.
     */
    public synchronized DestinationImpl addDestination(DestinationImpl dest)
        throws JMSException {
        Registrations r = (Registrations) registrations.get(dest);
        if (r != null) {
            return r.getDestination();
        }
        if (store != null && dest.getId() < 0
            && !(dest instanceof TemporaryDestination)) {
            store.storeDestination(dest);
        }
        registrations.put(dest, newRegistrations(dest));
        return dest;
    }

    public synchronized DestinationImpl addNewDestination(DestinationImpl dest)
        throws JMSException {
        if (registrations.get(dest) != null) {
            throw new JMSException("Destination " + dest + " already exists");
        }
        return addDestination(dest);
    }

    void addTemporaryDestination(DestinationImpl dest) throws JMSException {
        addNewDestination(dest);
    }

    void removeTemporaryDestination(Destination dest) throws JMSException {
        Registrations r;
        synchronized (this) {
            r = (Registrations) registrations.remove(dest);
        }
        if (r != null) {
            r.makeDefunct();
            r.destroy();
        }
    }

    private Registrations newRegistrations(DestinationImpl dest) {
        if (dest instanceof QueueImpl) {
            return new QueueRegistrations(dest, store);
        }
        return new TopicRegistrations(dest, store);
    }

    public synchronized Registrations getRegistrations(Destination dest, boolean create)
        throws JMSException {
        if (dest == null) {
            throw new InvalidDestinationException("Null Destination");
        }
        Registrations r = (Registrations) registrations.get(dest);
        if (r == null) {
            if (!create || !(dest instanceof DestinationImpl)) {
                throw new InvalidDestinationException("Destination " + dest + " not found");
            }
            addDestination((DestinationImpl) dest);
            r = (Registrations) registrations.get(dest);
        }
        return r;
    }

    void addRegistration(SessionState session, SessionRegistration reg)
        throws JMSException {
        Registrations r = getRegistrations(reg.getDestination(), false);
        if (reg instanceof DurableRegistration) {
            DurableRegistration d = (DurableRegistration) reg;
            durables.put(d.getKey(), d);
            ((TopicRegistrations) r).addDurable(d);
        } else {
            r.addRegistration(session, reg);
        }
    }

    void removeSubscription(SessionState session, SessionRegistration reg)
        throws JMSException {
        Registrations r = (Registrations) registrations.get(reg.getDestination());
        if (r != null) {
            r.removeRegistration(session, reg);
        }
    }

    DurableRegistration getDurableSubscriber(String clientID, String name) {
        return (DurableRegistration) durables.get(DurableRegistration.key(clientID, name));
    }

    void removeDurableSubscriber(String clientID, String name) throws JMSException {
        DurableRegistration d = (DurableRegistration)
            durables.remove(DurableRegistration.key(clientID, name));
        if (d == null) {
            throw new InvalidDestinationException("No durable subscriber " + name);
        }
        if (d.getSession() != null) {
            durables.put(d.getKey(), d);
            throw new JMSException("Durable subscriber " + name + " is in use");
        }
        Registrations r = (Registrations) registrations.get(d.getDestination());
        if (r != null) {
            ((TopicRegistrations) r).removeDurable(d);
        }
        if (store != null) {
            store.deleteDurableConsumer(d.getId());
        }
    }

    /**
     * The ids of the durable subscribers that msg goes to.
     */
    Set getConsumerSet(MessageImpl msg) throws JMSException {
        Set s = new HashSet();
        Registrations r = getRegistrations(msg.getJMSDestination(), false);
        if (r instanceof TopicRegistrations) {
            ((TopicRegistrations) r).addConsumers(msg, s);
        }
        return s;
    }

    void addConnectionConsumer(JMSConnectionConsumer cc, String selector)
        throws JMSException {
        getRegistrations(cc.getDestination(), false).addConnectionConsumer(cc, selector);
    }

    void removeConnectionConsumer(JMSConnectionConsumer cc) throws JMSException {
        Registrations r = (Registrations) registrations.get(cc.getDestination());
        if (r != null) {
            r.removeConnectionConsumer(cc);
        }
    }

    MessageQueue browseQueue(Queue queue, Expression selector) throws JMSException {
        Registrations r = getRegistrations(queue, false);
        if (!(r instanceof QueueRegistrations)) {
            throw new InvalidDestinationException(queue + " is not a queue");
        }
        manager.checkRecvPermission(queue);
        return ((QueueRegistrations) r).browseQueue(selector);
    }

    void deliver(MessageWrapper mw, Registrations r) throws JMSException {
        if (r.isDefunct()) {
            return;
        }
        r.deliver(mw);
    }

    /**
     * Drops a destination with its subscribers (and, when asked, its stored
     * messages) and unbinds its JNDI name.
     */
    void destroyDestination(DestinationImpl dest, Context ctx, boolean now,
                            boolean unbind) throws JMSException {
        Registrations r;
        synchronized (this) {
            r = (Registrations) registrations.remove(dest);
        }
        if (r == null) {
            throw new InvalidDestinationException("Destination " + dest + " not found");
        }
        r.makeDefunct();
        r.destroy();
        DestinationImpl d = r.getDestination();
        if (store != null && d.getId() >= 0) {
            store.destroyDestination(d.getId(), now, true);
        }
        if (unbind && d.getJndiName() != null) {
            try {
                ctx.unbind(d.getJndiName());
            } catch (NamingException e) {
                throw new JMSException(e.toString());
            }
        }
    }

    /**
     * A topic's subscribers: every one whose selector matches gets the
     * message, durable subscribers and connection consumers too.
     */
    static final class TopicRegistrations extends Registrations {

        private Vector durableRegs = new Vector();
        private Vector consumers = new Vector();
        private Hashtable selectors = new Hashtable();

        TopicRegistrations(DestinationImpl dest, JMSPersistentStore store) {
            super(dest, store);
        }

        public int deliver(MessageWrapper mw) throws JMSException {
            MessageImpl m = mw.getMessage();
            UnsyncHashtable map = new UnsyncHashtable();
            int count = 0;
            Enumeration e = ((Hashtable) sessionRegistrations.clone()).elements();
            while (e.hasMoreElements()) {
                count = ((SessionRegistration) e.nextElement()).deliverAll(m, map, count);
            }
            e = ((Vector) durableRegs.clone()).elements();
            while (e.hasMoreElements()) {
                count = ((DurableRegistration) e.nextElement()).deliverAll(m, map, count);
            }
            e = ((Vector) consumers.clone()).elements();
            while (e.hasMoreElements()) {
                JMSConnectionConsumer cc = (JMSConnectionConsumer) e.nextElement();
                EvaluationResult r = (EvaluationResult) selectors.get(cc);
                if (r != null && r.evaluate(m)) {
                    cc.deliver(m);
                    count++;
                }
            }
            return count;
        }

        void addDurable(DurableRegistration d) {
            durableRegs.addElement(d);
        }

        void removeDurable(DurableRegistration d) {
            durableRegs.removeElement(d);
        }

        void addConsumers(MessageImpl m, Set s) {
            UnsyncHashtable map = new UnsyncHashtable();
            Enumeration e = durableRegs.elements();
            while (e.hasMoreElements()) {
                ((DurableRegistration) e.nextElement()).addConsumers(m, map, s);
            }
        }

        public void addConnectionConsumer(JMSConnectionConsumer consumer, String selector)
            throws InvalidSelectorException, JMSException {
            selectors.put(consumer, new EvaluationResult(selector));
            consumers.addElement(consumer);
        }

        public void removeConnectionConsumer(JMSConnectionConsumer consumer)
            throws JMSException {
            consumers.removeElement(consumer);
            selectors.remove(consumer);
        }

        public String getConnectionConsumerSelector(JMSConnectionConsumer consumer)
            throws JMSException {
            EvaluationResult r = (EvaluationResult) selectors.get(consumer);
            if (r == null) {
                throw new JMSException("No such ConnectionConsumer");
            }
            return r.getSelector();
        }
    }
}
