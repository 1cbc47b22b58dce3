/*
 * Queues a session's outgoing messages and tracks which ones were handed out but not yet
 * acknowledged. For transacted streams it also keeps acknowledged messages that can still be
 * rolled back. get passes the unacknowledged queue to the inherited get, unget pushes the last
 * unacknowledged entry back onto the stream, and the acknowledge methods split acknowledged
 * messages off that queue. recover and transferMessages move the side queues' contents back into
 * the stream or out to another queue. getRequested and isBlocker use the inherited execState to
 * mark, and later detect, a stream stuck on a lapsed registration.
 */
package weblogic.jms.server;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;

final class MessageStream extends MessageQueue {

    /**
     * Messages taken by get and not yet acknowledged; acknowledgeAll replaces it with a fresh
     * queue instead of clearing it, so the caller gets the old queue with its contents intact.
     */
    private MessageQueue unacknowledged;
    private MessageQueue rollbackQueue; // only used if transacted
    private boolean transacted;

    private static final boolean debug = false;

    MessageStream(boolean transacted) {
        this.transacted = transacted;
        this.unacknowledged = new MessageQueue();
        // rollbackQueue exists only when transacted, which is why rollbackCount, commit, recover
        // and resetQueues test the flag before touching it.
        if (transacted) {
            rollbackQueue = new MessageQueue();
        }
    }

    MessageStream() {
        this(false);
    }

    public MessageWrapper get() {
        return super.get(unacknowledged);
    }

    // used when putting remotely unacknowledged messages back in
    void putForAck(MessageWrapper msgWrapper) {
        unacknowledged.put(msgWrapper);
    }

    int messageCount() {
        return size();
    }

    int rollbackCount() {
        if (transacted) {
            return rollbackQueue.size();
        } else {
            return 0;
        }
    }

    int unacknowledgedCount() {
        return unacknowledged.size();
    }

    boolean isTransacted() {
        return transacted;
    }

    void setTransacted(boolean transacted) {
        this.transacted = transacted;
        // Turning transactions off drops the rollback queue together with any messages still in
        // it; turning them on keeps an existing queue.
        if(transacted) {
            if (rollbackQueue == null)
                rollbackQueue = new MessageQueue();
        } else {
            rollbackQueue = null;
        }
    }

    // put the message back on the queue
    void unget() {
        // Takes the tail of the unacknowledged queue, which pairs with get; when that queue is
        // empty nothing happens.
        MessageWrapper mw = unacknowledged.getLast();
        if (mw != null) {
            push(mw);
        }
    }

    MessageQueue acknowledge(int sessionsMax, long subsMax) {
        return unacknowledged.splitQueue(sessionsMax, subsMax);
    }

    MessageQueue acknowledge(long clientId) {
        return unacknowledged.splitQueue(clientId);
    }

    /**
     * Synchronized so the swap cannot interleave with recover, getRequested or isBlocker, which
     * lock the same stream.
     */
    synchronized MessageQueue acknowledgeAll() {
       MessageQueue tmp = unacknowledged;
       unacknowledged = new MessageQueue();
       return tmp;
    }

    MessageWrapper getAck(MessageQueue ackMessages) {
        // rollbackQueue is null unless the stream is transacted, so only transacted streams hand a
        // rollback queue to the get.
        return ackMessages.get(rollbackQueue);
    }

    void append(MessageQueue ackMessages) {
        // Moves every message from ackMessages onto this stream, one get at a time until it
        // returns null, then schedules the stream to run.
        MessageWrapper mw = ackMessages.get(this);


        while (mw != null) {
	    mw = ackMessages.get(this);
        }
        scheduleExecution();
    }

    void commit() {
        // After a commit the messages kept for rollback are no longer needed.
        if (transacted)
            rollbackQueue.clear();
    }

    // move unacknowledged back into main queue
    synchronized void recover() {
        // Unacknowledged messages are prepended first and rollback messages second; each group is
        // marked redelivered before it moves.
        unacknowledged.markRedelivered();
        prepend(unacknowledged);
        if (transacted) {
            rollbackQueue.markRedelivered();
            prepend(rollbackQueue);
        }
    }

    public void transferMessages(
        int sessionsMax,
        MessageQueue m) {

        // Moves the unacknowledged messages into m as well as the stream's own messages.
        unacknowledged.transferMessages(sessionsMax, m);
        super.transferMessages(sessionsMax, m);
    }

    void resetQueues() {
        // Recreates the rollback queue if none exists yet, otherwise empties it.
        if (transacted) {
            if (rollbackQueue == null)
                rollbackQueue = new MessageQueue();
            else
                rollbackQueue.clear();
        }
        unacknowledged.clear();
    }

    /**
     * true if the stream is stuck (execState 3) and the TopicRegistration at head
     * of the queue has subscriberID==sessionID
     */
    synchronized boolean isBlocker(int sessionID) {
        // getRequested sets execState to 3 when it gives up on a message. A head whose data is not
        // a TopicRegistration is reported as not blocking.
        if (execState == 3 && head != null) {
            TopicRegistration reg;
            try {
                reg = (TopicRegistration)head.getData();
            } catch (ClassCastException cc) {
                return false;   // TopicRegistration is only stuck item
            }
            if (reg != null && reg.getSubscriberID() == sessionID)
                return true;
        }
        return false;
    }

    // this is the synchronized version of get() that is used to mark and
    // restart stuck MessageStreams
    synchronized MessageWrapper getRequested() {
        MessageWrapper mw;
        // Expired messages are taken and skipped until a live one or null comes back.
        do {
            mw = get();
        } while ((mw != null) && isExpired(mw));
        if (mw == null)
            return null;
        TopicRegistration reg = (TopicRegistration)mw.getData();
        long t = reg.getTimeout();
        // A timeout earlier than now means the registration's wait has lapsed. For example,
        // timeout 1000 and now 2000 put the message back and mark the stream stuck, unless the
        // registration has no session yet.
        if ((t < System.currentTimeMillis()) &&
            (reg.getSession() != null)) {  // session == null during pending
            unget();        // unget the message, we're not sending it after all
            execState = 3;  // stuck
            return null;
        }
        // Long.MAX_VALUE marks a registration that waits without limit and is left unchanged; any
        // other timeout is cleared to 0 once its message is claimed.
        if (t != Long.MAX_VALUE) {
            reg.setTimeout(0);
        }

        return mw;
    }

    private boolean isExpired(MessageWrapper msgWrapper) {
        MessageImpl msg = msgWrapper.getMessage();
        long exp = msg.getJMSExpiration();

        // An expiration of 0 means the message never expires.
        if (exp != 0 && exp < System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

}
