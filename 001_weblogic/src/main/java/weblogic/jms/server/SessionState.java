package weblogic.jms.server;

import java.util.Enumeration;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.InvalidDestinationException;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TemporaryQueue;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import weblogic.jms.common.CommandMessage;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSSessionRemote;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.QueueReader;
import weblogic.jms.common.SessionCallback;
import weblogic.jms.common.TemporaryDestination;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.Debug;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.collections.NumericHashtable;

/**
 * Base class for the server-side state of a JMS session.
 */
abstract class SessionState implements Synchronization, JMSSessionRemote,
        QueueReader {

    //--------------------------------------------------
    // INSTANCE VARIABLES
    //--------------------------------------------------

    /**
     * The connection that this session was created on.
     */
    protected JMSConnection connection;

    /**
     * The registry that this session will be registering with.
     */
    protected JMSRegistry registry;

    /**
     * The persistent store associated with this session.
     */
    protected JMSPersistentStore store;

    /**
     * The synchronization object for all transaction–related operations
     */
    protected Object txlock = new Object();

    /**
     * The current transaction.
     * NOTE: The transaction may be null, suspended or resumed.
     */
    protected Transaction txcontext;

    /**
     * Set to true if the session was created with a transacted parameter
     * set to true.
     *
     * <p>An application passes this in to createSession(). It tells JMS if
     * the user will be starting/committing transactions. Used to commit or
     * rollback the session when session.commit() or session.rollback() is
     * called.</p>
     */
    private boolean transacted_session;

    /**
     * True if a new transaction must be begun before the next operation.
     */
    private boolean needsTxBegin;

    /**
     * The transaction timeout in seconds.
     */
    private int txTimeoutSecs;

    /**
     * The count used for generating SessionRegistration ID's
     */
    private int consumerCount;

    /**
     * The count used for generating producer ID's
     */
    private int producerCount;

    /**
     * The list of this sessions current Registrations
     */
    protected NumericHashtable registrations;

    /**
     * The list of this sessions current producers
     */
    private NumericHashtable producers;

    /**
     * The queue of messages being delivered to the client. This queue
     * processed by the SessionState when this queue is scheduled for
     * execution.
     */
    protected MessageStream messageStream;

    /**
     * A flag to indicate what type of acknowledge behavior this session
     * will have.
     */
    private int acknowledgeMode;

    // queue of messages published outside a transaction
    private MessageQueue messagesPublished;

    // queue of messages published within a transaction
    private MessageQueue messagesPubTx;

    /**
     * The callback used to notify consumers of incoming messages
     */
    private SessionCallback callback;

    /**
     * The id of the MessageImpl being delivered to the callback, or -1.
     */
    private long delivering = -1;

    /**
     * The id of the last MessageImpl the callback accepted, or -1.
     */
    private long lastDelivered = -1;

    /**
     * The number of messages published this session.
     */
    private long pubCount;

    /**
     * The number of messages received this session.
     */
    private long recCount;

    /**
     * The id of this object - used to track deliveries in the logs.
     */
    // Avoid creating unnecessary StringBuffer objects each time
    // toString() is called.
    private final String idString;

    /**
     * Internal debugging switch
     */
    private static final boolean debug = false;

    /**
     * Verbose debugging switch
     */
    private static final boolean verbose = false;


    //--------------------------------------------------
    // METHODS
    //--------------------------------------------------

    /**
     * Constructs a new sessionState for the connection.
     *
     * @param transacted true if the session is transacted
     * @param ackMode the acknowledge mode
     * @param con the connection the session belongs to
     * @exception JMSException if the transaction could not be initialized
     */
    SessionState(boolean transacted, int ackMode, JMSConnection con)
            throws JMSException {

        this.acknowledgeMode = ackMode;
        this.connection = con;
        registry = con.getRegistry();
        messageStream = new MessageStream(transacted);
        messageStream.setQueueReader(this);
        messageStream.queueName = "deliver";
        messageStream.setTransacted(transacted);
        store = connection.getPersistentStore();

        idString = new StringBuffer("Sess[").append(
                con.getManager().nextSessionId()).append("]").toString();

        // if session is transacted, remember the transaction timeout and
        // run an empty transaction; the working transaction is begun
        // on first use in ensureTxState()
        if (transacted) {
            // For a transacted session, an empty transaction is begun and committed at once, and
            // needsTxBegin makes ensureTxState begin the working one on first use. Any failure
            // here surfaces as a JMSException.
            try {
                Context ctx = new InitialContext();

                // Kept for tm.setTransactionTimeout in ensureTxState, which begins each later
                // transaction.
                txTimeoutSecs = con.getTransactionTimeout();

                UserTransaction ut =
                        (UserTransaction)
                                ctx.lookup("javax.transaction.UserTransaction");

                ut.setTransactionTimeout(con.getTransactionTimeout());
                ut.begin();
                txcontext = TxUtils.getTransaction();
                // txcontext still refers to this committed transaction. commitSession and
                // rollbackSession return early while needsTxBegin is set, so it is never reused.
                txcontext.commit();
                needsTxBegin = true;
                // Set only after the empty transaction succeeds, so a failed constructor never
                // yields a session marked as transacted.
                this.transacted_session = transacted;
            } catch (Exception ex) {

                throw JMSUtilities.jmsException(
                        "Error initializing transaction", ex);
            }
        }

    }

    /**
     * Creates a Consumer on the destination with the provided selector and
     * with noLocal as indicated.
     *
     * @param destination the destination to consume from
     * @param selector the message selector
     * @param noLocal true to skip messages sent on this connection
     * @return the consumer id
     * @exception JMSException if the consumer could not be created
     */
    public int addConsumer(Destination destination, String selector,
            boolean noLocal) throws JMSException {

        // create a registration

        SessionRegistration reg;
        int cid;

        // Allocates an ID, but no registration is created or stored for it.
        if (destination == null && selector == null) {

            // consume only from the message stream
            return getConsumerID();

        } else {

            // check that the user has permissions to the destination
            DestinationImpl destImpl =
                    registry.getRegistrations(destination, false).
                            getDestination();

            // Checked before the ownership test and before an ID is allocated, so a refused
            // consumer uses up no ID.
            registry.getManager().checkRecvPermission(destImpl);

            // if this is a temp queue, verify that it belongs to
            // this connection
            if (destImpl instanceof TemporaryDestination) {

                SessionState tmp =
                        (SessionState) ((TemporaryDestination) destImpl).getSession();

                // Connections are compared, not sessions, so any session on the creating
                // connection may consume from the temporary destination.
                if (connection != tmp.connection) {
                    throw new JMSException(
                            "Temporary Destination not created by this connection");
                }
            }

            if ((selector == null) || selector.equals("")) {
                // Every registration ends up with a non-null selector. That gives it a parsed
                // expression and a usable key for the evaluation cache.
                selector = "TRUE";
            }

            cid = getConsumerID();
            reg = getRegistration(selector, noLocal, destImpl, cid);

            if (destImpl != null) {
                registry.addRegistration(this, reg);
            }
        }

        // now that the registrations are set up
        registerConsumer(cid, reg);

        return cid;

    }

    protected abstract SessionRegistration
            getRegistration(String selector,
            boolean noLocal, DestinationImpl dest, int subscriberID)
            throws InvalidSelectorException;

    /**
     * Get the next unique consumerID to use
     */
    protected int getConsumerID() {
        // IDs start at 0 and increase by one. Past Integer.MAX_VALUE the int wraps negative, and
        // deliver refuses negative IDs.
        return consumerCount++;
    }

    /**
     * Done after the registration has been created and the informatin
     * added to the registry
     */
    protected void registerConsumer(int cid, SessionRegistration reg)
            throws JMSException {

        // add it to the list of registrations
        if (registrations == null) {
            // Created lazily. After doClose it is null again, which requestDelivery and
            // removeSubscriber treat as closed.
            registrations = new NumericHashtable(1);
        }
        registrations.put(cid, reg);

        // activate it if the connection isn't stopped
        if (!connection.isStopped()) {
            // On a stopped connection the registration stays without a session, so it rejects
            // every message until start() activates it.
            reg.activate(this);
        }

    }

    /**
     * Creates a producer on the destination.
     *
     * @exception JMSException if the producer may not send to the destination
     * @param dest the destination, or null for an unidentified producer
     */
    public int addProducer(Destination dest) throws JMSException {

        // in case of an empty destination we should still provide a
        // MessageProducer
        if (dest != null) {
            // A null destination is an unidentified producer and skips the send permission check.
            registry.getManager().checkSendPermission(dest);
        }

        if (producers == null) {
            producers = new NumericHashtable(1);
        }

        // Created with the first producer. close() can skip the queued close command only while
        // this is still null.
        if (messagesPublished == null) {
            messagesPublished = new MessageQueue();
            messagesPublished.setQueueReader(this);
            messagesPublished.queueName = "publish";
        }

        int pid = producerCount++;
        MessageProducer p = new MessageProducer(dest, registry, pid);

        producers.put(pid, p);

        return pid;

    }

    /**
     * Removes the producer.
     *
     * @param producerID the id of the producer to remove
     * @exception JMSException if the producer is not found
     */
    public void removeProducer(int producerID) throws JMSException {

        // producers is null after doClose, so a closed session reports the producer as not found.
        if (producers == null ||
                producers.remove(producerID) == null) {
            throw new JMSException("Message producer not found");
        }

    }

    /**
     * Removes a subscriber - this means removing the subscription
     * and unregistering the SessionState from the Destination registrations
     * Called by SessionRegistration.close()
     */
    public void removeSubscriber(int subscriberID) throws JMSException {

        if (registrations == null) {
            return;
        }

        SessionRegistration reg = (SessionRegistration) registrations.get(subscriberID);

        if (reg == null) {
            return;
        }

        // The subclass unlinks the registration before it leaves the table.
        removeRegistration(reg);
        registrations.remove(subscriberID);

    }

    protected abstract void removeRegistration(SessionRegistration reg) throws JMSException;

    /**
     * Deletes the TemporaryQueue.
     *
     * @param queue the queue to delete
     * @exception JMSException if the queue could not be removed
     */
    public void deleteTemporaryQueue(TemporaryQueue queue)
            throws JMSException {
        registry.removeTemporaryDestination(queue);
    }

    /**
     * This is the session equivalent of activate. All of the session
     * registrations are activated. This is used to activate the
     * SessionState when the connection is started.
     *
     * @exception JMSException if a registration could not be activated
     */
    public void start() throws JMSException {
        if (registrations != null) {
            // Enumerates a copy, so changes to the table during activation do not disturb the
            // loop.
            Enumeration enumeration =
                    ((NumericHashtable) registrations.clone()).elements();

            while (enumeration.hasMoreElements()) {
                SessionRegistration reg =
                        (SessionRegistration) enumeration.nextElement();
                reg.activate(this);
            }
        }
    }

    public long sendMessage(int producerID, MessageImpl m) throws JMSException {

        if (connection.isQuiescent()) {
            throw new JMSException("Connection is in quiescent state");
        }

        // local connections publish a copy of the message
        MessageImpl msg;
        if (connection.isLocal()) {
            // A local caller keeps its own message object. The published copy is isolated from
            // later changes, and setting its connection leaves the caller's object alone.
            msg = m.copy();
        } else {
            msg = m;
        }
        // isLocal compares this connection by identity to decide noLocal filtering.
        msg.setConnection(connection);

        // Counted before publish runs, so messages that publish then rejects are still counted.
        pubCount++;
        return publish(producerID, msg);
    }

    /**
     * Publishes a message. sendMessage and publish are similar, except
     * publish expects the cloning and conversion of the message to have
     * already been done.
     *
     * @param producerID the publishing destination id for this message
     * @param msg the message to be published
     * @exception JMSException Thrown if the session is closed, the message
     *      or its destination is null, or the producer does not exist.
     */
    public long publish(int producerID, MessageImpl msg)
            throws JMSException {

        if (producers == null) {
            throw new JMSException("Session has been closed");
        }

        if (msg == null) {
            throw new JMSException("Null Message");
        }

        Destination dest = msg.getJMSDestination();

        if (dest == null) {
            throw new InvalidDestinationException("Null Destination");
        }

        // ensure that the transaction context is set up
        // this needs to be done before persistMessage so
        // that the message is used within the user's transaction
        ensureTxState();

        // need to persist message here
        long mid;

        // store the message if required
        if (msg.getJMSDeliveryMode() == DeliveryMode.PERSISTENT) {
            mid = persistMessage(msg);
        } else {
            // Non-persistent messages get their ID from the manager, while persistent ones get it
            // from the store.
            mid = connection.getManager().nextMessageId();
            msg.setId(mid);
        }

        MessageProducer prod = null;

        // The catch covers producers having been cleared since the check above.
        try {
            prod = (MessageProducer) producers.get(producerID);
        } catch (NullPointerException ex) {
            throw new JMSException("Session has been closed");
        }

        if (prod == null) {
            throw new JMSException("Publisher Does Not Exist");
        }

        MessageWrapper mw = prod.prepareMessage(msg);

        if (txcontext != null) {
            // Messages published inside a transaction wait in messagesPubTx. doCommit moves them
            // to the publish queue and doRollback discards them.
            if (messagesPubTx == null) {

                // create a publish queue
                messagesPubTx = new MessageQueue();
            }

            // held until the transaction commits
            messagesPubTx.unsync_put(mw);
        } else {
            // Outside a transaction, the message goes straight to the publish queue for dispatch
            // through the registry.
            messagesPublished.put(mw);
        }

        return mid;
    }

    /**
     * Stores the message in persistent store and returns its id.
     */
    private long persistMessage(Message m)
            throws JMSException {
        if (store != null) {
            return store.storeMessage(m);
        } else {
            throw new JMSException(
                    "JMS Persistent store not configured");
        }
    }

    /**
     * Puts a message wrapper on the MessageStream.
     */
    void deliver(MessageWrapper msgW) {

        messageStream.put(msgW);
    }

    public void putMessageStream(MessageWrapper msgW) {
        messageStream.put(msgW);
    }

    public void putMessageForAck(MessageWrapper msgW) {
        messageStream.putForAck(msgW);
    }

    /**
     * Adds messages to the deliver queue.
     */
    void deliver(MessageQueue msgs) {

        // Blocking around the append keeps the stream from executing with only part of msgs
        // appended.
        messageStream.blockExecution();
        messageStream.append(msgs);
        messageStream.unblockExecution();
    }

    /**
     * Delivers the message to the consumer.
     *
     * @param msg the message to deliver
     * @param subscriberID the consumer to deliver to
     * @return true if the message was handed to the callback
     * @exception JMSException if the delivery failed
     */
    boolean deliver(MessageImpl msg, int subscriberID) throws JMSException {

        msg.getJMSExpiration();

        // A negative ID marks a closed registration, and a null callback marks a closed session;
        // neither is delivered.
        if ((subscriberID < 0) || (callback == null)) {
            return false;
        } else {
            ensureTxState();
            sendCallback(msg, subscriberID);
            recCount++;
            return true;
        }
    }

    /**
     * Deliver an exception to the client
     */
    boolean deliver(JMSException ex, int subscriberID) throws JMSException {

        sendCallback(ex, subscriberID);
        return true;
    }

    /**
     * Send an exception callback
     */
    protected void sendCallback(JMSException ex, int subscriberID)
            throws JMSException {
        callback.deliver(ex, subscriberID);
    }

    /**
     * Send a MessageImpl callback
     */
    private void sendCallback(MessageImpl msg, int subscriberID)
            throws JMSException {
        // While the connection is stopped, nothing is handed to the callback.
        if (connection.isStopped()) {
            return;
        }

        // suspend the transaction while the message is handed to the callback
        if (txcontext != null) {

            // The transaction is suspended under txlock, so the callback runs without the
            // session's transaction on this thread. ensureTxState resumes it on the next use, once
            // it finds no current transaction.
            synchronized (txlock) {
                try {
                    TxUtils.getTransactionManager().suspend();
                } catch (Exception e) {
                    throw new JMSException("Unable to suspend transaction: "
                            + e.getMessage());
                }
            }
        }

        // Recorded so commitSession(true), called from within the callback, can count this
        // in-flight message as delivered. It is reset to -1 in the finally block.
        delivering = msg.getId();

        try {
            if (callback.deliver(msg, subscriberID, txcontext != null)) {
                lastDelivered = delivering;
            } else {
                // A callback that declines the message returns it to the stream for a later
                // attempt.
                messageStream.unget();
            }
        } catch (java.lang.Error thrown) {
            // An Error from the callback reaches the caller as a JMSException, with only its
            // string form kept.
            throw new JMSException(thrown.toString());
        } finally {
            delivering = -1;
        }
    }

    /**
     * Acknowledge message's from the client. If we are transacted
     * the acknowledgement is ignored.
     * When a message is received by a consumer, it ends up in
     * the messageStream's ack queue. acknowledge() exctracts messages
     * from the ack queue that were delivered to the given subscriberID.
     * Acknowledged messages have their queue state set to 3
     * and are then returned to their CursorQueue where they complete
     * the acknowledgment.
     */
    public void acknowledge(int subscriberID, long messageID)
            throws JMSException {

        // Inside a transaction, acknowledgement happens in beforeCompletion, up to lastDelivered.
        if (txcontext == null) {

            MessageQueue acked =
                    messageStream.acknowledge(subscriberID, messageID);

            updateAcknowldgements(acked);

        } else {

            Debug.say("IGNORING ACKNOWLEDGMENT during tx, mid=" + messageID);
        }

    }

    private void updateAcknowldgements(MessageQueue acked) throws JMSException {

        MessageWrapper mw = messageStream.getAck(acked);

        while (mw != null) {

            acknowledge(mw);
            mw.setQueueState(3);

            MessageWrapper orig = mw.getOriginal();

            if (orig != null) {
                // The original wrapper's data must be the CursorQueue it came from, which
                // completes the acknowledgement.
                CursorQueue cursorQueue = (CursorQueue) orig.getData();
                cursorQueue.acknowledge(orig);
            }
            mw = messageStream.getAck(acked);
        }
    }

    protected abstract void acknowledge(MessageWrapper mw)
            throws JMSException;

    /**
     * Recover everything in the MessageStream but acknowledged. All
     * pending acknowledgements become outstanding messages again.
     * The messageStream is then scheduled for execution so that
     * the recovered messages are delivered again.
     */
    public void recover() throws JMSException {

        messageStream.recover();
        messageStream.scheduleExecution();
    }

    /**
     * This method ensures that we have a transaction context. It is called
     * before publishing, delivering and requesting delivery. A transacted
     * session begins a new transaction when needed or resumes its current
     * one; a non-transacted session adopts the caller's transaction, if any.
     */
    protected void ensureTxState() {

        synchronized (txlock) {
            try {

                // ctx is the transaction currently on this thread, which may differ from the
                // session's txcontext.
                Transaction ctx = TxUtils.getTransaction();
                TransactionManager tm = TxUtils.getTransactionManager();

                if (transacted_session) { // transacted session
                    if (needsTxBegin) {
                        // Each working transaction uses the timeout saved at construction.
                        // Registering this session makes beforeCompletion and afterCompletion run
                        // on completion.
                        tm.setTransactionTimeout(txTimeoutSecs);
                        tm.begin();
                        txcontext = tm.getTransaction();
                        txcontext.registerSynchronization(this);
                        needsTxBegin = false;
                    } else {

                        // the transaction may have been suspended during
                        // delivery; return the thread to the session's
                        // transaction context
                        if (ctx == null) {
                            // Covers the case where sendCallback suspended the transaction and the
                            // thread is left without one.
                            tm.resume(txcontext);
                        }
                    }
                } else {             // non-transacted session

                    // if we have no current tx info, but we are now in a new
                    // tx, set the tx info and associate the tx with the
                    // session and mark the messages as transacted
                    // this tx is completed by the beforeCompletion and
                    // afterCompletion calls.
                    if ((txcontext == null) && (ctx != null)) {
                        // A non-transacted session adopts the caller's transaction until it
                        // completes. doCommit and doRollback then clear txcontext and turn stream
                        // transactions off again.
                        txcontext = ctx;
                        ctx.registerSynchronization(this);
                        messageStream.setTransacted(true);
                    } else if ((txcontext != null) && (ctx == null)) {
                        tm.resume(txcontext);
                    }
                }

            } catch (Exception ex) {
                // Failures are logged. In a transacted session they are also thrown, so the
                // caller does not continue without a working transaction context.
                logMessage(ex);
                if (transacted_session) {
                    throw new NestedRuntimeException("Error ensuring transaction state", ex);
                }
            }
        }

    }

    /*
     * Needs to commit any work done by the session since the last commit
     */
    public void commitSession(boolean synchronous) throws JMSException {

        if (!transacted_session) {
            // can't use commit in non-transaction mode
            throw new JMSException("can't commit non-transacted session");
        }

        // update for re receipt
        if (synchronous && delivering >= 0) {
            lastDelivered = delivering;
        }

        synchronized (txlock) {

            // When nothing has begun since the last completion, commit is a no-op.
            if (txcontext == null || needsTxBegin) {
                return;
            } // else commit at the transaction level

            try {
                TransactionManager tm = TxUtils.getTransactionManager();
                // The thread may not hold the transaction, because delivery suspends it, so it is
                // resumed before commit. Commit drives beforeCompletion and afterCompletion, which
                // acknowledge, call doCommit and set needsTxBegin.
                tm.resume(txcontext);
                txcontext.commit();
            } catch (Exception ex) {

                throw JMSUtilities.jmsException("Error committing transaction",
                        ex);
            }
        }

    }

    /**
     * Rolls back the session and reschedules delivery.
     */
    public void rollbackSession() throws JMSException {
        rollbackSession(false);
    }

    /*
     * Needs to rollback any work done by the session since the last
     * commit to the state of last commit.
     */
    public void rollbackSession(boolean synchronousRollback)
            throws JMSException {

        if (!transacted_session) {
            throw new JMSException("Can't rollback non-transacted session");
        }

        synchronized (txlock) {

            // nothing to roll back
            if (txcontext == null || needsTxBegin) {
                // As with commit, a session with no begun transaction has nothing to roll back.
                return;
            }

            try {

                TransactionManager tm = TxUtils.getTransactionManager();
                tm.resume(txcontext);
                txcontext.rollback();

                // A synchronous rollback leaves rescheduling to the caller. Otherwise the stream
                // recovered by doRollback is scheduled so those messages are delivered again.
                if (!synchronousRollback) {
                    messageStream.scheduleExecution();
                }

            } catch (Exception ex) {

                throw JMSUtilities.jmsException("Error rolling back transaction",
                        ex);
            }
        }

    }

    //--------------------------------------------------
    /**
     * Returns the JMSRegistry associated with the Connection
     */
    JMSRegistry getRegistry() {
        return registry;
    }

    /**
     * Returns the count of unprocessed messages for this session.
     */
    protected int unprocessedMessageCount() {
        return messageStream.messageCount();
    }

    /**
     * Returns the count of unacknowledgeds for this session.
     */
    protected int unacknowlegedMessageCount() {
        return messageStream.unacknowledgedCount();
    }

    /**
     * Returns the count of rollbacks for this session.
     */
    protected int transactionCount() {
        return messageStream.rollbackCount();
    }

    /**
     * Called when one of this session's queues is to be read.
     *
     * @param q the queue to read
     * @exception JMSException if processing the queue failed
     */
    public boolean readQueue(MessageQueue q) throws JMSException {

        // Only the publish queue and the message stream are handled here; any other queue returns
        // false.
        if (q == messagesPublished) {
            return processIncomingMessages();
        } else {
            if (q == messageStream) {
                return processOutgoingMessages();
            }
        }

        return false;
    }

    /**
     * Dispatches published messages and handles close commands.
     * Always returns true.
     */
    private boolean processIncomingMessages() throws JMSException {
        MessageWrapper m = null;

        // Drains the publish queue completely, so the close command is handled in order after
        // every message put before it.
        while ((m = messagesPublished.get(null)) != null) {
            if (m instanceof CommandMessage) {

                switch (((CommandMessage) m).getCommand()) {
                    case 1 : // close
                        doClose();
                        break;
                }

                // Wakes the thread waiting in close(). Holding the monitor is required for notify.
                synchronized (m) {
                    m.notify();
                }
            } else {
                // Each wrapper's data is the Registrations it is dispatched to.
                registry.deliver(m, (Registrations) m.getData());
            }
        }

        return true;
    }

    /**
     * Processes the messages queued for delivery to the client.
     */
    protected abstract boolean processOutgoingMessages() throws JMSException;

    /**
     * Called by the sub-classes to deliver a message to the receiver
     */
    protected boolean deliverMessage(MessageWrapper ldm, SessionRegistration r)
            throws JMSException {

        if (r != null) {
            MessageImpl m = ldm.getMessage();

            return deliver(m, r.getSubscriberID());
        }

        return false;
    }

    /**
     * Call by sub-classes to deliver an exception to the user
     */
    protected boolean deliverException(JMSException ex, SessionRegistration r)
            throws JMSException {

        if (r != null) {
            return deliver(ex, r.getSubscriberID());
        }

        return false;
    }

    // --------------------------------------------------
    /**
     * Acknowledges the messages delivered up to the last delivered one
     * before the transaction completes.
     */
    public void beforeCompletion() {

        try {
            // Nothing has been accepted by the callback yet, so there is nothing to acknowledge.
            if (lastDelivered < 0) {
                return;
            }

            MessageQueue acked = null;
            acked = messageStream.acknowledge(lastDelivered);

            updateAcknowldgements(acked);

        } catch (JMSException ex) {
            // beforeCompletion cannot throw checked exceptions, so the failure is wrapped in a
            // runtime exception.
            throw new NestedRuntimeException("Exception while updating acks", ex);
        }

    }

    public void afterCompletion(int status) {

        try {
            if (status == Status.STATUS_COMMITTED) {
                // doCommit moves the transaction's published messages to the publish queue before
                // flushTx runs.
                doCommit();
                flushTx();
            } else {
                doRollback();
            }
        } catch (Exception ex) {

            // Completion failures are only logged, because afterCompletion cannot report them to
            // the caller.
            logMessage(ex);
        }

    }

    /*
     * Flushes the transactional state of the session to its
     * message consumers. Subclasses may override this.
     */
    protected void flushTx() throws JMSException {
    }

    private void doRollback() {

        synchronized (txlock) {
            if (messagesPubTx != null) {
                messagesPubTx.clear();
            }

            // the deliverTo queue will recover.
            messageStream.recover();

            if (transacted_session) {
                // Transacted sessions begin their next transaction lazily. Non-transacted sessions
                // drop the adopted transaction and reschedule the recovered messages themselves.
                needsTxBegin = true;
            } else {

                messageStream.setTransacted(false);
                txcontext = null;
                messageStream.scheduleExecution();
            }
        }

    }

    private void doCommit() throws JMSException {

        synchronized (txlock) {

            if (txcontext != null) {

                messageStream.commit();

                // move all messages put on the messagesPubTx queue to
                // the publish queue for dispatch
                if (messagesPubTx != null) {
                    // messagesPubTx only fills through publish, which needs a producer, and the
                    // first producer creates messagesPublished.
                    messagesPubTx.transferMessages(messagesPublished, null);
                }

                if (transacted_session) {
                    needsTxBegin = true;
                } else {

                    messageStream.setTransacted(false);
                    txcontext = null;
                }
            }
        }

    }

    // --------------------------------------------------
    /**
     * Close method is part of JMS 1.0 API.
     */
    public void close() {

        if (transacted_session) {
            try {
                // Pending transacted work is rolled back on close. A failure is logged and the close
                // continues.
                rollbackSession(true);
            } catch (JMSException ex) {
                logMessage(ex);
            }
        }

        // the close is placed on the publish queue so that it is
        // processed in order with the published messages

        if (messagesPublished == null) {
            // With no producer there is no publish queue, so the close runs on the calling thread.
            doClose();
            return;
        }

        // block this thread until the close is processed
        CommandMessage closeMsg = new CommandMessage(1);

        // The lock is held before the put, so the queue reader cannot notify until wait has
        // released it, and the wakeup cannot be missed. An interrupt ends the wait early.
        synchronized (closeMsg) {

            messagesPublished.put(closeMsg);

            try {
                closeMsg.wait();
            } catch (InterruptedException ignore) {
            }
        }

    }

    /**
     * Releases the producers and registrations of this session.
     * Runs as part of processing the publish queue.
     */
    private void doClose() {
        // clean up pointers
        producers = null;

        if (registrations != null) {
            Enumeration enumeration = registrations.elements();

            while (enumeration.hasMoreElements()) {
                SessionRegistration reg = (SessionRegistration) enumeration.nextElement();

                try {
                    DestinationImpl dest = reg.getDestination();
                    removeRegistration(reg);
                    // Temporary destinations this session consumed from are removed along with it.
                    if (dest instanceof TemporaryDestination) {
                        registry.removeTemporaryDestination(dest);
                    }
                } catch (JMSException ex) {
                    logMessage(ex);
                }
            }
        }

        registrations = null;

        // so that we don't get death-of-peer callbacks anymore
        callback = null;

        // Remove ourselves from the connection so that we can be (more quickly)
        // reaped by the GC
        connection.removeSession(this);

    }

    // --------------------------------------------------
    /**
     * Sets the callback used to deliver messages and registers it
     * as a death-of-peer listener on the connection.
     */
    public void setSessionCallback(SessionCallback callback) {
        this.callback = callback;
        // The same callback also receives the connection's death-of-peer notifications.
        connection.addDeathOfPeerListener(callback);
    }

    public boolean isLocal(MessageImpl m) {

        // Compared by identity with the connection set in sendMessage.
        if (connection != m.getConnection()) {
            return false;
        }

        return true;
    }

    public String toString() {

        return new StringBuffer(String.valueOf(connection)).append(".").
                append(idString).
                toString();
    }

    /**
     * Identifies the total count of outgoing messages.
     */
    protected long getPubCount() {
        return pubCount;
    }

    /**
     * Identifies the total count of incoming messages.
     */
    protected long getRecCount() {
        return recCount;
    }

    /**
     * Return a list of the active producers
     */
    protected Enumeration getProducers() {
        if (producers == null) {
            return null;
        } else {
            return producers.elements();
        }
    }

    /**
     * Return a list of the active registrations
     */
    protected Enumeration getRegistrations() {
        if (registrations == null) {
            return null;
        } else {
            return registrations.elements();
        }
    }

    public boolean requestDelivery(int subscriberID, long timeout)
            throws JMSException {

        if (registrations == null) {
            throw new JMSException("Consumer closed");
        }

        SessionRegistration reg =
                (SessionRegistration) registrations.get(subscriberID);

        if (reg == null) {
            throw new JMSException("Session closed");
        }

        ensureTxState();

        // turn a relative timeout into the absolute time of the timeout

        if ((timeout != SessionRegistration.TIMEOUT_NEVER) && (timeout !=
                0)) {
            // A relative timeout becomes an absolute time, while 0 and TIMEOUT_NEVER pass through
            // unchanged. For example, 5000 at a current time of 1,000,000 becomes 1,005,000.
            timeout += System.currentTimeMillis();
        }

        return requestDelivery(reg, timeout);
    }

    protected boolean requestDelivery(SessionRegistration reg, long timeout)
            throws JMSException {

        return reg.requestDelivery(timeout);

    }

    public void hasListener(int subscriberID, boolean hasListener) throws JMSException {

        if (registrations == null) {
            return;
        }

        SessionRegistration reg =
                (SessionRegistration) registrations.get(subscriberID);

        if (reg != null) {

            reg.hasListener(hasListener);

            // needed to unblock on any blocking that could have happened when
            // we didn't have a MessageListener.
            if (messageStream.isBlocker(subscriberID)) {
                messageStream.unblockExecution();
            }

        }

    }

    protected MessageQueue publishedMessages() {

        // Returns a new queue holding copies from both publish queues, including messages still
        // held by a transaction.
        MessageQueue result = new MessageQueue();

        if (messagesPublished != null) {
            messagesPublished.copyMessages(result,null);
        }

        if (messagesPubTx != null) {
            messagesPubTx.copyMessages(result,null);
        }

        return result;

    }

    private void logMessage(Exception m2) {
        JMSManager.logMessage(m2);
    }

    public boolean isTransacted() {
        return transacted_session;
    }
}
