/*
 * Records a page's generation and bip location as they stand at construction, so that undo can put
 * both back, while redo leaves the page unchanged. The two saved values are serialized after the
 * superclass state, int then long, and readExternal must read them in that same order.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._24._272;
import COM.dradevo._4._129;
import COM.dradevo._51._1107;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class _1934 extends _1107 {
    int oldGeneration;
    long oldBipLocation;

    public static final int FORMAT_NUMBER = 16499;
    public final static String CLASS_NAME = "COM.dradevo._131._1934";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    @Override
	public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _1934(_928 pg) {
        super(pg);
        // Captured here, before any later change to the page, so these are the values undo returns
        // to.
        oldGeneration = pg.getGeneration();
        oldBipLocation = pg.getBipLocation();
    }

    public _1934() {
    }

    @Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
        super.writeExternal(out);
        _272.writeInt(out, oldGeneration);
        _272.writeLong(out, oldBipLocation);

    }

    @Override
	public void readExternal(ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException {
        super.readExternal(in);
        this.oldGeneration = _272.readInt(in);
        this.oldBipLocation = _272.readLong(in);
    }

    @Override
	public void doMe(_129 tran, _219 hander, InputStream in) throws _324, IOException {
        // no operation on redo
    }

    @Override
	public void restoreMe(_129 tran, _928 loc, _219 hander, InputStream in) throws _324, IOException {
        // The bip location is set first, and then the generation is restored through the handler.
        page.setBipLocation(oldBipLocation);
        page.restoreGenerationNumber(hander, oldGeneration);
    }

    @Override
	public void undoMe(_129 trans, _928 location, _219 handler, InputStream inputBuffer) throws _324, IOException {
        // Undo reuses restoreMe, so both paths apply the same saved values to the page field.
        restoreMe(trans, location, handler, inputBuffer);
    }

    @Override
	public String toString() {
        return super.toString() + "RRR_ChangeGeneration from " + oldGeneration + " and oldBipLocation " + oldBipLocation;
    }
}
