package weblogic.jms.server;

import com.sun.java.util.collections.Set;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageWrapper;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.expressions.Expression;
import weblogic.utils.expressions.ExpressionParser;
import weblogic.utils.expressions.ExpressionParserException;

/**
 * This class tracks information identifying a single consumer. It
 * maintains a linked list of registrations and can forward messages to
 * each registration in the list.
 */
class SessionRegistration {

    /**
     * A flag to indicate that we never timed out.
     */
    public static final long TIMEOUT_NEVER = Long.MAX_VALUE;

    /**
     * A flag to indicate a no-wait consumption.
     */
    public static final long TIMEOUT_NO_WAIT = Long.MAX_VALUE - 1;

    /**
     * The timeout absolute time for this registration
     */
    protected long timeout;

    /**
     * The SessionState to dispatch a message to
     */
    protected SessionState session;

    /**
     * The destination being registered for
     */
    protected DestinationImpl dest;

    /**
     * The selector being used to filter messages
     */
    protected String selector;

    /**
     * The parsed form of the selector
     */
    protected Expression expr;

    /**
     * The subscriberID representing this registration
     */
    protected int subscriberID;

    /**
     * This field is used to chain multiple SessionRegistrations together.
     */
    protected SessionRegistration next;

    /**
     * NoLocal is true if our session should not receive messages that were sent
     * from its own connection.
     */
    protected boolean noLocal;

    /**
     * Indicates that there is an async MessageListener.
     */
    private boolean hasListener = false;

    /**
     * Internal debug flag to turn on debug output.
     */
    private static final boolean verbose = false;

    /**
     * Creates a SessionRegistration with a selector, noLocal flag,
     * destination and subscriberID.
     *
     * @param selector@  The selector used to filter messages for this
     *          registration
     * @param noLocal@  If we should reject messages coming from the same
     *          connection
     * @param dest@  The destination that is being registered for
     * @param subscriberID@  The subscriberID of this registration
     * @exception InvalidSelectorException the selector was invalid
     */
    SessionRegistration(String selector, boolean noLocal,
            DestinationImpl dest, int subscriberID)
            throws InvalidSelectorException {

        // Parses before any field is set, so an invalid selector throws with the registration
        // untouched. this.selector is still null here, so every non-null selector is parsed, while
        // a null selector leaves expr null.
        setSelector(selector); // try and compile the selector
        // setSelector has already stored a non-null selector; this assignment also covers the null
        // case.
        this.selector = selector;
        this.noLocal = noLocal;
        this.dest = dest;
        this.subscriberID = subscriberID;
    }

    /**
     * Create a stub SessionRegistration that can be used to register
     * with a set of Registrations.
     */
    SessionRegistration() {
    }

    /**
     * Returns the selector used for filtering messages.
     *
     * @return the selector used for filtering messages
     */
    String getSelector() {

        return selector;

    }

    /**
     * Returns the subscriberID associated with this registration.
     *
     * @return the subscriberID associated with this registration
     */
    int getSubscriberID() {

        return subscriberID;

    }

    /**
     * Sets the subscriberID associated with this registration.
     *
     * @param subscriberID@  The new subscriberID associated with this
     *          registration
     */
    void setSubscriberID(int subscriberID) {

        this.subscriberID = subscriberID;

    }

    /**
     * Sets the destination that is associated with this registration.
     *
     * @param dest@  The new DestinationImpl that is now associated with this
     *          registration
     */
    void setDestination(DestinationImpl dest) {

        this.dest = dest;

    }

    /**
     * Returns the DestinationImpl that is associated with this registration
     *
     * @return the DestinationImpl that is associated with this registration
     */
    DestinationImpl getDestination() {

        return dest;

    }

    /**
     * Sets the Registrations that this registration list should be
     * associated with.
     */
    void setRegistrations(Registrations registrations) {
    }

    /**
     * Sets if there is an asynch message listener.
     *
     * @param hasListener@  true if there is an asynch message listener
     */
    void hasListener(boolean hasListener) throws JMSException {

        this.hasListener = hasListener;

    }

    /**
     * Answers if there is an asynch message listener.
     *
     * @return true/false
     */
    boolean hasListener() {

        return hasListener;

    }

    /**
     * Sets the timeout of this consumer.
     *
     * @param timeout@  The timeout time in milliseconds
     */
    void setTimeout(long timeout) {

        this.timeout = timeout;

    }

