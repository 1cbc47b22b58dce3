/*
 * Keeps a JMS destination's messages in one doubly linked list ordered by message id. Several
 * consumers share the list, and each reads through its own MessageCursor node placed in it. A
 * message stays linked after delivery, moving from queued (1) to delivered (2) to acknowledged
 * (3); acknowledged nodes are unlinked lazily whenever get or compression walks past them. put
 * scans back from the tail to the id-ordered slot and pulls any cursors it passed in front of the
 * new node, so they still see it. Compression replaces long runs of queued persistent messages
 * with MessagePlaceholder nodes, which get, findId and browseQueue expand again by reading the
 * messages back from the JMSPersistentStore.
 */
package weblogic.jms.server;

import java.util.Vector;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.TextMessageImpl;
import weblogic.utils.Debug;
import weblogic.utils.expressions.Expression;
import weblogic.utils.expressions.ExpressionEvaluationException;
import weblogic.utils.expressions.ExpressionParser;
import weblogic.utils.expressions.ExpressionParserException;

public final class CursorQueue
{
    /**
     * Both sizes are 10: compression only replaces runs longer than 10 messages, and one expansion
     * pass asks the store for at most 10 ids.
     */
    private static final int MIN_PLACEHOLDER_SIZE = 10;
    private static final int MAX_EXPANSION_SIZE = MIN_PLACEHOLDER_SIZE;

    /**
     * Queued messages, counting those held inside placeholders as well as linked ones in state 1;
     * checkAssertions verifies exactly this sum.
     */
    private int messageCount;
    /**
     * Delivered nodes that are still linked, whether or not they have been acknowledged; it drops
     * only when a dead node is unlinked or a recovered message is requeued.
     */
    private int deliveredCount;
    private int acknowledgedCount;
    /**
     * Messages represented by placeholder lengths rather than by linked nodes.
     */
    private int compressedCount;
    /**
     * Includes the head sentinel, which is itself a MessageCursor, so it starts at 1 and
     * getCursorCount subtracts 1.
     */
    private int cursorCount;

    /**
     * Permanent first node of the list; it is never extracted, so extract and insertBefore can
     * always rely on a non-null prev.
     */
    private MessageCursor head;
    /**
     * Last node of the list, which may be a message, a cursor or a placeholder; insertAfter,
     * extract and compression keep it current.
     */
    private MessageWrapper tail;

    private static boolean debug = false;
    private static boolean verbose = false;

    private JMSPersistentStore store;
    /**
     * Consumer cursors handed out by addCursor; the head sentinel is not in this list, so recovery
     * never moves it.
     */
    private Vector cursors = new Vector();

    /**
     * Number of needsCompress calls since the last compression; it gates the ratio checks so they
     * run at most once per 11 calls.
     */
    private int compressTicker;
    private long putCount;


    public CursorQueue(JMSPersistentStore store)
    {
        this.store = store;
        // The head is a cursor that sits before every message, so an empty queue is a list holding
        // only this node, with head == tail.
        head = new MessageCursor();
        tail = head;
        messageCount = 0;
        deliveredCount = 0;
        acknowledgedCount = 0;
        compressedCount = 0;
        cursorCount = 1;
        putCount = 0;

        if (debug) checkAssertions("<init>", verbose);
    }


    public synchronized void put(MessageWrapper msg)
        throws JMSException
    {
        // Compression runs after the put so that a new message can already join a run being
        // compressed.
        unsync_put(msg);
        if (needsCompress()) unsync_compress();
    }

    /**
     * Marks the delivered node acknowledged but leaves it linked; get or compression unlinks it
     * later and lowers both counters together.
     */
    public synchronized void acknowledge(MessageWrapper msg)
        throws JMSException
    {
        // 3 = acknowledged
        msg.setQueueState(3);
        ++acknowledgedCount;

        // When every delivered message has been acknowledged, compression runs at once, which also
        // purges all dead nodes from the list.
        if ((deliveredCount - acknowledgedCount) <= 0)
        {
            unsync_compress();
        }
    }

