/*
 * Wrapper record with format number 16545 around a _182. The full constructor passes the
 * transaction, page, page size, starting index, allocation count, _905 type and _198 argument
 * straight through. The no-arg constructor gives an empty _182 for readExternal.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._13._928;
import COM.dradevo._41._198;
import COM.dradevo._51._182;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public class _2085 extends _1875 {
    public static final int FORMAT_NUMBER = 16545;
    public final static String CLASS_NAME = "COM.dradevo._131._2085";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    @Override
	public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _2085() {
        super(new _182());
    }

    public _2085(_661 tran, _928 loc, int page_size,
                                  int index_begin, int allocation_count, _905 type, _198 relocate) throws _324 {
        super(new _182(tran, loc, page_size, index_begin, allocation_count, type, relocate));
    }
}
