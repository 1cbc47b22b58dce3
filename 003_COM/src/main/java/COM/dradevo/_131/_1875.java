/*
 * Abstract base that forwards redo, restore, serialization, redo checks, resource release, page
 * version and prepared log to one wrapped _859. Each subclass only supplies the wrapped instance
 * and its own format id. writeExternal writes only the wrapped operation's state, so a subclass's
 * no-arg constructor has to create an empty wrapped instance for readExternal to fill.
 */
package COM.dradevo._131;

import COM.dradevo._13._928;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._4._141;
import COM.dradevo._4._718;
import COM.dradevo._51._859;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Delegates all work to a wrapped operation.
 */
public abstract class _1875 implements _141 {
    /**
     * Set by the one-argument constructor and left null by the no-arg constructor, in which case
     * every delegating call throws NullPointerException.
     */
    private _859 op;

    public _1875() {
    }

    public _1875(_859 op) {
        this.op = op;
    }

    @Override
	public void doMe(_129 tran, _219 hander, InputStream in) throws _324, IOException {
        this.op.doMe(tran, hander, in);
    }

    @Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
        this.op.writeExternal(out);
    }

    @Override
	public void readExternal(ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException {
        this.op.readExternal(in);
    }

    @Override
	public abstract byte[] getFormatId();

    @Override
	public boolean needsRedo(_129 trans) throws _324 {
        return this.op.needsRedo(trans);
    }

    @Override
	public void releaseResource(_129 trans) {
        this.op.releaseResource(trans);
    }

    @Override
	public int group() {
        // Adds bit 8 to the wrapped group; for example, 0x3 becomes 0xB.
        return this.op.group() | 8;
    }

    @Override
	public _718 generateUndo(_129 tran, InputStream buffer) throws _324, IOException, java.lang.ClassNotFoundException {
        _928 pg = op.findpage(tran);
        // The page is marked through preDirty before the _1813 undo record is built around it and
        // this wrapper.
        pg.preDirty();
        return new _1813(pg, this);
    }

	public void restoreMe(_129 trans, _928 loc, _219 handler, InputStream in) throws _324, IOException {
        this.op.restoreMe(trans, loc, handler, in);
    }

	public final long getPageVersion() {
        return op.getPageVersion();
    }

    protected _859 getOp() {
        return this.op;
    }

    @Override
	public String toString() {
        return null;
    }

    @Override
	public _568 getPreparedLog() throws _324 {
        return op.getPreparedLog();
    }
}
