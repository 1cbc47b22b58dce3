package COM.dradevo._128;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._4._141;
import COM.dradevo._4._718;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Undo of _1935. It carries the same two generation names and hands
 * them to removeRestorableInstant when it runs.
 */
public final class _1761 implements _718 {

    /**
     * Not written by writeExternal. After readExternal it stays null until setUndoOp links it
     * again.
     */
    private transient _1935 createOp; // the operation this one undoes

    protected UUID prevGenerationName;
    protected UUID newGenerationName;


    /* reserved format id for this class
     */
    public		    static final	int		FORMAT_NUMBER = 16552;
    static final public	String			CLASS_NAME =
     "COM.dradevo._128._1761";
    private 	    static final byte[]		formatId = _904.getFormatId(FORMAT_NUMBER);

    /**
     * Copies both names from the create operation, so the undo removes exactly the generation that
     * operation added.
     */
    public _1761(_1935 inDoOp) {

        this.createOp = inDoOp;

        this.prevGenerationName = inDoOp.prevGenerationName;
        this.newGenerationName = inDoOp.newGenerationName;

    }


    /**
     * @return the format id for this class
     */

    public byte[] getFormatId() {
        return formatId;
    }

    /**
     * No-argument constructor for Externalizable; readExternal fills the fields.
     */
    public _1761() { }


    // Externalizable

    public void writeExternal(ObjectOutput out) throws IOException {
        // Write order must match the read order in readExternal.
        out.writeObject(prevGenerationName);
        out.writeObject(newGenerationName);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        prevGenerationName = (UUID)in.readObject();
        newGenerationName = (UUID)in.readObject();
    }

    /**
     * Called after reading. The names are taken again from the create operation, replacing the
     * ones just read.
     */
    public void setUndoOp(_141 undoOp) {
        this.createOp = (_1935) undoOp;

        this.prevGenerationName = createOp.prevGenerationName;
        this.newGenerationName = createOp.newGenerationName;

    }


    /**
     * xact must be a _661, or the cast throws ClassCastException.
     */
    public void doMe(_129 xact, _219 ms, InputStream in)
            throws _324 {
        ((_661) xact).removeRestorableInstant(ms, prevGenerationName, newGenerationName);
    }

    public _568 getPreparedLog() { return null;	}

    public boolean needsRedo(_129 myXact) {
        return true;

    }

    public int group() { return 2097408; }

    // release any resources that might be held on to by this _718.
    public void releaseResource(_129 c) { }
}
