package weblogic.jms.server;

import javax.jms.JMSException;

import weblogic.jms.common.MessageWrapper;

/**
 * Stands in a CursorQueue for a run of persistent messages that were
 * dropped from memory: their ids run from firstId to lastId and length of
 * them are still queued; the store gives them back when they are needed.
 */
final class MessagePlaceholder extends MessageWrapper {

    private long firstId;
    private long lastId;
    private long length;

    MessagePlaceholder(long firstId, long lastId, int length)
        throws JMSException {
        if (firstId > lastId || length <= 0) {
            throw new JMSException("Invalid placeholder range " + firstId
                                   + ".." + lastId + " of " + length);
        }
        this.firstId = firstId;
        this.lastId = lastId;
        this.length = length;
    }

    long getFirstId() { return firstId; }
    void setFirstId(long firstId) { this.firstId = firstId; }
    long getLastId() { return lastId; }
    long getLength() { return length; }
    void addLength(int n) { length += n; }
    void subtractLength(int n) { length -= n; }

    /**
     * Takes in the placeholder that follows this one and drops it from the
     * list.
     */
    void append(MessagePlaceholder p) throws JMSException {
        if (p.getPrev() != this || p.firstId <= lastId) {
            throw new JMSException("Placeholders are not adjacent");
        }
        lastId = p.lastId;
        length += p.length;
        setNext(p.getNext());
        if (p.getNext() != null) {
            p.getNext().setPrev(this);
        }
    }
}
