/*
 * Wrapper record with format number 16543 around a _380. The no-arg constructor supplies an empty
 * _380 for readExternal, and the other constructor passes its arguments straight to _380.
 */
package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._51._380;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public class _1877 extends _1875 {
    public static final int FORMAT_NUMBER = 16543;
    public final static String CLASS_NAME = "COM.dradevo._131._1877";
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    @Override
	public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _1877() {
        super(new _380());
    }

    public _1877(_661 tran, _928 loc,
                               int page_size, int index_size, int[] indicies) throws _324 {
        super(new _380(tran, loc, page_size, index_size, indicies));
    }
}
