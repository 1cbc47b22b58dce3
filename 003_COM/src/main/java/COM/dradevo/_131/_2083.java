/*
 * Page-initialization log record. Redo reinitializes the page and stamps the stored generation
 * with page version 0. Undo and restore rebuild the page from an image read from the input stream
 * and then reapply that generation. getPreparedLog appends the page image to the transaction's log
 * buffer and returns the region it occupies. Only pageOffset, generation and optionalLength are
 * serialized, so the transient log buffer and parent operation exist only on instances built by
 * the full constructor.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13.StorageException;
import COM.dradevo._13._928;
import COM.dradevo._167._2068;
import COM.dradevo._24._272;
import COM.dradevo._24._568;
import COM.dradevo._24._993;
import COM.dradevo._4._129;
import COM.dradevo._51._1107;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

public class _2083 extends _1107 implements _2068 {
    private transient _1842 parentOperation;
    protected transient _928 AIpage;
    protected transient _993 logBuffer;

    private int generation;
    private int optionalLength;
    private long pageOffset;

    public static final int FORMAT_NUMBER = 16550;
    public final static String CLASS_NAME = "COM.dradevo._131._2083";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _2083(_129 tran, _928 loc, int length, long pOffset, int gen, _1842 op) {
        super(loc);
        this.pageOffset = pOffset;
        this.optionalLength = length;
        this.generation = gen;
        // The transaction must be a _661, or this cast throws ClassCastException.
        this.logBuffer = ((_661) tran).getLogBuffer();
        this.parentOperation = op;
    }

    public _2083() {
    }

    @Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
        super.writeExternal(out);
        _272.writeLong(out, pageOffset);
        _272.writeInt(out, generation);
        _272.writeInt(out, optionalLength);
    }

    @Override
	public void readExternal(ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException {
        super.readExternal(in);
        this.pageOffset = _272.readLong(in);
        this.generation = _272.readInt(in);
        this.optionalLength = _272.readInt(in);
    }

    /**
     * Writes the page image into the log buffer and returns the written region.
     */
    public _568 getPreparedLog() throws _324 {
        // The length is the buffer position after writing minus the position before. For example,
        // starting at 100 and ending at 612 gives a 512-byte region at offset 100 of the backing
        // array.
        int off = logBuffer.getPosition();
        try {
            this.writeRRROptionalData(logBuffer);
        } catch (java.io.IOException ioe) {
            // The method does not declare IOException, so I/O failures go out through
            // StorageException.unexpectedException.
            throw StorageException.unexpectedException(ioe);
        }
        int length = logBuffer.getPosition() - off;
        return new _568(logBuffer.getByteArray(), off, length);
    }

    @Override
	public void doMe(_129 trans, _219 handler, InputStream in) throws _324, IOException {
        page.initPage(handler, (byte) 2, 6, false, true);
        page.setGeneration(generation);
        page.setPageVersion(0L);
    }

    @Override
	public void restoreMe(_129 tran, _928 loc, _219 hander, InputStream in) throws _324, IOException {
        loc.restorePage(hander, in);
        // The generation is set after restorePage, so the stored value is the one the page keeps.
        loc.setGeneration(generation);
    }

    @Override
	public void undoMe(_129 trans, _928 location, _219 handler, InputStream inputBuffer) throws _324, IOException {
        restoreMe(trans, location, handler, inputBuffer);
    }

    @Override
	public void writeRRROptionalData(OutputStream out) throws java.io.IOException, _324 {
        page.logPage(out);
    }

    @Override
	public int optionalDataSize(_129 tran) {
        // Returns the length given at construction rather than measuring the page image.
        return this.optionalLength;
    }

    @Override
	public String toString() {
        return "RRR_InitPageOperation: pageOffset=" + this.pageOffset
                + " generation=" + this.generation
                + " aiLength=" + this.optionalLength + "\n" + super.toString();
    }
}
