/*
 * Wrapper record with format number 16672 around a _2180. It is built from a page, page size,
 * begin, end and offset, or empty for readExternal to fill.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._51._2180;
import COM.dradevo._73._324;

public class _2395 extends _1875 {
    public static final int FORMAT_NUMBER = 16672;
    public final static String CLASS_NAME = "COM.dradevo._131._2395";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    @Override
	public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _2395() {
        super(new _2180());
    }

    public _2395(_928 loc, int page_size, int begin, int end,
                              int offset) throws _324 {
        super(new _2180(loc, page_size, begin, end, offset));
    }
}
