package weblogic.jms.common;

import java.io.Serializable;

/**
 * A message as it sits in a queue: the consumer it is for, its state in the
 * queue (1 queued, 2 delivered, 3 acknowledged), the owner that queued it
 * (data) and its links. A clone remembers the wrapper it was made from.
 */
public class MessageWrapper implements Serializable, Cloneable {

    private MessageImpl message;
    private int consumer;
    private int queueState;
    private transient Object data;
    private transient MessageWrapper next;
    private transient MessageWrapper prev;
    private transient MessageWrapper original;

    public MessageWrapper() {
        this(null, -1, 0);
    }

    public MessageWrapper(MessageImpl message) {
        this(message, -1, 0);
    }

    public MessageWrapper(MessageImpl message, int consumer, int queueState) {
        this.message = message;
        this.consumer = consumer;
        this.queueState = queueState;
    }

    public MessageImpl getMessage() { return message; }
    public int getConsumer() { return consumer; }
    public void setConsumer(int consumer) { this.consumer = consumer; }
    public int getQueueState() { return queueState; }
    public void setQueueState(int queueState) { this.queueState = queueState; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public MessageWrapper getNext() { return next; }
    public void setNext(MessageWrapper next) { this.next = next; }
    public MessageWrapper getPrev() { return prev; }
    public void setPrev(MessageWrapper prev) { this.prev = prev; }
    public MessageWrapper getOriginal() { return original; }

    /**
     * An unlinked copy whose original is this wrapper.
     */
    public Object clone() {
        try {
            MessageWrapper mw = (MessageWrapper) super.clone();
            mw.next = null;
            mw.prev = null;
            mw.original = this;
            return mw;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String toString() {
        return "MessageWrapper[" + message + ", consumer=" + consumer
            + ", state=" + queueState + "]";
    }
}
