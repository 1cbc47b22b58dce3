/*
 * Wrapper record with format number 16548 around a _934, built either empty for readExternal or
 * from a page.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._51._934;

public class _2045 extends _1875 {
    public static final int FORMAT_NUMBER = 16548;
    public final static String CLASS_NAME = "COM.dradevo._131._2045";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _2045() {
        super(new _934());
    }

    public _2045(_928 pg) {
        super(new _934(pg));
    }
}
