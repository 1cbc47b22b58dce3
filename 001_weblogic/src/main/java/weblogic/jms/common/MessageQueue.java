package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import weblogic.utils.expressions.Expression;

/**
 * A first-in first-out list of MessageWrappers. A queue with a QueueReader
 * runs the reader on a thread of its own whenever messages arrive, until the
 * reader has drained it; execution can be blocked, and a reader can mark
 * the queue stuck (execState 3) until it is unblocked.
 */
public class MessageQueue implements Serializable, Runnable {

    protected static final int IDLE = 0;
    protected static final int RUNNING = 1;
    protected static final int BLOCKED = 2;
    protected static final int STUCK = 3;

    protected transient MessageWrapper head;
    protected transient MessageWrapper tail;
    private transient int count;
    private transient QueueReader reader;
    protected transient int execState = IDLE;
    private transient boolean again;
    private transient boolean active;
    public String queueName;

    public MessageQueue() {
    }

    public void setQueueReader(QueueReader reader) {
        this.reader = reader;
    }

    public synchronized int size() {
        return count;
    }

    public synchronized boolean isEmpty() {
        return count == 0;
    }

    public void put(MessageWrapper mw) {
        synchronized (this) {
            unsync_put(mw);
        }
        scheduleExecution();
    }

    public void unsync_put(MessageWrapper mw) {
        mw.setNext(null);
        mw.setPrev(tail);
        if (tail == null) {
            head = mw;
        } else {
            tail.setNext(mw);
        }
        tail = mw;
        count++;
    }

    /**
     * Puts a message back at the head.
     */
    public void push(MessageWrapper mw) {
        synchronized (this) {
            mw.setPrev(null);
            mw.setNext(head);
            if (head == null) {
                tail = mw;
            } else {
                head.setPrev(mw);
            }
            head = mw;
            count++;
        }
        scheduleExecution();
    }

    public synchronized MessageWrapper get() {
        return get(null);
    }

    /**
     * Takes the head; when keep is given the message is also recorded there.
     */
    public synchronized MessageWrapper get(MessageQueue keep) {
        MessageWrapper mw = head;
        if (mw == null) {
            return null;
        }
        unlink(mw);
        if (keep != null) {
            synchronized (keep) {
                keep.unsync_put(mw);
            }
        }
        return mw;
    }

    public synchronized MessageWrapper getLast() {
        MessageWrapper mw = tail;
        if (mw != null) {
            unlink(mw);
        }
        return mw;
    }

    private void unlink(MessageWrapper mw) {
        MessageWrapper p = mw.getPrev();
        MessageWrapper n = mw.getNext();
        if (p == null) head = n; else p.setNext(n);
        if (n == null) tail = p; else n.setPrev(p);
        mw.setNext(null);
        mw.setPrev(null);
        count--;
    }

    public synchronized void clear() {
        head = null;
        tail = null;
        count = 0;
    }

    public synchronized void markRedelivered() {
        for (MessageWrapper mw = head; mw != null; mw = mw.getNext()) {
            if (mw.getMessage() != null) {
                mw.getMessage().setJMSRedelivered(true);
            }
        }
    }

    /**
     * Moves all of q, in order, before the head of this queue.
     */
    public synchronized void prepend(MessageQueue q) {
        synchronized (q) {
            if (q.head == null) {
                return;
            }
            q.tail.setNext(head);
            if (head == null) {
                tail = q.tail;
            } else {
                head.setPrev(q.tail);
            }
            head = q.head;
            count += q.count;
            q.clear();
        }
    }

    /**
     * Splits off every message up to and including the one of this consumer
     * with this id; nothing when there is no such message.
     */
    public synchronized MessageQueue splitQueue(int consumer, long id) {
        return split(consumer, id, true);
    }

    /**
     * Splits off every message up to and including the one with this id.
     */
    public synchronized MessageQueue splitQueue(long id) {
        return split(-1, id, false);
    }

    private MessageQueue split(int consumer, long id, boolean byConsumer) {
        MessageQueue result = new MessageQueue();
        MessageWrapper last = head;
        while (last != null && !(last.getMessage() != null
                   && last.getMessage().getId() == id
                   && (!byConsumer || last.getConsumer() == consumer))) {
            last = last.getNext();
        }
        if (last != null) {
            MessageWrapper mw;
            do {
                mw = get(result);
            } while (mw != last);
        }
        return result;
    }

    /**
     * Moves the messages matching expr (all when null) to dest.
     */
    public synchronized void transferMessages(MessageQueue dest, Expression expr) {
        MessageWrapper mw = head;
        while (mw != null) {
            MessageWrapper n = mw.getNext();
            if (matches(mw, expr)) {
                unlink(mw);
                dest.put(mw);
            }
            mw = n;
        }
    }

    /**
     * Moves the messages of one consumer to dest.
     */
    public synchronized void transferMessages(int consumer, MessageQueue dest) {
        MessageWrapper mw = head;
        while (mw != null) {
            MessageWrapper n = mw.getNext();
            if (mw.getConsumer() == consumer) {
                unlink(mw);
                dest.put(mw);
            }
            mw = n;
        }
    }

    /**
     * Puts copies of the messages matching expr (all when null) in dest.
     */
    public synchronized void copyMessages(MessageQueue dest, Expression expr) {
        for (MessageWrapper mw = head; mw != null; mw = mw.getNext()) {
            if (matches(mw, expr)) {
                dest.put(new MessageWrapper(mw.getMessage(), mw.getConsumer(),
                                            mw.getQueueState()));
            }
        }
    }

    private boolean matches(MessageWrapper mw, Expression expr) {
        try {
            return expr == null || expr.evaluate(mw.getMessage());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts the reader unless it runs already (then it reads once more),
     * execution is blocked or stuck, or there is no reader. One thread at a
     * time reads a queue.
     */
    public void scheduleExecution() {
        synchronized (this) {
            if (reader == null || execState == BLOCKED || execState == STUCK) {
                return;
            }
            execState = RUNNING;
            if (active) {
                again = true;
                return;
            }
            active = true;
            again = false;
        }
        Thread t = new Thread(this, "JMS " + queueName);
        t.setDaemon(true);
        t.start();
    }

    public synchronized void blockExecution() {
        execState = BLOCKED;
    }

    public void unblockExecution() {
        synchronized (this) {
            if (execState == BLOCKED || execState == STUCK) {
                execState = IDLE;
            }
        }
        scheduleExecution();
    }

    /**
     * Reads until the queue is drained, or the reader stops making progress,
     * blocks or gets stuck.
     */
    public void run() {
        int before = -1;
        while (true) {
            synchronized (this) {
                if (execState != RUNNING || (!again && (count == 0 || count == before))) {
                    if (execState == RUNNING) {
                        execState = IDLE;
                    }
                    active = false;
                    return;
                }
                again = false;
                before = count;
            }
            try {
                reader.readQueue(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        synchronized (this) {
            out.writeInt(count);
            for (MessageWrapper mw = head; mw != null; mw = mw.getNext()) {
                out.writeObject(mw);
            }
        }
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            unsync_put((MessageWrapper) in.readObject());
        }
    }
}