    /**
     * Returns false for the first 10 calls after a compression, then tests two ratios on every
     * call until a compression resets the ticker.
     */
    private boolean needsCompress()
    {
        if(compressTicker < 10)
        {
            compressTicker++;
            return false;
        }

        // Example: 10 delivered with 3 acknowledged gives 15 > 10, so compress; with 2
        // acknowledged, 10 > 10 fails and the next test decides.
        if ((acknowledgedCount * 5) > deliveredCount)
        {
            // if more than 20% of delivered messages are acknowledged, then compress
            return true;
        }
        else if (((messageCount - compressedCount) * 2)>compressedCount)
        {
            // if uncompressed messages exceed half the compressed count,
            // then compress
            return true;
        }
        return false;
    }

    /**
     * New cursors start right after the head, so they precede every message and their first get
     * scans the whole list.
     */
    public synchronized MessageCursor addCursor()
    {
        if (debug) checkAssertions("addCursor", verbose);

        MessageCursor newCursor = new MessageCursor();
        insertAfter(head, newCursor);
        ++cursorCount;
        if (tail == head) tail = newCursor;

        cursors.addElement(newCursor);

        if (debug) checkAssertions("addCursor", verbose);

        return newCursor;
    }

    /**
     * The cursor is unlinked only if it is found by a walk from head; if the walk reaches null,
     * the cursor is only dropped from the vector and cursorCount is left unchanged.
     */
    public synchronized void removeCursor(MessageCursor cursor)
    {
        if (debug) checkAssertions("removeCursor", verbose);

        if (cursor == null) return;

        if (! isCursor(cursor)) return;

        MessageWrapper current = head.getNext();
        while( current != cursor)
        {
                if (current == null)
                {
                        cursors.removeElement(cursor);
                        return;
                }

            MessageWrapper last = current;
            current = current.getNext();
        }

        extract(current);

                cursors.removeElement(cursor);

        --cursorCount;

        if (debug) checkAssertions("after addCursor", verbose);
    }

    /**
     * Decides where the backward scan in unsync_put stops. A cursor never stops it, so cursors are
     * stepped over and collected. A placeholder stops it only when its whole range is at or below
     * msgId. Equal ids place the new message after the existing one.
     */
    private boolean goesAfter(MessageWrapper current, long msgId)
    {
        // true if the position of the msg should be after the
        // current element

         if (current == head) return true;
         if (isCursor(current)) return false;
         if (isPlaceholder(current))
            return ((MessagePlaceholder) current).getLastId() <= msgId;
        if (current.getMessage().getId() <= msgId) return true;
        return false;
    }

    /**
     * Starts at the given cursor and skips cursors and placeholders to the first real message
     * ahead; returns -1 when only such nodes, or nothing, remain.
     */
    private long getNextId(MessageWrapper current)
    {
        while(isCursor(current) || isPlaceholder(current))
        {
            current = current.getNext();
        }
        if (current != null)
            return current.getMessage().getId();
        return -1;
    }

    /**
     * Takes no lock itself; put calls it while holding the monitor. A wrapper with an original is
     * a recovered message whose node is still linked in the list.
     */
    public void unsync_put(MessageWrapper wrapper)
    {
        if (debug) checkAssertions("unsync_put", verbose);

        // are we receiving a recovered message?
        MessageWrapper original = wrapper.getOriginal();
        if (original != null)
        {
            // 1 = queued
            original.setQueueState(1);
            ++messageCount;
            --deliveredCount;

            Vector cursorsMoved = new Vector();
            long msgId = original.getMessage().getId();
            for(int i=0;i<cursors.size();i++)
            {
                MessageWrapper cursor = (MessageWrapper) cursors.elementAt(i);
                // A cursor whose next message id is above the recovered id, or that has no message
                // ahead (-1), has already passed it and must be moved back to see it again.
                long nextId = getNextId(cursor);
                if (nextId > msgId || nextId < 0)
                    cursorsMoved.addElement(cursor);
            }

            pullBackCursors(original, cursorsMoved);
            return;
        }

        long msgId = wrapper.getMessage().getId();

        // head == tail means there are no cursors and no messages yet, so the wrapper simply
        // becomes the only node after head.
        if (head == tail)
        {
            // no messages yet in queue, insert after head
            head.setNext(wrapper);
            wrapper.setPrev(head);
            wrapper.setNext(null);
            tail = wrapper;
            wrapper.setQueueState(1);
            ++messageCount;
        }
        else
        {
            // scanning backwards from the tail, search for position in queue
            // and keep track of the cursors we've passed

            Vector cursorsMoved = new Vector();
            MessageWrapper current = tail;
            while (true)
            {
                // Example: with head C1 M1 M3 C2 M5, putting id 4 steps over M5, collects C2, and
                // stops at M3; M4 is linked after M3, then C2 is pulled in front of it, giving
                // head C1 M1 M3 C2 M4 M5.
                if (goesAfter(current,msgId)) break;
                if (isPlaceholder(current))
                {
                    MessagePlaceholder mp = (MessagePlaceholder) current;
                    // The scan stopped inside a placeholder's id range, so the message is only
                    // counted into the placeholder's length and is not linked; no cursors are
                    // pulled back in this case.
                    if (mp.getFirstId() <= msgId)
                    {
                        ++messageCount;
                        ++compressedCount;
                        ++putCount;
                        mp.addLength(1);
                        wrapper.setQueueState(1);
                        return;
                    }
                }
                else if (isCursor(current))
                {
                    cursorsMoved.addElement(current);
                }
                MessageWrapper prev = current.getPrev();
                current = prev;
            }
            insertAfter(current, wrapper);
            wrapper.setQueueState(1);
            ++messageCount;
            // insertAfter already moves tail when it inserts after the tail, so this line leaves
            // the same result.
            if ( current == tail ) tail = wrapper;

            if (debug) checkAssertions("before cursor pullback", verbose);
            pullBackCursors(wrapper, cursorsMoved);
        }

        ++putCount;
        if (debug) checkAssertions("after put", verbose);
        return;
    }