    /**
     * Return the timeout for this consumer
     *
     * @return the timeout for this consumer
     */
    long getTimeout() {

        return timeout;

    }

    /**
     * This method is called when the SessionRegistration is ready to receive
     * messages.
     *
     * @param session@  The session that messages will be delivered to.
     * @exception JMSException if the SessionRegistration could not be activated
     */
    void activate(SessionState session) throws JMSException {

        this.session = session;


    }

    /**
     * Compiles the selector. This has the side effect of changing the
     * Expression that is used during selector evaluation
     *
     * @param selector@  The string representation of the selector
     * @exception InvalidSelectorException if the selector cannot be parsed
     */
    void setSelector(String selector) throws InvalidSelectorException {
        // A null or unchanged selector skips parsing and keeps the current expr, so passing null
        // never clears a compiled expression.
        if ((selector != null) && (!selector.equals(this.selector))) {
            try {
                ExpressionParser ep = new ExpressionParser();

                // Both fields change only after a successful parse; on ExpressionParserException
                // the previous selector and expr stay in effect.
                expr = ep.parse(selector);
                this.selector = selector;
            } catch (ExpressionParserException t) {
                throw new InvalidSelectorException(selector);
            }
        }
    }

    /**
     * Determine if this MessageImpl should be delivered to our SessionState
     * and to any chained SessionRegistrations
     *
     * @param m@  The MessageImpl to be delivered
     * @param map@  A cache of selector evaluations, used to prevent
     *          re-evaluating the same selector string on the same MessageImpl
     * @return true if this message was delivered by this registration or
     *         by one of the next registrations in the chain
     * @exception InvalidSelectorException if a selector is invalid
     */
    boolean deliverOne(MessageImpl m, UnsyncHashtable map)
            throws InvalidSelectorException {

        // Only the first matching registration in the chain gets the message; the registrations
        // after it are not evaluated. The recursion is as deep as the chain is long.
        if (evaluate(m, map)) {
            deliver(m);
            return true;
        } else {
            SessionRegistration nextReg = next;

            if (nextReg != null) {
                return nextReg.deliverOne(m, map);
            } else {
                return false;
            }
        }

    }

    /**
     * Determine if this MessageImpl should be delivered to our SessionState
     * and to any chained SessionRegistrations
     *
     * @param m@  The MessageImpl to be delivered
     * @param map@  A cache of selector evaluations, used to prevent
     *          re-evaluating the same selector string on the same MessageImpl
     * @param count@  The current delivery count
     * @return number of registrations that should receive this message
     * @exception InvalidSelectorException if a selector is invalid
     */
    int deliverAll(MessageImpl m, UnsyncHashtable map, int count)
            throws InvalidSelectorException {

        // Every matching registration gets its own delivery and the count grows down the chain.
        // For example, starting at 0 with three of five registrations matching returns 3.
        if (evaluate(m, map)) {
            count++;
            deliver(m);
        }
        SessionRegistration nextReg = next;

        if (nextReg != null) {
            return nextReg.deliverAll(m, map, count);

        } else {
            return count;
        }

    }

    /**
     * Appends at the tail by recursion. reg is linked as it stands, so anything already chained
     * after it stays attached.
     */
    void addRegistration(SessionRegistration reg) {

        if (next == null) {
            next = reg;
        } else {
            next.addRegistration(reg);
        }

    }

