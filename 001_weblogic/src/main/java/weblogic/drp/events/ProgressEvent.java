/*
 * Describes one step of a distributed operation's progress: a status text, a current and total
 * count, bit flags for file and transfer stages, and an optional error. The constructors store
 * these values and reject contradictory flag pairs, the is-methods test single bits, and toString
 * derives a percentage from current and total.
 */
package weblogic.drp.events;

import java.io.Serializable;
import java.util.EventObject;

/**
 * ProgressEvent represents a live indication of progress in a
 * distributed environment. 
 */

public class ProgressEvent extends EventObject implements Serializable {

    // file flags
    public static final int FILE_CREATE = 1;
    /**
     * Each flag is a distinct single bit, so flags combine with bitwise OR; FILE_DELETE may be
     * combined with either other file flag.
     */
    public static final int FILE_UPDATE = 2;
    public static final int FILE_DELETE = 4;

    // transfer flags
    public static final int TRANSFER_BEGIN = 16;
    public static final int TRANSFER_COMPLETE = 32;

    private String status;

    private int current, total;

    private int flags;

    private Throwable err;


    public ProgressEvent(Object source, String status, 
                         int current, int total) {
        // Passes flags 0, so every is-method returns false for this event.
        this(source, status, current, total, 0);
    }

    public ProgressEvent(Object source, String status, 
                         int current, int total, int flags) {
        super(source);

        this.status = status;
        this.current = current;
        this.total = total;
        this.flags = flags;

        // Create and update together are rejected: flags 3 fails with "illegal flags: 3". The
        // checks run after the fields are set because the is-methods read the flags field.
        if (isFileCreate() && isFileUpdate())
            throw new IllegalArgumentException("illegal flags: " + 
                                               Integer.toHexString(flags));

        // Begin and complete together are also rejected: flags 48 fails with "illegal flags: 30".
        if (isTransferBegin() && isTransferComplete())
            throw new IllegalArgumentException("illegal flags: " + 
                                               Integer.toHexString(flags));
    }

    public ProgressEvent(Object source, String status, int current, 
                         int total, Throwable err) {
        this(source, status, current, total, 0);
        // Set after the delegated constructor returns, so an error event always has flags 0.
        this.err = err;
    }

    public String getStatus() {
        return status;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public Throwable getError() {
        return err;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isFileCreate() {
        if ((flags & FILE_CREATE) != FILE_CREATE)
            return false;

        return true;
    }

    public boolean isFileDelete() {
        if ((flags & FILE_DELETE) != FILE_DELETE)
            return false;

        return true;
    }

    public boolean isFileUpdate() {
        if ((flags & FILE_UPDATE) != FILE_UPDATE)
            return false;

        return true;
    }

    public boolean isTransferBegin() {
        if ((flags & TRANSFER_BEGIN) != TRANSFER_BEGIN)
            return false;

        return true;
    }

    public boolean isTransferComplete() {
        if ((flags & TRANSFER_COMPLETE) != TRANSFER_COMPLETE)
            return false;

        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("[ PE: ");
        buf.append(status);

        buf.append(" Current: ");
        buf.append(current);

        buf.append(" Total: ");
        buf.append(total);

        buf.append(" %: ");
        // Truncates toward zero: current 1 and total 3 gives 33.
        buf.append((int)((double)current/total * 100));

        buf.append("% ]");

        return buf.toString();
    }

}
