/*
 * Log record for a page before-image whose optional data is the page bytes. writeRRROptionalData
 * writes either a cached copy supplied through setBIPage or, when nothing is cached, a fresh image
 * from page.logPage. Only biPageLength passes through writeExternal and readExternal, because
 * BIpageData is transient. A deserialized record therefore reports needsBIPageImage true until
 * setBIPage supplies bytes. doMe wraps the cached bytes in a _1067 and hands them to
 * page.restorePage.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._167._2068;
import COM.dradevo._24._1067;
import COM.dradevo._24._272;
import COM.dradevo._25._588;
import COM.dradevo._4._129;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

public class _1847 extends _1799 {
    private int biPageLength;
    /**
     * Transient, so it is null after readExternal, and only the first biPageLength bytes are
     * written out.
     */
    protected transient byte[] BIpageData;
    public static final int FORMAT_NUMBER = 16555;
    public static final String CLASS_NAME = "COM.dradevo._131._1847";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);


    @Override
	public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _1847(_928 pg, int length, long pOffset) {
        super(pg, pOffset);
        this.biPageLength = length;
        this.BIpageData = null;
    }

    public _1847() {
    }

    public void writeRRROptionalData(OutputStream out) throws _324, IOException {
        // With no cached copy the live page is logged, so the output reflects the page at write
        // time rather than at construction.
        if (BIpageData == null)
            page.logPage(out);
        else {
            out.write(BIpageData, 0, biPageLength);
        }
    }

    public boolean needsBIPageImage() {
        return (BIpageData == null);
    }

    public void setBIPage(byte[] bpage, int length) {
        // Supplying bytes here makes needsBIPageImage false, and writeRRROptionalData and doMe
        // then use this array.
        this.BIpageData = bpage;
        this.biPageLength = length;
    }

    public int pageBIDataLength() {
        return biPageLength;
    }

    @Override
	public int optionalDataLength() {
        return biPageLength;
    }

    public byte[] biPageData() {
        return BIpageData;
    }

    @Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException {
        super.writeExternal(out);
        _272.writeInt(out, biPageLength);
    }

    @Override
	public void readExternal(ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException {
        super.readExternal(in);
        int l = _272.readInt(in);
        this.biPageLength = l;
    }

    @Override
	public int group() {
        // Sets the top flag bit on the inherited group; for example, 0x5 becomes 0x10000005.
        return super.group() | 0x10000000;
    }

    /**
     * Returns null when the page is already dirty.
     */
    @Override
	public _2068 generateTransactionOperation(_129 trans, int startOffset) throws _324 {
        _588 loc = (_588) findpage(trans);
        // A page that is already dirty yields no operation. Otherwise a _1729 receives the length,
        // page offset and start offset together with this record.
        if (loc.isDirty())
            return null;
        else
            return new _1729(trans, loc, biPageLength, pageOffset, startOffset, this);
    }

    @Override
	public void doMe(_129 trans, _219 handler, InputStream in) throws _324, IOException {
        _1067 pagedata = new _1067(BIpageData);
        page.restorePage(handler, pagedata);
    }

    @Override
	public String toString() {
        return super.toString() + " length: " + biPageLength;
    }
}