    /**
     * Test to see if we would reject the supplied MessageImpl
     *
     * @param msg@  MessageImpl to be delivered
     * @return true if we should reject this message
     */
    protected boolean reject(MessageImpl msg) {

        // A registration with no session, because it is not activated or is a stub, rejects every
        // message. With noLocal set, messages sent on the session's own connection are also
        // rejected.
        if ((session == null) || (noLocal && session.isLocal(msg))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Determine if we should deliver the MessageImpl
     *
     * @param m@  The MessageImpl to be delivered
     * @param map@  A cache of selector evaluations, used to prevent
     *          re-evaluating the same selector string on the same MessageImpl
     */
    private final boolean evaluate(MessageImpl m, UnsyncHashtable map) {

        if (reject(m)) {
            return false;
        }

        try {
            // The cache is keyed by selector text, so registrations sharing a selector share one
            // EvaluationResult for this message. The map therefore must not be reused across
            // messages.
            EvaluationResult exp =
                    (EvaluationResult) map.get(selector);

            if (exp == null) {
                // cache a new EvaluationResult for this selector
                exp = new EvaluationResult(selector);
                map.put(selector, exp);
            }

            // Selector errors raised while evaluating count as no match rather than propagating,
            // so the rest of the chain still gets the message.
            return exp.evaluate(m);
        }

        catch (InvalidSelectorException ex) {
            // this exception was thrown at the point where the
            // selector was applied to the message context.
            return false;
        } catch (RuntimeException ex) {
            return false;
        }

    }

    /**
     * Deliver a MessageImpl to the SessionState
     *
     * @param m@  The MessageImpl to be delivered
     */
    protected void deliver(MessageImpl m) {

        // The wrapper carries this registration as its data, so the session can tell which
        // consumer a queued message belongs to.
        if (session != null) { // a session might close

            MessageWrapper wrapper = new MessageWrapper(m, subscriberID, 0);
            wrapper.setData(this);

            session.deliver(wrapper);
        }

    }

    /**
     * Records the timeout of a delivery request.
     *
     * @param timeout@  The absolute timeout of the request
     */
    boolean requestDelivery(long timeout) throws JMSException {

        // The base registration only records the absolute timeout and always reports false.
        this.timeout = timeout;

        return false;
    }

    /**
     * Attempts to remove a Registration from the chain of registrations
     *
     * @param reg@  The SessionRegistration to be removed
     * @return The SessionRegistration that was removed
     */
    SessionRegistration removeRegistration(SessionRegistration reg) {

        // When reg is this head registration, nothing is unlinked, and the caller must take
        // getNext() as the new head. The removed registration keeps its next link. Returns null
        // when reg is not in the chain.
        SessionRegistration curReg = this;
        SessionRegistration prevReg = null;

        do {

            if (curReg == reg) {
                if (prevReg != null) {
                    prevReg.next = curReg.next;
                }

                return curReg;
            } else {
                prevReg = curReg;
                curReg = curReg.next;
            }

        } while (curReg != null);

        return null;

    }

    /**
     * Return the link to the next Registration in the linked list of
     * Registrations
     *
     * @return The next SessionRegistration in the linked list of
     *         Registration information
     */
    SessionRegistration getNext() {

        return next;

    }

    /**
     * Adds the subscriberID of this consumer if the Message should be
     * delivered to it
     *
     * @param m@  The MessageImpl being checked against this SessionRegistration
     * @param map@  A cache of selector evaluations
     * @param cons@  The set that consumers are added to
     */
    synchronized void addConsumers(MessageImpl m,
            UnsyncHashtable map, Set cons) {
        // A registration with no session adds nothing. A match adds the boxed subscriberID, so the
        // set holds each consumer at most once.
        if (session == null) {
        } else {
            if (evaluate(m, map)) {
                cons.add(new Integer(subscriberID));
            }
        }

    }

    /**
     * Destroy this consumer
     */
    void destroy() throws JMSException {

        // Closes this registration first, then recurses down the chain. A JMSException from any
        // close stops the rest of the chain.
        close();

        if (next != null) {
            next.destroy();
        }

    }

    /**
     * Close this consumer
     */
    void close() throws JMSException {

        if (session != null) {

            session.removeSubscriber(subscriberID);
            // The ID becomes -1 only when a session exists. SessionState.deliver refuses negative
            // IDs, so later deliveries to this registration are dropped. A second close looks up
            // -1, finds no registration and does nothing else.
            subscriberID = -1;
        }
    }

    /**
     * Return the count of unprocessed messages for this consumer.
     */
    public int unprocessedMessageCount() {
        // These counts come from the session's message stream, so they cover the whole session,
        // not this registration alone.
        if (session == null) {
            return 0;
        } else {
            return session.unprocessedMessageCount();
        }
    }

    /**
     * Return the count of unacknowledged messages for this consumer.
     */
    public int unacknowlegedMessageCount() {
        if (session == null) {
            return 0;
        } else {
            return session.unacknowlegedMessageCount();
        }
    }

    /**
     * Return the count of rolledback messages for this consumer.
     */
    public int transactionCount() {
        if (session == null) {
            return 0;
        } else {
            return session.transactionCount();
        }
    }

    /**
     * Returns the SessionState object.
     */
    SessionState getSession() {
        return session;
    }


}
