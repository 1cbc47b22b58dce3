/*
 * Base for a destination's consumer bookkeeping. It maps each session to the head of that
 * session's chain of SessionRegistrations and leaves delivery and connection consumer handling to
 * subclasses. addRegistration and removeRegistration keep each map entry pointing at a live head.
 * destroy tears down every chain, and the defunct flag and managed-object metadata expose the
 * destination's state.
 */
package weblogic.jms.server;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.Destination;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.MetaData;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageWrapper;
import weblogic.utils.I18nString;

abstract class Registrations extends ManagedObject {
    protected JMSPersistentStore store;
    /**
     * Keyed by SessionState; each value is the first registration of that session, with the rest
     * linked through next.
     */
    protected Hashtable sessionRegistrations;
    protected DestinationImpl dest;
    protected boolean defunct = false;

    public Registrations(Destination dest, JMSPersistentStore store) {
        this.dest = (DestinationImpl)dest;
        this.store = store;

        sessionRegistrations = new Hashtable();
    }


    public abstract int deliver(MessageWrapper message)
        throws JMSException;

    /**
     *  Add a SessionRegistration to the SessionRegistry
     */
    synchronized void addRegistration(
        SessionState session, SessionRegistration reg)
        throws JMSException, InvalidSelectorException {

        // The first registration for a session becomes the map entry; later ones are appended to
        // that chain.
        SessionRegistration old = (SessionRegistration)sessionRegistrations.get(session);
        if (old == null) {
            sessionRegistrations.put(session, reg);
        } else {
            old.addRegistration(reg);
        }

        // Links the registration back to this object, which lets a QueueRegistration take its
        // cursor, for example.
        reg.setRegistrations(this);
    }
    /**
     *  Remove a SessionRegistration from the SessionRegistry
     */
    void removeRegistration(SessionState session, SessionRegistration reg)
        throws JMSException {
        SessionRegistration old = (SessionRegistration)sessionRegistrations.get(session);
        // Removing from a session that has no registrations is an error.
        if (old == null) {
            throw new JMSException("Could not find Session Registrations");
        }
        // When removeRegistration returns the head itself, the map entry moves to the following
        // registration, or is dropped if there is none.
        if (old == old.removeRegistration(reg)) {
            if (old.getNext() == null)
                sessionRegistrations.remove(session);
            else
                sessionRegistrations.put(session, old.getNext());
        }
    }

    public abstract void addConnectionConsumer(
        JMSConnectionConsumer consumer, String selector) 
    throws InvalidSelectorException, JMSException;

    public abstract void removeConnectionConsumer(JMSConnectionConsumer consumer)
        throws JMSException;

    public abstract String getConnectionConsumerSelector(JMSConnectionConsumer consumer)
        throws JMSException;

   /**
    * Destroy the Destination and any other internal structures
    */
    public void destroy()
        throws JMSException {

        // Each map value is a chain head; destroying the rest of the chain is left to
        // SessionRegistration.
        Enumeration enumeration = sessionRegistrations.elements();
        while(enumeration.hasMoreElements()) {
            ((SessionRegistration)enumeration.nextElement()).destroy();
        }
    }

    public void dump() { };

    protected void makeDefunct() {
        defunct = true;
    }

    protected boolean isDefunct() {
        return defunct;
    }

    protected MetaData getManagedObjectMetaData() {
        // Labels the managed object with the destination's name.
        return (new MetaData(I18nString.create(dest.getName()), "/weblogic/admin/images/event.gif", null));
    }

    public Object getParentRelativeId() {
        return "Registry";
    }

    public DestinationImpl getDestination() {
        return dest;
    }

    public String toString() {
        return (new StringBuffer()
                .append("Registrations[")
                .append(dest)
                .append("]")
                .toString());
    }

    public int subscriberCount() {
        // Counts sessions with at least one registration, not individual consumers.
        return sessionRegistrations.size();
    }
}