    /**
     * Cursors arrive in the order the backward scan met them, nearest the tail first. Each one is
     * inserted just before the node placed last, so for C2 then C1 the result is C1 C2 M, and the
     * cursors keep their relative order.
     */
    private void pullBackCursors(MessageWrapper wrapper, Vector cursorsMoved)
    {
        // move each cursor in front of the message, each one before
        // the previously moved cursor

        long msgId = wrapper.getMessage().getId();

        int last = cursorsMoved.size();
        for (int i=0;i<last;i++)
        {
            MessageCursor cursor =
                (MessageCursor) cursorsMoved.elementAt(i);

            MessageWrapper sc_prev = cursor.getPrev();
            MessageWrapper sc_next = cursor.getNext();

            extract(cursor);
            // extract does not clear the cursor's own links; insertBefore overwrites both of them.
            insertBefore(wrapper, cursor);

            wrapper = cursor;
            if (debug) checkAssertions("pullBackCursors (after iteration "
                +i+")", verbose);
        }
    }



    /**
     * Same as the filtered get but with no expression, and in debug mode it treats finding the
     * returned message's id and consumer still in the list as an assertion failure. A JMSException
     * from compression is printed and null is returned.
     */
    public synchronized MessageWrapper get(MessageCursor cursor)
    {
        try
        {
            MessageWrapper returnValue = unsync_get(cursor, null);
            if (debug && returnValue != null)
            {
                if (findId(returnValue.getMessage().getId(),
                                returnValue.getConsumer()) != null)
                {
                    Debug.say("msg = "+returnValue.getMessage());
                    Debug.say("found msg = "+
                        findId(returnValue.getMessage().getId(),
                                returnValue.getConsumer()));
                    dumpState();
                    throw new weblogic.utils.AssertionError();
                }
            }
            if (needsCompress())
            {
                unsync_compress();
            }

            return returnValue;
        }
        catch (JMSException exp)
        {
            exp.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the next queued message after the cursor that matches expr; a JMSException raised by
     * compression is printed and null is returned.
     */
    public synchronized MessageWrapper get(MessageCursor cursor, Expression expr)
    {
        try
        {
            MessageWrapper returnValue = unsync_get(cursor, expr);
            if (needsCompress())
            {
                unsync_compress();
            }

            return returnValue;
        }
        catch (JMSException exp)
        {
            exp.printStackTrace();
            return null;
        }
    }

    /**
     * Delivered messages do not count; only queued messages, including compressed ones, make the
     * queue non-empty.
     */
    public boolean isEmpty()
    {
        if (messageCount != 0) return false;

        return true;
    }

    /**
     * Takes no lock itself. It walks forward from the cursor, expanding placeholders and unlinking
     * acknowledged nodes, and stops at the first queued message that matches expr. The cursor is
     * then moved just after that message, or to the tail when nothing matched.
     */
    public MessageWrapper unsync_get(MessageCursor cursor, Expression expr)
    {
        if (debug) checkAssertions("unsync_get [start]", verbose);

        // If the cursor is at the end of the queue,
        // just return null without traversing the queue
        if (cursor == tail)
        {
            if (debug) checkAssertions(
                "unsync_get [cursor at end of list] returning null", verbose);
            return null;
        }

        MessageWrapper prev = cursor.getPrev();
        MessageWrapper match = cursor.getNext();
        MessageWrapper current = match;

        // try to find a queued message, deleting any acknowledged messages
        // that we find and expanding any placeholders
        while (true)
        {
            if (current == null) break;

            if (isPlaceholder(current))
            {
                MessagePlaceholder placeholder =
                      (MessagePlaceholder) current;

                MessageWrapper first =
                    unsync_expand(placeholder);
                // If the store read fails, unsync_expand returns null and the cursor is left where
                // it was.
                if (first == null) return null;
                current = first;
            }
            else
            {
                // Taking next before extract matters only for readability: extract leaves the
                // removed node's next pointer intact.
                if (dead(current))
                {
                    // make sure to delete acknowledged message
                    match = current;
                    current = match.getNext();
                    extract(match);
                    --deliveredCount;
                    --acknowledgedCount;
                    continue;
                }
                try
                {
                    if (current.getQueueState() == 1)
                    {
                        // A delivered or otherwise non-queued node, or one where evaluating the
                        // selector throws, is treated as no match and the walk moves on.
                        if (expr == null || expr.evaluate(current.getMessage()))
                        {
                            match = current;
                            break;
                        }
                    }

                }
                catch (ExpressionEvaluationException exp)
                {
                    // not a good match
                }
                catch (RuntimeException exp)
                {
                    // not a valid match, and no biggie
                }
                match = current;
                current = match.getNext();
            }
        }

        // The cursor is unlinked before being relinked, so it can be re-placed even when the match
        // is the node right after it.
        extract(cursor);
        if (current == null)
        {
            // No match means the cursor has looked at everything, so it is parked after the tail.
            insertAfter(tail, cursor);

            if (debug) checkAssertions(
                "unsync_get [no records found] returning null", verbose);
            return null;
        }
        else
        {
            insertAfter(match,cursor);

            --messageCount;

            // The copy returned to the caller is made before the linked node is marked delivered
            // and given this queue as its data.
            MessageWrapper ret = (MessageWrapper) match.clone();

            // 2 = delivered
            match.setQueueState(2);
            match.setData(this);
            ++deliveredCount;

            if (debug) checkAssertions(
                "unsync_get [end] returning "+abbrevMW(ret), verbose);
            return ret;
        }
    }

    /**
     * Compresses the whole list from the first node after head, adds the messages it absorbed to
     * compressedCount, and resets the ticker.
     */
    private void unsync_compress()
        throws JMSException
    {
        if (debug) checkAssertions("unsync_compress", verbose);

        long startTime = System.currentTimeMillis();

        int count = unsync_compress(head.getNext());
        compressedCount += count;

        if (verbose)
        {
            long delta = System.currentTimeMillis() - startTime;
            // Example: a delta of 1234 ms prints as 1.234 seconds.
            Debug.say("Compressed "+count+" messages in "+
                (delta/1000)+"."+(delta%1000)+" seconds.");
        }
        if (debug) checkAssertions("unsync_compress compete", verbose);
        compressTicker=0;
    }


    /**
     * Scans from wrapper to the end of the list, turning each run of more than MAX_EXPANSION_SIZE
     * compressible messages into one placeholder, and unlinking acknowledged nodes on the way;
     * returns the number of messages absorbed.
     */
    private int unsync_compress(MessageWrapper wrapper)
        throws JMSException
    {
        // scan the queue compressing and removing any ACK'd records
        int i = 0;
        while (true)
        {
            // A run must start with a queued persistent message; a dead node can only extend a
            // run, never start one.
            if ( compressable(wrapper) && !(dead(wrapper)))
            {
                MessageWrapper start = wrapper;
                MessageWrapper end = wrapper;
                int compressSize = 1;
                wrapper = wrapper.getNext();
                // while next records are compressable or dead, grow the
                // compressable set
                while (compressable(wrapper) || dead(wrapper))
                {
                    if (dead(wrapper))
                    {
                        // delete any acknowledged messages
                        MessageWrapper ack_msg = wrapper;
                        wrapper = wrapper.getNext();
                        extract(ack_msg);
                        --deliveredCount;
                        --acknowledgedCount;
                    }
                    else
                    {
                        ++compressSize;
                        end = wrapper;   //advance
                        wrapper = wrapper.getNext();
                    }
                }

                // Example: 11 consecutive queued persistent messages become one placeholder of
                // length 11; a run of exactly 10 stays linked as it is.
                if ( compressSize > MAX_EXPANSION_SIZE )
                {
                    try
                    {
                        // create placeholder to replace range
                        MessagePlaceholder placeholder =
                            new MessagePlaceholder(
                            start.getMessage().getId(),
                            end.getMessage().getId(),
                            compressSize);

                        MessageWrapper before = start.getPrev();
                        MessageWrapper after = end.getNext();

                        // connect before->placeholder->after
                        before.setNext(placeholder);
                        placeholder.setPrev(before);
                        placeholder.setNext(after);
                        if (after == null)
                        {
                            tail = placeholder;
                        }
                        else
                        {
                            after.setPrev(placeholder);
                        }

                        // count of compressed messages
                        i += compressSize;

                        // if we have created a consecutive placeholder,
                        // then append placeholders
                        if (isPlaceholder(before))
                        {
                            MessagePlaceholder mp_before =
                                (MessagePlaceholder) before;
                            mp_before.append(placeholder);
                            if (tail == placeholder) tail = before;
                        }
                    }
                    catch (JMSException exp)
                    {
                        // abort compression on any exception
                        if (verbose)
                        {
                            Debug.say("ERROR - Aborting JMS compression - "+
                            exp.toString());
                        }

                        // Stops the scan, but messages already placed in placeholders stay counted
                        // in the returned total.
                        return i;
                    }
                }

                // make sure we do not check end again
                wrapper = end.getNext();
                continue;
            }
            else
            {
                if (wrapper == null) return i;
                if (dead(wrapper))
                {
                    // extract leaves this node's next pointer intact, so the walk continues from
                    // it on the next line.
                    extract(wrapper);
                    --deliveredCount;
                    --acknowledgedCount;
                }
                wrapper = wrapper.getNext();
            }
        }
    }

        /**
         * A node in state 3 (acknowledged) is dead; null is not.
         */
        private boolean dead(MessageWrapper mw)
        {
                if (mw == null) return false;
                if (mw.getQueueState() == 3)
                        return true;
                else
                        return false;
        }

    /**
     * True for a plain message that is either queued and persistent or acknowledged; cursors,
     * placeholders and non-persistent or delivered messages are never compressed.
     */
    private boolean compressable(MessageWrapper wrapper)
        throws JMSException
    {
        if (wrapper == null) return false;

        // only compress non-cursors and non-placeholders
        if ( isCursor(wrapper) || isPlaceholder(wrapper) ) return false;
        Message msg = wrapper.getMessage();
        if (msg == null) return false;

        boolean queued = (wrapper.getQueueState() == 1);

        boolean persistent =
                (msg.getJMSDeliveryMode() == DeliveryMode.PERSISTENT);


        if ( (queued && persistent)||dead(wrapper))
                return true;
        else
                return false;
    }



    /**
     * Reads up to MAX_EXPANSION_SIZE messages from the front of the placeholder's id range back
     * out of the store, links them in front of the placeholder as queued, and shrinks or removes
     * the placeholder. Returns the first message linked, or null on a store error.
     */
    private MessageWrapper unsync_expand(MessagePlaceholder placeholder)
    {
        if (debug) checkAssertions("unsync_expand", verbose)

;
        long startTime = System.currentTimeMillis();
        try
        {
            long mpLength = placeholder.getLength();
            // Example: for ids 100..150 with length 51, size is 10 and the first request covers
            // 100..110, with last clamped to the placeholder's last id.
            long size = Math.min(MAX_EXPANSION_SIZE, mpLength);
            long first = placeholder.getFirstId();
            long last = first + size;
            long mpLast = placeholder.getLastId();

            MessageWrapper before = placeholder.getPrev();

            MessageWrapper first_return = null;

            while (size > 0 && mpLength > 0)
            {
                if (last > mpLast) last = mpLast;
                MessageQueue queue = new MessageQueue();
                int expanded = store.getCompressedMessages(queue, first, last);

                // The placeholder's length, the local copies and compressedCount all drop by the
                // number the store actually returned, which can differ from size.
                placeholder.subtractLength(expanded);
                mpLength -= expanded;
                size   -= expanded;
                compressedCount -= expanded;

                MessageWrapper wrapper = queue.get();
                if (first_return == null) first_return = wrapper;

                while (wrapper != null)
                {
                    before.setNext(wrapper);
                    wrapper.setPrev(before);
                    before = wrapper;
                    wrapper.setQueueState(1);
                    wrapper = queue.get();
                }

                // Each batch is linked between the previous node and the placeholder, so the
                // placeholder stays after all expanded messages.
                before.setNext(placeholder);
                placeholder.setPrev(before);

                // An empty placeholder is unlinked; otherwise its range now begins after the ids
                // just requested.
                if (mpLength <= 0)
                {
                    extract(placeholder);
                }
                else
                {
                    placeholder.setFirstId(last+1);
                }

                first = last + 1;
                last += size;

                if (debug) checkAssertions("iteration complete", verbose);

                System.out.println("mpLength="+mpLength);
                System.out.println("size="+size);
            }

            if (debug) checkAssertions("expand complete", verbose);

            return first_return;
        }
        catch (JMSException exp)
        {
            exp.printStackTrace();
            return null;
        }
    }


    /**
     * Links newItem right after current and moves tail when current was the last node.
     */
    private void insertAfter(MessageWrapper current, MessageWrapper newItem)
    {
        MessageWrapper next = current.getNext();
        current.setNext(newItem);
        newItem.setNext(next);
        newItem.setPrev(current);
        if (next != null) next.setPrev(newItem);
        if (tail == current) tail = newItem;
    }

    /**
     * Requires current to have a prev, so it is never given the head; tail is untouched because
     * newItem lands before an existing node.
     */
    private void insertBefore(MessageWrapper current, MessageWrapper newItem)
    {
        MessageWrapper prev = current.getPrev();
        prev.setNext(newItem);
        current.setPrev(newItem);
        newItem.setNext(current);
        newItem.setPrev(prev);
    }


    /**
     * Unlinks item from its neighbours but leaves item's own prev and next set, which callers use
     * to keep walking; item must not be the head.
     */
    private void extract(MessageWrapper item)
    {
        MessageWrapper prev = item.getPrev();
        MessageWrapper next = item.getNext();
        prev.setNext(next);
        if (next != null) next.setPrev(prev);
        if (tail == item) tail = prev;
    }


    /**
     * Nulls head and tail and resets messageCount and cursorCount; the delivered, acknowledged,
     * compressed and put counters keep their values.
     */
    public synchronized void clear()
    {
        head = null;
        tail = null;
        messageCount = 0;
        cursorCount = 0;
    }

    public int size()
    {
        return messageCount;
    }



    /**
     * Walks from head, expanding each placeholder it meets into linked messages, and returns the
     * first non-cursor node with this id and consumer, or null.
     */
    private MessageWrapper findId(long id, int consumer)
    {
        MessageWrapper current = head;
        MessageWrapper last = null;
        while (current!=null)
        {
                if (isPlaceholder(current))
                {
                        MessagePlaceholder mp = (MessagePlaceholder) current;
                        current = unsync_expand(mp);
                }
                if (!isCursor(current))
              {
                    if (current.getMessage().getId() == id &&
                        current.getConsumer() == consumer)
                          break;
            }
            last = current;
            current = last.getNext();
        }
        return current;
    }

    /**
     * Builds a separate queue of copies of every non-cursor node, in any state, whose message has
     * not expired and matches exp; placeholders are expanded into the live list as they are met.
     */
    synchronized MessageQueue browseQueue(Expression exp)
    {
        MessageQueue queue = new MessageQueue();

        long curTime = System.currentTimeMillis();
        MessageWrapper current = head;
        MessageWrapper last = null;
        while (current != null)
        {
                if (isPlaceholder(current))
                {
                        MessagePlaceholder mp = (MessagePlaceholder) current;
                        current = unsync_expand(mp);
                }
            if (!isCursor(current))
            {
                    MessageImpl msg = current.getMessage();
                    long timeout = msg.getJMSExpiration();
                    try
                    {
                            // An expiration of 0 means the message never expires; otherwise it
                            // must still lie in the future.
                            if ((timeout==0||timeout>curTime) &&
                                    (exp.evaluate(msg)))
                            {
                                    // The copy carries the node's consumer, state and data, so the
                                    // browse result does not share nodes with this list.
                                    MessageWrapper wrapper = 
                                        new MessageWrapper(msg,
                                            current.getConsumer(),
                                            current.getQueueState());
                                      wrapper.setData(current.getData());
                                      queue.put(wrapper);
                            }
                    }
                    catch (ExpressionEvaluationException exp2)
                    {
                            // not a good match
                    }
                    catch (RuntimeException exp2)
                    {
                            // not a valid match, and no biggie
                    }
            }
                last=current;
            current = last.getNext();
        }

        return queue;
    }


    private final boolean isCursor(MessageWrapper wrapper)
    {
        return (wrapper instanceof MessageCursor);
    }

    private final boolean isPlaceholder(MessageWrapper wrapper)
    {
        return (wrapper instanceof MessagePlaceholder);
    }


    /**
     * Same output as dump.
     */
    public void dumpState()
    {
        dump();
    }


    /**
     * Prints every node from head to the end of the list, one per line.
     */
    public void dump()
    {
        MessageWrapper current = head;
        System.out.println("CURSOR QUEUE: ");

        while (current != null)
        {
            System.out.println("  "+current);
            current = current.getNext();
        }
    }


    /**
     * Prints a compact form of the list from start up to and including end, or to the end of the
     * list if end is never reached, with ten entries per line.
     */
    public void dumpRange(MessageWrapper start, MessageWrapper end)
    {
        System.out.println("========================");
        System.out.println("START: "+start);
        System.out.println("END:   "+end);
        MessageWrapper current = start;
        int i = 1;
        while (current != null)
        {
            if (isCursor(current))
            {
                System.out.print("C ");
            }
            else if (isPlaceholder(current))
            {
                MessagePlaceholder msg = (MessagePlaceholder) current;
                System.out.print("P["+msg.getFirstId()+","+
                        msg.getLastId() + "] ");
            }
            else
            {
                System.out.print("M["+current.getMessage().getId()+"] ");
            }
            if ( (i % 10) == 0) System.out.println();

            if (current == end) break;
            i++;
            current = current.getNext();
        }
        System.out.println();
    }


    /**
     * Cursors print as C with their hash, placeholders as P with their id range and length, and
     * messages as M with their id, a short state name for states 0 to 3, and their hash.
     */
    private String abbrevMW(MessageWrapper current)
    {
        if (isCursor(current)) return "C["+current.hashCode()+"] ";
        if (isPlaceholder(current))
        {
            MessagePlaceholder msg = (MessagePlaceholder) current;
            return "P["+msg.getFirstId()+".." +
                    msg.getLastId()+","+msg.getLength()+"] ";
        }

        String state_string = "???";
        switch (current.getQueueState())
        {
            case 0:
                state_string = "new";
                break;
            case 1:
                state_string = "que";
                break;
            case 2:
                state_string = "dlv";
                break;
            case 3:
                state_string = "ack";
                break;
        }

        String hash_string = "("+current.hashCode()+")";

        return "M["+current.getMessage().getId()+":"+
                state_string+hash_string+"] ";
    }

    public synchronized void check(String source, boolean verbose)
    {
        checkAssertions(source, verbose);
    }

    /**
     * Walks the whole list and checks every prev link, that queued messages plus placeholder
     * lengths equal messageCount, that placeholder lengths equal compressedCount, that the cursor
     * count (head included) equals cursorCount, and that tail is the last node. On any mismatch it
     * prints the list and a stack trace.
     */
    private synchronized void checkAssertions(String source, boolean verbose)
    {
        int error   = 0;
        int count   = 0;
        int compressed = 0;
        int cursorCount = 0;
        MessageWrapper lastWrapper = null;
        MessageWrapper current = head;

        if (verbose)
        {
            System.out.println("["+source+"] \nHEAD="+head+"\nTAIL="+
                tail+"\nQUEUE STATE: ");
        }

        while (current != null)
        {
            if (verbose)
            {
                System.out.print(abbrevMW(current) + " ");
            }
            if (current.getPrev() != lastWrapper)
            {
                Debug.say("\nERROR: "+current+".prev is "+current.getPrev()+
                    "\nshould be "+lastWrapper);
                error = 1;
            }
            if (isPlaceholder(current))
            {
                count += ((MessagePlaceholder) current).getLength();
                compressed += ((MessagePlaceholder) current).getLength();
            }

            if (isCursor(current))
            {
                cursorCount++;
            }
            else if (current.getQueueState() == 1)
            {
                count++;
            }
            lastWrapper = current;
            current = current.getNext();
        }

        if (verbose) System.out.println();

        if (count != messageCount)
        {
            System.out.println(
                "*** ERROR: messageCount="+messageCount +
                " the linked list has "+count);
            error = 1;
        }

        if (cursorCount != this.cursorCount)
        {
            System.out.println(
                "*** ERROR: this.cursorCount="+this.cursorCount +
                " the linked list has "+cursorCount);
            error = 1;
        }

        if (compressed != this.compressedCount)
        {
            System.out.println(
                "*** ERROR: this.compressedCount="+this.compressedCount +
                " the linked list has "+compressed);
            error = 1;
        }

        if (tail != lastWrapper )
        {
            System.out.println(
                "*** ERROR: tail="+tail +
                "\nBUT LAST IN QUEUE IS "+lastWrapper+
                "("+lastWrapper.hashCode()+")"
                );

                error = 1;
        }

        if (error != 0)
        {
            dump();
            Thread.dumpStack();
        }
    }


    /**
     * Uses no store, and five messages never form a run long enough to compress, so nothing is
     * ever read back. Cursor 2 selects even messages and cursor 1 odd ones: cursor 2 gets 2 and
     * then 4, and cursor 1 gets 1, 3 and 5, then null once it passes the tail.
     */
    public static void main(String[] argv)
        throws JMSException, ExpressionParserException
    {
        ExpressionParser ep = new ExpressionParser();
        Expression e1    = ep.parse("odd");
        Expression e2    = ep.parse("NOT odd");
        CursorQueue queue  = new CursorQueue(null);

        MessageCursor cursor1 = queue.addCursor();
        MessageCursor cursor2 = queue.addCursor();

        for (int i=1; i<6; i++)
        {
            MessageImpl msg = new TextMessageImpl(String.valueOf(i));
            msg.setBooleanProperty("odd",(i % 2 == 1));
            queue.put(new MessageWrapper(msg));
        }

        System.out.println("put 5 messages");
        queue.dump();

        System.out.println("-------------------\nGot from cursor 2: "+queue.get(cursor2, e2));
        queue.dump();

        System.out.println("-------------------\nGot from cursor 2: "+queue.get(cursor2, e2));
        queue.dump();

        System.out.println("-------------------\nGot from cursor 1: "+queue.get(cursor1, e1));
        queue.dump();

        System.out.println("-------------------\nGot from cursor 1: "+queue.get(cursor1, e1));
        System.out.println("-------------------\nGot from cursor 1: "+queue.get(cursor1, e1));
        System.out.println("-------------------\nGot from cursor 1: "+queue.get(cursor1, e1));
        System.out.println("-------------------\nGot from cursor 1: "+queue.get(cursor1, e1));
        queue.dump();

        queue.put(new MessageWrapper(new TextMessageImpl("5")));

        System.out.println("-------------------\nGot from cursor 2: "+queue.get(cursor2, e2));
        queue.dump();
                  return;

    }

    public int getMessageCount()
    {
        return messageCount;
    }

    public int getCompressedCount()
    {
        return compressedCount;
    }

    public int getUncompressedCount()
    {
        // Example: 30 queued messages with 20 of them in placeholders gives 10 still linked.
        return (messageCount - compressedCount);
    }

    public int getUnacknowledgedCount()
    {
        // Delivered messages still waiting for acknowledgement; acknowledge compresses as soon as
        // this reaches 0.
        return (deliveredCount - acknowledgedCount);
    }


    public int getDeliveredCount()
    {
        return deliveredCount;
    }

    public int getAcknowledgedCount()
    {
        return acknowledgedCount;
    }

    public int getCursorCount()
    {
        // Leaves out the head sentinel, so a fresh queue reports 0 cursors.
        return (cursorCount-1);
    }

    public long getPutCount()
    {
        // Counts new messages placed, including those counted into a placeholder; requeued
        // recovered messages are not counted.
        return putCount;
    }

}
